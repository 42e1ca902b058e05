/*
 * Holds typed references to the views of one row in the item_office_read_history layout: a cover
 * frame and image, two icons, and three text views. The inflate overloads create the tree and give
 * its root to bind. bind also accepts a root that was inflated elsewhere. bind searches for the
 * seven children one after another and constructs the binding only if none is missing. After that,
 * every public field can be used without a null check. The views are fixed for the binding's
 * lifetime, but their contents remain mutable.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.widget.AlimamaRoundBoldTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemOfficeReadHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout coverFrame;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final AlimamaRoundBoldTextView tvTitle;

  @NonNull
  public final AlimamaRoundBoldTextView tvWordCount;

  @NonNull
  public final AlimamaRoundBoldTextView tvWordUnit;

  /**
   * bind is the only caller, so the arguments arrive already checked for null and cast to their
   * field types.
   */
  private ItemOfficeReadHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coverFrame, @NonNull ImageView ivAction,
      @NonNull ImageFilterView ivCover, @NonNull ImageView ivShare,
      @NonNull AlimamaRoundBoldTextView tvTitle, @NonNull AlimamaRoundBoldTextView tvWordCount,
      @NonNull AlimamaRoundBoldTextView tvWordUnit) {
    this.rootView = rootView;
    this.coverFrame = coverFrame;
    this.ivAction = ivAction;
    this.ivCover = ivCover;
    this.ivShare = ivShare;
    this.tvTitle = tvTitle;
    this.tvWordCount = tvWordCount;
    this.tvWordUnit = tvWordUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout params come only from its own attributes, not
   * from any container.
   */
  @NonNull
  public static ItemOfficeReadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficeReadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. attachToParent is applied manually below,
    // so a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.item_office_read_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficeReadHistoryBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the first missing one is reported by its resource name.
    int id;
    // The block's break sends control to the error code with id still set to the child that
    // failed. For example, a missing ivShare leaves id equal to R.id.ivShare, even if tvTitle is
    // also missing.
    missingId: {
      id = R.id.coverFrame;
      ConstraintLayout coverFrame = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (coverFrame == null) {
        break missingId;
      }

      id = R.id.ivAction;
      ImageView ivAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivCover;
      // The cover must be an ImageFilterView, and a plain ImageView with this id would fail this
      // cast.
      ImageFilterView ivCover = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AlimamaRoundBoldTextView tvTitle = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWordCount;
      AlimamaRoundBoldTextView tvWordCount = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      id = R.id.tvWordUnit;
      AlimamaRoundBoldTextView tvWordUnit = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWordUnit == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups returned non-null views. The only remaining
      // failure is a root that is not a ConstraintLayout.
      return new ItemOfficeReadHistoryBinding((ConstraintLayout) rootView, coverFrame, ivAction,
          ivCover, ivShare, tvTitle, tvWordCount, tvWordUnit);
    }
    // The id is converted to its package:type/entry resource name so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
