/*
 * Holds direct references to the views of the fragment_mine layout, so callers can reach them
 * without repeated lookups. Creation always ends in bind: each inflate overload builds the view
 * tree and passes its root to bind. bind finds each required child by id, checks that it exists,
 * casts it and hands everything to the private constructor. Nine menu entries are found as plain
 * views and wrapped with ViewMineMenuItemBinding.bind, so callers get them as nested bindings.
 * Every field is final, so a binding stays tied to one view tree for its whole life.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.ui.widget.HomeAchievementView;
import com.lorrarex.home.widget.AlimamaRoundBoldTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, because the constructor is private. When a binding is built
 * through bind, every field typed as a view is non-null.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout consolidateCard;

  public final HomeAchievementView homeAchievement;

  public final ImageView ivAvatar;

  public final ImageView ivAvatarVipBadge;

  public final ImageView ivConsolidate;

  public final ImageView ivNoVipBanner;

  public final ImageView ivTopBg;

  public final ConstraintLayout menuCard;

  /**
   * This field and the eight menu fields after it hold nested ViewMineMenuItemBinding objects, not
   * the views themselves. bind builds each one from the view with the matching id.
   */
  public final ViewMineMenuItemBinding menuCustomerService;

  public final ViewMineMenuItemBinding menuFeedback;

  public final ViewMineMenuItemBinding menuInternalDebug;

  public final ViewMineMenuItemBinding menuOrder;

  public final ViewMineMenuItemBinding menuPrivacyPolicy;

  public final ViewMineMenuItemBinding menuRead;

  public final ViewMineMenuItemBinding menuRedemptionVip;

  public final ViewMineMenuItemBinding menuSetting;

  public final ViewMineMenuItemBinding menuWord;

  public final ScrollView scrollContent;

  public final AlimamaRoundBoldTextView tvCheckInDays;

  public final TextView tvCheckInLabel;

  public final TextView tvCheckInUnit;

  public final TextView tvEdit;

  public final TextView tvNickName;

  public final TextView tvVipExpiry;

  public final ConstraintLayout userCard;

  /**
   * Typed as plain View, so bind does no cast for it and accepts any view class under this id.
   */
  public final View viewStub;

  /**
   * Only stores its arguments and does no null checks, so the non-null guarantee rests entirely on
   * bind.
   */
  private FragmentMineBinding(ConstraintLayout rootView,
      ConstraintLayout consolidateCard, HomeAchievementView homeAchievement,
      ImageView ivAvatar, ImageView ivAvatarVipBadge,
      ImageView ivConsolidate, ImageView ivNoVipBanner,
      ImageView ivTopBg, ConstraintLayout menuCard,
      ViewMineMenuItemBinding menuCustomerService,
      ViewMineMenuItemBinding menuFeedback,
      ViewMineMenuItemBinding menuInternalDebug,
      ViewMineMenuItemBinding menuOrder,
      ViewMineMenuItemBinding menuPrivacyPolicy, ViewMineMenuItemBinding menuRead,
      ViewMineMenuItemBinding menuRedemptionVip,
      ViewMineMenuItemBinding menuSetting, ViewMineMenuItemBinding menuWord,
      ScrollView scrollContent, AlimamaRoundBoldTextView tvCheckInDays,
      TextView tvCheckInLabel, TextView tvCheckInUnit, TextView tvEdit,
      TextView tvNickName, TextView tvVipExpiry,
      ConstraintLayout userCard, View viewStub) {
    this.rootView = rootView;
    this.consolidateCard = consolidateCard;
    this.homeAchievement = homeAchievement;
    this.ivAvatar = ivAvatar;
    this.ivAvatarVipBadge = ivAvatarVipBadge;
    this.ivConsolidate = ivConsolidate;
    this.ivNoVipBanner = ivNoVipBanner;
    this.ivTopBg = ivTopBg;
    this.menuCard = menuCard;
    this.menuCustomerService = menuCustomerService;
    this.menuFeedback = menuFeedback;
    this.menuInternalDebug = menuInternalDebug;
    this.menuOrder = menuOrder;
    this.menuPrivacyPolicy = menuPrivacyPolicy;
    this.menuRead = menuRead;
    this.menuRedemptionVip = menuRedemptionVip;
    this.menuSetting = menuSetting;
    this.menuWord = menuWord;
    this.scrollContent = scrollContent;
    this.tvCheckInDays = tvCheckInDays;
    this.tvCheckInLabel = tvCheckInLabel;
    this.tvCheckInUnit = tvCheckInUnit;
    this.tvEdit = tvEdit;
    this.tvNickName = tvNickName;
    this.tvVipExpiry = tvVipExpiry;
    this.userCard = userCard;
    this.viewStub = viewStub;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root layout_* attributes are not turned into
   * LayoutParams and the root is not attached anywhere.
   */
  public static FragmentMineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below. The parent is still given so the
    // inflater can build layout params for the root from the parent's type.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind checks the ids. A layout that lacks a required view therefore
    // throws here after its root may already sit inside parent.
    return bind(root);
  }

  /**
   * Can also be called directly on an already inflated view. rootView must be a ConstraintLayout,
   * or the final cast throws ClassCastException.
   */
  public static FragmentMineBinding bind(View rootView) {
    // Set before each lookup, so when a lookup fails it still holds the id that was missing.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below. Only a
    // complete set of views reaches the return inside it.
    missingId: {
      id = R.id.consolidateCard;
      // A null result means no view under rootView has this id. A view that has the id but is not
      // a ConstraintLayout makes the cast throw ClassCastException instead.
      ConstraintLayout consolidateCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (consolidateCard == null) {
        break missingId;
      }

      id = R.id.homeAchievement;
      HomeAchievementView homeAchievement = (HomeAchievementView) ViewBindings.findChildViewById(rootView, id);
      if (homeAchievement == null) {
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

      id = R.id.ivConsolidate;
      ImageView ivConsolidate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivConsolidate == null) {
        break missingId;
      }

      id = R.id.ivNoVipBanner;
      ImageView ivNoVipBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoVipBanner == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.menuCard;
      ConstraintLayout menuCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuCard == null) {
        break missingId;
      }

      id = R.id.menuCustomerService;
      // Looked up as plain View because it is only passed to ViewMineMenuItemBinding.bind. The
      // view itself is never stored in a field.
      View menuCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (menuCustomerService == null) {
        break missingId;
      }
      // Each nested binding is built right after its view is found, before the next id is checked.
      ViewMineMenuItemBinding binding_menuCustomerService = ViewMineMenuItemBinding.bind(menuCustomerService);

      id = R.id.menuFeedback;
      View menuFeedback = ViewBindings.findChildViewById(rootView, id);
      if (menuFeedback == null) {
        break missingId;
      }
      ViewMineMenuItemBinding binding_menuFeedback = ViewMineMenuItemBinding.bind(menuFeedback);

      id = R.id.menuInternalDebug;
      View menuInternalDebug = ViewBindings.findChildViewById(rootView, id);
      if (menuInternalDebug == null) {
        break missingId;
      }
      ViewMineMenuItemBinding binding_menuInternalDebug = ViewMineMenuItemBinding.bind(menuInternalDebug);

      id = R.id.menuOrder;
      View menuOrder = ViewBindings.findChildViewById(rootView, id);
      if (menuOrder == null) {
        break missingId;
      }
      ViewMineMenuItemBinding binding_menuOrder = ViewMineMenuItemBinding.bind(menuOrder);

      id = R.id.menuPrivacyPolicy;
      View menuPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (menuPrivacyPolicy == null) {
        break missingId;
      }
      ViewMineMenuItemBinding binding_menuPrivacyPolicy = ViewMineMenuItemBinding.bind(menuPrivacyPolicy);

      id = R.id.menuRead;
      View menuRead = ViewBindings.findChildViewById(rootView, id);
      if (menuRead == null) {
        break missingId;
      }
      ViewMineMenuItemBinding binding_menuRead = ViewMineMenuItemBinding.bind(menuRead);

      id = R.id.menuRedemptionVip;
      View menuRedemptionVip = ViewBindings.findChildViewById(rootView, id);
      if (menuRedemptionVip == null) {
        break missingId;
      }
      ViewMineMenuItemBinding binding_menuRedemptionVip = ViewMineMenuItemBinding.bind(menuRedemptionVip);

      id = R.id.menuSetting;
      View menuSetting = ViewBindings.findChildViewById(rootView, id);
      if (menuSetting == null) {
        break missingId;
      }
      ViewMineMenuItemBinding binding_menuSetting = ViewMineMenuItemBinding.bind(menuSetting);

      id = R.id.menuWord;
      View menuWord = ViewBindings.findChildViewById(rootView, id);
      if (menuWord == null) {
        break missingId;
      }
      ViewMineMenuItemBinding binding_menuWord = ViewMineMenuItemBinding.bind(menuWord);

      id = R.id.scrollContent;
      ScrollView scrollContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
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

      id = R.id.tvEdit;
      TextView tvEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvVipExpiry;
      TextView tvVipExpiry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpiry == null) {
        break missingId;
      }

      id = R.id.userCard;
      ConstraintLayout userCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (userCard == null) {
        break missingId;
      }

      id = R.id.viewStub;
      View viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a wrong root type shows up only when
      // every required id is present.
      return new FragmentMineBinding((ConstraintLayout) rootView, consolidateCard,
          homeAchievement, ivAvatar, ivAvatarVipBadge, ivConsolidate, ivNoVipBanner, ivTopBg,
          menuCard, binding_menuCustomerService, binding_menuFeedback, binding_menuInternalDebug,
          binding_menuOrder, binding_menuPrivacyPolicy, binding_menuRead, binding_menuRedemptionVip,
          binding_menuSetting, binding_menuWord, scrollContent, tvCheckInDays, tvCheckInLabel,
          tvCheckInUnit, tvEdit, tvNickName, tvVipExpiry, userCard, viewStub);
    }
    // Turns the saved numeric id into its full resource name, so the message names the view. For
    // example, if tvEdit was the first missing view, id equals R.id.tvEdit here and the name reads
    // like package:id/tvEdit.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing null was dereferenced, so callers that
    // handle missing views must catch this type. Only the first missing id in lookup order is
    // reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
