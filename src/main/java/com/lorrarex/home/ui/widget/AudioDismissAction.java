/*
 * Zero-argument Kotlin lambda that a guide overlay runs when it is dismissed. Invoking it sets the
 * user-scoped form of the key to true, so later lookups of that key find the guide already seen,
 * and only then calls the wrapped callback.
 */
package com.lorrarex.home.ui.widget;

import com.lorrarex.common.utils.SharedPrefsUtils;
import com.lorrarex.home.utils.HomeUiUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Marks the guide stored under the key as shown, then runs the dismiss callback.
public final class AudioDismissAction extends Lambda implements Function0 {
    public final String $key;
    public final Function0<Unit> $onDismiss;

    public AudioDismissAction(String key, Function0<Unit> onDismiss) {
        super(0);
        this.$key = key;
        this.$onDismiss = onDismiss;
    }

    public final void onDismissed() {
        SharedPrefsUtils.putBoolean2(HomeUiUtilsKt.userScopedKey(this.$key), true);
        this.$onDismiss.invoke();
    }

    @Override
    public final Object invoke() {
        // Function0's invoke must return an object, so Unit.INSTANCE is returned for Kotlin
        // callers.
        onDismissed();
        return Unit.INSTANCE;
    }
}
