/*
 * Binds the activity_growth_record layout to typed references. inflate builds the tree with the
 * given parent, bind finds every required child below the ConstraintLayout root, and the private
 * constructor stores them in public final fields. Besides plain widgets, the binding holds a
 * LineChart, a TabLayout, two ProgressBars, an AlimamaStrokeTextView and a nested
 * ViewGrowthAchievementBinding built from its container view. Lookups run in a fixed order, and
 * the first id not found ends binding with a NullPointerException naming that id, so a returned
 * object has every field set.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.lorrarex.cartoon.R;
import com.lorrarex.home.widget.AlimamaStrokeTextView;

import androidx.viewbinding.ViewBinding;

/** Binding wrapper for layout activity_growth_record. */
public final class ActivityGrowthRecordBinding implements ViewBinding {

    /**
     * Exposed only through getRoot; it is the view passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout achievementCard;
    /**
     * Only the reference is held; this class sets no chart data or styling.
     */
    public final LineChart chart;
    public final ConstraintLayout chartCard;
    public final ConstraintLayout clWordVerificationCard;
    /**
     * Nested binding made from the view with id growthAchievement; only the binding is stored as a
     * field, not the container view itself.
     */
    public final ViewGrowthAchievementBinding growthAchievement;
    public final ConstraintLayout growthContentLayout;
    public final ImageView ivBack;
    public final ImageView ivGoToVerifyWord;
    public final ImageView ivGrowthTitle;
    public final ImageView ivHelp;
    public final ImageView ivMasterReward;
    public final ImageView ivMasterStar;
    public final ImageView ivShare;
    public final ImageView ivTopBg;
    public final ImageView ivWordVerificationIcon;
    public final ImageView ivWordVerificationReward;
    public final ConstraintLayout masterCard;
    /**
     * Both ProgressBar fields are plain references; this class never sets their range or current
     * value.
     */
    public final ProgressBar progressMaster;
    public final ProgressBar progressWordVerification;
    public final ScrollView scrollContent;
    public final TabLayout tabDateRange;
    /**
     * Like every field, textView and textView2 are named after the ids they were found under,
     * R.id.textView and R.id.textView2.
     */
    public final TextView textView;
    public final TextView textView2;
    public final TextView tvLegendMaster;
    public final TextView tvLegendRecognized;
    public final TextView tvLegendWord;
    public final TextView tvMasterDesc;
    public final TextView tvMasterProgress;
    public final TextView tvMasterTitle;
    public final TextView tvWatchAnimation;
    public final TextView tvWordVerificationDesc;
    public final TextView tvWordVerificationProgress;
    /**
     * Typed as AlimamaStrokeTextView rather than TextView, so the lookup below casts to that class
     * and its own methods are reachable without a further cast.
     */
    public final AlimamaStrokeTextView tvWordVerificationTitle;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; no argument is
     * null.
     */
    private ActivityGrowthRecordBinding(ConstraintLayout rootView,
            ConstraintLayout achievementCard, LineChart chart, ConstraintLayout chartCard,
            ConstraintLayout clWordVerificationCard, ViewGrowthAchievementBinding growthAchievement,
            ConstraintLayout growthContentLayout, ImageView ivBack, ImageView ivGoToVerifyWord,
            ImageView ivGrowthTitle, ImageView ivHelp, ImageView ivMasterReward,
            ImageView ivMasterStar, ImageView ivShare, ImageView ivTopBg,
            ImageView ivWordVerificationIcon, ImageView ivWordVerificationReward,
            ConstraintLayout masterCard, ProgressBar progressMaster,
            ProgressBar progressWordVerification, ScrollView scrollContent, TabLayout tabDateRange,
            TextView textView, TextView textView2, TextView tvLegendMaster,
            TextView tvLegendRecognized, TextView tvLegendWord, TextView tvMasterDesc,
            TextView tvMasterProgress, TextView tvMasterTitle, TextView tvWatchAnimation,
            TextView tvWordVerificationDesc, TextView tvWordVerificationProgress,
            AlimamaStrokeTextView tvWordVerificationTitle) {
        this.rootView = rootView;
        this.achievementCard = achievementCard;
        this.chart = chart;
        this.chartCard = chartCard;
        this.clWordVerificationCard = clWordVerificationCard;
        this.growthAchievement = growthAchievement;
        this.growthContentLayout = growthContentLayout;
        this.ivBack = ivBack;
        this.ivGoToVerifyWord = ivGoToVerifyWord;
        this.ivGrowthTitle = ivGrowthTitle;
        this.ivHelp = ivHelp;
        this.ivMasterReward = ivMasterReward;
        this.ivMasterStar = ivMasterStar;
        this.ivShare = ivShare;
        this.ivTopBg = ivTopBg;
        this.ivWordVerificationIcon = ivWordVerificationIcon;
        this.ivWordVerificationReward = ivWordVerificationReward;
        this.masterCard = masterCard;
        this.progressMaster = progressMaster;
        this.progressWordVerification = progressWordVerification;
        this.scrollContent = scrollContent;
        this.tabDateRange = tabDateRange;
        this.textView = textView;
        this.textView2 = textView2;
        this.tvLegendMaster = tvLegendMaster;
        this.tvLegendRecognized = tvLegendRecognized;
        this.tvLegendWord = tvLegendWord;
        this.tvMasterDesc = tvMasterDesc;
        this.tvMasterProgress = tvMasterProgress;
        this.tvMasterTitle = tvMasterTitle;
        this.tvWatchAnimation = tvWatchAnimation;
        this.tvWordVerificationDesc = tvWordVerificationDesc;
        this.tvWordVerificationProgress = tvWordVerificationProgress;
        this.tvWordVerificationTitle = tvWordVerificationTitle;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no parent-derived layout params; this delegates to the
     * three-argument form with null and false.
     */
    public static ActivityGrowthRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGrowthRecordBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attach is passed as false so that inflate returns the layout's own root, which bind
        // needs. Passing true would return parent instead, and bind would then cast and search the
        // wrong view.
        View root = inflater.inflate(R.layout.activity_growth_record, parent, false);
        if (attachToParent) {
            // Attaching is done by hand; parent must be non-null when attachToParent is true, or
            // this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree already inflated from this layout. The root must be a ConstraintLayout, or
     * the final cast throws ClassCastException, and that happens only after every lookup has
     * succeeded.
     */
    public static ActivityGrowthRecordBinding bind(View rootView) {
        // Any lookup that fails breaks out to report the id of the missing view.
        int id;
        // Because each id is stored before its lookup, id names the missing view after any break,
        // and lookups later in the order are never tried.
        missingId: {
            id = R.id.achievementCard;
            ConstraintLayout achievementCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (achievementCard == null) {
                break missingId;
            }

            id = R.id.chart;
            // The casts are unchecked: a view found under this id but of another class throws
            // ClassCastException, not the missing-view error.
            LineChart chart = (LineChart) ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.chartCard;
            ConstraintLayout chartCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (chartCard == null) {
                break missingId;
            }

            id = R.id.clWordVerificationCard;
            ConstraintLayout clWordVerificationCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clWordVerificationCard == null) {
                break missingId;
            }

            id = R.id.growthAchievement;
            // Fetched as a plain View because only the nested binding built from it is stored; it
            // gets the same null check as the other lookups.
            View growthAchievement = ViewBindings.findChildViewById(rootView, id);
            if (growthAchievement == null) {
                break missingId;
            }
            // The nested bind runs before the later lookups, so anything it throws propagates
            // before a missing view further down, such as ivBack, is checked.
            ViewGrowthAchievementBinding binding_growthAchievement = ViewGrowthAchievementBinding.bind(growthAchievement);

            id = R.id.growthContentLayout;
            ConstraintLayout growthContentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (growthContentLayout == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivGoToVerifyWord;
            ImageView ivGoToVerifyWord = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGoToVerifyWord == null) {
                break missingId;
            }

            id = R.id.ivGrowthTitle;
            ImageView ivGrowthTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGrowthTitle == null) {
                break missingId;
            }

            id = R.id.ivHelp;
            ImageView ivHelp = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHelp == null) {
                break missingId;
            }

            id = R.id.ivMasterReward;
            ImageView ivMasterReward = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMasterReward == null) {
                break missingId;
            }

            id = R.id.ivMasterStar;
            ImageView ivMasterStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMasterStar == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.ivTopBg;
            ImageView ivTopBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }

            id = R.id.ivWordVerificationIcon;
            ImageView ivWordVerificationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivWordVerificationIcon == null) {
                break missingId;
            }

            id = R.id.ivWordVerificationReward;
            ImageView ivWordVerificationReward = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivWordVerificationReward == null) {
                break missingId;
            }

            id = R.id.masterCard;
            ConstraintLayout masterCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (masterCard == null) {
                break missingId;
            }

            id = R.id.progressMaster;
            ProgressBar progressMaster = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressMaster == null) {
                break missingId;
            }

            id = R.id.progressWordVerification;
            ProgressBar progressWordVerification = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressWordVerification == null) {
                break missingId;
            }

            id = R.id.scrollContent;
            ScrollView scrollContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            id = R.id.tabDateRange;
            // TabLayout comes from the Material Components library; as with the chart, only the
            // reference is kept, and this class adds and reads no tabs.
            TabLayout tabDateRange = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabDateRange == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.tvLegendMaster;
            TextView tvLegendMaster = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLegendMaster == null) {
                break missingId;
            }

            id = R.id.tvLegendRecognized;
            TextView tvLegendRecognized = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLegendRecognized == null) {
                break missingId;
            }

            id = R.id.tvLegendWord;
            TextView tvLegendWord = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLegendWord == null) {
                break missingId;
            }

            id = R.id.tvMasterDesc;
            TextView tvMasterDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMasterDesc == null) {
                break missingId;
            }

            id = R.id.tvMasterProgress;
            TextView tvMasterProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMasterProgress == null) {
                break missingId;
            }

            id = R.id.tvMasterTitle;
            TextView tvMasterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMasterTitle == null) {
                break missingId;
            }

            id = R.id.tvWatchAnimation;
            TextView tvWatchAnimation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWatchAnimation == null) {
                break missingId;
            }

            id = R.id.tvWordVerificationDesc;
            TextView tvWordVerificationDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWordVerificationDesc == null) {
                break missingId;
            }

            id = R.id.tvWordVerificationProgress;
            TextView tvWordVerificationProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWordVerificationProgress == null) {
                break missingId;
            }

            id = R.id.tvWordVerificationTitle;
            // Last lookup; once it passes, every field has a non-null value.
            AlimamaStrokeTextView tvWordVerificationTitle = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWordVerificationTitle == null) {
                break missingId;
            }

            // The argument order must follow the constructor's parameter list exactly. Many
            // neighbouring parameters share a type, so a swap would still compile and silently mix
            // up the fields.
            return new ActivityGrowthRecordBinding((ConstraintLayout) rootView, achievementCard,
                    chart, chartCard, clWordVerificationCard, binding_growthAchievement,
                    growthContentLayout, ivBack, ivGoToVerifyWord, ivGrowthTitle, ivHelp,
                    ivMasterReward, ivMasterStar, ivShare, ivTopBg, ivWordVerificationIcon,
                    ivWordVerificationReward, masterCard, progressMaster, progressWordVerification,
                    scrollContent, tabDateRange, textView, textView2, tvLegendMaster,
                    tvLegendRecognized, tvLegendWord, tvMasterDesc, tvMasterProgress, tvMasterTitle,
                    tvWatchAnimation, tvWordVerificationDesc, tvWordVerificationProgress,
                    tvWordVerificationTitle);
        }
        // Example: if ivShare is absent, the lookups up to ivMasterStar pass and id is left at
        // R.id.ivShare. getResourceName then returns a name of the form package:id/ivShare, and
        // the thrown message ends with it.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown here even though nothing was dereferenced, so a caller
        // that wants to handle missing views must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
