/*
 * Binds the fragment_word_test_question layout, exposing a RecyclerView and a FrameLayout under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up both views by id and
 * throws an exception naming the first one that is missing.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentWordTestQuestionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView rvWordOptions;

  public final FrameLayout viewContent;

  private FragmentWordTestQuestionBinding(ConstraintLayout rootView,
      RecyclerView rvWordOptions, FrameLayout viewContent) {
    this.rootView = rootView;
    this.rvWordOptions = rvWordOptions;
    this.viewContent = viewContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentWordTestQuestionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWordTestQuestionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_word_test_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up rvWordOptions first. If it is absent, the view_content lookup is skipped and only
   * rvWordOptions is reported.
   */
  public static FragmentWordTestQuestionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rvWordOptions;
      RecyclerView rvWordOptions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvWordOptions == null) {
        break missingId;
      }

      // The id is view_content while the field is viewContent. The search is limited to rootView,
      // so other layouts using the same id are unaffected.
      id = R.id.view_content;
      FrameLayout viewContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // With both views found, only a root that is not a ConstraintLayout can still fail, through
      // this cast.
      return new FragmentWordTestQuestionBinding((ConstraintLayout) rootView, rvWordOptions,
          viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
