/*
 * Binds the dialog_photo layout: a ConstraintLayout root with four text views and three plain View
 * children. inflate creates the tree and passes it to bind. bind resolves all seven children
 * through ViewBindings.findChildViewById and calls the private constructor only after that. It
 * also serves trees inflated by other code, as long as they use the same ids.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

public final class DialogPhotoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View with no cast, so any view type under this id is accepted; lineDefault and
   * viewDivider are handled the same way.
   */
  public final View lineCamera;

  public final View lineDefault;

  public final TextView tvCamera;

  public final TextView tvCancel;

  public final TextView tvDefault;

  public final TextView tvPhoto;

  public final View viewDivider;

  private DialogPhotoBinding(ConstraintLayout rootView, View lineCamera,
      View lineDefault, TextView tvCamera, TextView tvCancel,
      TextView tvDefault, TextView tvPhoto, View viewDivider) {
    this.rootView = rootView;
    this.lineCamera = lineCamera;
    this.lineDefault = lineDefault;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvDefault = tvDefault;
    this.tvPhoto = tvPhoto;
    this.viewDivider = viewDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The result has no parent, and its root layout params are not derived from any container.
   */
  public static DialogPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_photo, parent, false);
    // The inflate call above never attaches, so this is the only place the view is added and it is
    // added once; true with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPhotoBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.lineCamera;
      View lineCamera = ViewBindings.findChildViewById(rootView, id);
      if (lineCamera == null) {
        break missingId;
      }

      id = R.id.lineDefault;
      View lineDefault = ViewBindings.findChildViewById(rootView, id);
      if (lineDefault == null) {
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

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; the root cast still requires the
      // layout root to be a ConstraintLayout.
      return new DialogPhotoBinding((ConstraintLayout) rootView, lineCamera, lineDefault, tvCamera,
          tvCancel, tvDefault, tvPhoto, viewDivider);
    }
    // id keeps the value set just before the failing lookup; if only viewDivider is absent, six
    // lookups succeed and the message names viewDivider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
