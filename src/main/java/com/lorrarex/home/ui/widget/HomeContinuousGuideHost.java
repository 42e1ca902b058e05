/*
 * Lets a context such as an activity supply the home guide overlay binding; views look for it by
 * checking their own context.
 */
package com.lorrarex.home.ui.widget;

import com.lorrarex.home.databinding.ViewHomeContinuousGuideBinding;

public interface HomeContinuousGuideHost {
    ViewHomeContinuousGuideBinding getHomeContinuousGuideBinding();
}
