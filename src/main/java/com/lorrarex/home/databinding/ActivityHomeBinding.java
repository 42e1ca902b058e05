/*
 * Inflates the activity_home layout and resolves seventeen views beneath its root into public
 * final fields, so callers reach them without repeated lookups. Either inflate overload inflates
 * the layout and hands the root to bind. bind looks up each id in a fixed order and builds the
 * object only when every view is found; otherwise it throws a NullPointerException naming the
 * first missing id. One of the seventeen, homeContinuousGuide, is stored as its own nested binding
 * rather than as a raw view, and the instance holds nothing beyond these references.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrarex.cartoon.R;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

import androidx.viewbinding.ViewBinding;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The view given to bind, cast there to ConstraintLayout and returned by getRoot; a root of
   * another class fails in bind with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final BlurTarget blurTarget;

  public final BlurView blurView;

  /**
   * Built by ViewHomeContinuousGuideBinding.bind on the view found under R.id.homeContinuousGuide,
   * so callers get that binding rather than the raw view.
   */
  public final ViewHomeContinuousGuideBinding homeContinuousGuide;

  public final ImageView ivHome;

  public final ImageView ivListen;

  public final ImageView ivMine;

  public final ImageView ivVideo;

  public final ConstraintLayout navContent;

  public final ConstraintLayout tabHome;

  public final ConstraintLayout tabListen;

  public final ConstraintLayout tabMine;

  public final ConstraintLayout tabVideo;

  public final TextView tvHome;

  public final TextView tvListen;

  public final TextView tvMine;

  public final TextView tvVideo;

  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, and only after all seventeen lookups returned non-null, so no field is
   * null on a constructed instance.
   */
  private ActivityHomeBinding(ConstraintLayout rootView, BlurTarget blurTarget,
      BlurView blurView, ViewHomeContinuousGuideBinding homeContinuousGuide,
      ImageView ivHome, ImageView ivListen, ImageView ivMine,
      ImageView ivVideo, ConstraintLayout navContent,
      ConstraintLayout tabHome, ConstraintLayout tabListen,
      ConstraintLayout tabMine, ConstraintLayout tabVideo,
      TextView tvHome, TextView tvListen, TextView tvMine,
      TextView tvVideo, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.blurTarget = blurTarget;
    this.blurView = blurView;
    this.homeContinuousGuide = homeContinuousGuide;
    this.ivHome = ivHome;
    this.ivListen = ivListen;
    this.ivMine = ivMine;
    this.ivVideo = ivVideo;
    this.navContent = navContent;
    this.tabHome = tabHome;
    this.tabListen = tabListen;
    this.tabMine = tabMine;
    this.tabVideo = tabVideo;
    this.tvHome = tvHome;
    this.tvListen = tvListen;
    this.tvMine = tvMine;
    this.tvVideo = tvVideo;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is inflated detached and gets no layout params from a container.
   */
  public static ActivityHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the inflater returns the layout's own root instead of
    // parent; attaching is done separately below, which keeps bind working on that root in both
    // cases.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHomeBinding bind(View rootView) {
    int id;
    // Each step writes the id it is about to look up into id first, so a break leaves id naming
    // the first absent view; if both ivMine and viewPager are missing, the block exits at ivMine
    // and the exception names ivMine.
    missingId: {
      id = R.id.blurTarget;
      // findChildViewById searches the views beneath rootView; the cast needs a BlurTarget, and a
      // view of another class under this id throws ClassCastException instead of the missing-id
      // message.
      BlurTarget blurTarget = (BlurTarget) ViewBindings.findChildViewById(rootView, id);
      if (blurTarget == null) {
        break missingId;
      }

      id = R.id.blurView;
      BlurView blurView = (BlurView) ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.homeContinuousGuide;
      View homeContinuousGuide = ViewBindings.findChildViewById(rootView, id);
      if (homeContinuousGuide == null) {
        break missingId;
      }
      ViewHomeContinuousGuideBinding binding_homeContinuousGuide = ViewHomeContinuousGuideBinding.bind(homeContinuousGuide);

      id = R.id.ivHome;
      ImageView ivHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivListen;
      ImageView ivListen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivListen == null) {
        break missingId;
      }

      id = R.id.ivMine;
      ImageView ivMine = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.navContent;
      ConstraintLayout navContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (navContent == null) {
        break missingId;
      }

      id = R.id.tabHome;
      ConstraintLayout tabHome = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tabListen;
      ConstraintLayout tabListen = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabListen == null) {
        break missingId;
      }

      id = R.id.tabMine;
      ConstraintLayout tabMine = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabMine == null) {
        break missingId;
      }

      id = R.id.tabVideo;
      ConstraintLayout tabVideo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabVideo == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvListen;
      TextView tvListen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvListen == null) {
        break missingId;
      }

      id = R.id.tvMine;
      TextView tvMine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments are matched by position, so swapping same-typed neighbours such as the four
      // ImageViews or four TextViews would still compile but wire the wrong views to the fields.
      return new ActivityHomeBinding((ConstraintLayout) rootView, blurTarget, blurView,
          binding_homeContinuousGuide, ivHome, ivListen, ivMine, ivVideo, navContent, tabHome,
          tabListen, tabMine, tabVideo, tvHome, tvListen, tvMine, tvVideo, viewPager);
    }
    // Reached only through a break; the numeric id is turned into its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
