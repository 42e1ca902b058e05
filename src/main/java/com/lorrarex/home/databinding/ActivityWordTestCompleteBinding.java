/*
 * Binds the views of the activity_word_test_complete layout to typed fields. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks up each child by id and
 * throws a NullPointerException naming the first required view it cannot find; otherwise it builds
 * the binding through the private constructor. imageView5 differs from the others: its lookup has
 * no null check, so the binding may hold null for it.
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

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityWordTestCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout answerPage;

  @NonNull
  public final ImageView btnBack;

  /**
   * May be null, unlike the other view fields, so callers must check it before use.
   */
  @Nullable
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivWatchAnimation;

  private ActivityWordTestCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout answerPage, @NonNull ImageView btnBack,
      @Nullable ImageView imageView5, @NonNull ImageView ivWatchAnimation) {
    this.rootView = rootView;
    this.answerPage = answerPage;
    this.btnBack = btnBack;
    this.imageView5 = imageView5;
    this.ivWatchAnimation = ivWatchAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordTestCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordTestCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; a true attachToParent adds the root to parent afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_word_test_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordTestCompleteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.answerPage;
      ConstraintLayout answerPage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.answerPage);
      if (answerPage == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnBack);
      if (btnBack == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants.
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView5);

      // id is not updated for imageView5, so it keeps R.id.btnBack until it is set here; no break
      // can happen in between, so the error message stays correct.
      id = R.id.ivWatchAnimation;
      ImageView ivWatchAnimation = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivWatchAnimation);
      if (ivWatchAnimation == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout fails with ClassCastException if the layout root
      // has another type.
      return new ActivityWordTestCompleteBinding((ConstraintLayout) rootView, answerPage, btnBack,
          imageView5, ivWatchAnimation);
    }
    // Reached only through a break; getResourceName turns the saved id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
