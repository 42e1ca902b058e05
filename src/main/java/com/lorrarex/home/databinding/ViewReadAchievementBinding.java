/*
 * Gives typed access to the views of the view_read_achievement layout, so callers can reach each
 * one without looking it up again. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. bind looks up every required child by id and fails with a
 * NullPointerException naming the first id it cannot find. Only after every lookup succeeds does
 * it call the private constructor, which stores the results in final fields that are never
 * reassigned.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing this
 * layout's field types.
 */
public final class ViewReadAchievementBinding implements ViewBinding {
  /**
   * The exact view given to bind, and what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root once and passes it for
   * both.
   */
  @NonNull
  public final ConstraintLayout achievementOverlay;

  @NonNull
  public final ConstraintLayout achievementPanel;

  @NonNull
  public final ImageView ivAchievementTop;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivNewWordTitle;

  @NonNull
  public final ImageView ivNewWords;

  @NonNull
  public final ImageView ivReadTime;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivViewedWords;

  @NonNull
  public final ConstraintLayout newWordLayout;

  @NonNull
  public final ConstraintLayout newWordsCard;

  @NonNull
  public final ConstraintLayout readTimeCard;

  @NonNull
  public final RecyclerView rvNewWords;

  @NonNull
  public final ConstraintLayout statsLayout;

  /**
   * Declared as an ImageView, and bind assigns the lookup result to that type, so the layout must
   * give this id to an ImageView or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvContinue;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvNewWordTitle;

  @NonNull
  public final TextView tvNewWords;

  @NonNull
  public final TextView tvNewWordsLabel;

  @NonNull
  public final TextView tvReadTime;

  @NonNull
  public final TextView tvReadTimeLabel;

  /**
   * Like tvContinue, the layout must give this id to an ImageView for bind to succeed.
   */
  @NonNull
  public final ImageView tvReplay;

  @NonNull
  public final TextView tvViewedWords;

  @NonNull
  public final TextView tvViewedWordsLabel;

  @NonNull
  public final ConstraintLayout viewedWordsCard;

  /**
   * Private, so the only caller is bind, and it runs only after every lookup returned non-null; no
   * argument can be null.
   */
  private ViewReadAchievementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout achievementOverlay,
      @NonNull ConstraintLayout achievementPanel, @NonNull ImageView ivAchievementTop,
      @NonNull ImageView ivExit, @NonNull ImageView ivNewWordTitle, @NonNull ImageView ivNewWords,
      @NonNull ImageView ivReadTime, @NonNull ImageView ivShare, @NonNull ImageView ivViewedWords,
      @NonNull ConstraintLayout newWordLayout, @NonNull ConstraintLayout newWordsCard,
      @NonNull ConstraintLayout readTimeCard, @NonNull RecyclerView rvNewWords,
      @NonNull ConstraintLayout statsLayout, @NonNull ImageView tvContinue,
      @NonNull TextView tvCountdown, @NonNull TextView tvNewWordTitle, @NonNull TextView tvNewWords,
      @NonNull TextView tvNewWordsLabel, @NonNull TextView tvReadTime,
      @NonNull TextView tvReadTimeLabel, @NonNull ImageView tvReplay,
      @NonNull TextView tvViewedWords, @NonNull TextView tvViewedWordsLabel,
      @NonNull ConstraintLayout viewedWordsCard) {
    this.rootView = rootView;
    this.achievementOverlay = achievementOverlay;
    this.achievementPanel = achievementPanel;
    this.ivAchievementTop = ivAchievementTop;
    this.ivExit = ivExit;
    this.ivNewWordTitle = ivNewWordTitle;
    this.ivNewWords = ivNewWords;
    this.ivReadTime = ivReadTime;
    this.ivShare = ivShare;
    this.ivViewedWords = ivViewedWords;
    this.newWordLayout = newWordLayout;
    this.newWordsCard = newWordsCard;
    this.readTimeCard = readTimeCard;
    this.rvNewWords = rvNewWords;
    this.statsLayout = statsLayout;
    this.tvContinue = tvContinue;
    this.tvCountdown = tvCountdown;
    this.tvNewWordTitle = tvNewWordTitle;
    this.tvNewWords = tvNewWords;
    this.tvNewWordsLabel = tvNewWordsLabel;
    this.tvReadTime = tvReadTime;
    this.tvReadTimeLabel = tvReadTimeLabel;
    this.tvReplay = tvReplay;
    this.tvViewedWords = tvViewedWords;
    this.tvViewedWordsLabel = tvViewedWordsLabel;
    this.viewedWordsCard = viewedWordsCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root has no parent and the caller must add it
   * to a container.
   */
  @NonNull
  public static ViewReadAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the parent is then used directly to add
   * the view.
   */
  @NonNull
  public static ViewReadAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root rather than the parent, which bind needs. Passing parent still lets the root take
    // layout parameters suited to that parent.
    View root = inflater.inflate(R.layout.view_read_achievement, parent, false);
    if (attachToParent) {
      // The view is added by hand here because the inflate call above never attaches it.
      parent.addView(root);
    }
    // The root has not yet been checked; bind can still throw if the inflated tree lacks an
    // expected id.
    return bind(root);
  }

  @NonNull
  public static ViewReadAchievementBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that failed and the error message
    // can name it.
    int id;
    // A failed lookup leaves this block with break, skipping the return. Control reaches the code
    // after the block only when some view was missing.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-id error.
      ConstraintLayout achievementOverlay = (ConstraintLayout) rootView;

      id = R.id.achievementPanel;
      // Searches the views under the root, not the root itself, and returns null when no view has
      // this id. That null triggers the break.
      ConstraintLayout achievementPanel = ViewBindings.findChildViewById(rootView, id);
      if (achievementPanel == null) {
        break missingId;
      }

      id = R.id.ivAchievementTop;
      ImageView ivAchievementTop = ViewBindings.findChildViewById(rootView, id);
      if (ivAchievementTop == null) {
        break missingId;
      }

      id = R.id.ivExit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.ivNewWordTitle;
      ImageView ivNewWordTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivNewWordTitle == null) {
        break missingId;
      }

      id = R.id.ivNewWords;
      ImageView ivNewWords = ViewBindings.findChildViewById(rootView, id);
      if (ivNewWords == null) {
        break missingId;
      }

      id = R.id.ivReadTime;
      ImageView ivReadTime = ViewBindings.findChildViewById(rootView, id);
      if (ivReadTime == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivViewedWords;
      ImageView ivViewedWords = ViewBindings.findChildViewById(rootView, id);
      if (ivViewedWords == null) {
        break missingId;
      }

      id = R.id.newWordLayout;
      ConstraintLayout newWordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newWordLayout == null) {
        break missingId;
      }

      id = R.id.newWordsCard;
      ConstraintLayout newWordsCard = ViewBindings.findChildViewById(rootView, id);
      if (newWordsCard == null) {
        break missingId;
      }

      id = R.id.readTimeCard;
      ConstraintLayout readTimeCard = ViewBindings.findChildViewById(rootView, id);
      if (readTimeCard == null) {
        break missingId;
      }

      id = R.id.rvNewWords;
      RecyclerView rvNewWords = ViewBindings.findChildViewById(rootView, id);
      if (rvNewWords == null) {
        break missingId;
      }

      id = R.id.statsLayout;
      ConstraintLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      // The lookup result is stored as an ImageView, so a view of another type with this id fails
      // here with ClassCastException.
      ImageView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvNewWordTitle;
      TextView tvNewWordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewWordTitle == null) {
        break missingId;
      }

      id = R.id.tvNewWords;
      TextView tvNewWords = ViewBindings.findChildViewById(rootView, id);
      if (tvNewWords == null) {
        break missingId;
      }

      id = R.id.tvNewWordsLabel;
      TextView tvNewWordsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewWordsLabel == null) {
        break missingId;
      }

      id = R.id.tvReadTime;
      TextView tvReadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReadTime == null) {
        break missingId;
      }

      id = R.id.tvReadTimeLabel;
      TextView tvReadTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReadTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvReplay;
      ImageView tvReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
        break missingId;
      }

      id = R.id.tvViewedWords;
      TextView tvViewedWords = ViewBindings.findChildViewById(rootView, id);
      if (tvViewedWords == null) {
        break missingId;
      }

      id = R.id.tvViewedWordsLabel;
      TextView tvViewedWordsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvViewedWordsLabel == null) {
        break missingId;
      }

      id = R.id.viewedWordsCard;
      // The last required lookup; when it succeeds, every local below is non-null.
      ConstraintLayout viewedWordsCard = ViewBindings.findChildViewById(rootView, id);
      if (viewedWordsCard == null) {
        break missingId;
      }

      // The root is cast again and passed as both rootView and achievementOverlay.
      return new ViewReadAchievementBinding((ConstraintLayout) rootView, achievementOverlay,
          achievementPanel, ivAchievementTop, ivExit, ivNewWordTitle, ivNewWords, ivReadTime,
          ivShare, ivViewedWords, newWordLayout, newWordsCard, readTimeCard, rvNewWords,
          statsLayout, tvContinue, tvCountdown, tvNewWordTitle, tvNewWords, tvNewWordsLabel,
          tvReadTime, tvReadTimeLabel, tvReplay, tvViewedWords, tvViewedWordsLabel,
          viewedWordsCard);
    }
    // Turns the failed id back into its full resource name for the message. For example, if the
    // lookup for R.id.ivShare returned null, id still holds that value here and the message names
    // ivShare.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a binding is never returned with a missing required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
