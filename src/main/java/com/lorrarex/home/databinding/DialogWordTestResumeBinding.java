/*
 * Binds the six required children of the dialog_word_test_resume layout into one holder of final
 * fields. Both inflate overloads end in bind, which can also wrap a root inflated elsewhere. bind
 * looks the children up in declaration order and throws at the first one absent. The root is cast
 * to ConstraintLayout only once every lookup has succeeded.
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
import com.lorrarex.home.widget.AlimamaStrokeTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogWordTestResumeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView4;

  public final ImageView ivEndTest;

  public final ImageView ivResumeTest;

  public final ImageView ivTopImage;

  public final AlimamaStrokeTextView tvContent;

  public final TextView tvMiniContent;

  private DialogWordTestResumeBinding(ConstraintLayout rootView,
      ImageView imageView4, ImageView ivEndTest,
      ImageView ivResumeTest, ImageView ivTopImage,
      AlimamaStrokeTextView tvContent, TextView tvMiniContent) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.ivEndTest = ivEndTest;
    this.ivResumeTest = ivResumeTest;
    this.ivTopImage = ivTopImage;
    this.tvContent = tvContent;
    this.tvMiniContent = tvMiniContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogWordTestResumeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogWordTestResumeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root layout params from that parent;
    // attaching is a separate step, taken only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_word_test_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogWordTestResumeBinding bind(View rootView) {
    // Always holds the last ID looked up, which after a break is the missing one.
    int id;
    missingId: {
      // Lookups run in this order, so if both imageView4 and tvMiniContent were absent, the
      // message would name imageView4.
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

      id = R.id.ivTopImage;
      ImageView ivTopImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AlimamaStrokeTextView tvContent = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMiniContent;
      TextView tvMiniContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMiniContent == null) {
        break missingId;
      }

      // The root cast comes after all six lookups, so a missing child is reported before a wrong
      // root type would raise ClassCastException.
      return new DialogWordTestResumeBinding((ConstraintLayout) rootView, imageView4, ivEndTest,
          ivResumeTest, ivTopImage, tvContent, tvMiniContent);
    }
    // getResourceName gives the package-qualified name, which the message appends after the fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
