/*
 * Binds the article-detail layout, exposing its blur target, follow-read, media player,
 * achievement, word-challenge and loading views plus a nested binding for the continuous guide.
 * inflate builds the layout and passes its root to bind. bind takes articleDetailRoot from the
 * root itself, then finds six children in order. The first id that is not present stops it with a
 * NullPointerException naming that id.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.media.player.ui.ZKMediaPlayerView;
import com.lorrarex.home.ui.widget.FollowReadView;
import com.lorrarex.home.ui.widget.ReadAchievementView;
import com.lorrarex.home.ui.widget.WordChallengeLoadingView;
import com.lorrarex.home.ui.widget.WordChallengeView;

import eightbitlab.com.blurview.BlurTarget;

import androidx.viewbinding.ViewBinding;

public final class ActivityArticleDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind takes it by casting the root instead of by a lookup.
     */
    public final ConstraintLayout articleDetailRoot;

    public final BlurTarget blurTarget;

    public final FollowReadView followRead;

    /**
     * Binding over the included guide layout, built from the found view by its own bind method.
     */
    public final ViewHomeContinuousGuideBinding homeContinuousGuide;

    public final ZKMediaPlayerView mediaPlayerView;

    public final ReadAchievementView readAchievement;

    public final WordChallengeView reviewAnswer;

    public final WordChallengeLoadingView wordChallengeLoading;

    private ActivityArticleDetailBinding(ConstraintLayout rootView,
            ConstraintLayout articleDetailRoot, BlurTarget blurTarget, FollowReadView followRead,
            ViewHomeContinuousGuideBinding homeContinuousGuide, ZKMediaPlayerView mediaPlayerView,
            ReadAchievementView readAchievement, WordChallengeView reviewAnswer,
            WordChallengeLoadingView wordChallengeLoading) {
        this.rootView = rootView;
        this.articleDetailRoot = articleDetailRoot;
        this.blurTarget = blurTarget;
        this.followRead = followRead;
        this.homeContinuousGuide = homeContinuousGuide;
        this.mediaPlayerView = mediaPlayerView;
        this.readAchievement = readAchievement;
        this.reviewAnswer = reviewAnswer;
        this.wordChallengeLoading = wordChallengeLoading;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityArticleDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityArticleDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return this layout's root. The optional
        // parent only supplies layout params until addView below attaches the root, and it must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityArticleDetailBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Every failed lookup breaks out of this label, skipping the return and reaching the
        // throw.
        missingId: {
            // findChildViewById searches only below rootView, so the root's own id could never be
            // found that way. The cast also means a root that is not a ConstraintLayout fails here
            // with ClassCastException, before any lookup runs.
            ConstraintLayout articleDetailRoot = (ConstraintLayout) rootView;

            id = R.id.blurTarget;
            BlurTarget blurTarget = ViewBindings.findChildViewById(rootView, id);
            if (blurTarget == null) {
                break missingId;
            }

            id = R.id.followRead;
            FollowReadView followRead = ViewBindings.findChildViewById(rootView, id);
            if (followRead == null) {
                break missingId;
            }

            id = R.id.homeContinuousGuide;
            View homeContinuousGuide = ViewBindings.findChildViewById(rootView, id);
            if (homeContinuousGuide == null) {
                break missingId;
            }
            // Created only after the guide view was found, so the nested bind always receives a
            // non-null view.
            ViewHomeContinuousGuideBinding binding_homeContinuousGuide = ViewHomeContinuousGuideBinding.bind(homeContinuousGuide);

            id = R.id.mediaPlayerView;
            ZKMediaPlayerView mediaPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (mediaPlayerView == null) {
                break missingId;
            }

            id = R.id.readAchievement;
            ReadAchievementView readAchievement = ViewBindings.findChildViewById(rootView, id);
            if (readAchievement == null) {
                break missingId;
            }

            id = R.id.reviewAnswer;
            WordChallengeView reviewAnswer = ViewBindings.findChildViewById(rootView, id);
            if (reviewAnswer == null) {
                break missingId;
            }

            id = R.id.wordChallengeLoading;
            WordChallengeLoadingView wordChallengeLoading = ViewBindings.findChildViewById(rootView, id);
            if (wordChallengeLoading == null) {
                break missingId;
            }

            // articleDetailRoot and the first argument are the same view, so getRoot() returns the
            // very object held in articleDetailRoot.
            return new ActivityArticleDetailBinding((ConstraintLayout) rootView,
                    articleDetailRoot, blurTarget, followRead, binding_homeContinuousGuide,
                    mediaPlayerView, readAchievement, reviewAnswer, wordChallengeLoading);
        }
        // Example: a layout lacking readAchievement passes the four lookups before it, then breaks
        // with id = R.id.readAchievement, and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
