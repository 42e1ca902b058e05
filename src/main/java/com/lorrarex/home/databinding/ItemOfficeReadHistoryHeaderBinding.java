/*
 * Holds typed references to the empty-state layout, summary card, and three text views of the
 * item_office_read_history_header layout. Both inflate overloads end in bind, which can also wrap
 * a root inflated elsewhere. bind checks the five children one after another. If any is missing,
 * it throws an exception naming that id instead of returning a partial binding. Both emptyLayout
 * and summaryCard are required, so the layout must contain both containers even if only one is
 * shown at a time.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.widget.AlimamaRoundBoldTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemOfficeReadHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ConstraintLayout summaryCard;

  @NonNull
  public final TextView tvMinuteUnit;

  @NonNull
  public final AlimamaRoundBoldTextView tvSummaryTitle;

  @NonNull
  public final AlimamaRoundBoldTextView tvTotalMinutes;

  /**
   * This is reachable only from bind, so each argument has already passed its null check.
   */
  private ItemOfficeReadHistoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyLayout, @NonNull ConstraintLayout summaryCard,
      @NonNull TextView tvMinuteUnit, @NonNull AlimamaRoundBoldTextView tvSummaryTitle,
      @NonNull AlimamaRoundBoldTextView tvTotalMinutes) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.summaryCard = summaryCard;
    this.tvMinuteUnit = tvMinuteUnit;
    this.tvSummaryTitle = tvSummaryTitle;
    this.tvTotalMinutes = tvTotalMinutes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This delegates with no parent and no attachment. The caller adds the root to a container later
   * if needed.
   */
  @NonNull
  public static ItemOfficeReadHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficeReadHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. If attachToParent is true, the addView below
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_office_read_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficeReadHistoryHeaderBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the first missing one is reported by its resource name.
    int id;
    // If summaryCard is absent, control leaves the block with id equal to R.id.summaryCard. In
    // that case the three text views after it are never searched.
    missingId: {
      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.summaryCard;
      ConstraintLayout summaryCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      // tvMinuteUnit is a plain TextView, while the other two texts use the project's subclass.
      // Changing either type in the layout breaks the matching cast.
      id = R.id.tvMinuteUnit;
      TextView tvMinuteUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteUnit == null) {
        break missingId;
      }

      id = R.id.tvSummaryTitle;
      AlimamaRoundBoldTextView tvSummaryTitle = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalMinutes;
      AlimamaRoundBoldTextView tvTotalMinutes = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMinutes == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all five children were found.
      return new ItemOfficeReadHistoryHeaderBinding((ConstraintLayout) rootView, emptyLayout,
          summaryCard, tvMinuteUnit, tvSummaryTitle, tvTotalMinutes);
    }
    // This names the first missing view in package:type/entry form so the failure can be traced to
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
