/*
 * Inflates the activity_internal_debug layout and binds its four child views into public final
 * fields, one of them wrapped in a ViewBaseTitleBarBinding. inflate hands the root to bind, which
 * looks the ids up in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

/**
 * 内部调试页的视图绑定
 */
public final class ActivityInternalDebugBinding implements ViewBinding {
  /**
   * Root given to bind, cast there to ConstraintLayout and returned by getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * 跳转按钮
   */
  public final TextView btnJump;

  /**
   * 动画 ID 输入框
   */
  public final EditText etAnimationId;

  /**
   * 标题栏（ViewBaseTitleBar）
   */
  public final ViewBaseTitleBarBinding titleBar;

  /**
   * 顶部背景
   */
  public final View topBg;

  private ActivityInternalDebugBinding(ConstraintLayout rootView,
      TextView btnJump, EditText etAnimationId,
      ViewBaseTitleBarBinding titleBar, View topBg) {
    this.rootView = rootView;
    this.btnJump = btnJump;
    this.etAnimationId = etAnimationId;
    this.titleBar = titleBar;
    this.topBg = topBg;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityInternalDebugBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityInternalDebugBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back; addView below attaches it only on
    // request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_internal_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityInternalDebugBinding bind(View rootView) {
    int id;
    // id always holds the lookup in progress, so after a break it names the first missing view: if
    // etAnimationId and topBg are both absent, the exception names etAnimationId.
    missingId: {
      id = R.id.btnJump;
      TextView btnJump = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.etAnimationId;
      EditText etAnimationId = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAnimationId == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is built before topBg is checked, so a missing topBg still throws after
      // this call has already run.
      ViewBaseTitleBarBinding binding_titleBar = ViewBaseTitleBarBinding.bind(titleBar);

      id = R.id.topBg;
      // Stored as a plain View, so any view class under this id is accepted.
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      return new ActivityInternalDebugBinding((ConstraintLayout) rootView, btnJump, etAnimationId,
          binding_titleBar, topBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
