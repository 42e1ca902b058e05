/*
 * View binding for a status layout with a FrameLayout root holding a loading view, error and
 * no-data images and texts, a reload button and their containers. Both inflate overloads lead to
 * bind, which resolves nine children by ID in the order of the fields. It throws a
 * NullPointerException naming the first child that is missing. The root itself is exposed twice,
 * as the private rootView and as the public flLoadErr field.
 */
package com.lorrarex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrarex.cartoon.R;
import com.lorrarex.common.widget.ZKLoadingView;

import androidx.viewbinding.ViewBinding;

public final class ModuleStatusViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnReload;

  @NonNull
  public final FrameLayout flLoadErr;

  @NonNull
  public final LinearLayout flNoData;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ZKLoadingView ivLoading;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llLoadFailure;

  @NonNull
  public final LinearLayout llReload;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView tvNoData;

  private ModuleStatusViewLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView btnReload,
      @NonNull FrameLayout flLoadErr, @NonNull LinearLayout flNoData, @NonNull ImageView ivError,
      @NonNull ZKLoadingView ivLoading, @NonNull ImageView ivNoData,
      @NonNull LinearLayout llLoadFailure, @NonNull LinearLayout llReload, @NonNull TextView reason,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.flLoadErr = flLoadErr;
    this.flNoData = flNoData;
    this.ivError = ivError;
    this.ivLoading = ivLoading;
    this.ivNoData = ivNoData;
    this.llLoadFailure = llLoadFailure;
    this.llReload = llReload;
    this.reason = reason;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleStatusViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleStatusViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it generate layout parameters; the manual
    // addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_status_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleStatusViewLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the ID of the missing view for the error message.
    int id;
    // Every lookup sets id before searching, so after a break id names the view that was missing.
    // For example, if btn_reload is found but fl_no_data is not, the message carries fl_no_data's
    // resource name.
    missingId: {
      id = R.id.btn_reload;
      TextView btnReload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      // flLoadErr is not searched for by ID but is the root itself. This cast therefore throws
      // ClassCastException for a non-FrameLayout root before any later lookup runs, and it can
      // never trigger the missing-view error.
      FrameLayout flLoadErr = (FrameLayout) rootView;

      id = R.id.fl_no_data;
      LinearLayout flNoData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (flNoData == null) {
        break missingId;
      }

      id = R.id.ivError;
      ImageView ivError = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      // The view with this ID must be a ZKLoadingView; a view of another type here fails with
      // ClassCastException rather than the missing-view error.
      ZKLoadingView ivLoading = (ZKLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ll_load_failure;
      LinearLayout llLoadFailure = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoadFailure == null) {
        break missingId;
      }

      id = R.id.ll_reload;
      LinearLayout llReload = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llReload == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // rootView and flLoadErr receive the same object, so changes made through either field
      // affect the root.
      return new ModuleStatusViewLayoutBinding((FrameLayout) rootView, btnReload, flLoadErr,
          flNoData, ivError, ivLoading, ivNoData, llLoadFailure, llReload, reason, tvNoData);
    }
    // Reached only after a break; the message uses the full resource name of the first missing ID,
    // not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
