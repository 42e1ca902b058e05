/*
 * Binds the dialog_photo_default_header layout, whose root is a LinearLayout, exposing one plain
 * View and four text views. The inflate overloads build the tree and call bind. bind resolves the
 * five children in order and builds the binding only when all of them are found. Otherwise it
 * throws, naming the first id it could not find.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

public final class DialogPhotoDefaultHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Not cast, so this id may refer to a view of any type.
   */
  public final View line;

  public final TextView tvCamera;

  public final TextView tvCancel;

  public final TextView tvDefault;

  public final TextView tvPhoto;

  private DialogPhotoDefaultHeaderBinding(LinearLayout rootView, View line,
      TextView tvCamera, TextView tvCancel, TextView tvDefault,
      TextView tvPhoto) {
    this.rootView = rootView;
    this.line = line;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvDefault = tvDefault;
    this.tvPhoto = tvPhoto;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogPhotoDefaultHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPhotoDefaultHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next step so it happens at most once, after the inflater has
    // used parent only for layout params.
    View root = inflater.inflate(R.layout.dialog_photo_default_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPhotoDefaultHeaderBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      TextView tvCamera = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      TextView tvPhoto = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even when every
      // child was found.
      return new DialogPhotoDefaultHeaderBinding((LinearLayout) rootView, line, tvCamera, tvCancel,
          tvDefault, tvPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
