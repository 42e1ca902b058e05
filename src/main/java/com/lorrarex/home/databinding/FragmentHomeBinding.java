/*
 * Holds typed references to the views of the fragment_home layout so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree from that layout and pass
 * its root to bind. bind finds each required child by id and feeds them all to the private
 * constructor; it can also be called directly on a tree inflated elsewhere. Every field is final
 * and set once, so a binding reflects only the tree it was built from and must be rebuilt if that
 * tree is replaced. The root must be a PageRefreshLayout, and it is exposed both through getRoot
 * and through the viewContent field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.lorrarex.cartoon.R;
import com.lorrarex.home.ui.widget.HomeAchievementView;
import com.lorrarex.home.ui.widget.HomeWalkmanFloatView;
import com.lorrarex.home.ui.widget.RecyclerFooterView;
import com.lorrarex.home.widget.AlimamaRoundBoldTextView;

import androidx.viewbinding.ViewBinding;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; it is the same object as viewContent, because bind
     * casts the single view it receives for both.
     */
    @NonNull
    private final PageRefreshLayout rootView;

    @NonNull
    public final ConstraintLayout achievementLayout;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * The only nullable view: bind leaves it null instead of failing when the layout has no child
     * with this id, so callers must check it before use.
     */
    @Nullable
    public final RecyclerFooterView footerView;

    /**
     * The four guidelines are looked up like any other required child, so removing one from the
     * layout makes bind throw even if nothing reads these fields.
     */
    @NonNull
    public final Guideline guideline30;

    @NonNull
    public final Guideline guideline31;

    @NonNull
    public final Guideline guideline32;

    @NonNull
    public final Guideline guideline5;

    /**
     * bind casts to this custom class, so the layout must declare this class or a subclass for
     * this id, or binding fails with ClassCastException instead of the missing-view error; the
     * same holds for the other custom view fields.
     */
    @NonNull
    public final HomeAchievementView homeAchievement;

    @NonNull
    public final CoordinatorLayout homeCoordinator;

    @NonNull
    public final ConstraintLayout homeHeader;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivGrowth;

    @NonNull
    public final ImageView ivKey;

    @NonNull
    public final ImageView ivRecentRecord;

    @NonNull
    public final ImageView ivRecommendTitle;

    @NonNull
    public final ImageView ivTodayTitle;

    @NonNull
    public final ImageView ivTopBg;

    @NonNull
    public final HomeWalkmanFloatView ivWalkmanFloat;

    @NonNull
    public final ConstraintLayout recommendCard;

    @NonNull
    public final ConstraintLayout recommendLayout;

    /**
     * A second PageRefreshLayout found by id inside the tree, distinct from the root refresh
     * layout held in viewContent and getRoot.
     */
    @NonNull
    public final PageRefreshLayout recommendRefreshLayout;

    @NonNull
    public final RecyclerView rvHomeContent;

    @NonNull
    public final AlimamaRoundBoldTextView tvCheckInDays;

    @NonNull
    public final TextView tvCheckInLabel;

    @NonNull
    public final TextView tvCheckInUnit;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvVocabularySize;

    @NonNull
    public final ConstraintLayout userInfoLayout;

    /**
     * Not looked up by id; bind fills it with the root view itself, so it refers to the same
     * object as getRoot().
     */
    @NonNull
    public final PageRefreshLayout viewContent;

    /**
     * Private so instances come only from bind, which has already null-checked every argument
     * except footerView; each reference is stored as given.
     */
    private FragmentHomeBinding(@NonNull PageRefreshLayout rootView,
            @NonNull ConstraintLayout achievementLayout, @NonNull AppBarLayout appBar,
            @Nullable RecyclerFooterView footerView, @NonNull Guideline guideline30,
            @NonNull Guideline guideline31, @NonNull Guideline guideline32,
            @NonNull Guideline guideline5, @NonNull HomeAchievementView homeAchievement,
            @NonNull CoordinatorLayout homeCoordinator, @NonNull ConstraintLayout homeHeader,
            @NonNull ImageView ivAvatar, @NonNull ImageView ivGrowth, @NonNull ImageView ivKey,
            @NonNull ImageView ivRecentRecord, @NonNull ImageView ivRecommendTitle,
            @NonNull ImageView ivTodayTitle, @NonNull ImageView ivTopBg,
            @NonNull HomeWalkmanFloatView ivWalkmanFloat, @NonNull ConstraintLayout recommendCard,
            @NonNull ConstraintLayout recommendLayout,
            @NonNull PageRefreshLayout recommendRefreshLayout, @NonNull RecyclerView rvHomeContent,
            @NonNull AlimamaRoundBoldTextView tvCheckInDays, @NonNull TextView tvCheckInLabel,
            @NonNull TextView tvCheckInUnit, @NonNull TextView tvNickName,
            @NonNull TextView tvVocabularySize, @NonNull ConstraintLayout userInfoLayout,
            @NonNull PageRefreshLayout viewContent) {
        this.rootView = rootView;
        this.achievementLayout = achievementLayout;
        this.appBar = appBar;
        this.footerView = footerView;
        this.guideline30 = guideline30;
        this.guideline31 = guideline31;
        this.guideline32 = guideline32;
        this.guideline5 = guideline5;
        this.homeAchievement = homeAchievement;
        this.homeCoordinator = homeCoordinator;
        this.homeHeader = homeHeader;
        this.ivAvatar = ivAvatar;
        this.ivGrowth = ivGrowth;
        this.ivKey = ivKey;
        this.ivRecentRecord = ivRecentRecord;
        this.ivRecommendTitle = ivRecommendTitle;
        this.ivTodayTitle = ivTodayTitle;
        this.ivTopBg = ivTopBg;
        this.ivWalkmanFloat = ivWalkmanFloat;
        this.recommendCard = recommendCard;
        this.recommendLayout = recommendLayout;
        this.recommendRefreshLayout = recommendRefreshLayout;
        this.rvHomeContent = rvHomeContent;
        this.tvCheckInDays = tvCheckInDays;
        this.tvCheckInLabel = tvCheckInLabel;
        this.tvCheckInUnit = tvCheckInUnit;
        this.tvNickName = tvNickName;
        this.tvVocabularySize = tvVocabularySize;
        this.userInfoLayout = userInfoLayout;
        this.viewContent = viewContent;
    }

    /**
     * Returns the root as its concrete PageRefreshLayout type, narrowing the View return type
     * declared by the ViewBinding interface.
     */
    @Override
    @NonNull
    public PageRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere; the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, but the false
        // flag stops the inflater from attaching it; attaching happens below only when asked.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each required child in a fixed order and returns from inside the labeled block only if
     * all are found; rootView must be a PageRefreshLayout, or the casts near the end throw
     * ClassCastException.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was missing.
        int id;
        // Control leaves this block normally only by break, because its last statement returns;
        // every break lands on the error path after the block.
        missingId: {
            id = R.id.achievementLayout;
            // The lookup searches the views under rootView, and the cast assumes the view with
            // this id has the declared class; a view of another class throws ClassCastException
            // rather than taking the missing-id path.
            ConstraintLayout achievementLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (achievementLayout == null) {
                break missingId;
            }

            id = R.id.appBar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // The footer view is optional in this layout
            RecyclerFooterView footerView = (RecyclerFooterView) ViewBindings.findChildViewById(rootView, R.id.footerView);

            // id was not updated for the footer lookup above, which is harmless because that
            // lookup never breaks and id is set again here before the next check.
            id = R.id.guideline30;
            Guideline guideline30 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline30 == null) {
                break missingId;
            }

            id = R.id.guideline31;
            Guideline guideline31 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline31 == null) {
                break missingId;
            }

            id = R.id.guideline32;
            Guideline guideline32 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline32 == null) {
                break missingId;
            }

            id = R.id.guideline5;
            Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline5 == null) {
                break missingId;
            }

            id = R.id.homeAchievement;
            HomeAchievementView homeAchievement = (HomeAchievementView) ViewBindings.findChildViewById(rootView, id);
            if (homeAchievement == null) {
                break missingId;
            }

            id = R.id.homeCoordinator;
            CoordinatorLayout homeCoordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
            if (homeCoordinator == null) {
                break missingId;
            }

            id = R.id.homeHeader;
            ConstraintLayout homeHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (homeHeader == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivGrowth;
            ImageView ivGrowth = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGrowth == null) {
                break missingId;
            }

            id = R.id.ivKey;
            ImageView ivKey = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivKey == null) {
                break missingId;
            }

            id = R.id.ivRecentRecord;
            ImageView ivRecentRecord = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRecentRecord == null) {
                break missingId;
            }

            id = R.id.ivRecommendTitle;
            ImageView ivRecommendTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRecommendTitle == null) {
                break missingId;
            }

            id = R.id.ivTodayTitle;
            ImageView ivTodayTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTodayTitle == null) {
                break missingId;
            }

            id = R.id.ivTopBg;
            ImageView ivTopBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }

            id = R.id.ivWalkmanFloat;
            HomeWalkmanFloatView ivWalkmanFloat = (HomeWalkmanFloatView) ViewBindings.findChildViewById(rootView, id);
            if (ivWalkmanFloat == null) {
                break missingId;
            }

            id = R.id.recommendCard;
            ConstraintLayout recommendCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (recommendCard == null) {
                break missingId;
            }

            id = R.id.recommendLayout;
            ConstraintLayout recommendLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (recommendLayout == null) {
                break missingId;
            }

            id = R.id.recommendRefreshLayout;
            PageRefreshLayout recommendRefreshLayout = (PageRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (recommendRefreshLayout == null) {
                break missingId;
            }

            id = R.id.rvHomeContent;
            RecyclerView rvHomeContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvHomeContent == null) {
                break missingId;
            }

            id = R.id.tvCheckInDays;
            AlimamaRoundBoldTextView tvCheckInDays = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCheckInDays == null) {
                break missingId;
            }

            id = R.id.tvCheckInLabel;
            TextView tvCheckInLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCheckInLabel == null) {
                break missingId;
            }

            id = R.id.tvCheckInUnit;
            TextView tvCheckInUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCheckInUnit == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView tvNickName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvVocabularySize;
            TextView tvVocabularySize = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVocabularySize == null) {
                break missingId;
            }

            id = R.id.userInfoLayout;
            ConstraintLayout userInfoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (userInfoLayout == null) {
                break missingId;
            }

            // The root itself fills this field rather than a child, so no id or null check is
            // needed; the same cast is repeated for the first constructor argument.
            PageRefreshLayout viewContent = (PageRefreshLayout) rootView;

            return new FragmentHomeBinding((PageRefreshLayout) rootView, achievementLayout, appBar, footerView, guideline30, guideline31, guideline32, guideline5, homeAchievement, homeCoordinator, homeHeader, ivAvatar, ivGrowth, ivKey, ivRecentRecord, ivRecommendTitle, ivTodayTitle, ivTopBg, ivWalkmanFloat, recommendCard, recommendLayout, recommendRefreshLayout, rvHomeContent, tvCheckInDays, tvCheckInLabel, tvCheckInUnit, tvNickName, tvVocabularySize, userInfoLayout, viewContent);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry form, so the message names the view rather than printing an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order is reported, since later ones are never
        // checked, so fixing one layout omission can reveal the next on the following run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
