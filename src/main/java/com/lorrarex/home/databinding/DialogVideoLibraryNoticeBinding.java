/*
 * Binds the dialog_video_library_notice layout, whose FrameLayout root holds a confirm text and a
 * content text. bind checks that both texts are present, then builds the binding. It exposes the
 * root twice: through getRoot and as noticeRoot.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

public final class DialogVideoLibraryNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final FrameLayout noticeRoot;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  private DialogVideoLibraryNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout noticeRoot, @NonNull TextView tvConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.noticeRoot = noticeRoot;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoLibraryNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoLibraryNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the root is attached only by the addView below, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_video_library_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoLibraryNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast directly rather than looked up, because findChildViewById searches the
      // root's children, not the root itself. This step never takes the missing-id path, but a
      // root that is not a FrameLayout throws ClassCastException.
      FrameLayout noticeRoot = (FrameLayout) rootView;

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogVideoLibraryNoticeBinding((FrameLayout) rootView, noticeRoot, tvConfirm,
          tvContent);
    }
    // Reached only with id set to the first missing text view, and names it in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
