/*
 * Wraps the module_recycler_footer_view layout, whose root is a FrameLayout and which needs no
 * child lookups: inflate creates the view and bind only casts and wraps it.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

public final class ModuleRecyclerFooterViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, exposed publicly under this name.
   */
  @NonNull
  public final FrameLayout flRoot;

  private ModuleRecyclerFooterViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot) {
    this.rootView = rootView;
    this.flRoot = flRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRecyclerFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRecyclerFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added by addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.module_recycler_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRecyclerFooterViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search is done, so bind succeeds for any FrameLayout and throws ClassCastException
    // for any other view type.
    FrameLayout flRoot = (FrameLayout) rootView;

    return new ModuleRecyclerFooterViewBinding((FrameLayout) rootView, flRoot);
  }
}
