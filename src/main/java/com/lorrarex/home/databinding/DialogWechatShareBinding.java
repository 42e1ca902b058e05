/*
 * Binds the dialog_wechat_share layout. inflate builds the tree, and bind requires seven children:
 * two guidelines, a close image, two share images, a share panel and a prompt text. bind then
 * reuses the root view as wechatShareRoot. Callers reach the views through public final fields;
 * getRoot and wechatShareRoot return the same ConstraintLayout.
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

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

public final class DialogWechatShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both guidelines have no content of their own but are still required, so removing either from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineButtons;

  @NonNull
  public final Guideline guidelinePrompt;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShareFriend;

  @NonNull
  public final ImageView ivShareTimeline;

  /**
   * A nested ConstraintLayout inside the root, found by id like the other children and distinct
   * from the root itself.
   */
  @NonNull
  public final ConstraintLayout sharePanel;

  @NonNull
  public final TextView tvPrompt;

  /**
   * Same object as rootView, set in bind from the root itself rather than from a search.
   */
  @NonNull
  public final ConstraintLayout wechatShareRoot;

  private DialogWechatShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineButtons, @NonNull Guideline guidelinePrompt,
      @NonNull ImageView ivClose, @NonNull ImageView ivShareFriend,
      @NonNull ImageView ivShareTimeline, @NonNull ConstraintLayout sharePanel,
      @NonNull TextView tvPrompt, @NonNull ConstraintLayout wechatShareRoot) {
    this.rootView = rootView;
    this.guidelineButtons = guidelineButtons;
    this.guidelinePrompt = guidelinePrompt;
    this.ivClose = ivClose;
    this.ivShareFriend = ivShareFriend;
    this.ivShareTimeline = ivShareTimeline;
    this.sharePanel = sharePanel;
    this.tvPrompt = tvPrompt;
    this.wechatShareRoot = wechatShareRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root, not the parent, is returned. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_wechat_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatShareBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path with id set to that view. For example, if
    // ivClose is missing, the two guideline checks pass, id becomes R.id.ivClose, and the share
    // images, panel and prompt are never searched.
    missingId: {
      id = R.id.guidelineButtons;
      Guideline guidelineButtons = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtons == null) {
        break missingId;
      }

      id = R.id.guidelinePrompt;
      Guideline guidelinePrompt = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinePrompt == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivShareFriend;
      ImageView ivShareFriend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShareFriend == null) {
        break missingId;
      }

      id = R.id.ivShareTimeline;
      ImageView ivShareTimeline = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShareTimeline == null) {
        break missingId;
      }

      id = R.id.sharePanel;
      ConstraintLayout sharePanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sharePanel == null) {
        break missingId;
      }

      id = R.id.tvPrompt;
      TextView tvPrompt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // Taken from the root after all lookups succeed, because findChildViewById searches only the
      // root's children. This step never triggers the missing-id path, but a non-ConstraintLayout
      // root throws ClassCastException here.
      ConstraintLayout wechatShareRoot = (ConstraintLayout) rootView;

      return new DialogWechatShareBinding((ConstraintLayout) rootView, guidelineButtons,
          guidelinePrompt, ivClose, ivShareFriend, ivShareTimeline, sharePanel, tvPrompt,
          wechatShareRoot);
    }
    // Converts the stored id to its resource name so the exception names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
