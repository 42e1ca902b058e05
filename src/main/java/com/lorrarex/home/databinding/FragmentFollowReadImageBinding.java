/*
 * Binds the fragment_follow_read_image layout, whose one required child is ivWordImage, an
 * ImageFilterView. inflate passes the new root to bind, which either wraps root and child or
 * throws naming ivWordImage.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentFollowReadImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageFilterView ivWordImage;

  private FragmentFollowReadImageBinding(ConstraintLayout rootView,
      ImageFilterView ivWordImage) {
    this.rootView = rootView;
    this.ivWordImage = ivWordImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentFollowReadImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFollowReadImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, then added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_follow_read_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFollowReadImageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivWordImage;
      ImageFilterView ivWordImage = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivWordImage == null) {
        break missingId;
      }

      // Built only when the child was found; the root must be a ConstraintLayout.
      return new FragmentFollowReadImageBinding((ConstraintLayout) rootView, ivWordImage);
    }
    // Here id can only be ivWordImage, the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
