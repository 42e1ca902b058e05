package com.lorrarex.home.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.lorrarex.common.base.application.AppBaseApplication;
import com.lorrarex.common.crash.CrashReporter;

import config.ApiUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** The application named in the manifest starts and its init chain and modules leave their results. */
@RunWith(RobolectricTestRunner.class)
public class HomeApplicationTest {

    @Test
    public void startRunsInitChainAndModules() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof HomeApplication);
        assertSame(app, AppBaseApplication.instance);

        // Crash reporter: installed, restarting at the launcher.
        assertEquals("com.lorrarex.home.ui.activity.LoginPhoneActivity", CrashReporter.config.restartActivity.getName());
        assertSame(CrashReporter.class, Thread.getDefaultUncaughtExceptionHandler().getClass().getEnclosingClass());

        // Server URLs: the base and the upload URLs derived from it.
        assertNotNull(ApiUrls.baseUrl);
        assertEquals(ApiUrls.baseUrl + "user/uploadHeadImg", ApiUrls.uploadHeadImgUrl);

        // DialogX initialised with the application.
        assertSame(app, BaseDialog.getApplicationContext());

        // Memory receiver registered for the vendor memory broadcasts.
        boolean registered = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            registered |= wrapper.broadcastReceiver instanceof FairMemoryReceiver
                    && wrapper.intentFilter.hasAction("itgsa.intent.action.TRIM");
        }
        assertTrue(registered);
    }
}
