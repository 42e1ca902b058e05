/*
 * Shares an image or a web page link to WeChat through the OpenSDK. Both paths build a
 * WXMediaMessage with a small thumbnail encoded to bytes and wrap it in a SendMessageToWX request
 * with a transaction id and the caller's scene. They send it through one static IWXAPI, which
 * registerApi creates and registers on first use; each share calls registerApi before sending.
 */
package com.lorrarex.home.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.ui.activity.GrowthRecordActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享帮助类
 */
public final class WxShareHelper {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * 微信 API 实例
     */
    public static IWXAPI api;

    /**
     * 构建唯一标识
     *
     * @param type 类型 img webpage
     * @return 唯一标识
     */
    public static String buildTransaction(final String type) {
        // The type followed by the current time in milliseconds, such as "img" followed by the
        // millis.
        return new StringBuilder(type).append(System.currentTimeMillis()).toString();
    }

    public static void registerApi(Context context) {
        // Created only once, and from the application context, so the static field never holds an
        // activity.
        if (api == null) {
            final String APPID = WX_APP_ID;
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APPID, false);
            // 将应用的appId注册到微信
            api.registerApp(APPID);
        }
    }

    /**
     * A null activity or an already recycled bitmap sends nothing. The thumbnail is a 150x150 PNG,
     * stretched to a square whatever the bitmap's shape.
     */
    public static void shareImageToWx(GrowthRecordActivity activity, Bitmap bitmap, int scene) {
        if (activity == null) {
            return;
        }
        Context context = activity.getApplicationContext();
        registerApi(context);
        if (bitmap.isRecycled()) {
            return;
        }
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        final Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        ByteArrayOutputStream output_thumbBmp = new ByteArrayOutputStream();
        thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, output_thumbBmp);
        // createScaledBitmap can return the source itself when no scaling is needed. Only a
        // separate copy is recycled, so the caller's bitmap stays intact.
        if (thumbBmp != bitmap) {
            thumbBmp.recycle();
        }
        byte[] thumb = output_thumbBmp.toByteArray();
        try {
            output_thumbBmp.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        msg.thumbData = thumb;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * Returns false for a null context or an empty URL, otherwise the result of sendReq.
     */
    public static boolean shareWebpageToWx(Context context, int scene, String webUrl,
                                         Bitmap thumbImg, String title, String description) {
        if (context == null || TextUtils.isEmpty(webUrl)) {
            return false;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;

        // A missing or recycled thumbnail falls back to the decoded app logo.
        final Bitmap source =
                thumbImg != null && !thumbImg.isRecycled()
                        ? thumbImg
                        : BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_logo);
        if (source != null) {
            // Shrinks so the longer side is at most 120px and never enlarges. For example, 480x240
            // gives scale 0.25 and 120x60, while 100x50 keeps scale 1.
            final float scale = Math.min(
                    1f,
                    120f / Math.max(source.getWidth(), source.getHeight())
            );
            final Bitmap compact = Bitmap.createScaledBitmap(
                    source,
                    Math.max(1, Math.round(source.getWidth() * scale)),
                    Math.max(1, Math.round(source.getHeight() * scale)),
                    true
            );
            final ByteArrayOutputStream output = new ByteArrayOutputStream();
            compact.compress(Bitmap.CompressFormat.JPEG, 85, output);
            if (compact != source) {
                compact.recycle();
            }
            msg.thumbData = output.toByteArray();
            // Only a logo decoded here is recycled; a caller's thumbnail is left to the caller.
            if (source != thumbImg) {
                source.recycle();
            }
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        registerApi(context);
        return api.sendReq(req);
    }
}
