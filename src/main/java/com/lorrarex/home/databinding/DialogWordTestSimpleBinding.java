/*
 * Binds the three TextViews of the dialog_word_test_simple layout. The inflate overloads inflate
 * the layout and pass its root to bind, which finds tvContent, tvLeft and tvRight in that order
 * and throws naming the first one missing.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

public final class DialogWordTestSimpleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvContent;

  public final TextView tvLeft;

  public final TextView tvRight;

  private DialogWordTestSimpleBinding(ConstraintLayout rootView,
      TextView tvContent, TextView tvLeft, TextView tvRight) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogWordTestSimpleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogWordTestSimpleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; addView below does that only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_word_test_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogWordTestSimpleBinding bind(View rootView) {
    // Set before each lookup, so a break leaves it on the ID that was not found.
    int id;
    missingId: {
      // If tvContent and tvRight were both absent, the error would name tvContent, since the
      // search stops at the first failure.
      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root must be a ConstraintLayout or
      // this cast throws.
      return new DialogWordTestSimpleBinding((ConstraintLayout) rootView, tvContent, tvLeft,
          tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
