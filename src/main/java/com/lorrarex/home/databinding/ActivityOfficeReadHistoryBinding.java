/*
 * Binds the eight required child views of the activity_office_read_history layout to typed fields,
 * among them a PageRefreshLayout, a RecyclerView and a RecyclerFooterView. The inflate overloads
 * build the tree and hand its root to bind. bind finds each child by ID in declaration order and
 * fails with a NullPointerException naming the first one that is absent. No field in this binding
 * is optional.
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

import androidx.viewbinding.ViewBinding;

public final class ActivityOfficeReadHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View contentBg;

  @NonNull
  public final RecyclerFooterView footerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final PageRefreshLayout pageRefreshLayout;

  @NonNull
  public final RecyclerView rvReadHistory;

  @NonNull
  public final View topBg;

  /**
   * Typed as View, so callers need a cast to use any subclass method. bind only checks that a view
   * with this ID exists, not what class it is.
   */
  @NonNull
  public final View tvTitle;

  private ActivityOfficeReadHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentBg, @NonNull RecyclerFooterView footerView, @NonNull ImageView ivBack,
      @NonNull ImageView ivTitle, @NonNull PageRefreshLayout pageRefreshLayout,
      @NonNull RecyclerView rvReadHistory, @NonNull View topBg, @NonNull View tvTitle) {
    this.rootView = rootView;
    this.contentBg = contentBg;
    this.footerView = footerView;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.pageRefreshLayout = pageRefreshLayout;
    this.rvReadHistory = rvReadHistory;
    this.topBg = topBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficeReadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficeReadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so bind receives the inflated root while the parent
    // still supplies layout parameters. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_office_read_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficeReadHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id set to the failed lookup. For example, a
    // layout without ivTitle stops after ivBack and reports ivTitle.
    missingId: {
      id = R.id.contentBg;
      View contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.footerView;
      // findChildViewById casts the result to the declared type. A view with this ID but another
      // class therefore throws a ClassCastException here rather than the missing-view exception.
      RecyclerFooterView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.pageRefreshLayout;
      PageRefreshLayout pageRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rvReadHistory;
      RecyclerView rvReadHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvReadHistory == null) {
        break missingId;
      }

      id = R.id.topBg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      View tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or a ClassCastException is thrown.
      return new ActivityOfficeReadHistoryBinding((ConstraintLayout) rootView, contentBg,
          footerView, ivBack, ivTitle, pageRefreshLayout, rvReadHistory, topBg, tvTitle);
    }
    // Turns the failed ID into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
