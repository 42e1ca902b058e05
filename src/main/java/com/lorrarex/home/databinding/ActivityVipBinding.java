/*
 * Holds typed references to every view the activity_vip layout must contain, resolved once when
 * the binding is built. Callers either inflate the layout through one of the two inflate methods,
 * which pass the inflated tree on to bind, or hand an already inflated tree straight to bind. bind
 * looks up each ID in a fixed order and stops at the first one it cannot find, throwing an
 * exception that names that ID. An instance therefore exists only when every view was found and
 * had the expected type. After that the fields never change, and getRoot returns the same tree
 * that was bound.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.widget.AlimamaRoundBoldTextView;

import androidx.viewbinding.ViewBinding;

/**
 * {@link ViewBinding} for {@code activity_vip.xml}.
 *
 * <p>
 * Fields map directly to view IDs so that Activities can perform safe,
 * strongly typed view access.
 */
public final class ActivityVipBinding implements ViewBinding {
    /**
     * Top of the bound tree, kept private and reached through getRoot; it is the view handed to
     * bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Looked up first in bind, so if this view is absent the exception names this ID whatever else
     * the layout lacks.
     */
    public final ConstraintLayout benefitCard;

    public final TextView btnOpenVip;

    /**
     * One of three plan cards; each has matching title, currency, original and price fields below,
     * named with the same HalfYear, Quarter or Year part.
     */
    public final ConstraintLayout cardHalfYear;

    public final ConstraintLayout cardQuarter;

    public final ConstraintLayout cardYear;

    /**
     * Typed as CheckBox, so callers can read or set its checked state without a cast.
     */
    public final CheckBox cbAgree;

    public final ConstraintLayout clTitle;

    public final ConstraintLayout headerCard;

    public final ImageView ivAvatar;

    public final ImageView ivAvatarVipBadge;

    public final ImageView ivBack;

    public final ImageView ivRecommendTag;

    public final ImageView ivVipIcon;

    public final ConstraintLayout payCard;

    public final ScrollView scrollContent;

    public final TextView tvBenefitList;

    public final TextView tvBenefitTitle;

    public final TextView tvContact;

    public final TextView tvHalfYearCurrency;

    public final TextView tvHalfYearOriginal;

    /**
     * The three price fields use the custom AlimamaRoundBoldTextView type, and bind casts to that
     * type, so a plain TextView under this ID ends in ClassCastException.
     */
    public final AlimamaRoundBoldTextView tvHalfYearPrice;

    public final TextView tvHalfYearTitle;

    public final TextView tvHeaderStar;

    public final TextView tvNickName;

    public final TextView tvPayGuide;

    public final TextView tvPrivacyPolicy;

    public final TextView tvPurchaseNotice;

    public final TextView tvPurchaseNoticeTitle;

    public final TextView tvQuarterCurrency;

    public final TextView tvQuarterOriginal;

    public final AlimamaRoundBoldTextView tvQuarterPrice;

    public final TextView tvQuarterTitle;

    public final TextView tvRenewTip;

    /**
     * Typed as ImageView despite its tv prefix, so only ImageView and View methods are reachable
     * through it; bind casts the found view to ImageView.
     */
    public final ImageView tvRenewTipIcon;

    public final TextView tvTitle;

    public final TextView tvUserAgreement;

    public final TextView tvVipDesc;

    public final TextView tvVipPriceNotice;

    public final TextView tvVipTitle;

    public final TextView tvYearCurrency;

    public final TextView tvYearOriginal;

    public final AlimamaRoundBoldTextView tvYearPrice;

    public final TextView tvYearTitle;

    /**
     * Held as a plain View; it is the only child that bind stores without a cast.
     */
    public final View vDivider;

    /**
     * Private, so bind is the only way to get an instance and every argument has already been
     * checked for null; the constructor only stores them.
     */
    private ActivityVipBinding(ConstraintLayout rootView,
                               ConstraintLayout benefitCard,
                               TextView btnOpenVip,
                               ConstraintLayout cardHalfYear,
                               ConstraintLayout cardQuarter,
                               ConstraintLayout cardYear,
                               CheckBox cbAgree,
                               ConstraintLayout clTitle,
                               ConstraintLayout headerCard,
                               ImageView ivAvatar,
                               ImageView ivAvatarVipBadge,
                               ImageView ivBack,
                               ImageView ivRecommendTag,
                               ImageView ivVipIcon,
                               ConstraintLayout payCard,
                               ScrollView scrollContent,
                               TextView tvBenefitList,
                               TextView tvBenefitTitle,
                               TextView tvContact,
                               TextView tvHalfYearCurrency,
                               TextView tvHalfYearOriginal,
                               AlimamaRoundBoldTextView tvHalfYearPrice,
                               TextView tvHalfYearTitle,
                               TextView tvHeaderStar,
                               TextView tvNickName,
                               TextView tvPayGuide,
                               TextView tvPrivacyPolicy,
                               TextView tvPurchaseNotice,
                               TextView tvPurchaseNoticeTitle,
                               TextView tvQuarterCurrency,
                               TextView tvQuarterOriginal,
                               AlimamaRoundBoldTextView tvQuarterPrice,
                               TextView tvQuarterTitle,
                               TextView tvRenewTip,
                               ImageView tvRenewTipIcon,
                               TextView tvTitle,
                               TextView tvUserAgreement,
                               TextView tvVipDesc,
                               TextView tvVipPriceNotice,
                               TextView tvVipTitle,
                               TextView tvYearCurrency,
                               TextView tvYearOriginal,
                               AlimamaRoundBoldTextView tvYearPrice,
                               TextView tvYearTitle,
                               View vDivider) {
        this.rootView = rootView;
        this.benefitCard = benefitCard;
        this.btnOpenVip = btnOpenVip;
        this.cardHalfYear = cardHalfYear;
        this.cardQuarter = cardQuarter;
        this.cardYear = cardYear;
        this.cbAgree = cbAgree;
        this.clTitle = clTitle;
        this.headerCard = headerCard;
        this.ivAvatar = ivAvatar;
        this.ivAvatarVipBadge = ivAvatarVipBadge;
        this.ivBack = ivBack;
        this.ivRecommendTag = ivRecommendTag;
        this.ivVipIcon = ivVipIcon;
        this.payCard = payCard;
        this.scrollContent = scrollContent;
        this.tvBenefitList = tvBenefitList;
        this.tvBenefitTitle = tvBenefitTitle;
        this.tvContact = tvContact;
        this.tvHalfYearCurrency = tvHalfYearCurrency;
        this.tvHalfYearOriginal = tvHalfYearOriginal;
        this.tvHalfYearPrice = tvHalfYearPrice;
        this.tvHalfYearTitle = tvHalfYearTitle;
        this.tvHeaderStar = tvHeaderStar;
        this.tvNickName = tvNickName;
        this.tvPayGuide = tvPayGuide;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvPurchaseNotice = tvPurchaseNotice;
        this.tvPurchaseNoticeTitle = tvPurchaseNoticeTitle;
        this.tvQuarterCurrency = tvQuarterCurrency;
        this.tvQuarterOriginal = tvQuarterOriginal;
        this.tvQuarterPrice = tvQuarterPrice;
        this.tvQuarterTitle = tvQuarterTitle;
        this.tvRenewTip = tvRenewTip;
        this.tvRenewTipIcon = tvRenewTipIcon;
        this.tvTitle = tvTitle;
        this.tvUserAgreement = tvUserAgreement;
        this.tvVipDesc = tvVipDesc;
        this.tvVipPriceNotice = tvVipPriceNotice;
        this.tvVipTitle = tvVipTitle;
        this.tvYearCurrency = tvYearCurrency;
        this.tvYearOriginal = tvYearOriginal;
        this.tvYearPrice = tvYearPrice;
        this.tvYearTitle = tvYearTitle;
        this.vDivider = vDivider;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, letting callers use layout-specific
     * methods on the root without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's XML layout params are not
     * resolved against any container; the caller attaches getRoot itself, for example through
     * setContentView.
     */
    public static ActivityVipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because parent.addView is called on it;
     * when attachToParent is false, parent may be null.
     */
    public static ActivityVipBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than parent, and bind receives that root either way; passing parent still lets the
        // inflater build layout params suited to it.
        View root = inflater.inflate(R.layout.activity_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Accepts any view but expects the activity_vip root: every lookup searches through
     * ViewBindings.findChildViewById, and at the end the view itself is cast to ConstraintLayout.
     */
    public static ActivityVipBinding bind(View rootView) {
        // Holds the ID of the lookup in progress; when the block is left early it still names the
        // view that was not found, which is what the error message reports.
        int id;
        // Labeled block that gives every failed lookup a single exit; a full pass returns from
        // inside it, so the code after the block runs only on a miss.
        missingId: {
            // The order of these lookups decides which ID is reported: if benefitCard and cbAgree
            // were both absent, control breaks at benefitCard and the message names only that one.
            id = R.id.benefitCard;
            ConstraintLayout benefitCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            // Breaking at the first null skips every later lookup, so no partly filled binding is
            // ever built.
            if (benefitCard == null) {
                break missingId;
            }

            id = R.id.btnOpenVip;
            TextView btnOpenVip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnOpenVip == null) {
                break missingId;
            }

            id = R.id.cardHalfYear;
            ConstraintLayout cardHalfYear = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardHalfYear == null) {
                break missingId;
            }

            id = R.id.cardQuarter;
            ConstraintLayout cardQuarter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardQuarter == null) {
                break missingId;
            }

            id = R.id.cardYear;
            ConstraintLayout cardYear = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardYear == null) {
                break missingId;
            }

            id = R.id.cbAgree;
            CheckBox cbAgree = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbAgree == null) {
                break missingId;
            }

            id = R.id.clTitle;
            ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.headerCard;
            ConstraintLayout headerCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerCard == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivAvatarVipBadge;
            ImageView ivAvatarVipBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarVipBadge == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivRecommendTag;
            ImageView ivRecommendTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRecommendTag == null) {
                break missingId;
            }

            id = R.id.ivVipIcon;
            ImageView ivVipIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVipIcon == null) {
                break missingId;
            }

            id = R.id.payCard;
            ConstraintLayout payCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (payCard == null) {
                break missingId;
            }

            id = R.id.scrollContent;
            ScrollView scrollContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            id = R.id.tvBenefitList;
            TextView tvBenefitList = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBenefitList == null) {
                break missingId;
            }

            id = R.id.tvBenefitTitle;
            TextView tvBenefitTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBenefitTitle == null) {
                break missingId;
            }

            id = R.id.tvContact;
            TextView tvContact = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContact == null) {
                break missingId;
            }

            id = R.id.tvHalfYearCurrency;
            TextView tvHalfYearCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHalfYearCurrency == null) {
                break missingId;
            }

            id = R.id.tvHalfYearOriginal;
            TextView tvHalfYearOriginal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHalfYearOriginal == null) {
                break missingId;
            }

            id = R.id.tvHalfYearPrice;
            AlimamaRoundBoldTextView tvHalfYearPrice = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHalfYearPrice == null) {
                break missingId;
            }

            id = R.id.tvHalfYearTitle;
            TextView tvHalfYearTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHalfYearTitle == null) {
                break missingId;
            }

            id = R.id.tvHeaderStar;
            TextView tvHeaderStar = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderStar == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView tvNickName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvPayGuide;
            TextView tvPayGuide = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPayGuide == null) {
                break missingId;
            }

            id = R.id.tvPrivacyPolicy;
            TextView tvPrivacyPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tvPurchaseNotice;
            TextView tvPurchaseNotice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPurchaseNotice == null) {
                break missingId;
            }

            id = R.id.tvPurchaseNoticeTitle;
            TextView tvPurchaseNoticeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPurchaseNoticeTitle == null) {
                break missingId;
            }

            id = R.id.tvQuarterCurrency;
            TextView tvQuarterCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvQuarterCurrency == null) {
                break missingId;
            }

            id = R.id.tvQuarterOriginal;
            TextView tvQuarterOriginal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvQuarterOriginal == null) {
                break missingId;
            }

            id = R.id.tvQuarterPrice;
            AlimamaRoundBoldTextView tvQuarterPrice = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvQuarterPrice == null) {
                break missingId;
            }

            id = R.id.tvQuarterTitle;
            TextView tvQuarterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvQuarterTitle == null) {
                break missingId;
            }

            id = R.id.tvRenewTip;
            TextView tvRenewTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRenewTip == null) {
                break missingId;
            }

            id = R.id.tvRenewTipIcon;
            ImageView tvRenewTipIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tvRenewTipIcon == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvUserAgreement;
            TextView tvUserAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUserAgreement == null) {
                break missingId;
            }

            id = R.id.tvVipDesc;
            TextView tvVipDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVipDesc == null) {
                break missingId;
            }

            id = R.id.tvVipPriceNotice;
            TextView tvVipPriceNotice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVipPriceNotice == null) {
                break missingId;
            }

            id = R.id.tvVipTitle;
            TextView tvVipTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVipTitle == null) {
                break missingId;
            }

            id = R.id.tvYearCurrency;
            TextView tvYearCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvYearCurrency == null) {
                break missingId;
            }

            id = R.id.tvYearOriginal;
            TextView tvYearOriginal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvYearOriginal == null) {
                break missingId;
            }

            id = R.id.tvYearPrice;
            AlimamaRoundBoldTextView tvYearPrice = (AlimamaRoundBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvYearPrice == null) {
                break missingId;
            }

            id = R.id.tvYearTitle;
            TextView tvYearTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvYearTitle == null) {
                break missingId;
            }

            id = R.id.vDivider;
            // findChildViewById already returns View, so no cast is needed, but the null check
            // still makes the divider as required as the typed views.
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // rootView is cast only here, after every lookup has succeeded, so a root of the wrong
            // type surfaces as ClassCastException rather than as a missing-ID error.
            return new ActivityVipBinding((ConstraintLayout) rootView, benefitCard, btnOpenVip, cardHalfYear,
                    cardQuarter, cardYear, cbAgree, clTitle, headerCard, ivAvatar, ivAvatarVipBadge, ivBack,
                    ivRecommendTag, ivVipIcon, payCard, scrollContent, tvBenefitList, tvBenefitTitle, tvContact,
                    tvHalfYearCurrency, tvHalfYearOriginal, tvHalfYearPrice, tvHalfYearTitle, tvHeaderStar, tvNickName,
                    tvPayGuide, tvPrivacyPolicy, tvPurchaseNotice, tvPurchaseNoticeTitle, tvQuarterCurrency,
                    tvQuarterOriginal, tvQuarterPrice, tvQuarterTitle, tvRenewTip, tvRenewTipIcon, tvTitle,
                    tvUserAgreement, tvVipDesc, tvVipPriceNotice, tvVipTitle, tvYearCurrency, tvYearOriginal,
                    tvYearPrice, tvYearTitle, vDivider);
        }
        // Turns the numeric ID into its resource name in package:type/entry form, for example one
        // ending in id/tvYearTitle when that lookup failed, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never hold a binding with unset fields; the
        // type is NullPointerException even though the cause is a layout that lacks a view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
