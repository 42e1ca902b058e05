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
import com.lorrarex.core.http.httpbase.ApiLazyFactory;
import com.lorrarex.home.media.player.utils.IoUtilKt;
import com.lorrarex.lib.dns.okhttp.OkHttpClientProvider;

import fc.a2_2;
import fc.e0_2;
import fc.q0_2;

import g9.q_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kb.l_2;
import kb.n_2;

import kc.m_2;

import lb.i_2;

import pc.a0_2;
import pc.y_2;

import wb.j_2;
import wb.r_2;

/**
 * Test screen that requests each URL in urls through the shared client and shows status and
 * elapsed time per URL.
 */
public final class SQDnsTestActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    public EditText urlInput;
    public Button singleTestButton;
    public RecyclerView resultList;
    public TextView statusView;
    public Button testAllButton;
    /**
     * Its list is filled in onCreate, and items are later swapped one at a time by id.
     */
    public final DnsTestAdapter adapter = new DnsTestAdapter(new ArrayList());

    /**
     * Built through OkHttpClientProvider, so every instance of this screen shares one client and
     * its DNS setup.
     */
    public final l_2 clientLazy = ApiLazyFactory.lazy(new vb.a_2() {
        @Override
        public Object invoke() {
            Context applicationContext = getApplicationContext();
            return OkHttpClientProvider.getClient(applicationContext);
        }
    });

    /**
     * List order fixes each item's id, because the index here becomes DnsTestItem.id. The signed
     * URLs carry X-Amz-Expires=599, so they stop working 599 seconds after their X-Amz-Date.
     */
    public final List<String> urls = IoUtilKt.listOfArray(new String[]{
            "https://images0.oss.example/app/image/weibo/sevenDayGoodsInfo.jpg",
            "https://images0.oss.example/arRecording/audio/152410.mp3",
            "https://img.s3.example/1739603992645_th.jpg?X-Amz-Algorithm=AWS4-HMAC-SHA256&X-Amz-Credential=ACCESS_KEY_PLACEHOLDER%2F20251212%2Fcn-south-1%2Fs3%2Faws4_request&X-Amz-Date=20251212T011210Z&X-Amz-Expires=599&X-Amz-Signature=SIGNATURE_PLACEHOLDER&X-Amz-SignedHeaders=host",
            "https://img.s3.example/1739757619547_test.mp3?X-Amz-Algorithm=AWS4-HMAC-SHA256&X-Amz-Credential=ACCESS_KEY_PLACEHOLDER%2F20251212%2Fcn-south-1%2Fs3%2Faws4_request&X-Amz-Date=20251212T011220Z&X-Amz-Expires=599&X-Amz-Signature=SIGNATURE_PLACEHOLDER&X-Amz-SignedHeaders=host",
            "http://test-bucket.cdn.example/1739604166154_291.mp3",
            "http://test-bucket.cdn.example/1739760372415_th.jpg",
            "https://img.media.example/1740383024353_test.mp3",
            "https://img.media.example/1742051979940_picture_5.png"
    });

    public volatile boolean running;
    public final a2_2 job = IoUtilKt.newBuffer();
    public final kc.c_2 scope = e0_2.a(nb.f_2.a_2.a(m_2.a, job));

    /** 单个测试：请求条目 URL → 按成功/失败/异常更新条目 */
    public static final Object performTest(
            SQDnsTestActivity activity,
            DnsTestItem item,
            nb.d_2<? super n_2> continuation
    ) {
        a0_2.a_2 requestBuilder = new a0_2.a_2();
        requestBuilder.g(item.url);
        a0_2 request = requestBuilder.b();
        // Timing starts after the request is built, so the duration covers only the call.
        long startTime = System.currentTimeMillis();
        // Holder so the update step sees whichever copy the try or the catch produced.
        r_2<DnsTestItem> result = new r_2<>();
        result.a = item;
        int code;
        try {
            // e() 未声明 IOException，保证下方 catch 可编译
            if (false) {
                throw (IOException) null;
            }
            pc.e0_2 response = ((y_2) activity.clientLazy.getValue())
                    .a(request)
                    .e();
            long duration = System.currentTimeMillis() - startTime;
            String status;
            code = response.d;
            // Only 200 counts as success; any other code, 204 included, is shown as a failure.
            if (code == 200) {
                status = "成功: " + code;
            } else {
                status = "失败: " + code;
            }
            // flags 19 = 1|2|16: id, url and error come from item; status, code and duration are
            // the new values; isTesting becomes false.
            result.a = DnsTestItem.copy(
                    item,
                    status,
                    new Integer(code),
                    null,
                    new Long(duration),
                    19
            );
            // The body is never read; only the status code is used.
            response.close();
        } catch (IOException e) {
            long duration2 = System.currentTimeMillis() - startTime;
            // flags 11 = 1|2|8: id, url and httpCode come from item; status, error and duration
            // are new; isTesting becomes false.
            result.a = DnsTestItem.copy(
                    item,
                    "异常: " + e.getClass().getSimpleName(),
                    null,
                    e.getMessage(),
                    new Long(duration2),
                    11
            );
        }

        mc.c_2 dispatcher = q0_2.a;
        Object outcome = q_2.o(m_2.a, new UpdateItemLambda(activity, result, null), continuation);
        // Any result other than the suspension marker is reported as n_2.a.
        if (outcome != ob.a_2.COROUTINE_SUSPENDED) {
            outcome = n_2.a;
        }
        return outcome;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sq_dns_test);

        View urlView = findViewById(R.id.etSingleUrl);
        j_2.e(urlView, "findViewById(...)");
        this.urlInput = (EditText) urlView;
        View singleTestView = findViewById(R.id.btnSingleTest);
        j_2.e(singleTestView, "findViewById(...)");
        this.singleTestButton = (Button) singleTestView;
        View listView = findViewById(R.id.rvResultList);
        j_2.e(listView, "findViewById(...)");
        this.resultList = (RecyclerView) listView;
        View statusTextView = findViewById(R.id.tvStatus);
        j_2.e(statusTextView, "findViewById(...)");
        this.statusView = (TextView) statusTextView;
        View testAllView = findViewById(R.id.btnTestAll);
        j_2.e(testAllView, "findViewById(...)");
        this.testAllButton = (Button) testAllView;

        RecyclerView recyclerView = this.resultList;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager());
        } else {
            j_2.l("rvResultList");
            throw null;
        }

        RecyclerView recyclerView2 = this.resultList;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(this.adapter);
        } else {
            j_2.l("rvResultList");
            throw null;
        }

        View view = this.testAllButton;
        if (view != null) {
            view.setOnClickListener(new h3.d_2(5, this));
        } else {
            j_2.l("btnTestAll");
            throw null;
        }

        Button view2 = this.singleTestButton;
        if (view2 != null) {
            view2.setOnClickListener(new h3.e_2(4, this));
        } else {
            j_2.l("btnSingleTest");
            throw null;
        }

        Iterable urlsIterable = this.urls;
        ArrayList<DnsTestItem> testItems = new ArrayList<>(i_2.A(urlsIterable));
        int i = 0;
        for (Object next : urlsIterable) {
            int nextIndex = i + 1;
            // Guards against the int index wrapping negative.
            if (i < 0) {
                IoUtilKt.throwIndexOverflow();
                throw null;
            }
            String url = (String) next;
            // The index becomes the id that UpdateItemLambda matches on.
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

        // Cleared first so the list holds exactly one item per URL.
        DnsTestAdapter testAdapter = adapter;
        List<DnsTestItem> items = testAdapter.items;
        items.clear();
        items.addAll(testItems);
        testAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        job.a(null);
    }
}
