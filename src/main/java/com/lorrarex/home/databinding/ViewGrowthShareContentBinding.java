/*
 * Holds direct references to the views of the view_growth_share_content layout so callers can set
 * text and images without repeated lookups. Callers get an instance through inflate, which
 * inflates the layout and then delegates to bind, or through bind on a view that already holds
 * that hierarchy. bind looks up each child id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find, so a successful binding has every field filled. The root
 * must be a GrowthShareContentView, and getRoot hands that same object back. Instances keep their
 * references unchanged once built.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.ui.widget.GrowthShareContentView;
import com.lorrarex.home.widget.AlimamaRoundBoldTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the constructor is
 * private, so bind is the only way to build one, and every field below has therefore passed bind's
 * null check.
 */
public final class ViewGrowthShareContentBinding implements ViewBinding {
  /**
   * Kept private and typed as GrowthShareContentView rather than View; bind casts the supplied
   * view to this type only after all child lookups succeed.
   */
  @NonNull
  private final GrowthShareContentView rootView;

  /**
   * The public fields are final and each is set once in the constructor, so a binding stays tied
   * to the hierarchy it was built from and must be rebuilt if that hierarchy is inflated again.
   */
  @NonNull
  public final ImageView featureAnimation;

  @NonNull
  public final ImageView featurePractice;

  @NonNull
  public final ImageView featureRead;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivChart;

  @NonNull
  public final ImageView ivFooter;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView listenCard;

  /**
   * ConstraintLayout fields such as this one are found by id like any other child; bind does not
   * check that other views sit inside them, only that each id exists somewhere below the root.
   */
  @NonNull
  public final ConstraintLayout masterCard;

  /**
   * Guideline fields hold ConstraintLayout helpers that draw nothing and only act as anchors for
   * constraints; they are still required, so removing one from the layout makes bind throw even
   * though nothing visible is lost.
   */
  @NonNull
  public final Guideline masterTextBottom;

  @NonNull
  public final Guideline masterTextEnd;

  @NonNull
  public final Guideline masterTextStart;

  @NonNull
  public final Guideline masterTextTop;

  @NonNull
  public final ConstraintLayout profile;

  @NonNull
  public final ConstraintLayout recognizedCard;

  @NonNull
  public final Guideline recognizedTextBottom;

  @NonNull
  public final Guideline recognizedTextEnd;

  @NonNull
  public final Guideline recognizedTextStart;

  @NonNull
  public final Guideline recognizedTextTop;

  /**
   * Found by id below the root, so this is a descendant and not the root itself;
   * ViewBindings.findChildViewById searches the root's children and never matches the root's own
   * id.
   */
  @NonNull
  public final ConstraintLayout shareContent;

  @NonNull
  public final Guideline statFirstColumnEnd;

  @NonNull
  public final Guideline statRowCenter;

  @NonNull
  public final Guideline statSecondColumnEnd;

  @NonNull
  public final ConstraintLayout stats;

  @NonNull
  public final ImageView stepAnimation;

  @NonNull
  public final Guideline stepFirstColumnEnd;

  @NonNull
  public final ImageView stepRead;

  @NonNull
  public final Guideline stepSecondColumnEnd;

  @NonNull
  public final ImageView stepWords;

  @NonNull
  public final ConstraintLayout steps;

  /**
   * The only field of this custom text view type; because the lookup's result is assigned to a
   * variable of this type, a layout that declares a different class under this id fails with
   * ClassCastException at the assignment rather than with the missing-view message.
   */
  @NonNull
  public final AlimamaRoundBoldTextView tvAccuracy;

  @NonNull
  public final TextView tvAccuracyUnit;

  @NonNull
  public final TextView tvCheckIn;

  /**
   * AppCompatTextView is a TextView subclass, so code that only sets text can treat these fields
   * and the plain TextView fields alike.
   */
  @NonNull
  public final AppCompatTextView tvMasterToday;

  @NonNull
  public final AppCompatTextView tvMasterTotal;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final AppCompatTextView tvRecognizedToday;

  @NonNull
  public final AppCompatTextView tvRecognizedTotal;

  @NonNull
  public final TextView tvWatchToday;

  @NonNull
  public final TextView tvWatchTotal;

  @NonNull
  public final AppCompatTextView tvWordToday;

  @NonNull
  public final AppCompatTextView tvWordTotal;

  @NonNull
  public final ImageView watchCard;

  @NonNull
  public final ImageView wordCard;

  /**
   * Only bind calls this, after confirming every argument is non-null; the parameter order must
   * match bind's argument list exactly, since many parameters share a type and a swap would
   * compile yet bind the wrong view.
   */
  private ViewGrowthShareContentBinding(@NonNull GrowthShareContentView rootView,
      @NonNull ImageView featureAnimation, @NonNull ImageView featurePractice,
      @NonNull ImageView featureRead, @NonNull ImageView ivAvatar, @NonNull ImageView ivChart,
      @NonNull ImageView ivFooter, @NonNull ImageView ivQrCode, @NonNull ImageView ivTitle,
      @NonNull ImageView listenCard, @NonNull ConstraintLayout masterCard,
      @NonNull Guideline masterTextBottom, @NonNull Guideline masterTextEnd,
      @NonNull Guideline masterTextStart, @NonNull Guideline masterTextTop,
      @NonNull ConstraintLayout profile, @NonNull ConstraintLayout recognizedCard,
      @NonNull Guideline recognizedTextBottom, @NonNull Guideline recognizedTextEnd,
      @NonNull Guideline recognizedTextStart, @NonNull Guideline recognizedTextTop,
      @NonNull ConstraintLayout shareContent, @NonNull Guideline statFirstColumnEnd,
      @NonNull Guideline statRowCenter, @NonNull Guideline statSecondColumnEnd,
      @NonNull ConstraintLayout stats, @NonNull ImageView stepAnimation,
      @NonNull Guideline stepFirstColumnEnd, @NonNull ImageView stepRead,
      @NonNull Guideline stepSecondColumnEnd, @NonNull ImageView stepWords,
      @NonNull ConstraintLayout steps, @NonNull AlimamaRoundBoldTextView tvAccuracy,
      @NonNull TextView tvAccuracyUnit, @NonNull TextView tvCheckIn,
      @NonNull AppCompatTextView tvMasterToday, @NonNull AppCompatTextView tvMasterTotal,
      @NonNull TextView tvNickname, @NonNull AppCompatTextView tvRecognizedToday,
      @NonNull AppCompatTextView tvRecognizedTotal, @NonNull TextView tvWatchToday,
      @NonNull TextView tvWatchTotal, @NonNull AppCompatTextView tvWordToday,
      @NonNull AppCompatTextView tvWordTotal, @NonNull ImageView watchCard,
      @NonNull ImageView wordCard) {
    this.rootView = rootView;
    this.featureAnimation = featureAnimation;
    this.featurePractice = featurePractice;
    this.featureRead = featureRead;
    this.ivAvatar = ivAvatar;
    this.ivChart = ivChart;
    this.ivFooter = ivFooter;
    this.ivQrCode = ivQrCode;
    this.ivTitle = ivTitle;
    this.listenCard = listenCard;
    this.masterCard = masterCard;
    this.masterTextBottom = masterTextBottom;
    this.masterTextEnd = masterTextEnd;
    this.masterTextStart = masterTextStart;
    this.masterTextTop = masterTextTop;
    this.profile = profile;
    this.recognizedCard = recognizedCard;
    this.recognizedTextBottom = recognizedTextBottom;
    this.recognizedTextEnd = recognizedTextEnd;
    this.recognizedTextStart = recognizedTextStart;
    this.recognizedTextTop = recognizedTextTop;
    this.shareContent = shareContent;
    this.statFirstColumnEnd = statFirstColumnEnd;
    this.statRowCenter = statRowCenter;
    this.statSecondColumnEnd = statSecondColumnEnd;
    this.stats = stats;
    this.stepAnimation = stepAnimation;
    this.stepFirstColumnEnd = stepFirstColumnEnd;
    this.stepRead = stepRead;
    this.stepSecondColumnEnd = stepSecondColumnEnd;
    this.stepWords = stepWords;
    this.steps = steps;
    this.tvAccuracy = tvAccuracy;
    this.tvAccuracyUnit = tvAccuracyUnit;
    this.tvCheckIn = tvCheckIn;
    this.tvMasterToday = tvMasterToday;
    this.tvMasterTotal = tvMasterTotal;
    this.tvNickname = tvNickname;
    this.tvRecognizedToday = tvRecognizedToday;
    this.tvRecognizedTotal = tvRecognizedTotal;
    this.tvWatchToday = tvWatchToday;
    this.tvWatchTotal = tvWatchTotal;
    this.tvWordToday = tvWordToday;
    this.tvWordTotal = tvWordTotal;
    this.watchCard = watchCard;
    this.wordCard = wordCard;
  }

  @Override
  @NonNull
  public GrowthShareContentView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGrowthShareContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGrowthShareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater whatever attachToParent is, so that inflate returns the
    // layout's own root rather than parent; a non-null parent still supplies layout params for
    // that root.
    View root = inflater.inflate(R.layout.view_growth_share_content, parent, false);
    // Attaching happens by hand afterwards; with attachToParent true the parent must be non-null,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws while the root may already be added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewGrowthShareContentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and can name the
    // missing view in the error.
    int id;
    // Each step stores the id before its lookup, then breaks out of this block on null; the first
    // absent view ends the scan and later ids are not checked. Example: if featureAnimation,
    // featurePractice, featureRead and ivAvatar are found but ivChart is not, id is left at
    // R.id.ivChart and the message below names that entry.
    missingId: {
      id = R.id.featureAnimation;
      // The lookup searches descendants of rootView; if rootView is not a ViewGroup it has no
      // children, this returns null, and the very first check fails.
      ImageView featureAnimation = ViewBindings.findChildViewById(rootView, id);
      if (featureAnimation == null) {
        break missingId;
      }

      id = R.id.featurePractice;
      ImageView featurePractice = ViewBindings.findChildViewById(rootView, id);
      if (featurePractice == null) {
        break missingId;
      }

      id = R.id.featureRead;
      ImageView featureRead = ViewBindings.findChildViewById(rootView, id);
      if (featureRead == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivChart;
      ImageView ivChart = ViewBindings.findChildViewById(rootView, id);
      if (ivChart == null) {
        break missingId;
      }

      id = R.id.ivFooter;
      ImageView ivFooter = ViewBindings.findChildViewById(rootView, id);
      if (ivFooter == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.listenCard;
      ImageView listenCard = ViewBindings.findChildViewById(rootView, id);
      if (listenCard == null) {
        break missingId;
      }

      id = R.id.masterCard;
      ConstraintLayout masterCard = ViewBindings.findChildViewById(rootView, id);
      if (masterCard == null) {
        break missingId;
      }

      id = R.id.masterTextBottom;
      Guideline masterTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (masterTextBottom == null) {
        break missingId;
      }

      id = R.id.masterTextEnd;
      Guideline masterTextEnd = ViewBindings.findChildViewById(rootView, id);
      if (masterTextEnd == null) {
        break missingId;
      }

      id = R.id.masterTextStart;
      Guideline masterTextStart = ViewBindings.findChildViewById(rootView, id);
      if (masterTextStart == null) {
        break missingId;
      }

      id = R.id.masterTextTop;
      Guideline masterTextTop = ViewBindings.findChildViewById(rootView, id);
      if (masterTextTop == null) {
        break missingId;
      }

      id = R.id.profile;
      ConstraintLayout profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.recognizedCard;
      ConstraintLayout recognizedCard = ViewBindings.findChildViewById(rootView, id);
      if (recognizedCard == null) {
        break missingId;
      }

      id = R.id.recognizedTextBottom;
      Guideline recognizedTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (recognizedTextBottom == null) {
        break missingId;
      }

      id = R.id.recognizedTextEnd;
      Guideline recognizedTextEnd = ViewBindings.findChildViewById(rootView, id);
      if (recognizedTextEnd == null) {
        break missingId;
      }

      id = R.id.recognizedTextStart;
      Guideline recognizedTextStart = ViewBindings.findChildViewById(rootView, id);
      if (recognizedTextStart == null) {
        break missingId;
      }

      id = R.id.recognizedTextTop;
      Guideline recognizedTextTop = ViewBindings.findChildViewById(rootView, id);
      if (recognizedTextTop == null) {
        break missingId;
      }

      id = R.id.shareContent;
      ConstraintLayout shareContent = ViewBindings.findChildViewById(rootView, id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.statFirstColumnEnd;
      Guideline statFirstColumnEnd = ViewBindings.findChildViewById(rootView, id);
      if (statFirstColumnEnd == null) {
        break missingId;
      }

      id = R.id.statRowCenter;
      Guideline statRowCenter = ViewBindings.findChildViewById(rootView, id);
      if (statRowCenter == null) {
        break missingId;
      }

      id = R.id.statSecondColumnEnd;
      Guideline statSecondColumnEnd = ViewBindings.findChildViewById(rootView, id);
      if (statSecondColumnEnd == null) {
        break missingId;
      }

      id = R.id.stats;
      ConstraintLayout stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      id = R.id.stepAnimation;
      ImageView stepAnimation = ViewBindings.findChildViewById(rootView, id);
      if (stepAnimation == null) {
        break missingId;
      }

      id = R.id.stepFirstColumnEnd;
      Guideline stepFirstColumnEnd = ViewBindings.findChildViewById(rootView, id);
      if (stepFirstColumnEnd == null) {
        break missingId;
      }

      id = R.id.stepRead;
      ImageView stepRead = ViewBindings.findChildViewById(rootView, id);
      if (stepRead == null) {
        break missingId;
      }

      id = R.id.stepSecondColumnEnd;
      Guideline stepSecondColumnEnd = ViewBindings.findChildViewById(rootView, id);
      if (stepSecondColumnEnd == null) {
        break missingId;
      }

      id = R.id.stepWords;
      ImageView stepWords = ViewBindings.findChildViewById(rootView, id);
      if (stepWords == null) {
        break missingId;
      }

      id = R.id.steps;
      ConstraintLayout steps = ViewBindings.findChildViewById(rootView, id);
      if (steps == null) {
        break missingId;
      }

      id = R.id.tvAccuracy;
      AlimamaRoundBoldTextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tvAccuracyUnit;
      TextView tvAccuracyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyUnit == null) {
        break missingId;
      }

      id = R.id.tvCheckIn;
      TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tvMasterToday;
      AppCompatTextView tvMasterToday = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterToday == null) {
        break missingId;
      }

      id = R.id.tvMasterTotal;
      AppCompatTextView tvMasterTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterTotal == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRecognizedToday;
      AppCompatTextView tvRecognizedToday = ViewBindings.findChildViewById(rootView, id);
      if (tvRecognizedToday == null) {
        break missingId;
      }

      id = R.id.tvRecognizedTotal;
      AppCompatTextView tvRecognizedTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvRecognizedTotal == null) {
        break missingId;
      }

      id = R.id.tvWatchToday;
      TextView tvWatchToday = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchToday == null) {
        break missingId;
      }

      id = R.id.tvWatchTotal;
      TextView tvWatchTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTotal == null) {
        break missingId;
      }

      id = R.id.tvWordToday;
      AppCompatTextView tvWordToday = ViewBindings.findChildViewById(rootView, id);
      if (tvWordToday == null) {
        break missingId;
      }

      id = R.id.tvWordTotal;
      AppCompatTextView tvWordTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvWordTotal == null) {
        break missingId;
      }

      id = R.id.watchCard;
      ImageView watchCard = ViewBindings.findChildViewById(rootView, id);
      if (watchCard == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.wordCard;
      ImageView wordCard = ViewBindings.findChildViewById(rootView, id);
      if (wordCard == null) {
        break missingId;
      }

      // The cast is the final check: a root of another class throws ClassCastException here rather
      // than the missing-view exception, after all lookups have already succeeded.
      return new ViewGrowthShareContentBinding((GrowthShareContentView) rootView, featureAnimation,
          featurePractice, featureRead, ivAvatar, ivChart, ivFooter, ivQrCode, ivTitle, listenCard,
          masterCard, masterTextBottom, masterTextEnd, masterTextStart, masterTextTop, profile,
          recognizedCard, recognizedTextBottom, recognizedTextEnd, recognizedTextStart,
          recognizedTextTop, shareContent, statFirstColumnEnd, statRowCenter, statSecondColumnEnd,
          stats, stepAnimation, stepFirstColumnEnd, stepRead, stepSecondColumnEnd, stepWords, steps,
          tvAccuracy, tvAccuracyUnit, tvCheckIn, tvMasterToday, tvMasterTotal, tvNickname,
          tvRecognizedToday, tvRecognizedTotal, tvWatchToday, tvWatchTotal, tvWordToday,
          tvWordTotal, watchCard, wordCard);
    }
    // getResourceName turns the integer id into its full package:type/entry form, ending in
    // id/ivChart in the example above; it throws Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so callers of bind and inflate never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
