package com.lorrarex.home.ui.viewmodel;

import com.lorrarex.common.base.viewmodel.EmptyViewModel2;
import com.lorrarex.common.base.viewmodel.ZKBaseViewModel;

public final class RedemptionCodeViewModel extends ZKBaseViewModel<EmptyViewModel2> {
    public final ic.q_2 codeRepository;

    public RedemptionCodeViewModel() {
        super(null, 1, null);
        // The repository is taken once from b8.a_2.a() when the view model is built.
        this.codeRepository = b8.a_2.a();
    }
}
