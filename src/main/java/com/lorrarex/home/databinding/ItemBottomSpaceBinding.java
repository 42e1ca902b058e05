/*
 * Wraps the item_bottom_space layout, whose root is a single Space with no child views. The
 * binding exists only so that this item can be created the same way as the other item layouts.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

public final class ItemBottomSpaceBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private ItemBottomSpaceBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSpaceBinding bind(@NonNull View rootView) {
    // This is an explicit check despite the @NonNull annotation, so a null root fails here with a
    // named message rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a Space.
    return new ItemBottomSpaceBinding((Space) rootView);
  }
}
