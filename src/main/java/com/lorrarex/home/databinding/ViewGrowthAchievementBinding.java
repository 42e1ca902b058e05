/*
 * Holds typed references to the views of the view_growth_achievement layout, whose root is a
 * HorizontalScrollView. Callers get an instance from inflate, which inflates the layout and passes
 * its root to bind, or from bind directly on a root that is already inflated. bind finds every
 * required child before the private constructor runs, so each public field of a returned binding
 * is non-null. If any lookup fails, no binding is made and a NullPointerException names the
 * missing id. All fields are final, so the references never change after construction.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.Guideline;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.widget.AlimamaRoundBoldTextView;

import androidx.viewbinding.ViewBinding;

public final class ViewGrowthAchievementBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given view to this type, so a root of another
   * class fails with a ClassCastException, and only after every child lookup has succeeded.
   */
  private final HorizontalScrollView rootView;

  public final LinearLayout achievementCards;

  public final FrameLayout animationTimeCard;

  /**
   * The five guidelines are looked up and required just like the visible views, so removing one
   * from the layout makes bind throw even though it displays nothing.
   */
  public final Guideline guidelineAnimation;

  public final Guideline guidelineListen;

  public final Guideline guidelineMaster;

  public final Guideline guidelineRecognized;

  public final Guideline guidelineWord;

  public final ImageView ivReadTimeHelp;

  public final TextView tvAnimationToday;

  public final TextView tvAnimationTotal;

  /**
   * The only field typed as the app's own AlimamaRoundBoldTextView; the cast in bind requires the
   * layout element to be that class or a subclass of it.
   */
  public final AlimamaRoundBoldTextView tvListenAccuracy;

  public final TextView tvListenUnit;

  public final TextView tvMasterToday;

  public final TextView tvMasterTotal;

  public final TextView tvRecognizedToday;

  public final TextView tvRecognizedTotal;

  public final TextView tvWordToday;

  public final TextView tvWordTotal;

  /**
   * Private so that bind, which ensures each argument was found, is the only way to build an
   * instance; the constructor itself checks nothing and just stores the references.
   */
  private ViewGrowthAchievementBinding(HorizontalScrollView rootView,
      LinearLayout achievementCards, FrameLayout animationTimeCard,
      Guideline guidelineAnimation, Guideline guidelineListen,
      Guideline guidelineMaster, Guideline guidelineRecognized,
      Guideline guidelineWord, ImageView ivReadTimeHelp,
      TextView tvAnimationToday, TextView tvAnimationTotal,
      AlimamaRoundBoldTextView tvListenAccuracy, TextView tvListenUnit,
      TextView tvMasterToday, TextView tvMasterTotal,
      TextView tvRecognizedToday, TextView tvRecognizedTotal,
      TextView tvWordToday, TextView tvWordTotal) {
    this.rootView = rootView;
    this.achievementCards = achievementCards;
    this.animationTimeCard = animationTimeCard;
    this.guidelineAnimation = guidelineAnimation;
    this.guidelineListen = guidelineListen;
    this.guidelineMaster = guidelineMaster;
    this.guidelineRecognized = guidelineRecognized;
    this.guidelineWord = guidelineWord;
    this.ivReadTimeHelp = ivReadTimeHelp;
    this.tvAnimationToday = tvAnimationToday;
    this.tvAnimationTotal = tvAnimationTotal;
    this.tvListenAccuracy = tvListenAccuracy;
    this.tvListenUnit = tvListenUnit;
    this.tvMasterToday = tvMasterToday;
    this.tvMasterTotal = tvMasterTotal;
    this.tvRecognizedToday = tvRecognizedToday;
    this.tvRecognizedTotal = tvRecognizedTotal;
    this.tvWordToday = tvWordToday;
    this.tvWordTotal = tvWordTotal;
  }

  @Override
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout is inflated on its own, so the root's layout params from the XML
   * are not resolved against any container.
   */
  public static ViewGrowthAchievementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewGrowthAchievementBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attachToParent is true. The parent still supplies layout
    // params, and attaching is done separately below, so bind always receives the layout's own
    // root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.view_growth_achievement, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewGrowthAchievementBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out past the return with id still set to the id just tried, and
    // the code after the block turns that id into the error message. The order of the checks
    // decides which id is named: if both guidelineListen and tvWordTotal are absent,
    // guidelineListen is reported because it is checked fourth and tvWordTotal last.
    missingId: {
      id = R.id.achievementCards;
      LinearLayout achievementCards = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (achievementCards == null) {
        break missingId;
      }

      id = R.id.animationTimeCard;
      FrameLayout animationTimeCard = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (animationTimeCard == null) {
        break missingId;
      }

      id = R.id.guidelineAnimation;
      Guideline guidelineAnimation = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineAnimation == null) {
        break missingId;
      }

      id = R.id.guidelineListen;
      Guideline guidelineListen = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineListen == null) {
        break missingId;
      }

      id = R.id.guidelineMaster;
      Guideline guidelineMaster = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineMaster == null) {
        break missingId;
      }

      id = R.id.guidelineRecognized;
      Guideline guidelineRecognized = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineRecognized == null) {
        break missingId;
      }

      id = R.id.guidelineWord;
      Guideline guidelineWord = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineWord == null) {
        break missingId;
      }

      id = R.id.ivReadTimeHelp;
      ImageView ivReadTimeHelp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReadTimeHelp == null) {
        break missingId;
      }

      id = R.id.tvAnimationToday;
      TextView tvAnimationToday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnimationToday == null) {
        break missingId;
      }

      id = R.id.tvAnimationTotal;
      TextView tvAnimationTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnimationTotal == null) {
        break missingId;
      }

      id = R.id.tvListenAccuracy;
      AlimamaRoundBoldTextView tvListenAccuracy = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvListenAccuracy == null) {
        break missingId;
      }

      id = R.id.tvListenUnit;
      TextView tvListenUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvListenUnit == null) {
        break missingId;
      }

      id = R.id.tvMasterToday;
      TextView tvMasterToday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMasterToday == null) {
        break missingId;
      }

      id = R.id.tvMasterTotal;
      TextView tvMasterTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMasterTotal == null) {
        break missingId;
      }

      id = R.id.tvRecognizedToday;
      TextView tvRecognizedToday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecognizedToday == null) {
        break missingId;
      }

      id = R.id.tvRecognizedTotal;
      TextView tvRecognizedTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecognizedTotal == null) {
        break missingId;
      }

      id = R.id.tvWordToday;
      TextView tvWordToday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWordToday == null) {
        break missingId;
      }

      id = R.id.tvWordTotal;
      TextView tvWordTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWordTotal == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null.
      return new ViewGrowthAchievementBinding((HorizontalScrollView) rootView, achievementCards,
          animationTimeCard, guidelineAnimation, guidelineListen, guidelineMaster,
          guidelineRecognized, guidelineWord, ivReadTimeHelp, tvAnimationToday, tvAnimationTotal,
          tvListenAccuracy, tvListenUnit, tvMasterToday, tvMasterTotal, tvRecognizedToday,
          tvRecognizedTotal, tvWordToday, tvWordTotal);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the exact
    // layout child. This line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
