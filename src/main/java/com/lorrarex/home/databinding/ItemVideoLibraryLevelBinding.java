/*
 * Binds the item_video_library_level layout, a FrameLayout root holding one level text view found
 * by id, and throws a NullPointerException naming that id if the view is absent.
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
import androidx.viewbinding.ViewBinding;

import com.lorrarex.cartoon.R;

public final class ItemVideoLibraryLevelBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, so getRoot returns that type rather than a ConstraintLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvLevel;

  private ItemVideoLibraryLevelBinding(@NonNull FrameLayout rootView, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoLibraryLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoLibraryLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_video_library_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoLibraryLevelBinding bind(@NonNull View rootView) {
    // With only one child to find, the null check and the throw sit inline instead of in a labeled
    // block.
    int id = R.id.tvLevel;
    TextView tvLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvLevel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout fails this cast with a ClassCastException.
    return new ItemVideoLibraryLevelBinding((FrameLayout) rootView, tvLevel);
  }
}
