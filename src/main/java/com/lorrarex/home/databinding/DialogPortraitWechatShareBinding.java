/*
 * Binds a layout whose root is a LinearLayout, exposing two nested LinearLayouts and two text
 * views. The root itself is exposed twice, through getRoot and through a second public field.
 * inflate builds the tree and hands it to bind. bind resolves the four descendants and then
 * constructs the binding; if any of them is missing, it throws naming the first one not found.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

public final class DialogPortraitWechatShareBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind takes it from the root rather than searching
   * for it, so it is never null once bind returns.
   */
  public final LinearLayout portraitWechatShareRoot;

  public final LinearLayout shareFriend;

  public final LinearLayout shareTimeline;

  public final TextView tvCancel;

  public final TextView tvPrompt;

  private DialogPortraitWechatShareBinding(LinearLayout rootView,
      LinearLayout portraitWechatShareRoot, LinearLayout shareFriend,
      LinearLayout shareTimeline, TextView tvCancel,
      TextView tvPrompt) {
    this.rootView = rootView;
    this.portraitWechatShareRoot = portraitWechatShareRoot;
    this.shareFriend = shareFriend;
    this.shareTimeline = shareTimeline;
    this.tvCancel = tvCancel;
    this.tvPrompt = tvPrompt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogPortraitWechatShareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPortraitWechatShareBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_portrait_wechat_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPortraitWechatShareBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The root is not searched for, because findChildViewById looks only among the root's
      // descendants and would not return the root itself. The cast runs before any lookup, so a
      // root that is not a LinearLayout throws ClassCastException first.
      LinearLayout portraitWechatShareRoot = (LinearLayout) rootView;

      id = R.id.shareFriend;
      // First lookup; if both shareFriend and tvPrompt are absent, the message names shareFriend
      // since it is tried first.
      LinearLayout shareFriend = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareFriend == null) {
        break missingId;
      }

      id = R.id.shareTimeline;
      LinearLayout shareTimeline = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareTimeline == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPrompt;
      TextView tvPrompt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as the field that mirrors
      // it.
      return new DialogPortraitWechatShareBinding((LinearLayout) rootView, portraitWechatShareRoot,
          shareFriend, shareTimeline, tvCancel, tvPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
