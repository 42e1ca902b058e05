/*
 * Binds the views of the dialog_growth_read_time layout to typed fields, with a FrameLayout as
 * root. The inflate overloads inflate the layout and call bind. bind looks up the close image and
 * each text view by id and throws a NullPointerException naming the first one missing.
 * readTimeRoot is never looked up: bind takes it from rootView, so it and getRoot refer to the
 * same view. The text views must be AlimamaRoundBoldTextView instances for bind's casts to pass.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.widget.AlimamaRoundBoldTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogGrowthReadTimeBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the same object as readTimeRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Public alias of the root view; bind sets it from rootView rather than finding it by id.
   */
  @NonNull
  public final FrameLayout readTimeRoot;

  /**
   * Typed as AlimamaRoundBoldTextView, like the other text fields here, so callers use that class
   * directly without casting.
   */
  @NonNull
  public final AlimamaRoundBoldTextView tvAnimationTime;

  @NonNull
  public final AlimamaRoundBoldTextView tvCompleteTime;

  @NonNull
  public final AlimamaRoundBoldTextView tvDescription;

  @NonNull
  public final AlimamaRoundBoldTextView tvFollowReadTime;

  @NonNull
  public final AlimamaRoundBoldTextView tvListeningTime;

  private DialogGrowthReadTimeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull FrameLayout readTimeRoot, @NonNull AlimamaRoundBoldTextView tvAnimationTime,
      @NonNull AlimamaRoundBoldTextView tvCompleteTime,
      @NonNull AlimamaRoundBoldTextView tvDescription,
      @NonNull AlimamaRoundBoldTextView tvFollowReadTime,
      @NonNull AlimamaRoundBoldTextView tvListeningTime) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.readTimeRoot = readTimeRoot;
    this.tvAnimationTime = tvAnimationTime;
    this.tvCompleteTime = tvCompleteTime;
    this.tvDescription = tvDescription;
    this.tvFollowReadTime = tvFollowReadTime;
    this.tvListeningTime = tvListeningTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGrowthReadTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGrowthReadTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned even when parent is given; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_growth_read_time, parent, false);
    if (attachToParent) {
      // The root is added afterwards only when asked, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGrowthReadTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Breaking out of this block skips construction and reaches the error path with id set to the
    // failed lookup.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      // findChildViewById only searches rootView's children, so the root is taken directly here;
      // the cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout readTimeRoot = (FrameLayout) rootView;

      // id is not set for readTimeRoot, because that step cannot fail and needs no error message.
      id = R.id.tvAnimationTime;
      AlimamaRoundBoldTextView tvAnimationTime = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, R.id.tvAnimationTime);
      if (tvAnimationTime == null) {
        break missingId;
      }

      id = R.id.tvCompleteTime;
      AlimamaRoundBoldTextView tvCompleteTime = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, R.id.tvCompleteTime);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AlimamaRoundBoldTextView tvDescription = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, R.id.tvDescription);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvFollowReadTime;
      AlimamaRoundBoldTextView tvFollowReadTime = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, R.id.tvFollowReadTime);
      if (tvFollowReadTime == null) {
        break missingId;
      }

      id = R.id.tvListeningTime;
      AlimamaRoundBoldTextView tvListeningTime = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, R.id.tvListeningTime);
      if (tvListeningTime == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout again here; both casts yield the same object, so
      // readTimeRoot and the root field end up identical.
      return new DialogGrowthReadTimeBinding((FrameLayout) rootView, ivClose, readTimeRoot,
          tvAnimationTime, tvCompleteTime, tvDescription, tvFollowReadTime, tvListeningTime);
    }
    // Example: if ivClose and tvAnimationTime are found but tvCompleteTime is not, id is
    // R.id.tvCompleteTime and the remaining lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
