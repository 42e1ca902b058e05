/*
 * Binds the view_home_continuous_guide layout, whose only required child is the ImageView
 * ivHomeContinuousGuide, into a holder object. Both inflate overloads pass the new root to bind,
 * and bind alone calls the private constructor. bind throws NullPointerException with the resource
 * name when the image is absent.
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
import androidx.viewbinding.ViewBinding;

import com.lorrarex.cartoon.R;

public final class ViewHomeContinuousGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHomeContinuousGuide;

  private ViewHomeContinuousGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHomeContinuousGuide) {
    this.rootView = rootView;
    this.ivHomeContinuousGuide = ivHomeContinuousGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeContinuousGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeContinuousGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching follows through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_continuous_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeContinuousGuideBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivHomeContinuousGuide;
      ImageView ivHomeContinuousGuide = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHomeContinuousGuide == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails with
      // ClassCastException instead of the missing-view error.
      return new ViewHomeContinuousGuideBinding((ConstraintLayout) rootView, ivHomeContinuousGuide);
    }
    // This is reached only from the break, with id still holding R.id.ivHomeContinuousGuide, so
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
