/*
 * Base for dialog callbacks that act as lifecycle owners; each instance builds one
 * LifecycleRegistry with itself as owner and returns it as its lifecycle.
 */
package com.kongzue.dialogx.interfaces;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class DialogLifecycleCallback<T extends BaseDialog> implements LifecycleOwner {
    public final LifecycleRegistry a = new LifecycleRegistry(this);

    @Override
    public final Lifecycle getLifecycle() {
        return this.a;
    }
}
