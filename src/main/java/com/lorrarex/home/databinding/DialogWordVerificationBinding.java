/*
 * Binds the four required children of the dialog_word_verification layout. inflate builds the tree
 * and passes its root to bind, which looks up imageView4, ivEndTest, ivResumeTest and tvContent in
 * turn and leaves the labelled block at the first null. The holder is built only when all four are
 * found; otherwise a NullPointerException names the missing ID.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.widget.AlimamaStrokeTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogWordVerificationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView4;

  public final ImageView ivEndTest;

  public final ImageView ivResumeTest;

  public final AlimamaStrokeTextView tvContent;

  private DialogWordVerificationBinding(ConstraintLayout rootView,
      ImageView imageView4, ImageView ivEndTest,
      ImageView ivResumeTest, AlimamaStrokeTextView tvContent) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.ivEndTest = ivEndTest;
    this.ivResumeTest = ivResumeTest;
    this.tvContent = tvContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogWordVerificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogWordVerificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the parent only shapes layout params; attaching happens just
    // below when asked.
    View root = inflater.inflate(R.layout.dialog_word_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogWordVerificationBinding bind(View rootView) {
    // Records which lookup is running, so the error can name the child that failed.
    int id;
    missingId: {
      // Order matters for the message: with ivEndTest and tvContent both missing, ivEndTest is
      // reported.
      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ivEndTest;
      ImageView ivEndTest = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEndTest == null) {
        break missingId;
      }

      id = R.id.ivResumeTest;
      ImageView ivResumeTest = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivResumeTest == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AlimamaStrokeTextView tvContent = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root cast is last, after every lookup, and throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new DialogWordVerificationBinding((ConstraintLayout) rootView, imageView4, ivEndTest,
          ivResumeTest, tvContent);
    }
    // Only a break reaches this point; the numeric ID is resolved to its resource name for a
    // readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
