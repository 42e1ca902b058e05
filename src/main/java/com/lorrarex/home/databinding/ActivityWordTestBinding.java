/*
 * Binds the views of the activity_word_test layout to typed fields, so callers can reach them
 * without looking up ids themselves. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up each required child by id in a fixed order, casts it to its declared
 * type and passes them all to the private constructor. If any lookup returns null, bind throws a
 * NullPointerException naming the first missing id, so a binding it returns has every field set.
 * The root must be a ConstraintLayout, because both bind and getRoot treat it as one.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.widget.AlimamaStrokeTextView;

import androidx.viewbinding.ViewBinding;

public final class ActivityWordTestBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; it is private, so getRoot is the only way to read it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout answerPage;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView ivSpeaker;

  /**
   * Typed as ImageView despite its prefix, so TextView text methods are not available on it; the
   * same holds for tvPreviousQuestion.
   */
  @NonNull
  public final ImageView tvNextQuestion;

  @NonNull
  public final ImageView tvPreviousQuestion;

  @NonNull
  public final TextView tvSpeakerTip;

  /**
   * bind casts the found view to AlimamaStrokeTextView, so the layout must declare that class or a
   * subclass at this id; the same applies to tvTotalAnswerNum.
   */
  @NonNull
  public final AlimamaStrokeTextView tvTotalAnswerCorrectNum;

  @NonNull
  public final AlimamaStrokeTextView tvTotalAnswerNum;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind or an inflate overload; it stores the views as given
   * without checking them and relies on bind having rejected nulls.
   */
  private ActivityWordTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout answerPage, @NonNull ImageView btnBack,
      @NonNull Guideline guideline10, @NonNull Guideline guideline11, @NonNull Guideline guideline12,
      @NonNull Guideline guideline6, @NonNull Guideline guideline7, @NonNull Guideline guideline8,
      @NonNull Guideline guideline9, @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull ImageView ivSpeaker, @NonNull ImageView tvNextQuestion,
      @NonNull ImageView tvPreviousQuestion, @NonNull TextView tvSpeakerTip,
      @NonNull AlimamaStrokeTextView tvTotalAnswerCorrectNum,
      @NonNull AlimamaStrokeTextView tvTotalAnswerNum, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.answerPage = answerPage;
    this.btnBack = btnBack;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.ivSpeaker = ivSpeaker;
    this.tvNextQuestion = tvNextQuestion;
    this.tvPreviousQuestion = tvPreviousQuestion;
    this.tvSpeakerTip = tvSpeakerTip;
    this.tvTotalAnswerCorrectNum = tvTotalAnswerCorrectNum;
    this.tvTotalAnswerNum = tvTotalAnswerNum;
    this.viewPager = viewPager;
  }

  /**
   * Narrowed from View to ConstraintLayout, so callers can use constraint APIs on the root without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a parent and is
    // not placed anywhere; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root rather
    // than parent; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_word_test, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; a true attachToParent with a null parent throws
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordTestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup jumps out of this labeled block to the shared error path below; reaching
    // the return inside it means every lookup succeeded.
    missingId: {
      // id is set before every lookup, so on break it holds the id that failed; views are checked
      // in this order and only the first missing one is reported.
      id = R.id.answerPage;
      // findChildViewById searches the children of rootView, not rootView itself; if a view with
      // this id has another type, the cast throws ClassCastException instead of reaching the error
      // path.
      ConstraintLayout answerPage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.answerPage);
      if (answerPage == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnBack);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline10);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline11);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline12);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline6);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline7);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline8);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline9);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView7);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView8);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.ivSpeaker;
      ImageView ivSpeaker = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivSpeaker);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.tvNextQuestion;
      ImageView tvNextQuestion = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tvNextQuestion);
      if (tvNextQuestion == null) {
        break missingId;
      }

      id = R.id.tvPreviousQuestion;
      ImageView tvPreviousQuestion = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tvPreviousQuestion);
      if (tvPreviousQuestion == null) {
        break missingId;
      }

      id = R.id.tvSpeakerTip;
      TextView tvSpeakerTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSpeakerTip);
      if (tvSpeakerTip == null) {
        break missingId;
      }

      id = R.id.tvTotalAnswerCorrectNum;
      AlimamaStrokeTextView tvTotalAnswerCorrectNum = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, R.id.tvTotalAnswerCorrectNum);
      if (tvTotalAnswerCorrectNum == null) {
        break missingId;
      }

      id = R.id.tvTotalAnswerNum;
      AlimamaStrokeTextView tvTotalAnswerNum = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, R.id.tvTotalAnswerNum);
      if (tvTotalAnswerNum == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout throws ClassCastException if the layout root is
      // another type.
      return new ActivityWordTestBinding((ConstraintLayout) rootView, answerPage, btnBack,
          guideline10, guideline11, guideline12, guideline6, guideline7, guideline8, guideline9,
          imageView7, imageView8, ivSpeaker, tvNextQuestion, tvPreviousQuestion, tvSpeakerTip,
          tvTotalAnswerCorrectNum, tvTotalAnswerNum, viewPager);
    }
    // Example: if answerPage and btnBack are found but guideline10 is not, id still holds
    // R.id.guideline10, and the message ends with its full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
