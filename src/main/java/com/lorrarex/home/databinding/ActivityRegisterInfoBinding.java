/*
 * Wraps the inflated registration-info layout so its nickname field, sex radio group, birthday and
 * level texts, avatar image and title bar are reachable as typed final fields. The inflate
 * overloads inflate the layout and pass the root to bind. bind then looks up each view in a fixed
 * order, casting each to its field type. Two guidelines are fetched without a null check and may
 * end up null. Every other lookup must succeed or bind throws a NullPointerException naming the
 * first missing id. Only when all required lookups pass does bind call the private constructor,
 * which stores each value once.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

/**
 * Built only through bind, so every field except the two guidelines, and the nested title bar
 * binding, holds a view that was found under the root.
 */
public final class ActivityRegisterInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EditText etNickname;

  /**
   * Null when the layout has no view with id guideline_end; callers must check before use.
   */
  public final Guideline guidelineEnd;

  /**
   * Null when the layout has no view with id guideline_start, for the same reason as guidelineEnd.
   */
  public final Guideline guidelineStart;

  public final ShapeableImageView ivLogo;

  /**
   * Typed TextView, so the lookup cast requires the layout's ivSubmit view to be a TextView or
   * subclass, otherwise bind throws ClassCastException.
   */
  public final TextView ivSubmit;

  /**
   * Also a TextView; the cast in bind enforces that type for the levelSpinner id.
   */
  public final TextView levelSpinner;

  public final RadioButton radioButton1;

  public final RadioButton radioButton2;

  public final RadioGroup rgSex;

  public final ScrollView scrollContent;

  /**
   * A binding created by passing the found titleBar view to ViewBaseTitleBarBinding.bind, not the
   * raw view.
   */
  public final ViewBaseTitleBarBinding titleBar;

  public final TextView tvBirthday;

  public final TextView tvBirthdaySelect;

  public final TextView tvCheck;

  public final TextView tvCurrentLevel;

  public final TextView tvNickname;

  public final TextView tvReplaceAvatar;

  public final View view;

  private ActivityRegisterInfoBinding(ConstraintLayout rootView,
      EditText etNickname, Guideline guidelineEnd,
      Guideline guidelineStart, ShapeableImageView ivLogo,
      TextView ivSubmit, TextView levelSpinner, RadioButton radioButton1,
      RadioButton radioButton2, RadioGroup rgSex, ScrollView scrollContent,
      ViewBaseTitleBarBinding titleBar, TextView tvBirthday,
      TextView tvBirthdaySelect, TextView tvCheck,
      TextView tvCurrentLevel, TextView tvNickname,
      TextView tvReplaceAvatar, View view) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivLogo = ivLogo;
    this.ivSubmit = ivSubmit;
    this.levelSpinner = levelSpinner;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.rgSex = rgSex;
    this.scrollContent = scrollContent;
    this.titleBar = titleBar;
    this.tvBirthday = tvBirthday;
    this.tvBirthdaySelect = tvBirthdaySelect;
    this.tvCheck = tvCheck;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvNickname = tvNickname;
    this.tvReplaceAvatar = tvReplaceAvatar;
    this.view = view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no parent layout params and stays detached.
   */
  public static ActivityRegisterInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRegisterInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind expects; with true the inflater
    // would return the parent. If attachToParent is true while parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_register_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRegisterInfoBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etNickname;
      // First required lookup; if it fails, id already holds R.id.etNickname when the block is
      // left.
      EditText etNickname = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      // The guidelines are optional and may be null.
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_end);
      // The guideline lookups use literal ids and never assign to id, so a missing guideline can
      // neither stop binding nor change which id the exception reports; id still holds
      // R.id.etNickname here.
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_start);

      id = R.id.ivLogo;
      ShapeableImageView ivLogo = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivSubmit;
      TextView ivSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivSubmit == null) {
        break missingId;
      }

      id = R.id.levelSpinner;
      TextView levelSpinner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (levelSpinner == null) {
        break missingId;
      }

      // The two radio buttons and rgSex are looked up separately from the root, so bind does not
      // check that the buttons sit inside that group.
      id = R.id.radioButton1;
      RadioButton radioButton1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.rgSex;
      RadioGroup rgSex = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      ScrollView scrollContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found, so a failure inside it stops binding
      // before tvBirthday and later views are looked up.
      ViewBaseTitleBarBinding binding_titleBar = ViewBaseTitleBarBinding.bind(titleBar);

      id = R.id.tvBirthday;
      TextView tvBirthday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvBirthdaySelect;
      TextView tvBirthdaySelect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdaySelect == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvCurrentLevel;
      TextView tvCurrentLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLevel == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvReplaceAvatar;
      TextView tvReplaceAvatar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceAvatar == null) {
        break missingId;
      }

      id = R.id.view;
      // Last required lookup, typed as a plain View, so any view type with this id passes without
      // a cast.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all required lookups found a view. The root cast throws
      // ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new ActivityRegisterInfoBinding((ConstraintLayout) rootView, etNickname, guidelineEnd,
          guidelineStart, ivLogo, ivSubmit, levelSpinner, radioButton1, radioButton2, rgSex,
          scrollContent, binding_titleBar, tvBirthday, tvBirthdaySelect, tvCheck, tvCurrentLevel,
          tvNickname, tvReplaceAvatar, view);
    }
    // Example: if etNickname, ivLogo and ivSubmit exist but levelSpinner does not, id holds
    // R.id.levelSpinner at the break. The message then carries its full resource name in
    // package:id/levelSpinner form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
