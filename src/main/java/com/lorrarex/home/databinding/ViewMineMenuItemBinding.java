/*
 * Wraps one view_mine_menu_item layout, exposing its arrow background image, icon, title and
 * description views as typed fields. inflate builds the layout and passes its root to bind. bind
 * looks up ivArrowBg, ivIcon, tvDesc and tvTitle in that order and constructs the binding only
 * when all four exist; otherwise it throws a NullPointerException naming the first missing one.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrarex.cartoon.R;

public final class ViewMineMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, with bind as the only caller, which passes the views in declaration order. The two
   * TextView parameters, tvDesc and tvTitle, would swap silently if either list were reordered.
   */
  private ViewMineMenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrowBg,
      @NonNull ImageView ivIcon, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrowBg = ivArrowBg;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMineMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent. When
    // attachToParent is true, a null parent causes a NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_mine_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivArrowBg;
      ImageView ivArrowBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBg == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument here passed its null check above. The root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ViewMineMenuItemBinding((ConstraintLayout) rootView, ivArrowBg, ivIcon, tvDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
