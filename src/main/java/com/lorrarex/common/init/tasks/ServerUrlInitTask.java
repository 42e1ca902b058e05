package com.lorrarex.common.init.tasks;

import androidx.lifecycle.s_2;

import config.ApiUrls;

import com.lorrarex.core.init.InitChain;
import com.lorrarex.core.init.InitTask;
import com.lorrarex.lib.dns.DnsConfig;

import wb.j_2;

/**
 * Sets ApiUrls.baseUrl and the two upload URLs derived from it, then registers all three with
 * DnsConfig.
 */
public final class ServerUrlInitTask implements InitTask {

    @Override
    public final s_2 intercept(InitChain chain) {
        String baseUrl;
        if (j_2.a("", "TEST")) {
            baseUrl = "https://api.example/test/animation/";
        } else if (j_2.a("", "RELEASE")) {
            baseUrl = "https://api.example/animation/";
        } else {
            baseUrl = "https://api.example/animation/";
        }
        ApiUrls.baseUrl = baseUrl;
        // A base ending in animation/ gives animation/user/uploadHeadImg, so the base has to keep
        // its trailing slash.
        String uploadHeadImgUrl = baseUrl.concat("user/uploadHeadImg");
        j_2.f(uploadHeadImgUrl, "<set-?>");
        ApiUrls.uploadHeadImgUrl = uploadHeadImgUrl;
        String uploadAudioUrl = ApiUrls.baseUrl.concat("record/uploadAudio");
        j_2.f(uploadAudioUrl, "<set-?>");
        ApiUrls.uploadAudioUrl = uploadAudioUrl;
        DnsConfig dnsConfig = DnsConfig.instance;
        // Registered only after all three URLs are assigned.
        DnsConfig.addHosts(ApiUrls.baseUrl, ApiUrls.uploadHeadImgUrl, ApiUrls.uploadAudioUrl);
        return chain.proceed();
    }
}
