/*
 * Wraps the item_listen_timer_option layout, whose root view is itself a TextView. The same view
 * is exposed both as the root and as tvTimerOption.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

public final class ItemListenTimerOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTimerOption;

  private ItemListenTimerOptionBinding(@NonNull TextView rootView,
      @NonNull TextView tvTimerOption) {
    this.rootView = rootView;
    this.tvTimerOption = tvTimerOption;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListenTimerOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListenTimerOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_listen_timer_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListenTimerOptionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done. The root itself is the option text, so tvTimerOption and rootView
    // refer to one object.
    TextView tvTimerOption = (TextView) rootView;

    // Both constructor arguments are the same cast of rootView, and a root that is not a TextView
    // throws ClassCastException.
    return new ItemListenTimerOptionBinding((TextView) rootView, tvTimerOption);
  }
}
