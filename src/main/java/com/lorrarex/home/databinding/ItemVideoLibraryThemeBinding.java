/*
 * Binds the item_video_library_theme layout, a FrameLayout root holding a selection indicator view
 * and a theme text view. inflate creates the tree and calls bind. bind finds both children by id
 * and throws a NullPointerException naming the first id that is missing.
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

public final class ItemVideoLibraryThemeBinding implements ViewBinding {
  /**
   * Root of the layout, a FrameLayout; both public fields are found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so any view kind carrying this id satisfies bind.
   */
  @NonNull
  public final View selectionIndicator;

  @NonNull
  public final TextView tvTheme;

  private ItemVideoLibraryThemeBinding(@NonNull FrameLayout rootView,
      @NonNull View selectionIndicator, @NonNull TextView tvTheme) {
    this.rootView = rootView;
    this.selectionIndicator = selectionIndicator;
    this.tvTheme = tvTheme;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoLibraryThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoLibraryThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; addView below attaches the root and throws if the
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_library_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoLibraryThemeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.selectionIndicator;
      // No cast is needed because the field is typed as View, so this lookup can fail only on
      // absence, never on type.
      View selectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectionIndicator == null) {
        break missingId;
      }

      id = R.id.tvTheme;
      TextView tvTheme = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with a ClassCastException.
      return new ItemVideoLibraryThemeBinding((FrameLayout) rootView, selectionIndicator, tvTheme);
    }
    // For example, if the indicator exists but tvTheme does not, id holds R.id.tvTheme and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
