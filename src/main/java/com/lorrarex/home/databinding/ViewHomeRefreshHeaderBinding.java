/*
 * Binds view_home_refresh_header, a ConstraintLayout root holding one required TextView,
 * tvRefreshState. Inflating with or without a parent ends in bind, the sole caller of the private
 * constructor, so a returned binding always carries a non-null tvRefreshState. If the text view is
 * missing, bind throws NullPointerException naming its resource.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrarex.cartoon.R;

public final class ViewHomeRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once by the constructor, so callers reach the view through this field instead of looking
   * it up again.
   */
  @NonNull
  public final TextView tvRefreshState;

  private ViewHomeRefreshHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRefreshState) {
    this.rootView = rootView;
    this.tvRefreshState = tvRefreshState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no layout params until the root
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_refresh_header, parent, false);
    // parent is dereferenced only on this path, so it may be null just when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeRefreshHeaderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    missingId: {
      id = R.id.tvRefreshState;
      TextView tvRefreshState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshState == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after
      // tvRefreshState has already been found.
      return new ViewHomeRefreshHeaderBinding((ConstraintLayout) rootView, tvRefreshState);
    }
    // This runs only after the break, so id is R.id.tvRefreshState and the message carries its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
