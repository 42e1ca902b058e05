/*
 * View model with no state or requests of its own beyond what ZKBaseViewModel provides.
 */
package com.lorrarex.home.ui.viewmodel;

import com.lorrarex.common.base.viewmodel.EmptyViewModel2;
import com.lorrarex.common.base.viewmodel.ZKBaseViewModel;

public final class EmptyViewModel extends ZKBaseViewModel<EmptyViewModel2> {
    public EmptyViewModel() {
        super();
    }
}
