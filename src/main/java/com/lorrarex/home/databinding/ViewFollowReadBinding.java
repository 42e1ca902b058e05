/*
 * Binds the view_follow_read layout to thirty public view fields: inflate builds the tree from the
 * resource, and bind collects every field before the private constructor stores them. Twenty-nine
 * of them are descendants found by id, while followReadOverlay is the root itself, so it and
 * rootView are the same object. The binding holds only these final references and sets no view
 * properties, so showing, hiding or filling views is left to callers. Any required view missing
 * from the layout makes bind throw before a binding exists.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.widget.AlimamaStrokeTextView;

import androidx.viewbinding.ViewBinding;

public final class ViewFollowReadBinding implements ViewBinding {
  /**
   * Root returned by getRoot; followReadOverlay refers to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nine cl-prefixed fields are ConstraintLayout containers found below the root, and bind
   * requires each of them.
   */
  @NonNull
  public final ConstraintLayout clControlRow;

  @NonNull
  public final ConstraintLayout clLeftCard;

  @NonNull
  public final ConstraintLayout clRecordActive;

  @NonNull
  public final ConstraintLayout clRecordButton;

  @NonNull
  public final ConstraintLayout clRightCard;

  @NonNull
  public final ConstraintLayout clSpeaker;

  @NonNull
  public final ConstraintLayout clTipPanel;

  @NonNull
  public final ConstraintLayout clUnfinishedDialog;

  @NonNull
  public final ConstraintLayout clWordRow;

  /**
   * The root itself, not a child: the same object as rootView and as the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout followReadOverlay;

  @NonNull
  public final ConstraintLayout followReadPanel;

  /**
   * The four Guidelines only position other views, but bind still requires all of them, so
   * deleting any one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final Guideline guideline23;

  @NonNull
  public final Guideline guideline24;

  /**
   * Typed ImageFilterView rather than ImageView, so the view with this id in the layout must be an
   * ImageFilterView or the cast in bind fails.
   */
  @NonNull
  public final ImageFilterView ivFollowReadCover;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivRecordActiveBg;

  @NonNull
  public final ImageView ivRecordIdle;

  @NonNull
  public final ImageView ivRerecord;

  @NonNull
  public final ImageView ivSkip;

  @NonNull
  public final ImageView ivSpeaker;

  /**
   * ivStar1, ivStar2 and ivStar3 are three separate fields, not a list, so code that updates the
   * stars must name each one.
   */
  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivTipDog;

  @NonNull
  public final ImageView ivUnfinishedDialog;

  /**
   * Typed ConstraintLayout, so the layout's view with the id llStars must be a ConstraintLayout
   * for the cast in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout llStars;

  @NonNull
  public final AlimamaStrokeTextView tvTitle;

  @NonNull
  public final TextView tvWord;

  /**
   * Private and assignment only: it receives the root twice, as rootView and as followReadOverlay,
   * and relies on bind having checked every argument for null.
   */
  private ViewFollowReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clControlRow, @NonNull ConstraintLayout clLeftCard,
      @NonNull ConstraintLayout clRecordActive, @NonNull ConstraintLayout clRecordButton,
      @NonNull ConstraintLayout clRightCard, @NonNull ConstraintLayout clSpeaker,
      @NonNull ConstraintLayout clTipPanel, @NonNull ConstraintLayout clUnfinishedDialog,
      @NonNull ConstraintLayout clWordRow, @NonNull ConstraintLayout followReadOverlay,
      @NonNull ConstraintLayout followReadPanel, @NonNull Guideline guideline18,
      @NonNull Guideline guideline20, @NonNull Guideline guideline23,
      @NonNull Guideline guideline24, @NonNull ImageFilterView ivFollowReadCover,
      @NonNull ImageView ivNext, @NonNull ImageView ivRecordActiveBg,
      @NonNull ImageView ivRecordIdle, @NonNull ImageView ivRerecord, @NonNull ImageView ivSkip,
      @NonNull ImageView ivSpeaker, @NonNull ImageView ivStar1, @NonNull ImageView ivStar2,
      @NonNull ImageView ivStar3, @NonNull ImageView ivTipDog, @NonNull ImageView ivUnfinishedDialog,
      @NonNull ConstraintLayout llStars, @NonNull AlimamaStrokeTextView tvTitle,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.clControlRow = clControlRow;
    this.clLeftCard = clLeftCard;
    this.clRecordActive = clRecordActive;
    this.clRecordButton = clRecordButton;
    this.clRightCard = clRightCard;
    this.clSpeaker = clSpeaker;
    this.clTipPanel = clTipPanel;
    this.clUnfinishedDialog = clUnfinishedDialog;
    this.clWordRow = clWordRow;
    this.followReadOverlay = followReadOverlay;
    this.followReadPanel = followReadPanel;
    this.guideline18 = guideline18;
    this.guideline20 = guideline20;
    this.guideline23 = guideline23;
    this.guideline24 = guideline24;
    this.ivFollowReadCover = ivFollowReadCover;
    this.ivNext = ivNext;
    this.ivRecordActiveBg = ivRecordActiveBg;
    this.ivRecordIdle = ivRecordIdle;
    this.ivRerecord = ivRerecord;
    this.ivSkip = ivSkip;
    this.ivSpeaker = ivSpeaker;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivTipDog = ivTipDog;
    this.ivUnfinishedDialog = ivUnfinishedDialog;
    this.llStars = llStars;
    this.tvTitle = tvTitle;
    this.tvWord = tvWord;
  }

  /**
   * Returns the same object as followReadOverlay.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFollowReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; the root is attached afterwards by
   * addView when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ViewFollowReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_follow_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFollowReadBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The 29 lookups run in alphabetical order of the ids, and the first null leaves the block, so
    // later views are never searched. With ivStar2 and tvWord both missing, only ivStar2 is
    // reported.
    missingId: {
      id = R.id.clControlRow;
      // findChildViewById searches only below rootView and returns null on no match; a found view
      // of the wrong type throws ClassCastException here instead of the missing-view message.
      ConstraintLayout clControlRow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clControlRow == null) {
        break missingId;
      }

      id = R.id.clLeftCard;
      ConstraintLayout clLeftCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLeftCard == null) {
        break missingId;
      }

      id = R.id.clRecordActive;
      ConstraintLayout clRecordActive = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRecordActive == null) {
        break missingId;
      }

      id = R.id.clRecordButton;
      ConstraintLayout clRecordButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRecordButton == null) {
        break missingId;
      }

      id = R.id.clRightCard;
      ConstraintLayout clRightCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRightCard == null) {
        break missingId;
      }

      id = R.id.clSpeaker;
      ConstraintLayout clSpeaker = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSpeaker == null) {
        break missingId;
      }

      id = R.id.clTipPanel;
      ConstraintLayout clTipPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTipPanel == null) {
        break missingId;
      }

      id = R.id.clUnfinishedDialog;
      ConstraintLayout clUnfinishedDialog = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clUnfinishedDialog == null) {
        break missingId;
      }

      id = R.id.clWordRow;
      ConstraintLayout clWordRow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clWordRow == null) {
        break missingId;
      }

      // Taken from the root without a lookup and without touching id. A root that is not a
      // ConstraintLayout fails here with ClassCastException after nine lookups have already
      // succeeded. Later failures still report the right view, since id is reassigned before each
      // lookup.
      ConstraintLayout followReadOverlay = (ConstraintLayout) rootView;

      id = R.id.followReadPanel;
      ConstraintLayout followReadPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (followReadPanel == null) {
        break missingId;
      }

      id = R.id.guideline18;
      Guideline guideline18 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.guideline20;
      Guideline guideline20 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline20 == null) {
        break missingId;
      }

      id = R.id.guideline23;
      Guideline guideline23 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline23 == null) {
        break missingId;
      }

      id = R.id.guideline24;
      Guideline guideline24 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline24 == null) {
        break missingId;
      }

      // This cast requires an ImageFilterView; a plain ImageView with this id fails with
      // ClassCastException.
      id = R.id.ivFollowReadCover;
      ImageFilterView ivFollowReadCover = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivFollowReadCover == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivRecordActiveBg;
      ImageView ivRecordActiveBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecordActiveBg == null) {
        break missingId;
      }

      id = R.id.ivRecordIdle;
      ImageView ivRecordIdle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecordIdle == null) {
        break missingId;
      }

      id = R.id.ivRerecord;
      ImageView ivRerecord = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRerecord == null) {
        break missingId;
      }

      id = R.id.ivSkip;
      ImageView ivSkip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      id = R.id.ivSpeaker;
      ImageView ivSpeaker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      // The three star lookups are independent, so if only ivStar3 is missing, ivStar1 and ivStar2
      // are found and then discarded when bind throws.
      id = R.id.ivStar1;
      ImageView ivStar1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.ivStar2;
      ImageView ivStar2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.ivStar3;
      ImageView ivStar3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.ivTipDog;
      ImageView ivTipDog = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTipDog == null) {
        break missingId;
      }

      id = R.id.ivUnfinishedDialog;
      ImageView ivUnfinishedDialog = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUnfinishedDialog == null) {
        break missingId;
      }

      id = R.id.llStars;
      ConstraintLayout llStars = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStars == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AlimamaStrokeTextView tvTitle = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Reached only when all 29 lookups found views; this second cast of the root cannot fail,
      // because the same cast already passed for followReadOverlay.
      return new ViewFollowReadBinding((ConstraintLayout) rootView, clControlRow, clLeftCard,
          clRecordActive, clRecordButton, clRightCard, clSpeaker, clTipPanel, clUnfinishedDialog,
          clWordRow, followReadOverlay, followReadPanel, guideline18, guideline20, guideline23,
          guideline24, ivFollowReadCover, ivNext, ivRecordActiveBg, ivRecordIdle, ivRerecord, ivSkip,
          ivSpeaker, ivStar1, ivStar2, ivStar3, ivTipDog, ivUnfinishedDialog, llStars, tvTitle,
          tvWord);
    }
    // getResourceName turns the failing id into its full resource name, ending in id/ivStar2 for
    // example, which the NullPointerException message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
