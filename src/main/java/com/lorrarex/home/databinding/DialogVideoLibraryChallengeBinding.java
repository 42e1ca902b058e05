/*
 * Binds the dialog_video_library_challenge layout. inflate creates the view tree and passes it to
 * bind, which requires five children: a background image, a content text and three
 * AlimamaStrokeTextView labels. The binding is built only when all five are found. Callers then
 * use the views through public final fields, and getRoot returns the ConstraintLayout root.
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

import com.lorrarex.cartoon.R;
import com.lorrarex.home.widget.AlimamaStrokeTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogVideoLibraryChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final TextView tvContent;

  /**
   * tvLeft, tvRight and tvTitle are typed as AlimamaStrokeTextView. bind casts to that class, so
   * the layout must use it for these ids.
   */
  @NonNull
  public final AlimamaStrokeTextView tvLeft;

  @NonNull
  public final AlimamaStrokeTextView tvRight;

  @NonNull
  public final AlimamaStrokeTextView tvTitle;

  private DialogVideoLibraryChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDialogBg, @NonNull TextView tvContent,
      @NonNull AlimamaStrokeTextView tvLeft, @NonNull AlimamaStrokeTextView tvRight,
      @NonNull AlimamaStrokeTextView tvTitle) {
    this.rootView = rootView;
    this.ivDialogBg = ivDialogBg;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoLibraryChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoLibraryChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root parent-derived LayoutParams
    // without attaching it. Attaching is done by hand below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_video_library_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoLibraryChallengeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. For instance, with tvRight absent, the checks for ivDialogBg, tvContent and tvLeft
    // pass, and id ends as R.id.tvRight.
    missingId: {
      id = R.id.ivDialogBg;
      ImageView ivDialogBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      AlimamaStrokeTextView tvLeft = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      AlimamaStrokeTextView tvRight = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AlimamaStrokeTextView tvTitle = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five checks pass. The cast requires the inflated root to be a
      // ConstraintLayout.
      return new DialogVideoLibraryChallengeBinding((ConstraintLayout) rootView, ivDialogBg,
          tvContent, tvLeft, tvRight, tvTitle);
    }
    // The error path turns the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
