/*
 * Binds the dialog_word_achievement layout. The layout combines a list area (a PageRefreshLayout,
 * a RecyclerView and a RecyclerFooterView) with header images, two total-count labels, and a mask
 * view, a guide image and a skip view. inflate builds the tree, and bind checks all thirteen
 * children in a fixed order before calling the private constructor, so a binding exists only when
 * each child is present. Callers reach the views through public final fields, and getRoot returns
 * the ConstraintLayout root.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.lorrarex.cartoon.R;
import com.lorrarex.home.ui.widget.RecyclerFooterView;
import com.lorrarex.home.widget.AlimamaStrokeTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogWordAchievementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind performs no cast and accepts any view class under this id; only
   * presence is checked.
   */
  @NonNull
  public final View btnSkipAchievementGuide;

  @NonNull
  public final ConstraintLayout contentPanel;

  @NonNull
  public final ConstraintLayout dialogPanel;

  /**
   * Custom RecyclerFooterView type. The cast in bind requires the layout to use that class for
   * this id, or it throws ClassCastException.
   */
  @NonNull
  public final RecyclerFooterView footerView;

  /**
   * Also a plain View, accepted whatever its class, as long as the id exists under the root.
   */
  @NonNull
  public final View guideMask;

  @NonNull
  public final ImageView ivAchievementGuide;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReTestWord;

  @NonNull
  public final ImageView ivTitleBg;

  /**
   * refreshLayout and rvWordAchievement are separate lookups on the root. bind checks only that
   * each exists, not how they are nested.
   */
  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvWordAchievement;

  @NonNull
  public final AlimamaStrokeTextView tvTotalKnow;

  @NonNull
  public final AlimamaStrokeTextView tvTotalSkilled;

  /**
   * Private; bind calls it only after every argument passed its null check.
   */
  private DialogWordAchievementBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnSkipAchievementGuide, @NonNull ConstraintLayout contentPanel,
      @NonNull ConstraintLayout dialogPanel, @NonNull RecyclerFooterView footerView,
      @NonNull View guideMask, @NonNull ImageView ivAchievementGuide, @NonNull ImageView ivClose,
      @NonNull ImageView ivReTestWord, @NonNull ImageView ivTitleBg,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvWordAchievement,
      @NonNull AlimamaStrokeTextView tvTotalKnow, @NonNull AlimamaStrokeTextView tvTotalSkilled) {
    this.rootView = rootView;
    this.btnSkipAchievementGuide = btnSkipAchievementGuide;
    this.contentPanel = contentPanel;
    this.dialogPanel = dialogPanel;
    this.footerView = footerView;
    this.guideMask = guideMask;
    this.ivAchievementGuide = ivAchievementGuide;
    this.ivClose = ivClose;
    this.ivReTestWord = ivReTestWord;
    this.ivTitleBg = ivTitleBg;
    this.refreshLayout = refreshLayout;
    this.rvWordAchievement = rvWordAchievement;
    this.tvTotalKnow = tvTotalKnow;
    this.tvTotalSkilled = tvTotalSkilled;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWordAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWordAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root. A given parent
    // still supplies its LayoutParams, and the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_word_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWordAchievementBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: the first null lookup breaks out with id naming that view, and the remaining
    // lookups are skipped. For example, if guideMask is missing, four checks pass first and the
    // exception names guideMask.
    missingId: {
      id = R.id.btnSkipAchievementGuide;
      View btnSkipAchievementGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipAchievementGuide == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      ConstraintLayout contentPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.dialogPanel;
      ConstraintLayout dialogPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogPanel == null) {
        break missingId;
      }

      id = R.id.footerView;
      // The cast to RecyclerFooterView happens before the null check. A view of another class
      // under this id throws ClassCastException here instead of reaching the missing-id path.
      RecyclerFooterView footerView = (RecyclerFooterView) ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.guideMask;
      View guideMask = ViewBindings.findChildViewById(rootView, id);
      if (guideMask == null) {
        break missingId;
      }

      id = R.id.ivAchievementGuide;
      ImageView ivAchievementGuide = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAchievementGuide == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivReTestWord;
      ImageView ivReTestWord = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReTestWord == null) {
        break missingId;
      }

      id = R.id.ivTitleBg;
      ImageView ivTitleBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // PageRefreshLayout is a library class, so the layout must declare that exact type, or a
      // subclass, for this cast to succeed.
      PageRefreshLayout refreshLayout = (PageRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvWordAchievement;
      RecyclerView rvWordAchievement = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvWordAchievement == null) {
        break missingId;
      }

      id = R.id.tvTotalKnow;
      AlimamaStrokeTextView tvTotalKnow = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKnow == null) {
        break missingId;
      }

      id = R.id.tvTotalSkilled;
      AlimamaStrokeTextView tvTotalSkilled = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSkilled == null) {
        break missingId;
      }

      // Reached only after all thirteen checks pass. The root cast requires the inflated root to
      // be a ConstraintLayout.
      return new DialogWordAchievementBinding((ConstraintLayout) rootView,
          btnSkipAchievementGuide, contentPanel, dialogPanel, footerView, guideMask,
          ivAchievementGuide, ivClose, ivReTestWord, ivTitleBg, refreshLayout, rvWordAchievement,
          tvTotalKnow, tvTotalSkilled);
    }
    // Turns the id of the first missing view into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
