package com.lorrarex.testing;

import static com.lorrarex.testing.TestServer.call;
import android.provider.Settings;
import androidx.test.core.app.ApplicationProvider;
import com.lorrarex.common.http.ApiClient;
import com.lorrarex.common.http.ZKResponse;
import com.lorrarex.common.utils.SharedPrefsUtils;
import com.lorrarex.core.http.httpbase.AppContentProvider;
import com.lorrarex.home.bean.LoginResultBean;
import com.lorrarex.home.ui.viewmodel.HomeViewModel;
import com.lorrarex.home.ui.viewmodel.PhoneLoginContinuation;
import com.lorrarex.home.ui.viewmodel.RegisterContinuationKt;
import com.lorrarex.home.ui.viewmodel.SendCodeContinuation;
import com.lorrarex.home.utils.LoginAccountStore;
import java.util.HashMap;
import org.robolectric.Robolectric;
import server.StubServer;

/**
 * Logs a test in as the app does: SMS code, account/login (a new account registers through
 * user/reg), then the session is stored as LoginPhoneActivity.loginSuccess stores it.
 */
public final class LoginSupport {
    private LoginSupport() {}

    /** Returns the stored sid; the consent is stored as given too, as a logged-in user has it. */
    public static String login(String phone) {
        StubServer server = TestServer.start();
        setUpDevice();
        HomeViewModel vm = new HomeViewModel();
        HashMap<String, String> params = new HashMap<>();
        params.put("phoneNumber", phone);
        params.put("countryCode", "86");
        String vcid = call(new SendCodeContinuation(vm, params, null)).getResponseData().getVcid();
        params.put("verifyCode", server.lastSmsCode(phone));
        params.put("platform", "Android");
        params.put("vcid", vcid);
        LoginResultBean result = call(new PhoneLoginContinuation(vm, params, null)).getResponseData();
        if (result.getCode() != 200 && result.getCode() != 201) throw new AssertionError(result.getMsg());
        String sid = result.getSid();
        SharedPrefsUtils.putBoolean2("agreeProtocol", true);
        ApiClient.Companion.getInstance().clearCookies();
        SharedPrefsUtils.putString2("sid", sid);
        if (result.getCode() == 201) {
            HashMap<String, String> info = new HashMap<>();
            info.put("nickName", "Tester");
            info.put("sex", "1");
            info.put("birthday", "2018-01-01");
            info.put("level", "1");
            ZKResponse<String> reg = call(cont -> RegisterContinuationKt.register(vm, info, cont));
            if (!reg.isSuccess()) throw new AssertionError(reg.getMsg());
        }
        SharedPrefsUtils.putBoolean2("isLogin", true);
        LoginAccountStore.saveSidAccount(sid);
        return sid;
    }

    /**
     * What a device has before the app's first request and Robolectric lacks: the manifest's
     * AppContentProvider (the API client takes the application from it) and an Android id.
     */
    public static void setUpDevice() {
        Robolectric.setupContentProvider(AppContentProvider.class);
        Settings.Secure.putString(ApplicationProvider.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    /**
     * A newly installed app on such a device: the app's preferences are cached across tests in one
     * JVM, so they are emptied.
     */
    public static void freshInstall() {
        SharedPrefsUtils.getPreferences().edit().clear().commit();
        setUpDevice();
    }
}
