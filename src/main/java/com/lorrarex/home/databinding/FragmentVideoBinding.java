/*
 * Binds the fragment_video layout to typed fields: a filter bar, a header container, a
 * PageRefreshLayout, three RecyclerViews, a RecyclerFooterView and two status texts. Inflation
 * always goes through bind. bind checks every required id in declaration order and throws on the
 * first one that is absent.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.lorrarex.cartoon.R;
import com.lorrarex.home.ui.widget.RecyclerFooterView;

import androidx.viewbinding.ViewBinding;

public final class FragmentVideoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout filterBar;

  public final RecyclerFooterView footerView;

  public final FrameLayout header;

  /**
   * Declared as the PageRefreshLayout class itself, so the cast in bind throws ClassCastException
   * if the layout puts a different view type under this id.
   */
  public final PageRefreshLayout pageRefreshLayout;

  /**
   * This and the next two RecyclerView fields are separate lists. The binding sets nothing on them
   * and only holds the references.
   */
  public final RecyclerView rvThemes;

  public final RecyclerView rvVideoLibrary;

  public final RecyclerView rvVocabularyLevels;

  public final TextView tvFiltersStatus;

  public final TextView tvListStatus;

  private FragmentVideoBinding(ConstraintLayout rootView, LinearLayout filterBar,
      RecyclerFooterView footerView, FrameLayout header,
      PageRefreshLayout pageRefreshLayout, RecyclerView rvThemes,
      RecyclerView rvVideoLibrary, RecyclerView rvVocabularyLevels,
      TextView tvFiltersStatus, TextView tvListStatus) {
    this.rootView = rootView;
    this.filterBar = filterBar;
    this.footerView = footerView;
    this.header = header;
    this.pageRefreshLayout = pageRefreshLayout;
    this.rvThemes = rvThemes;
    this.rvVideoLibrary = rvVideoLibrary;
    this.rvVocabularyLevels = rvVocabularyLevels;
    this.tvFiltersStatus = tvFiltersStatus;
    this.tvListStatus = tvListStatus;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree. The caller must add getRoot() to a container or use the
   * three-argument overload.
   */
  public static FragmentVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is the layout root. If attachToParent is set,
    // the root is then added to parent by hand.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, from filterBar to tvListStatus. The first null stops the search,
   * so later views are never checked.
   */
  public static FragmentVideoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.filterBar;
      LinearLayout filterBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.footerView;
      RecyclerFooterView footerView = (RecyclerFooterView) ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.pageRefreshLayout;
      PageRefreshLayout pageRefreshLayout = (PageRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rvThemes;
      RecyclerView rvThemes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvThemes == null) {
        break missingId;
      }

      id = R.id.rvVideoLibrary;
      RecyclerView rvVideoLibrary = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvVideoLibrary == null) {
        break missingId;
      }

      id = R.id.rvVocabularyLevels;
      RecyclerView rvVocabularyLevels = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvVocabularyLevels == null) {
        break missingId;
      }

      id = R.id.tvFiltersStatus;
      TextView tvFiltersStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFiltersStatus == null) {
        break missingId;
      }

      id = R.id.tvListStatus;
      TextView tvListStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvListStatus == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The root cast to ConstraintLayout
      // can still throw if the layout root is another type.
      return new FragmentVideoBinding((ConstraintLayout) rootView, filterBar, footerView, header,
          pageRefreshLayout, rvThemes, rvVideoLibrary, rvVocabularyLevels, tvFiltersStatus,
          tvListStatus);
    }
    // getResourceName turns the saved numeric id into a readable name such as
    // package:id/footerView. The exception names only the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
