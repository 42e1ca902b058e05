/*
 * Binds the item_read_achievement_word layout, giving typed access to its image view and its word
 * text view under a ConstraintLayout root. Both inflate methods end in bind, and bind can also
 * take a view that was inflated elsewhere. bind looks up each child by id and throws a
 * NullPointerException naming the first id it cannot find, so every field of a returned binding is
 * set.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrarex.cartoon.R;

public final class ItemReadAchievementWordBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; ivTag and tvWord are children that bind
   * found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivTag;

  @NonNull
  public final TextView tvWord;

  private ItemReadAchievementWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivTag, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadAchievementWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadAchievementWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_read_achievement_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadAchievementWordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each lookup sets id first, so a break out of this block leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.ivTag;
      ImageFilterView ivTag = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemReadAchievementWordBinding((ConstraintLayout) rootView, ivTag, tvWord);
    }
    // Reached only through a break. For example, if tvWord is absent, id still holds R.id.tvWord
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
