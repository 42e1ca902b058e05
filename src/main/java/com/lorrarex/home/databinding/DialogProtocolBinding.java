/*
 * Binds the dialog_protocol layout: a LinearLayout root with two image views, three text views and
 * one nested LinearLayout. Field names are the camel-case forms of the snake_case ids, so id
 * agree_image backs agreeImage. inflate creates the tree and delegates to bind. bind checks all
 * six ids before constructing the binding, and a missing one ends in an exception naming it.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

public final class DialogProtocolBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView agreeImage;

  public final TextView bottomText;

  /**
   * Separate from rootView: bind finds it beneath the root, so it is a descendant LinearLayout,
   * not the root itself.
   */
  public final LinearLayout dialogLl;

  public final ImageView logoutImage;

  public final TextView titleText;

  public final TextView topText;

  private DialogProtocolBinding(LinearLayout rootView, ImageView agreeImage,
      TextView bottomText, LinearLayout dialogLl, ImageView logoutImage,
      TextView titleText, TextView topText) {
    this.rootView = rootView;
    this.agreeImage = agreeImage;
    this.bottomText = bottomText;
    this.dialogLl = dialogLl;
    this.logoutImage = logoutImage;
    this.titleText = titleText;
    this.topText = topText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogProtocolBinding inflate(LayoutInflater inflater) {
    // The result is not attached, so getRoot() returns a view with no parent until something adds
    // it.
    return inflate(inflater, null, false);
  }

  public static DialogProtocolBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogProtocolBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run agree_image, bottom_text, dialog_ll, logout_image, title_text, top_text; if
    // logout_image and top_text are both absent, the message names logout_image.
    missingId: {
      id = R.id.agree_image;
      ImageView agreeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (agreeImage == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      TextView bottomText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.dialog_ll;
      LinearLayout dialogLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogLl == null) {
        break missingId;
      }

      id = R.id.logout_image;
      ImageView logoutImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoutImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      return new DialogProtocolBinding((LinearLayout) rootView, agreeImage, bottomText, dialogLl,
          logoutImage, titleText, topText);
    }
    // The snake_case entry appears in the message, so a missing dialog_ll yields a name ending in
    // id/dialog_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
