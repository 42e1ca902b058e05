/*
 * Init step that picks the API base URL, lets a system property override it, and derives the two
 * upload endpoints from it before continuing the chain. All three URLs are stored in ApiUrls and
 * then registered with DnsConfig.
 */
package com.lorrarex.common.init.tasks;

import config.ApiUrls;

import com.lorrarex.core.init.InitChain;
import com.lorrarex.core.init.InitData;
import com.lorrarex.core.init.InitTask;
import com.lorrarex.lib.dns.DnsConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ServerUrlInitTask implements InitTask {

    @Override
    public final InitData intercept(InitChain chain) {
        String baseUrl;
        if (Intrinsics.areEqual("", "TEST")) {
            baseUrl = "https://api.example/test/animation/";
        } else if (Intrinsics.areEqual("", "RELEASE")) {
            baseUrl = "https://api.example/animation/";
        } else {
            baseUrl = "https://api.example/animation/";
        }
        // The system property cartoon.api.url points the app at another server, e.g. a local one.
        baseUrl = System.getProperty("cartoon.api.url", baseUrl);
        ApiUrls.baseUrl = baseUrl;
        // Paths are appended directly, so the base must end with a slash: a base ending in
        // animation/ yields animation/user/uploadHeadImg.
        String uploadHeadImgUrl = baseUrl.concat("user/uploadHeadImg");
        Intrinsics.checkNotNullParameter(uploadHeadImgUrl, "<set-?>");
        ApiUrls.uploadHeadImgUrl = uploadHeadImgUrl;
        // This reads ApiUrls.baseUrl back, so the assignment to it above must come first.
        String uploadAudioUrl = ApiUrls.baseUrl.concat("record/uploadAudio");
        Intrinsics.checkNotNullParameter(uploadAudioUrl, "<set-?>");
        ApiUrls.uploadAudioUrl = uploadAudioUrl;
        DnsConfig dnsConfig = DnsConfig.instance;
        DnsConfig.addHosts(ApiUrls.baseUrl, ApiUrls.uploadHeadImgUrl, ApiUrls.uploadAudioUrl);
        return chain.proceed();
    }
}
