/*
 * Binds the item_account_add layout, a ConstraintLayout holding one ImageView and one TextView, to
 * two typed fields. The inflate overloads delegate to bind, which requires both ids and otherwise
 * throws with the missing id's resource name.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

public final class ItemAccountAddBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivAdd;

  public final TextView tvAdd;

  private ItemAccountAddBinding(ConstraintLayout rootView, ImageView ivAdd,
      TextView tvAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.tvAdd = tvAdd;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemAccountAddBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAccountAddBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the item root layout params from the
    // container without attaching it. Containers that add item views themselves, such as
    // RecyclerView, should get attachToParent false.
    View root = inflater.inflate(R.layout.item_account_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAccountAddBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Both children were found. The root cast fails with ClassCastException if the layout root
      // is not a ConstraintLayout.
      return new ItemAccountAddBinding((ConstraintLayout) rootView, ivAdd, tvAdd);
    }
    // If ivAdd is missing, tvAdd is never looked up, and the message names only ivAdd's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
