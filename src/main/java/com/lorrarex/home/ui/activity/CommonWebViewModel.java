/*
 * Holds no state of its own: it is the view-model type CommonWebActivity declares, a bare
 * ZKBaseViewModel over EmptyViewModel2.
 */
package com.lorrarex.home.ui.activity;

import com.lorrarex.common.base.viewmodel.EmptyViewModel2;
import com.lorrarex.common.base.viewmodel.ZKBaseViewModel;

public final class CommonWebViewModel extends ZKBaseViewModel<EmptyViewModel2> {

    public CommonWebViewModel() {
        super();
    }


}
