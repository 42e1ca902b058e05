/*
 * Checks the shared ApiClient's OkHttp client, its error conversion and the DNS test screen
 * against a local server started once per class. Each test first calls setUpDevice so the client
 * can reach the application and an Android id. The resolver test flips the static
 * DnsConfig.enabled and restores it in finally so later tests see it off.
 */
package com.lorrarex.lib.dns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorrarex.common.http.ApiClient;
import com.lorrarex.core.http.httpbase.exception.ExceptionHandler;
import com.lorrarex.lib.dns.ui.DnsTestItem;
import com.lorrarex.lib.dns.ui.SQDnsTestActivity;
import com.lorrarex.testing.LoginSupport;
import com.lorrarex.testing.TestServer;

import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The API client's resolver, cache headers and errors, and the DNS test screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DnsTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void apiClientResolvesThroughHttpDnsWhenOn() throws Exception {
        LoginSupport.setUpDevice();
        okhttp3.Dns dns = ApiClient.getInstance().getOkHttpClient().dns();
        // With the flag off, localhost must still resolve; with it on, the first address must be
        // loopback and DnsConfig.initialized set.
        assertFalse(dns.lookup("localhost").isEmpty());
        DnsConfig.enabled = true;
        try {
            List<InetAddress> addresses = dns.lookup("localhost");
            assertTrue(addresses.get(0).isLoopbackAddress());
            assertTrue(DnsConfig.initialized);
        } finally {
            // DnsConfig is static and shared across the JVM, so the flag is reset even when an
            // assertion fails.
            DnsConfig.enabled = false;
        }
    }

    @Test
    public void apiClientMarksResponsesForCacheAndKeepsErrorCauses() throws Exception {
        LoginSupport.setUpDevice();
        okhttp3.Request request = new okhttp3.Request.Builder().url(TestServer.start().baseUrl() + "config/getCountryList").build();
        try (okhttp3.Response response = ApiClient.getInstance().getOkHttpClient().newCall(request).execute()) {
            // The client must mark this config response cacheable for 3600 seconds.
            assertEquals("public, max-age=3600", response.header("Cache-Control"));
        }
        SocketTimeoutException timeout = new SocketTimeoutException();
        // The converted exception must keep the very same timeout instance as its cause.
        assertSame(timeout, ExceptionHandler.INSTANCE.convertToApiException(timeout).getCause());
    }

    @Test
    public void testScreenTestsListedAndTypedUrls() {
        LoginSupport.setUpDevice();
        SQDnsTestActivity screen = Robolectric.buildActivity(SQDnsTestActivity.class).setup().get();
        int rows = screen.adapter.items.size();
        // An empty URL only sets the status message and adds no row.
        screen.urlInput.setText("");
        screen.singleTestButton.performClick();
        assertEquals("请输入有效的 URL", screen.statusView.getText().toString());
        assertEquals(rows, screen.adapter.items.size());

        screen.testAllButton.performClick();
        // Testing all rows runs off the main thread; once running clears, every row must have
        // stopped and recorded a duration.
        TestServer.idleUntil(() -> !screen.running);
        for (DnsTestItem item : screen.adapter.items) {
            assertFalse(item.isTesting);
            assertNotNull(item.durationMs);
        }

        screen.urlInput.setText(TestServer.start().baseUrl() + "config/getCountryList");
        screen.singleTestButton.performClick();
        // A typed URL is appended as a new row at index rows, and the server's config endpoint
        // must answer 200.
        TestServer.idleUntil(() -> !screen.adapter.items.get(rows).isTesting);
        assertEquals(Integer.valueOf(200), screen.adapter.items.get(rows).httpCode);
    }
}
