/*
 * Runs the app's four-tab main screen: a ViewPager2 with swiping turned off holds one fragment per
 * HomeTab, and tab clicks, fragment callbacks and restored state all go through updateBottomNav,
 * which keeps currentTab, the pager page and the bar's icons and colours in step. At startup it
 * requests the user info and a redemption-code regex. On each resume it asks for redemption
 * eligibility, and when that allows automatic write-off it reads a code from the clipboard and
 * submits it. The field autoRedemptionCode is shared by that submission and the logState observer,
 * which clears it on either outcome, so only one automatic redemption is in flight.
 */
package com.lorrarex.home.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lorrarex.cartoon.R;
import com.lorrarex.common.base.activity.BaseActivity;
import com.lorrarex.common.base.viewmodel.RequestExtKt;
import com.lorrarex.common.bean.TokenInvalidEvent;
import com.lorrarex.common.bean.User;
import com.lorrarex.common.ext.ActivityFlowExtKt;
import com.lorrarex.common.ext.ObserveState;
import com.lorrarex.common.utils.SharedPrefsUtils;
import com.lorrarex.common.utils.ToastUtils;
import com.lorrarex.common.utils.ViewUtils;
import com.lorrarex.core.http.httpbase.exception.AppException;
import com.lorrarex.core.http.httpbase.ext.LogExt;
import com.lorrarex.home.bean.HomeRefreshEvent;
import com.lorrarex.home.bean.RedemptionEligibilityBean;
import com.lorrarex.home.databinding.ActivityHomeBinding;
import com.lorrarex.home.databinding.ViewHomeContinuousGuideBinding;
import com.lorrarex.home.ui.fragment.HomeFragment;
import com.lorrarex.home.ui.fragment.ListenFragment;
import com.lorrarex.home.ui.fragment.MineFragment;
import com.lorrarex.home.ui.fragment.VideoFragment;
import com.lorrarex.home.ui.viewmodel.FetchRedemptionEligibility;
import com.lorrarex.home.ui.viewmodel.HomeViewModel;
import com.lorrarex.home.ui.viewmodel.RedeemCodeContinuation;
import com.lorrarex.home.ui.viewmodel.UserInfoFlowRequest;
import com.lorrarex.home.utils.HomeUiUtilsKt;
import com.lorrarex.home.utils.RedeemCodeHelper;

import eventbus.EventBusHub;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * Acts as the callback for HomeFragment and ListenFragment, which reach the activity for the
 * continuous-guide binding and for tab switches.
 */
public final class HomeActivity extends BaseActivity<ActivityHomeBinding, HomeViewModel> implements HomeFragment.Callback, ListenFragment.Callback {
    public static final Companion Companion = new Companion(null);

    /**
     * Null until the first updateBottomNav call, so that first call always applies, even for HOME;
     * onSaveInstanceState treats null as HOME.
     */
    private HomeTab currentTab;
    /**
     * Code of the automatic redemption in flight; empty means none. Both outcomes of the logState
     * observer reset it to empty, so a new attempt is blocked until the previous one has answered.
     */
    String autoRedemptionCode = "";
    /**
     * Elapsed-realtime millis of the last back press that did not exit; starts at 0.
     */
    private long lastBackPressedTime;

    /**
     * Constant order matters: the ordinal is the pager position, the saved-state value and the
     * index createFragment looks up, so reordering changes which fragment a restored state
     * selects.
     */
    public enum HomeTab {
        HOME,
        LISTEN,
        VIDEO,
        MINE;

        /**
         * Built once from values(), so getEntries returns the same list on every call; its size
         * sets both the pager's item count and its offscreen limit.
         */
        private static final EnumEntries<HomeTab> ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<HomeTab> getEntries() {
            return ENTRIES;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public ViewHomeContinuousGuideBinding getHomeContinuousGuideBinding() {
        // The guide view lives in the activity layout, so fragments reach it through this
        // callback.
        ViewHomeContinuousGuideBinding viewHomeContinuousGuideBinding = ((ActivityHomeBinding) getBinding()).homeContinuousGuide;
        return viewHomeContinuousGuideBinding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initData() {
        HomeViewModel viewModel = getViewModel();
        // The result arrives through homeData, which onCreateObserver observes.
        RequestExtKt.launchRequest(viewModel, new UserInfoFlowRequest(null), viewModel.homeData, false);
        // The result lands in redemptionCodeRegex; onCreateObserver stores a non-blank value in
        // shared prefs.
        getViewModel().fetchRedemptionCodeRegex();
        // Observed with this activity as lifecycle owner; every token-invalid event posted under
        // the class name goes to handleTokenInvalid.
        EventBusHub.get(TokenInvalidEvent.class.getName()).observe(this, event -> HomeUiUtilsKt.handleTokenInvalid(this));
    }

    @Override
    public void initViewObservable() {
        // The adapter has to be set before updateBottomNav below moves the pager to the chosen
        // page.
        initViewPager();
        initBottomNavBlur();
        initBottomNavClick();
        HomeTab homeTab = null;
        // On recreation the ordinal written by onSaveInstanceState is read back, with HOME's
        // ordinal as the default when the key is missing.
        if (getSavedInstanceState() != null) {
            int defaultOrdinal = HomeTab.HOME.ordinal();
            Bundle savedInstanceState = getSavedInstanceState();
            homeTab = CollectionsKt.getOrNull(HomeTab.getEntries(), savedInstanceState.getInt("home_current_tab", defaultOrdinal));
        }
        // A fresh start, or a lookup that gave nothing, falls back to HOME.
        if (homeTab == null) {
            homeTab = HomeTab.HOME;
        }
        // currentTab is still null here, so this call always runs fully and paints the bar.
        updateBottomNav(homeTab);
    }

    @Override
    public void onBackPressed() {
        // A second back press within two seconds leaves the app
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Example: presses at 10000 and 11500 ms are 1500 apart, under 2000, so the second one
        // calls finishAffinity; a press at 12500 after one at 10000 only records 12500 and shows
        // the prompt again.
        if (elapsedRealtime - this.lastBackPressedTime < 2000) {
            finishAffinity();
        } else {
            this.lastBackPressedTime = elapsedRealtime;
            ToastUtils.showToast("再按一次关闭应用");
        }
    }

    @Override
    public void onCreateObserver() {
        // User info is fetched here only to surface errors; success needs no UI work.
        ActivityFlowExtKt.observeState(this, ((HomeViewModel) getViewModel()).homeData, new Function1<ObserveState<User>, Unit>() {
            @Override
            public Unit invoke(ObserveState<User> observeState) {
                // Nothing to do with the user on success
                observeState.onSuccess = new Function1<User, Unit>() {
                    @Override
                    public Unit invoke(User user) {
                        return Unit.INSTANCE;
                    }
                };
                observeState.setOnError(new Function1<AppException, Unit>() {
                    @Override
                    public Unit invoke(AppException appException) {
                        ToastUtils.showToast("错误: " + appException.errorMsg);
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        });
        ActivityFlowExtKt.observeState(this, ((HomeViewModel) getViewModel()).redemptionCodeRegex, new Function1<ObserveState<String>, Unit>() {
            @Override
            public Unit invoke(ObserveState<String> observeState) {
                observeState.onSuccess = new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String str) {
                        // A blank regex is ignored, so a previously stored rule is kept.
                        if (StringsKt.isBlank(str)) {
                            return Unit.INSTANCE;
                        }
                        SharedPrefsUtils.putString("redemptionCodeRegex", str);
                        return Unit.INSTANCE;
                    }
                };
                observeState.setOnError(new Function1<AppException, Unit>() {
                    @Override
                    public Unit invoke(AppException appException) {
                        LogExt.logWarning("兑换码提取规则获取失败: " + appException.errorMsg);
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        });
        // Fires once per onResume request; only a bean whose getCanAutoWriteOffDoudianCode is true
        // starts a clipboard redemption.
        ActivityFlowExtKt.observeRequestState(this, ((HomeViewModel) getViewModel()).eligibilityState, new Function1<ObserveState<RedemptionEligibilityBean>, Unit>() {
            @Override
            public Unit invoke(ObserveState<RedemptionEligibilityBean> observeState) {
                observeState.onSuccess = new Function1<RedemptionEligibilityBean, Unit>() {
                    @Override
                    public Unit invoke(RedemptionEligibilityBean redemptionEligibilityBean) {
                        if (redemptionEligibilityBean.getCanAutoWriteOffDoudianCode()) {
                            HomeActivity.this.redeemClipboardCodeAutomatically();
                        }
                        return Unit.INSTANCE;
                    }
                };
                observeState.setOnError(new Function1<AppException, Unit>() {
                    @Override
                    public Unit invoke(AppException appException) {
                        LogExt.logWarning("兑换资格获取失败: " + appException.errorMsg);
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        });
        // Outcome of the request started by redeemClipboardCodeAutomatically.
        ActivityFlowExtKt.observeRequestState(this, ((HomeViewModel) getViewModel()).logState, new Function1<ObserveState<Object>, Unit>() {
            @Override
            public Unit invoke(ObserveState<Object> observeState) {
                observeState.onSuccess = new Function1<Object, Unit>() {
                    @Override
                    public Unit invoke(Object obj) {
                        // The code is saved before the field is cleared, so it stays recorded
                        // after the reset; the home fragment is then told to refresh.
                        String str = HomeActivity.this.autoRedemptionCode;
                        RedeemCodeHelper.saveRedeemedCode(str);
                        HomeActivity.this.autoRedemptionCode = "";
                        ToastUtils.showToast("兑换成功");
                        HomeActivity.this.refreshHomeFragment();
                        return Unit.INSTANCE;
                    }
                };
                observeState.onError = new Function1<AppException, Unit>() {
                    @Override
                    public Unit invoke(AppException appException) {
                        String message = appException.errorMsg;
                        LogExt.logWarning("自动核销失败: " + message);
                        // A blank server message is replaced by a generic failure text before it
                        // is shown.
                        if (StringsKt.isBlank(message)) {
                            message = "兑换失败，请检查是否输入正确";
                        }
                        ToastUtils.showToast(message);
                        // Clearing lets a later resume try again, while
                        // RedeemCodeHelper.cachedCode still holds this code, so the same clipboard
                        // content is not sent again.
                        HomeActivity.this.autoRedemptionCode = "";
                        return Unit.INSTANCE;
                    }
                };
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onListenEmptyBackHomeClick() {
        // The empty-state button in ListenFragment sends the user back to HOME.
        updateBottomNav(HomeTab.HOME);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent instead of the one that
        // started the activity.
        setIntent(intent);
        // Only intents carrying refreshHome=true trigger the refresh event.
        if (intent.getBooleanExtra("refreshHome", false)) {
            refreshHomeFragment();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        HomeViewModel viewModel = getViewModel();
        // Runs on every resume, so coming back from another app re-checks eligibility and may pick
        // up a newly copied code.
        RequestExtKt.launchRequest(viewModel, new FetchRedemptionEligibility(null), viewModel.eligibilityState, false);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        HomeTab homeTab = this.currentTab;
        if (homeTab == null) {
            homeTab = HomeTab.HOME;
        }
        // Stored as an ordinal, matching the key and default that initViewObservable reads.
        bundle.putInt("home_current_tab", homeTab.ordinal());
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onWalkmanFloatClick() {
        // A click on the floating player opens the LISTEN tab.
        updateBottomNav(HomeTab.LISTEN);
    }

    /**
     * Clips blurView to the outline of its background before setting it up against blurTarget.
     */
    private final void initBottomNavBlur() {
        ((ActivityHomeBinding) getBinding()).blurView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        ((ActivityHomeBinding) getBinding()).blurView.setClipToOutline(true);
        ((ActivityHomeBinding) getBinding()).blurView.setupWith(((ActivityHomeBinding) getBinding()).blurTarget).setBlurRadius(20.0f);
    }

    /**
     * Each tab container routes to updateBottomNav, whose early return makes a click on the tab
     * already shown do nothing.
     */
    private final void initBottomNavClick() {
        ViewUtils.setOnClick(((ActivityHomeBinding) getBinding()).tabHome, new Function1<ConstraintLayout, Unit>() {
            @Override
            public Unit invoke(ConstraintLayout layout) {
                HomeActivity.this.updateBottomNav(HomeTab.HOME);
                return Unit.INSTANCE;
            }
        });
        ViewUtils.setOnClick(((ActivityHomeBinding) getBinding()).tabListen, new Function1<ConstraintLayout, Unit>() {
            @Override
            public Unit invoke(ConstraintLayout layout) {
                HomeActivity.this.updateBottomNav(HomeTab.LISTEN);
                return Unit.INSTANCE;
            }
        });
        ViewUtils.setOnClick(((ActivityHomeBinding) getBinding()).tabVideo, new Function1<ConstraintLayout, Unit>() {
            @Override
            public Unit invoke(ConstraintLayout layout) {
                HomeActivity.this.updateBottomNav(HomeTab.VIDEO);
                return Unit.INSTANCE;
            }
        });
        ViewUtils.setOnClick(((ActivityHomeBinding) getBinding()).tabMine, new Function1<ConstraintLayout, Unit>() {
            @Override
            public Unit invoke(ConstraintLayout layout) {
                HomeActivity.this.updateBottomNav(HomeTab.MINE);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Swiping is off, so pages change only through updateBottomNav; the offscreen limit equals the
     * tab count of 4, so every page stays within the retained range of the current one.
     */
    private final void initViewPager() {
        ((ActivityHomeBinding) getBinding()).viewPager.setUserInputEnabled(false);
        ((ActivityHomeBinding) getBinding()).viewPager.setOffscreenPageLimit(HomeTab.getEntries().size());
        ((ActivityHomeBinding) getBinding()).viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // position equals the tab ordinal, the same index updateBottomNav passes to
                // setCurrentItem.
                HomeTab homeTab = (HomeTab) HomeTab.getEntries().get(position);
                switch (homeTab) {
                    case HOME:
                        return new HomeFragment();
                    case LISTEN:
                        return new ListenFragment();
                    case VIDEO:
                        return new VideoFragment();
                    case MINE:
                        return new MineFragment();
                    default:
                        // Cannot be reached for the four constants; it is raised only if a tab is
                        // added without a branch here.
                        throw new NoWhenBranchMatchedException();
                }
            }

            @Override
            public int getItemCount() {
                return HomeActivity.HomeTab.getEntries().size();
            }
        });
    }

    /**
     * Called from the eligibility observer; reads the clipboard and submits at most one code.
     */
    final void redeemClipboardCodeAutomatically() {
        String clipboardCode;
        // Only one automatic redemption at a time
        if (!StringsKt.isBlank(this.autoRedemptionCode)) {
            return;
        }
        RedeemCodeHelper redeemCodeHelper = RedeemCodeHelper.INSTANCE;
        // Locks on the helper instance, so reading the clipboard, comparing against cachedCode and
        // updating cachedCode happen as one step.
        synchronized (redeemCodeHelper) {
            clipboardCode = RedeemCodeHelper.getClipboardCode(this);
            // Skip codes that were already redeemed or already tried
            if (clipboardCode != null && (Objects.equals(clipboardCode, SharedPrefsUtils.getString("redeemedCode", null)) || Objects.equals(clipboardCode, RedeemCodeHelper.cachedCode))) {
                clipboardCode = null;
            } else if (clipboardCode != null) {
                // Recorded before the request is sent, so the next call skips this code whatever
                // the outcome.
                RedeemCodeHelper.cachedCode = clipboardCode;
            }
        }
        if (clipboardCode == null) {
            return;
        }
        // Setting the field first makes the guard at the top reject further calls until logState
        // reports back.
        this.autoRedemptionCode = clipboardCode;
        HomeViewModel viewModel = getViewModel();
        // The code is sent as a one-entry map under the key code; the result arrives in logState.
        RequestExtKt.launchRequest(viewModel, new RedeemCodeContinuation(MapsKt.hashMapOf(new Pair<>("code", clipboardCode)), null), viewModel.logState, false);
    }

    final void refreshHomeFragment() {
        // Posted through the event bus under HomeRefreshEvent's class name.
        EventBusHub.get(HomeRefreshEvent.class.getName()).post(new HomeRefreshEvent());
    }

    /**
     * Unselected tabs share one gray, and the selected tab takes its own accent colour; for
     * example, VIDEO selected gives #FCBA06.
     */
    private final int tabTextColor(boolean selected, HomeTab tab) {
        if (!selected) {
            return Color.parseColor("#656565");
        }
        switch (tab) {
            case HOME:
                return Color.parseColor("#00A8FF");
            case LISTEN:
                return Color.parseColor("#834BFC");
            case VIDEO:
                return Color.parseColor("#FCBA06");
            case MINE:
                return Color.parseColor("#6ED902");
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private final void updateBottomNav(HomeTab tab) {
        // Same-tab calls return early, so repeated clicks neither reset the pager nor redraw the
        // bar.
        if (this.currentTab == tab) {
            return;
        }
        // currentTab is set first, then the pager jumps without animation to the page at the tab
        // ordinal, and each icon and label is given its selected or unselected look.
        this.currentTab = tab;
        ((ActivityHomeBinding) getBinding()).viewPager.setCurrentItem(tab.ordinal(), false);
        ((ActivityHomeBinding) getBinding()).ivHome.setImageResource(tab == HomeTab.HOME ? R.drawable.ic_tab_home_selected : R.drawable.ic_tab_home_unselected);
        ((ActivityHomeBinding) getBinding()).ivListen.setImageResource(tab == HomeTab.LISTEN ? R.drawable.ic_tab_listen_selected : R.drawable.ic_tab_listen_unselected);
        ((ActivityHomeBinding) getBinding()).ivVideo.setImageResource(tab == HomeTab.VIDEO ? R.drawable.ic_tab_video_selected : R.drawable.ic_tab_video_unselected);
        ((ActivityHomeBinding) getBinding()).ivMine.setImageResource(tab == HomeTab.MINE ? R.drawable.ic_tab_my_selected : R.drawable.ic_tab_my_unselected);
        ((ActivityHomeBinding) getBinding()).tvHome.setTextColor(tabTextColor(tab == HomeTab.HOME, HomeTab.HOME));
        ((ActivityHomeBinding) getBinding()).tvListen.setTextColor(tabTextColor(tab == HomeTab.LISTEN, HomeTab.LISTEN));
        ((ActivityHomeBinding) getBinding()).tvVideo.setTextColor(tabTextColor(tab == HomeTab.VIDEO, HomeTab.VIDEO));
        ((ActivityHomeBinding) getBinding()).tvMine.setTextColor(tabTextColor(tab == HomeTab.MINE, HomeTab.MINE));
    }
}
