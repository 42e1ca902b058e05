/*
 * A screen for checking downloads through the shared OkHttp client. It lists a fixed set of URLs
 * plus any the user types, requests them, and shows each result's status, code and time. onCreate
 * binds the views, builds one row per built-in URL, and wires two buttons that launch coroutines
 * on a main-thread scope backed by a SupervisorJob. performTest makes a blocking request, builds
 * the updated row with DnsTestItem.copy, and switches to the main dispatcher, where
 * UpdateItemLambda replaces the row with the same id.
 */
package com.lorrarex.lib.dns.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrarex.cartoon.R;
import com.lorrarex.lib.dns.okhttp.OkHttpClientProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class SQDnsTestActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    public EditText urlInput;
    public Button singleTestButton;
    public RecyclerView resultList;
    public TextView statusView;
    public Button testAllButton;
    /**
     * Starts empty; onCreate fills it, and the single-test button adds to its list directly.
     */
    public final DnsTestAdapter adapter = new DnsTestAdapter(new ArrayList());

    /**
     * Built on the first getValue call and returns the process-wide client from
     * OkHttpClientProvider, so this screen shares that client's DNS hook and timeouts.
     */
    public final Lazy<OkHttpClient> clientLazy = LazyKt.lazy(() -> {
            Context applicationContext = getApplicationContext();
            return OkHttpClientProvider.getClient(applicationContext);
    });

    /**
     * List order fixes each item's id, because the index here becomes DnsTestItem.id. The signed
     * URLs carry X-Amz-Expires=599, so they stop working 599 seconds after their X-Amz-Date.
     * The system property cartoon.api.url moves them onto that server (see withTestHost).
     */
    public final List<String> urls = CollectionsKt.listOf(new String[]{
            "https://images0.oss.example/app/image/weibo/sevenDayGoodsInfo.jpg",
            "https://images0.oss.example/arRecording/audio/152410.mp3",
            "https://img.s3.example/1739603992645_th.jpg?X-Amz-Algorithm=AWS4-HMAC-SHA256&X-Amz-Credential=ACCESS_KEY_PLACEHOLDER%2F20251212%2Fcn-south-1%2Fs3%2Faws4_request&X-Amz-Date=20251212T011210Z&X-Amz-Expires=599&X-Amz-Signature=SIGNATURE_PLACEHOLDER&X-Amz-SignedHeaders=host",
            "https://img.s3.example/1739757619547_test.mp3?X-Amz-Algorithm=AWS4-HMAC-SHA256&X-Amz-Credential=ACCESS_KEY_PLACEHOLDER%2F20251212%2Fcn-south-1%2Fs3%2Faws4_request&X-Amz-Date=20251212T011220Z&X-Amz-Expires=599&X-Amz-Signature=SIGNATURE_PLACEHOLDER&X-Amz-SignedHeaders=host",
            "http://test-bucket.cdn.example/1739604166154_291.mp3",
            "http://test-bucket.cdn.example/1739760372415_th.jpg",
            "https://img.media.example/1740383024353_test.mp3",
            "https://img.media.example/1742051979940_picture_5.png"
    });

    /**
     * Stops Test All runs from overlapping; it is volatile so that a write from another thread is
     * seen by the click handler.
     */
    public volatile boolean running;
    /**
     * As a supervisor job, one failed test coroutine does not cancel the others or the scope
     * itself.
     */
    public final CompletableJob job = SupervisorKt.SupervisorJob(null);
    /**
     * Coroutines launched in this scope start on the main thread.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));

    /** 单个测试：请求条目 URL → 按成功/失败/异常更新条目 */
    public static final Object performTest(
            SQDnsTestActivity activity,
            DnsTestItem item,
            Continuation<? super Unit> continuation
    ) {
        // Takes the Continuation directly and returns either Unit or the COROUTINE_SUSPENDED
        // marker, so callers use it like a suspend function.
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(item.url);
        Request request = requestBuilder.build();
        // The clock starts before the call, so the duration covers the DNS lookup, connecting and
        // waiting for the response headers; the body is never read.
        long startTime = System.currentTimeMillis();
        Ref.ObjectRef<DnsTestItem> result = new Ref.ObjectRef<>();
        result.element = item;
        int code;
        try {
            // e() 未声明 IOException，保证下方 catch 可编译
            if (false) {
                throw (IOException) null;
            }
            // execute() blocks the current thread until a response arrives or an IOException is
            // thrown.
            Response response = activity.clientLazy.getValue()
                    .newCall(request)
                    .execute();
            long duration = System.currentTimeMillis() - startTime;
            String status;
            code = response.code();
            // Only exactly 200 counts as success; for example, 204 or 404 show as "失败: 204" or
            // "失败: 404".
            if (code == 200) {
                status = "成功: " + code;
            } else {
                status = "失败: " + code;
            }
            // Flags 19 = 1+2+16 keep id, url and error from the item and take the new status, code
            // and duration; isTesting becomes false.
            result.element = DnsTestItem.copy(
                    item,
                    status,
                    new Integer(code),
                    null,
                    new Long(duration),
                    19
            );
            // Closes the response without reading the body, which frees its connection.
            response.close();
        } catch (IOException e) {
            // Only an IOException, such as an UnknownHostException from the DNS lookup, becomes an
            // error row; other exceptions leave this method.
            long duration2 = System.currentTimeMillis() - startTime;
            // Flags 11 = 1+2+8 keep id, url and httpCode from the item, and take the exception's
            // class name as status, its message as error, and the elapsed time; isTesting becomes
            // false.
            result.element = DnsTestItem.copy(
                    item,
                    "异常: " + e.getClass().getSimpleName(),
                    null,
                    e.getMessage(),
                    new Long(duration2),
                    11
            );
        }

        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The list update runs on the main dispatcher, as RecyclerView requires. result is a
        // shared holder, so the lambda reads the row stored above.
        Object outcome = BuildersKt.withContext(Dispatchers.getMain(), new UpdateItemLambda(activity, result, null), continuation);
        // Any value other than the suspension marker means the update has already finished, so
        // Unit is returned.
        if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED) {
            outcome = Unit.INSTANCE;
        }
        return outcome;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sq_dns_test);

        View urlView = findViewById(R.id.etSingleUrl);
        Intrinsics.checkNotNullExpressionValue(urlView, "findViewById(...)");
        this.urlInput = (EditText) urlView;
        View singleTestView = findViewById(R.id.btnSingleTest);
        Intrinsics.checkNotNullExpressionValue(singleTestView, "findViewById(...)");
        this.singleTestButton = (Button) singleTestView;
        View listView = findViewById(R.id.rvResultList);
        Intrinsics.checkNotNullExpressionValue(listView, "findViewById(...)");
        this.resultList = (RecyclerView) listView;
        View statusTextView = findViewById(R.id.tvStatus);
        Intrinsics.checkNotNullExpressionValue(statusTextView, "findViewById(...)");
        this.statusView = (TextView) statusTextView;
        View testAllView = findViewById(R.id.btnTestAll);
        Intrinsics.checkNotNullExpressionValue(testAllView, "findViewById(...)");
        this.testAllButton = (Button) testAllView;

        RecyclerView recyclerView = this.resultList;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rvResultList");
            throw null;
        }

        RecyclerView recyclerView2 = this.resultList;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(this.adapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rvResultList");
            throw null;
        }

        View view = this.testAllButton;
        if (view != null) {
            view.setOnClickListener(v -> {
                // One full run at a time; the coroutine clears the flag and enables the button.
                if (running) {
                    return;
                }
                running = true;
                testAllButton.setEnabled(false);
                statusView.setText("正在测试全部...");
                // Copies the rows so the run works on a snapshot; rows that the single test adds
                // during the run are not in it.
                List<DnsTestItem> items = new ArrayList<>(adapter.items);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (s, c) -> new StartTestAllCoroutine(this, items).start(c));
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("btnTestAll");
            throw null;
        }

        Button view2 = this.singleTestButton;
        if (view2 != null) {
            view2.setOnClickListener(v -> {
                String url = urlInput.getText().toString().trim();
                // HttpUrl.parse returns null for anything that is not a valid http or https URL,
                // so a host typed without a scheme is rejected.
                if (HttpUrl.parse(url) == null) {
                    statusView.setText("请输入有效的 URL");
                    return;
                }
                // The typed URL gets a new row whose id is its position, so the result finds it.
                DnsTestItem item = new DnsTestItem(adapter.items.size(), url, "测试中...", true);
                adapter.items.add(item);
                // Notifying only the last index tells RecyclerView that one row was appended,
                // without rebinding the others.
                adapter.notifyItemInserted(adapter.items.size() - 1);
                statusView.setText("正在测试...");
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (s, c) -> new StartSingleTestCoroutine(this, item).start(c));
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("btnSingleTest");
            throw null;
        }

        Iterable urlsIterable = this.urls;
        // The capacity is the list's size, 8, because urls is a collection; 10 is used only for
        // iterables without a known size.
        ArrayList<DnsTestItem> testItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(urlsIterable, 10));
        int i = 0;
        for (Object next : urlsIterable) {
            int nextIndex = i + 1;
            // Guards against the index overflowing past Integer.MAX_VALUE.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String url = (String) next;
            // The row stores the rewritten URL, so the request later goes to that host.
            url = withTestHost(url);
            testItems.add(
                    new DnsTestItem(
                            i,
                            url,
                            "未测试",
                            false
                    )
            );
            i = nextIndex;
        }

        DnsTestAdapter testAdapter = adapter;
        List<DnsTestItem> items = testAdapter.items;
        items.clear();
        items.addAll(testItems);
        // The whole list was replaced, so every row is refreshed.
        testAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling the job cancels every coroutine launched in scope, so no update is posted
        // after this point; an execute() call already blocking is not interrupted by cancellation.
        job.cancel(null);
    }

    // With cartoon.api.url set, the URL's scheme, host and port become that server's.
    private static String withTestHost(String url) {
        // The property is read on every call, and whenever parse returns null the URL is returned
        // unchanged.
        HttpUrl server = HttpUrl.parse(System.getProperty("cartoon.api.url", ""));
        if (server == null) {
            return url;
        }
        // Path and query are kept. For example, a server set as http on port 8080 turns an https
        // URL into an http URL on that server's host and port 8080, with the same path and query.
        // HttpUrl.get throws IllegalArgumentException if url itself is not a valid http or https
        // URL.
        return HttpUrl.get(url).newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build().toString();
    }
}
