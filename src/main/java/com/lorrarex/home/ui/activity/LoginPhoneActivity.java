/*
 * Phone-number login screen: the user requests an SMS code, then logs in with phone, country code,
 * the typed code and the vcid returned by the send step. Both requests run through the view model,
 * and their outcomes come back on state flows collected in onCreateObserver. A 200 result stores
 * the session and opens HomeActivity, 201 moves to RegisterInfoActivity, and anything else shows a
 * toast. When opened from account management, the current sid is kept in previousSid and cleared,
 * and finish puts it back unless login succeeded or registration began. A redeem code found on the
 * clipboard is hinted on resume, sent with the login as checkOffCode, and its write-off status is
 * reported afterwards.
 */
package com.lorrarex.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lorrarex.common.base.activity.BaseActivity;
import com.lorrarex.common.base.application.AppBaseApplication;
import com.lorrarex.common.base.viewmodel.RequestExtKt;
import com.lorrarex.common.ext.ActivityFlowExtKt;
import com.lorrarex.common.ext.FlowCallbacks;
import com.lorrarex.common.http.ApiClient;
import com.lorrarex.common.utils.SharedPrefsUtils;
import com.lorrarex.common.utils.ToastUtils;
import com.lorrarex.common.utils.ViewUtils;
import com.lorrarex.core.http.httpbase.exception.HttpException;
import com.lorrarex.core.http.httpbase.ext.LogExt;
import com.lorrarex.home.bean.LoginResultBean;
import com.lorrarex.home.bean.SmsCodeBean;
import com.lorrarex.home.databinding.ActivityLoginPhoneBinding;
import com.lorrarex.home.ui.dialog.ProtocolDialog;
import com.lorrarex.home.ui.viewmodel.HomeViewModel;
import com.lorrarex.home.ui.viewmodel.PhoneLoginContinuation;
import com.lorrarex.home.ui.viewmodel.SendCodeContinuation;
import com.lorrarex.home.utils.LoginAccountStore;
import com.lorrarex.home.utils.RedeemCodeHelper;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Base class supplies the binding and view model; initData, initViewObservable and
 * onCreateObserver are its hooks and are filled in here.
 */
public final class LoginPhoneActivity extends BaseActivity<ActivityLoginPhoneBinding, HomeViewModel> {
    public static final Companion Companion = new Companion();
    /**
     * Held so a second send can cancel the running countdown and onDestroy can stop it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Read by finish: once true, the earlier session is not restored over the new sid.
     */
    private boolean isLoginSuccess;
    /**
     * Dialing code sent with both requests; only the default 86 gets the 11-digit length check,
     * and it is replaced by the CountryCodeActivity result.
     */
    private String countryCode = "86";
    /**
     * Registered as a field initializer so registration happens before the activity starts, which
     * the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> countryCodeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onCountryCodeResult$lambda$2(this, result));
    /**
     * True when started through Companion.startFromAccountManager; it shows the back button,
     * enables session restore and is forwarded to RegisterInfoActivity.
     */
    boolean isFromAccountManager;
    String previousSid = "";
    /**
     * Set before moving to RegisterInfoActivity, so finish leaves the freshly stored sid in place.
     */
    boolean isGoingRegister;
    /**
     * Last clipboard code already hinted, so the same code is not announced on every resume.
     */
    private String promptedCheckOffCode = "";
    /**
     * Clipboard code captured at login submit; handleLoginWriteOffStatus saves exactly this value
     * on success and skips all work when it is blank.
     */
    private String submittedCheckOffCode = "";
    /**
     * Counter and timestamp for the five-tap gesture in handleProxiesAllowedClick.
     */
    private int proxiesAllowedClickCount;
    private long lastProxiesAllowedClickTime;

    @Override
    public int getLayoutId() {
        return com.lorrarex.cartoon.R.layout.activity_login_phone;
    }

    @Override
    public void initData() {
        // A user already logged in who did not come from account management skips this screen
        // entirely.
        isFromAccountManager = getIntent().getBooleanExtra("extra_from_account_manager", false);
        if (SharedPrefsUtils.getBoolean2("isLogin", false) && !isFromAccountManager) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
            return;
        }
        // Keep the current session so it can be restored if the user backs out.
        previousSid = isFromAccountManager ? SharedPrefsUtils.getString2("sid", null) : "";
        // The stored sid and the cookies are cleared so the login request starts without the old
        // session.
        SharedPrefsUtils.remove2("sid");
        String baseUrl = ApiClient.baseUrl;
        ApiClient.Companion.getInstance().clearCookies();
        ImageView btnBack = ((ActivityLoginPhoneBinding) getBinding()).btnBack;
        // The back button is shown only for the account-management entry.
        ViewUtils.setVisibleOrGone(btnBack, isFromAccountManager);

        // The redemption regex is fetched only after protocol agreement; before that, AgreeAction
        // triggers the fetch.
        if (SharedPrefsUtils.getBoolean2("agreeProtocol", false)) {
            getViewModel().getRedemptionCodeRegex();
        }
    }

    /**
     * Builds the agreement text with two tappable titles; the movement method is what lets the
     * ClickableSpans receive taps, and the zero highlight color stops the tap highlight from
     * showing.
     */
    private final void initProtocol() {
        String string = "我已经阅读并同意《用户协议》&《隐私政策》";
        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        setProtocolSpan(builder, string, "《用户协议》", "https://video.example/app/web/html/cartoonUserAgreement.html");
        setProtocolSpan(builder, string, "《隐私政策》", "https://video.example/app/web/html/cartoonPrivacyAgreement.html");

        ((ActivityLoginPhoneBinding) getBinding()).tvProtocol.setHighlightColor(0);
        ((ActivityLoginPhoneBinding) getBinding()).tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        ((ActivityLoginPhoneBinding) getBinding()).tvProtocol.setText(builder);
    }

    /**
     * Spans the first occurrence of keyword; for the user-agreement title it starts at index 8 and
     * is 6 chars long, giving [8, 14). A missing keyword leaves the text plain, and 33 is
     * SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    private final void setProtocolSpan(final SpannableStringBuilder builder, String string, final String keyword, final String url) {
        int index = StringsKt.indexOf(string, keyword, 0, false);
        if (index < 0) return;
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CommonWebActivity.Companion.start(LoginPhoneActivity.this, url, keyword);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Colors the link text and removes the default underline that ClickableSpan draws.
                ds.setColor(Color.parseColor("#029DFB"));
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(span, index, index + keyword.length(), 33);
    }

    @Override
    public void initViewObservable() {
        initProtocol();
        showProtocolDialogIfNeeded();
        // Click handlers go through ViewUtils.setOnClickThrottled, which takes a Kotlin Function1;
        // invoke unwraps the view and returns Unit.
        ViewUtils.setOnClickThrottled(((ActivityLoginPhoneBinding) getBinding()).btnBack, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                perform((ImageView) obj);
                return Unit.INSTANCE;
            }

            public final void perform(ImageView it) {
                LoginPhoneActivity.this.finish();
            }
        });
        ((ActivityLoginPhoneBinding) getBinding()).imageView.setOnClickListener(view -> onProxiesClick$lambda$0(this, view));
        ViewUtils.setOnClickThrottled(((ActivityLoginPhoneBinding) getBinding()).codeBtn, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                perform((TextView) obj);
                return Unit.INSTANCE;
            }

            public final void perform(TextView it) {
                LoginPhoneActivity.this.sendCode();
            }
        });
        ViewUtils.setOnClickThrottled(((ActivityLoginPhoneBinding) getBinding()).loginBtn, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                perform((ImageView) obj);
                return Unit.INSTANCE;
            }

            public final void perform(ImageView it) {
                LoginPhoneActivity.this.login();
            }
        });

        ViewUtils.setOnClickThrottled(((ActivityLoginPhoneBinding) getBinding()).codeText, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                perform((TextView) obj);
                return Unit.INSTANCE;
            }

            public final void perform(TextView it) {
                // The chosen code arrives in onCountryCodeResult$lambda$2.
                countryCodeLauncher.launch(new Intent(LoginPhoneActivity.this, CountryCodeActivity.class));
            }
        });
    }

    private static final void onProxiesClick$lambda$0(LoginPhoneActivity loginPhoneActivity, View view) {
        loginPhoneActivity.handleProxiesAllowedClick();
    }

    // Five taps, each within a second of the previous one, allow proxies.
    private final void handleProxiesAllowedClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastProxiesAllowedClickTime < 1000) {
            if (++proxiesAllowedClickCount == 5) {
                SharedPrefsUtils.putBoolean2("proxies_allowed", true);
                proxiesAllowedClickCount = 0;
            }
        } else {
            proxiesAllowedClickCount = 1;
        }
        lastProxiesAllowedClickTime = now;
    }

    /**
     * An empty number shows the caller's message. For +86 the number must be exactly 11 chars, so
     * a 10-digit entry shows the format error. For any other code, any non-empty input passes.
     */
    private final boolean checkPhoneNumber(String phone, String emptyMsg) {
        if (phone.length() == 0) {
            ToastUtils.showToast(emptyMsg);
            return false;
        }
        if (!Objects.equals(countryCode, "86") || phone.length() == 11) {
            return true;
        }
        ToastUtils.showToast("您输入的手机号不正确");
        return false;
    }

    private final void sendCode() {
        // Input is trimmed first, so a number made only of spaces counts as empty.
        String phone = StringsKt.trim((CharSequence) ((ActivityLoginPhoneBinding) getBinding()).telEt.getText().toString()).toString();
        if (!checkPhoneNumber(phone, "手机号不能为空")) return;
        HomeViewModel viewModel = getViewModel();
        String countryCode = this.countryCode;
        HashMap params = MapsKt.hashMapOf(new Pair("phoneNumber", phone), new Pair("countryCode", countryCode));
        // The request result is delivered to smsCodeState, observed in onCreateObserver.
        RequestExtKt.launchRequest(viewModel, new SendCodeContinuation(viewModel, params, null), viewModel.smsCodeState, false);
    }

    /**
     * Checks run in order: agreement checkbox, then phone, then code. Only the first failure is
     * shown, and a phone failure shows its own toast and returns.
     */
    private final void login() {
        String errorMessage;

        if (!((ActivityLoginPhoneBinding) getBinding()).cbAgree.isChecked()) {
            errorMessage = "请先勾选同意用户协议&隐私政策";
        } else {
            String phone = StringsKt.trim((CharSequence) ((ActivityLoginPhoneBinding) getBinding()).telEt.getText().toString()).toString();
            if (!checkPhoneNumber(phone, "请输入手机号")) return;
            String code = StringsKt.trim((CharSequence) ((ActivityLoginPhoneBinding) getBinding()).codeEt.getText().toString()).toString();
            if (code.length() != 0) {
                // The clipboard is read again at submit time, so the code sent is whatever is
                // copied now, not the one hinted on resume.
                String clipboardCode = RedeemCodeHelper.getClipboardCode(this);
                submittedCheckOffCode = clipboardCode == null ? "" : clipboardCode;
                HomeViewModel viewModel = getViewModel();
                String countryCode = this.countryCode;
                // Empty until an SMS send succeeds; it is sent as an empty string if login is
                // tried first.
                String vcid = this.vcid;

                String str2 = submittedCheckOffCode;
                Pair[] pairs = new Pair[] {
                        new Pair("phoneNumber", phone),
                        new Pair("countryCode", countryCode),
                        new Pair("verifyCode", code),
                        new Pair("platform", "Android"),
                        new Pair("vcid", vcid != null ? vcid : "")
                };

                HashMap params = MapsKt.hashMapOf(pairs);
                // A blank clipboard code is left out of the request instead of being sent as
                // checkOffCode.
                if (str2 != null) {
                    if (StringsKt.isBlank(str2)) {
                        str2 = null;
                    }
                    if (str2 != null) {
                        params.put("checkOffCode", str2);
                    }
                }

                // The outcome is delivered to loginState and handled in onCreateObserver.
                RequestExtKt.launchRequest(viewModel, new PhoneLoginContinuation(viewModel, params, null), viewModel.loginState, true);
                return;
            }
            errorMessage = "请输入验证码";
        }

        ToastUtils.showToast(errorMessage);
    }

    /**
     * Filled from the SmsCodeBean of the latest successful send and submitted with the login.
     */
    String vcid = "";

    /**
     * Any running timer is cancelled first so two countdowns never drive the button together. The
     * timer runs 60 s with 1 s ticks and keeps the button disabled. Integer division truncates, so
     * 45,300 ms left reads as "45s重发". onFinish re-enables the button.
     */
    final void startTimer() {
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                ((ActivityLoginPhoneBinding) getBinding()).codeBtn.setEnabled(false);
                ((ActivityLoginPhoneBinding) getBinding()).codeBtn.setText((millisUntilFinished / 1000) + "s重发");
            }

            @Override
            public void onFinish() {
                ((ActivityLoginPhoneBinding) getBinding()).codeBtn.setEnabled(true);
                ((ActivityLoginPhoneBinding) getBinding()).codeBtn.setText("重发");
            }
        }.start();
    }

    @Override
    public void onCreateObserver() {
        // SMS send results: success stores the vcid, starts the countdown and confirms by toast
        // using the currently typed number.
        ActivityFlowExtKt.collectStates(this, getViewModel().smsCodeState, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                perform((FlowCallbacks) obj);
                return Unit.INSTANCE;
            }

            public final void perform(FlowCallbacks<SmsCodeBean> $this$observeState) {
                $this$observeState.onSuccess = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        perform((SmsCodeBean) obj);
                        return Unit.INSTANCE;
                    }

                    public final void perform(SmsCodeBean smsCode) {
                        String vcid = smsCode.getVcid();
                        LoginPhoneActivity.this.vcid = vcid;
                        startTimer();
                        ToastUtils.showToast("验证码已发送到" + StringsKt.trim((CharSequence) ((ActivityLoginPhoneBinding) getBinding()).telEt.getText().toString()).toString() + "手机号上");
                    }
                };
                // On failure the button is re-enabled so the user can retry; a blank server
                // message falls back to a default text.
                $this$observeState.onError = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        perform((HttpException) obj);
                        return Unit.INSTANCE;
                    }

                    public final void perform(HttpException error) {
                        ((ActivityLoginPhoneBinding) getBinding()).codeBtn.setEnabled(true);
                        String message = error.message;
                        String str = "获取验证码失败";
                        if (!StringsKt.isBlank(message)) {
                            str = message;
                        }
                        ToastUtils.showToast(str);
                    }
                };
            }
        });

        // Login results branch on the code inside the response body; transport failures arrive in
        // onError instead.
        ActivityFlowExtKt.collectStates(this, getViewModel().loginState, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                perform((FlowCallbacks) obj);
                return Unit.INSTANCE;
            }

            public final void perform(FlowCallbacks<LoginResultBean> $this$observeState) {
                $this$observeState.onSuccess = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        perform((LoginResultBean) obj);
                        return Unit.INSTANCE;
                    }

                    public final void perform(LoginResultBean loginResult) {
                        // Runs before the switch, so the redeem outcome is shown whether the login
                        // succeeds, needs registration or fails.
                        handleLoginWriteOffStatus(loginResult.getDoudianWriteOffStatus());
                        switch (loginResult.getCode()) {
                            case 200:
                                loginSuccess(loginResult.getSid());
                                break;
                            // The sid is stored and isGoingRegister is set before finish, so
                            // finish does not overwrite it with previousSid. previousSid and the
                            // account-manager flag go on to RegisterInfoActivity.
                            case 201:
                                // The account still needs its profile filled in.
                                String message = loginResult.getMsg();
                                String str = "请完成个人信息";
                                if (!(message.length() == 0)) {
                                    str = message;
                                }
                                ToastUtils.showToast(str);
                                isGoingRegister = true;
                                SharedPrefsUtils.putString2("sid", loginResult.getSid());
                                String baseUrl = ApiClient.baseUrl;
                                ApiClient.Companion.getInstance().clearCookies();
                                startActivity(new Intent(LoginPhoneActivity.this, RegisterInfoActivity.class).
                                        putExtra("extra_from_account_manager", isFromAccountManager).
                                        putExtra("extra_previous_sid", previousSid));
                                finish();
                                break;
                            // Any other code stays on this screen with the server message, or a
                            // default when it is empty.
                            default:
                                String message2 = loginResult.getMsg();
                                String str2 = "登录失败,请重试";
                                if (!(message2.length() == 0)) {
                                    str2 = message2;
                                }
                                ToastUtils.showToast(str2);
                                break;
                        }
                    }
                };
                $this$observeState.setOnError(new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        perform((HttpException) obj);
                        return Unit.INSTANCE;
                    }

                    public final void perform(HttpException error) {
                        String message = error.message;
                        String str = "登录失败,请重试";
                        if (!StringsKt.isBlank(message)) {
                            str = message;
                        }
                        ToastUtils.showToast(str);
                    }
                });
            }
        });

        // Only a non-blank rule is stored, so an empty response keeps any earlier rule; a failure
        // is just logged.
        ActivityFlowExtKt.collectStates(this, getViewModel().redemptionRegexState, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                perform((FlowCallbacks) obj);
                return Unit.INSTANCE;
            }

            public final void perform(FlowCallbacks<String> $this$observeState) {
                Function1 regexCallback = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        perform((String) obj);
                        return Unit.INSTANCE;
                    }

                    public final void perform(String regexRule) {
                        if (!StringsKt.isBlank(regexRule)) {
                            SharedPrefsUtils.putString2("redemptionCodeRegex", regexRule);
                        }
                    }
                };
                $this$observeState.onSuccess = regexCallback;
                $this$observeState.setOnError(new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        perform((HttpException) obj);
                        return Unit.INSTANCE;
                    }

                    public final void perform(HttpException error) {
                        StringBuilder sb = new StringBuilder("兑换码提取规则获取失败: ");
                        sb.append(error.message);
                        LogExt.logWarning(sb.toString());
                    }
                });
            }
        });
    }

    /**
     * isLoginSuccess is set before finish so finish skips the session restore. The new sid is
     * saved both in preferences and through LoginAccountStore.
     */
    final void loginSuccess(String sid) {
        isLoginSuccess = true;
        ToastUtils.showToast("登录成功");
        String baseUrl = ApiClient.baseUrl;
        ApiClient.Companion.getInstance().clearCookies();
        SharedPrefsUtils.putBoolean2("isLogin", true);
        SharedPrefsUtils.putString2("sid", sid);
        LoginAccountStore.saveSidAccount(sid);
        Intent intent = new Intent(this, HomeActivity.class);
        if (isFromAccountManager) {
            // HomeActivity starts in a fresh task with no screens behind it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Nothing happens when no code was submitted or the status is blank. Only SUCCESS records the
     * code as redeemed; the other known statuses just show their message, and an unknown status
     * shows nothing.
     */
    final void handleLoginWriteOffStatus(String status) {
        if (StringsKt.isBlank(submittedCheckOffCode) || status == null || StringsKt.isBlank(status)) {
            return;
        }
        String message = null;
        switch (status) {
            case "SUCCESS":
                RedeemCodeHelper.saveRedeemedCode(submittedCheckOffCode);
                message = "核销成功";
                break;
            case "PROCESSING":
                message = "相同兑换码正在处理中";
                break;
            case "FAILED":
                message = "兑换码不存在、已核销或核销过程失败";
                break;
            case "INVALID_CODE":
                message = "兑换码格式错误";
                break;
            case "NOT_ELIGIBLE":
                message = "已注册用户存在未过期长期订单";
                break;
            case "RATE_LIMITED":
                message = "用户、手机号或客户端 IP 请求频率超限";
                break;
        }
        if (message != null) {
            ToastUtils.showToast(message);
        }
    }

    /**
     * A cancelled pick or a blank code keeps the current value; otherwise the label shows it with
     * a plus, so "852" displays as "+852".
     */
    private static final void onCountryCodeResult$lambda$2(LoginPhoneActivity loginPhoneActivity, ActivityResult result) {
        Intent data = result.getData();
        String str = data != null ? data.getStringExtra("code") : null;
        if (str == null) {
            str = "";
        }
        if (StringsKt.isBlank(str)) {
            return;
        }
        loginPhoneActivity.countryCode = str;
        ((ActivityLoginPhoneBinding) loginPhoneActivity.getBinding()).codeText.setText("+" + loginPhoneActivity.countryCode);
    }

    /**
     * Hints once per distinct clipboard code; a null read returns early and leaves the remembered
     * code as it was.
     */
    private final void showClipboardRedemptionHint() {
        String clipboardCode = RedeemCodeHelper.getClipboardCode(this);
        if (clipboardCode == null || Objects.equals(clipboardCode, promptedCheckOffCode)) {
            return;
        }
        promptedCheckOffCode = clipboardCode;
        ToastUtils.showToast("您已复制兑换码，登录兑换享好礼！");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume, so a code copied in another app is noticed when the user comes
        // back.
        showClipboardRedemptionHint();
    }

    /**
     * Every exit passes through here, including the back button, DeclineAction, loginSuccess and
     * the register redirect. That is why the restore check reads the success and register flags.
     */
    @Override
    public void finish() {
        // Restore the earlier session when leaving without logging in.
        if (isFromAccountManager && !isLoginSuccess && !isGoingRegister && !StringsKt.isBlank(previousSid)) {
            SharedPrefsUtils.putString2("sid", previousSid);
        }
        super.finish();
    }

    private final void showProtocolDialogIfNeeded() {
        // Showing a dialog on a finishing or destroyed activity would fail because its window is
        // gone.
        if (isFinishing() || isDestroyed()) return;
        // Shown only until the user agrees once; AgreeAction stores the flag that skips it
        // afterwards.
        if (SharedPrefsUtils.getBoolean2("agreeProtocol", false)) return;
        ProtocolDialog dialog = new ProtocolDialog(this,
                new DeclineAction(),
                new AgreeAction(),
                new UserAgreementAction(),
                new PrivacyAction()
        );
        dialog.show();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks from touching the binding after the activity is
        // destroyed.
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.countDownTimer = null;
        super.onDestroy();
    }

    @Override
    public boolean hideKeyboardOnTouchOutside() {
        return true;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The extra it sets turns on the back button and the session save and restore described
         * above.
         */
        public final void startFromAccountManager(Context context) {
            context.startActivity((new Intent(context, LoginPhoneActivity.class))
                    .putExtra("extra_from_account_manager", true));
        }
    }

    /**
     * Declining closes the screen; finish still restores previousSid when its conditions hold.
     */
    final class DeclineAction implements Function0 {
        public final void perform() {
            LoginPhoneActivity.this.finish();
        }

        @Override
        public Object invoke() {
            perform();
            return Unit.INSTANCE;
        }
    }

    /**
     * Storing the agreement stops the dialog from returning and lets later initData runs fetch the
     * regex. The fetch is started here too, because initData skipped it before agreement, and the
     * application's consent-gated setup runs at this point.
     */
    final class AgreeAction implements Function0 {
        public final void perform() {
            SharedPrefsUtils.putBoolean2("agreeProtocol", true);
            AppBaseApplication.instance.initUmengIfAgreed();
            getViewModel().getRedemptionCodeRegex();
        }

        @Override
        public Object invoke() {
            perform();
            return Unit.INSTANCE;
        }
    }

    /**
     * Opens the user agreement page, the same one the inline link opens.
     */
    final class UserAgreementAction implements Function0 {
        public final void perform() {
            CommonWebActivity.Companion.start(LoginPhoneActivity.this, "https://video.example/app/web/html/cartoonUserAgreement.html", "用户协议");
        }

        @Override
        public Object invoke() {
            perform();
            return Unit.INSTANCE;
        }
    }

    /**
     * Opens the privacy policy page, the same one the inline link opens.
     */
    final class PrivacyAction implements Function0 {
        public final void perform() {
            CommonWebActivity.Companion.start(LoginPhoneActivity.this, "https://video.example/app/web/html/cartoonPrivacyAgreement.html", "隐私政策");
        }

        @Override
        public Object invoke() {
            perform();
            return Unit.INSTANCE;
        }
    }
}
