/*
 * Immutable record of one update entry: the constructor rejects null for each of its seven String
 * values and stores all thirteen values unchanged, and each getter returns its field as stored. No
 * numeric value is range-checked, so values such as forceUpdate or alertUpdate may hold any int,
 * and callers decide how to read them.
 */
package com.lorrarex.home.bean;

import kotlin.jvm.internal.Intrinsics;

/**
 * 更新信息数据类
 */
public final class UpdateInfo {
    private final String appVersion;
    private final int forceUpdate;
    private final int id;
    private final int minAppVersion;
    private final String platform;
    private final int redPointUpdate;
    private final int versionCode;
    private final String brand;
    private final int alertUpdate;
    private final String maxSystemVersion;
    private final String minSystemVersion;
    private final String updateAppUrl;
    private final String updateInfo;

    /**
     * Parameters are positional and ordered differently from the field declarations, with id
     * first, updateAppUrl after minAppVersion and versionCode last; swapping two int or two String
     * arguments still compiles but stores the wrong values.
     */
    public UpdateInfo(
            int id,
            String appVersion,
            String platform,
            String brand,
            String minSystemVersion,
            String maxSystemVersion,
            String updateInfo,
            int alertUpdate,
            int redPointUpdate,
            int forceUpdate,
            int minAppVersion,
            String updateAppUrl,
            int versionCode
    ) {
        // Each check throws for a null argument before any field is assigned, so no partly built
        // object is produced.
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(brand, "brand");
        Intrinsics.checkNotNullParameter(minSystemVersion, "minSystemVersion");
        Intrinsics.checkNotNullParameter(maxSystemVersion, "maxSystemVersion");
        Intrinsics.checkNotNullParameter(updateInfo, "updateInfo");
        Intrinsics.checkNotNullParameter(updateAppUrl, "updateAppUrl");
        this.id = id;
        this.appVersion = appVersion;
        this.platform = platform;
        this.brand = brand;
        this.minSystemVersion = minSystemVersion;
        this.maxSystemVersion = maxSystemVersion;
        this.updateInfo = updateInfo;
        this.alertUpdate = alertUpdate;
        this.redPointUpdate = redPointUpdate;
        this.forceUpdate = forceUpdate;
        this.minAppVersion = minAppVersion;
        this.updateAppUrl = updateAppUrl;
        this.versionCode = versionCode;
    }

    /**
     * Returned as stored; nothing in this class interprets the value.
     */
    public final int getAlertUpdate() {
        return this.alertUpdate;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final String getBrand() {
        return this.brand;
    }

    public final int getForceUpdate() {
        return this.forceUpdate;
    }

    public final int getId() {
        return this.id;
    }

    public final String getMaxSystemVersion() {
        return this.maxSystemVersion;
    }

    public final int getMinAppVersion() {
        return this.minAppVersion;
    }

    public final String getMinSystemVersion() {
        return this.minSystemVersion;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final int getRedPointUpdate() {
        return this.redPointUpdate;
    }

    public final String getUpdateAppUrl() {
        return this.updateAppUrl;
    }

    public final String getUpdateInfo() {
        return this.updateInfo;
    }

    /**
     * Kept apart from the String appVersion; this class does not check that the two agree.
     */
    public final int getVersionCode() {
        return this.versionCode;
    }
}
