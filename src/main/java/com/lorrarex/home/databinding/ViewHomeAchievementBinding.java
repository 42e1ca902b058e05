/*
 * Binds the view_home_achievement layout. It inflates the layout or takes a root that is already
 * inflated, then looks up four ConstraintLayout cards, eight Guideline views and twelve text views
 * by id, and returns one holder of those references. Both inflate overloads end in bind, and bind
 * is the only path to the private constructor, so every instance has non-null cards and text views
 * while the guidelines may be null. A missing required view stops construction with a
 * NullPointerException that names the resource, and getRoot returns the root that bind received.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.widget.AlimamaRoundBoldTextView;

/**
 * Instances cannot change after construction, so callers reach the child views through the public
 * final fields instead of calling findViewById again.
 */
public final class ViewHomeAchievementBinding implements ViewBinding {
  /**
   * This is the same object as the View given to bind, narrowed to ConstraintLayout, and it is
   * what getRoot hands back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardAnimation;

  @NonNull
  public final ConstraintLayout cardListen;

  @NonNull
  public final ConstraintLayout cardMaster;

  @NonNull
  public final ConstraintLayout cardWord;

  /**
   * bind stores whatever the lookup returns for each guideline without a check, so this field and
   * the seven guideline fields after it can be null and must be tested before use.
   */
  @Nullable
  public final Guideline guideline13;

  @Nullable
  public final Guideline guideline14;

  @Nullable
  public final Guideline guideline15;

  @Nullable
  public final Guideline guideline16;

  @Nullable
  public final Guideline guideline2;

  @Nullable
  public final Guideline guidelineListen;

  @Nullable
  public final Guideline guidelineMaster;

  @Nullable
  public final Guideline guidelineWord;

  /**
   * The four count fields are typed AlimamaRoundBoldTextView while their history and unit
   * neighbours are plain TextView. bind casts the found view, so a different class at this id
   * fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final AlimamaRoundBoldTextView tvAnimationCount;

  @NonNull
  public final TextView tvAnimationHistory;

  @NonNull
  public final TextView tvAnimationUnit;

  @NonNull
  public final AlimamaRoundBoldTextView tvListenCount;

  @NonNull
  public final TextView tvListenHistory;

  @NonNull
  public final TextView tvListenUnit;

  @NonNull
  public final AlimamaRoundBoldTextView tvMasterCount;

  @NonNull
  public final TextView tvMasterHistory;

  @NonNull
  public final TextView tvMasterUnit;

  @NonNull
  public final AlimamaRoundBoldTextView tvWordCount;

  @NonNull
  public final TextView tvWordHistory;

  @NonNull
  public final TextView tvWordUnit;

  /**
   * Private, so bind is the only caller; it stores each argument as given and performs no checks
   * of its own.
   */
  private ViewHomeAchievementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardAnimation, @NonNull ConstraintLayout cardListen,
      @NonNull ConstraintLayout cardMaster, @NonNull ConstraintLayout cardWord,
      @Nullable Guideline guideline13, @Nullable Guideline guideline14, @Nullable Guideline guideline15,
      @Nullable Guideline guideline16, @Nullable Guideline guideline2,
      @Nullable Guideline guidelineListen, @Nullable Guideline guidelineMaster,
      @Nullable Guideline guidelineWord, @NonNull AlimamaRoundBoldTextView tvAnimationCount,
      @NonNull TextView tvAnimationHistory, @NonNull TextView tvAnimationUnit,
      @NonNull AlimamaRoundBoldTextView tvListenCount, @NonNull TextView tvListenHistory,
      @NonNull TextView tvListenUnit, @NonNull AlimamaRoundBoldTextView tvMasterCount,
      @NonNull TextView tvMasterHistory, @NonNull TextView tvMasterUnit,
      @NonNull AlimamaRoundBoldTextView tvWordCount, @NonNull TextView tvWordHistory,
      @NonNull TextView tvWordUnit) {
    this.rootView = rootView;
    this.cardAnimation = cardAnimation;
    this.cardListen = cardListen;
    this.cardMaster = cardMaster;
    this.cardWord = cardWord;
    this.guideline13 = guideline13;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.guideline16 = guideline16;
    this.guideline2 = guideline2;
    this.guidelineListen = guidelineListen;
    this.guidelineMaster = guidelineMaster;
    this.guidelineWord = guidelineWord;
    this.tvAnimationCount = tvAnimationCount;
    this.tvAnimationHistory = tvAnimationHistory;
    this.tvAnimationUnit = tvAnimationUnit;
    this.tvListenCount = tvListenCount;
    this.tvListenHistory = tvListenHistory;
    this.tvListenUnit = tvListenUnit;
    this.tvMasterCount = tvMasterCount;
    this.tvMasterHistory = tvMasterHistory;
    this.tvMasterUnit = tvMasterUnit;
    this.tvWordCount = tvWordCount;
    this.tvWordHistory = tvWordHistory;
    this.tvWordUnit = tvWordUnit;
  }

  /**
   * Returns the layout root that bind received, which is the view a caller adds to a hierarchy or
   * sets as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so layout_ attributes on the layout's root element
   * produce no layout params until the root is added somewhere.
   */
  @NonNull
  public static ViewHomeAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root. Passing
    // false keeps the root detached, so the call returns the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.view_home_achievement, parent, false);
    // Attaching is done here instead of by the inflater; parent is dereferenced on this path, so
    // it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated root goes through bind, so the missing-view check applies to both inflate
    // overloads as well.
    return bind(root);
  }

  @NonNull
  public static ViewHomeAchievementBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; a missing one breaks out with its id.
    // The guidelines are optional and may be null.
    int id;
    // Success returns from inside this block, so control reaches the lines after it only through a
    // break, with id set to the view that was not found.
    missingId: {
      // id is assigned before each required lookup so that a break reports exactly the view that
      // failed; moving a lookup without its assignment would blame the previous id.
      id = R.id.cardAnimation;
      ConstraintLayout cardAnimation = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardAnimation == null) {
        break missingId;
      }

      id = R.id.cardListen;
      ConstraintLayout cardListen = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardListen == null) {
        break missingId;
      }

      id = R.id.cardMaster;
      ConstraintLayout cardMaster = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardMaster == null) {
        break missingId;
      }

      id = R.id.cardWord;
      ConstraintLayout cardWord = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardWord == null) {
        break missingId;
      }

      // The guideline lookups leave id untouched and never break, so a failure later in the
      // sequence still reports the id of a required view.
      Guideline guideline13 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline13);

      Guideline guideline14 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline14);

      Guideline guideline15 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline15);

      Guideline guideline16 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline16);

      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline2);

      Guideline guidelineListen = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guidelineListen);

      Guideline guidelineMaster = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guidelineMaster);

      Guideline guidelineWord = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guidelineWord);

      // For example, if all four cards are found but tvAnimationCount is not, id holds
      // R.id.tvAnimationCount at the break and the thrown message names that entry; the later text
      // views are never looked up.
      id = R.id.tvAnimationCount;
      AlimamaRoundBoldTextView tvAnimationCount = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnimationCount == null) {
        break missingId;
      }

      id = R.id.tvAnimationHistory;
      TextView tvAnimationHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnimationHistory == null) {
        break missingId;
      }

      id = R.id.tvAnimationUnit;
      TextView tvAnimationUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnimationUnit == null) {
        break missingId;
      }

      id = R.id.tvListenCount;
      AlimamaRoundBoldTextView tvListenCount = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvListenCount == null) {
        break missingId;
      }

      id = R.id.tvListenHistory;
      TextView tvListenHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvListenHistory == null) {
        break missingId;
      }

      id = R.id.tvListenUnit;
      TextView tvListenUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvListenUnit == null) {
        break missingId;
      }

      id = R.id.tvMasterCount;
      AlimamaRoundBoldTextView tvMasterCount = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMasterCount == null) {
        break missingId;
      }

      id = R.id.tvMasterHistory;
      TextView tvMasterHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMasterHistory == null) {
        break missingId;
      }

      id = R.id.tvMasterUnit;
      TextView tvMasterUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMasterUnit == null) {
        break missingId;
      }

      id = R.id.tvWordCount;
      AlimamaRoundBoldTextView tvWordCount = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      id = R.id.tvWordHistory;
      TextView tvWordHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWordHistory == null) {
        break missingId;
      }

      id = R.id.tvWordUnit;
      TextView tvWordUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWordUnit == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // surfaces as ClassCastException only once every required view has been found.
      return new ViewHomeAchievementBinding((ConstraintLayout) rootView, cardAnimation, cardListen,
          cardMaster, cardWord, guideline13, guideline14, guideline15, guideline16, guideline2,
          guidelineListen, guidelineMaster, guidelineWord, tvAnimationCount, tvAnimationHistory,
          tvAnimationUnit, tvListenCount, tvListenHistory, tvListenUnit, tvMasterCount,
          tvMasterHistory, tvMasterUnit, tvWordCount, tvWordHistory, tvWordUnit);
    }
    // getResourceName yields the full name in package:type/entry form, so the message shows a
    // readable id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
