/*
 * Wraps the inflated settings layout in an object whose final fields hold its option rows, state
 * and title texts, divider views and update indicator, plus a nested title bar binding. Both
 * inflate overloads inflate the layout resource and hand the root to bind. bind searches the root
 * for each id in a fixed order and casts the found view to its field type. Every lookup here is
 * required: the first miss leaves the labelled block and bind throws a NullPointerException naming
 * that id. Otherwise bind passes all results to the private constructor, which stores each one
 * once, so a built binding never holds a null view field.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

/**
 * Built only from bind, so a live instance always reflects a layout that contained every id below.
 */
public final class ActivitySettingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Row containers are typed ConstraintLayout, and the cast in bind requires the matching ids in
   * the layout to be that type.
   */
  public final ConstraintLayout clDnsEnable;

  public final ConstraintLayout clImagePreload;

  public final ConstraintLayout clReviewGuide;

  public final ImageView ivCheckUpdateArrow;

  /**
   * A binding created from the view with id titleBar by ViewBaseTitleBarBinding.bind, not that
   * view itself.
   */
  public final ViewBaseTitleBarBinding titleBar;

  public final TextView tvAccountManager;

  /**
   * Typed ConstraintLayout, not TextView, so bind casts the view with this id to ConstraintLayout
   * and throws ClassCastException if the layout gives it another type.
   */
  public final ConstraintLayout tvCheckUpdate;

  public final TextView tvCheckUpdateTitle;

  public final TextView tvDeviceInfo;

  public final TextView tvDnsEnableState;

  public final TextView tvDnsEnableTitle;

  public final TextView tvImagePreloadState;

  public final TextView tvImagePreloadTitle;

  public final TextView tvLogout;

  public final TextView tvSubtitleSetting;

  public final TextView tvVersionTip;

  /**
   * The divider and indicator fields are plain View, so their lookups need no cast and accept any
   * view type.
   */
  public final View vAccountDivider;

  public final View vDivider;

  public final View vDnsDivider;

  public final View vImagePreloadDivider;

  public final View vReviewGuideDivider;

  public final View vSubtitleDivider;

  public final View vUpdateDivider;

  public final View viewUpdateRedPoint;

  /**
   * Many parameters share a type, so reordering two TextView or View arguments in the call from
   * bind would still compile but would store the wrong view in each field.
   */
  private ActivitySettingBinding(ConstraintLayout rootView,
      ConstraintLayout clDnsEnable, ConstraintLayout clImagePreload,
      ConstraintLayout clReviewGuide, ImageView ivCheckUpdateArrow,
      ViewBaseTitleBarBinding titleBar, TextView tvAccountManager,
      ConstraintLayout tvCheckUpdate, TextView tvCheckUpdateTitle,
      TextView tvDeviceInfo, TextView tvDnsEnableState,
      TextView tvDnsEnableTitle, TextView tvImagePreloadState,
      TextView tvImagePreloadTitle, TextView tvLogout,
      TextView tvSubtitleSetting, TextView tvVersionTip,
      View vAccountDivider, View vDivider, View vDnsDivider,
      View vImagePreloadDivider, View vReviewGuideDivider,
      View vSubtitleDivider, View vUpdateDivider,
      View viewUpdateRedPoint) {
    this.rootView = rootView;
    this.clDnsEnable = clDnsEnable;
    this.clImagePreload = clImagePreload;
    this.clReviewGuide = clReviewGuide;
    this.ivCheckUpdateArrow = ivCheckUpdateArrow;
    this.titleBar = titleBar;
    this.tvAccountManager = tvAccountManager;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvCheckUpdateTitle = tvCheckUpdateTitle;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvDnsEnableState = tvDnsEnableState;
    this.tvDnsEnableTitle = tvDnsEnableTitle;
    this.tvImagePreloadState = tvImagePreloadState;
    this.tvImagePreloadTitle = tvImagePreloadTitle;
    this.tvLogout = tvLogout;
    this.tvSubtitleSetting = tvSubtitleSetting;
    this.tvVersionTip = tvVersionTip;
    this.vAccountDivider = vAccountDivider;
    this.vDivider = vDivider;
    this.vDnsDivider = vDnsDivider;
    this.vImagePreloadDivider = vImagePreloadDivider;
    this.vReviewGuideDivider = vReviewGuideDivider;
    this.vSubtitleDivider = vSubtitleDivider;
    this.vUpdateDivider = vUpdateDivider;
    this.viewUpdateRedPoint = viewUpdateRedPoint;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root is inflated with no container layout params and is not attached.
   */
  public static ActivitySettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind searches; true would make inflate
    // return the parent. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // First lookup; a miss here leaves id at R.id.clDnsEnable for the exception message.
      id = R.id.clDnsEnable;
      ConstraintLayout clDnsEnable = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clDnsEnable == null) {
        break missingId;
      }

      id = R.id.clImagePreload;
      ConstraintLayout clImagePreload = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clImagePreload == null) {
        break missingId;
      }

      id = R.id.clReviewGuide;
      ConstraintLayout clReviewGuide = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clReviewGuide == null) {
        break missingId;
      }

      id = R.id.ivCheckUpdateArrow;
      ImageView ivCheckUpdateArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheckUpdateArrow == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, so a failure inside it stops binding
      // before tvAccountManager and the views after it are looked up.
      ViewBaseTitleBarBinding binding_titleBar = ViewBaseTitleBarBinding.bind(titleBar);

      id = R.id.tvAccountManager;
      TextView tvAccountManager = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccountManager == null) {
        break missingId;
      }

      id = R.id.tvCheckUpdate;
      // The cast to ConstraintLayout is where a differently typed view with id tvCheckUpdate would
      // fail with ClassCastException rather than the missing-view exception.
      ConstraintLayout tvCheckUpdate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tvCheckUpdateTitle;
      TextView tvCheckUpdateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdateTitle == null) {
        break missingId;
      }

      id = R.id.tvDeviceInfo;
      TextView tvDeviceInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tvDnsEnableState;
      TextView tvDnsEnableState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDnsEnableState == null) {
        break missingId;
      }

      id = R.id.tvDnsEnableTitle;
      TextView tvDnsEnableTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDnsEnableTitle == null) {
        break missingId;
      }

      id = R.id.tvImagePreloadState;
      TextView tvImagePreloadState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImagePreloadState == null) {
        break missingId;
      }

      id = R.id.tvImagePreloadTitle;
      TextView tvImagePreloadTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImagePreloadTitle == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvSubtitleSetting;
      TextView tvSubtitleSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleSetting == null) {
        break missingId;
      }

      id = R.id.tvVersionTip;
      TextView tvVersionTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTip == null) {
        break missingId;
      }

      id = R.id.vAccountDivider;
      // From here each divider is fetched as a plain View, so only a missing id, never a wrong
      // type, can stop binding.
      View vAccountDivider = ViewBindings.findChildViewById(rootView, id);
      if (vAccountDivider == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vDnsDivider;
      View vDnsDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDnsDivider == null) {
        break missingId;
      }

      id = R.id.vImagePreloadDivider;
      View vImagePreloadDivider = ViewBindings.findChildViewById(rootView, id);
      if (vImagePreloadDivider == null) {
        break missingId;
      }

      id = R.id.vReviewGuideDivider;
      View vReviewGuideDivider = ViewBindings.findChildViewById(rootView, id);
      if (vReviewGuideDivider == null) {
        break missingId;
      }

      id = R.id.vSubtitleDivider;
      View vSubtitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (vSubtitleDivider == null) {
        break missingId;
      }

      id = R.id.vUpdateDivider;
      View vUpdateDivider = ViewBindings.findChildViewById(rootView, id);
      if (vUpdateDivider == null) {
        break missingId;
      }

      id = R.id.viewUpdateRedPoint;
      // Last lookup; reaching past it means every required id was found under the root.
      View viewUpdateRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewUpdateRedPoint == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root cast throws
      // ClassCastException if bind receives a root that is not a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, clDnsEnable, clImagePreload,
          clReviewGuide, ivCheckUpdateArrow, binding_titleBar, tvAccountManager, tvCheckUpdate,
          tvCheckUpdateTitle, tvDeviceInfo, tvDnsEnableState, tvDnsEnableTitle, tvImagePreloadState,
          tvImagePreloadTitle, tvLogout, tvSubtitleSetting, tvVersionTip, vAccountDivider, vDivider,
          vDnsDivider, vImagePreloadDivider, vReviewGuideDivider, vSubtitleDivider, vUpdateDivider,
          viewUpdateRedPoint);
    }
    // Example: if every lookup through vDivider succeeds but vDnsDivider is missing, id holds
    // R.id.vDnsDivider at the break. The message then ends with its full resource name in
    // package:id/vDnsDivider form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
