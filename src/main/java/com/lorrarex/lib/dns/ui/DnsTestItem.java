/*
 * Immutable value for one row of the DNS test list: an id, the URL, status text, optional HTTP
 * code, error and duration, and a testing flag. An item is never changed in place. copy builds a
 * new item, and the adapter swaps it in by matching id. equals and hashCode use all seven fields.
 */
package com.lorrarex.lib.dns.ui;

import kotlin.jvm.internal.Intrinsics;

public final class DnsTestItem {
    
    
    /**
     * Row key: UpdateItemLambda uses this value alone to find the row to replace.
     */
    public final long id;
    
    public final String url;
    
    public final String statusText;
    
    public final Integer httpCode;
    
    public final String error;
    
    /**
     * Null until a request finishes, and the adapter shows "-" while it is null.
     */
    public final Long durationMs;
    
    public final boolean isTesting;

    public DnsTestItem(
            long id,
            String url,
            String statusText,
            Integer httpCode,
            String error,
            Long durationMs,
            boolean isTesting
    ) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.id = id;
        this.url = url;
        this.statusText = statusText;
        this.httpCode = httpCode;
        this.error = error;
        this.durationMs = durationMs;
        this.isTesting = isTesting;
    }

    
    /**
     * Starts a row with no HTTP code, error or duration yet.
     */
    public DnsTestItem(long id, String url, String statusText, boolean isTesting) {
        this(id, url, statusText, null, null, null, isTesting);
    }

    /** 复制（部分字段更新刷新列表用） */
    public static DnsTestItem copy(
            DnsTestItem source,
            String statusText,
            Integer httpCode,
            String error,
            Long durationMs,
            int flags
    ) {
        // Each set bit in flags keeps that field from source, and each clear bit takes the
        // argument instead. id, url and isTesting have no argument, so a clear bit gives 0, null
        // and false. The bits are 1 id, 2 url, 4 statusText, 8 httpCode, 16 error, 32 durationMs
        // and 64 isTesting. For example, 19 = 1+2+16 keeps id, url and error, takes statusText,
        // httpCode and durationMs, and sets isTesting to false.
        long id = (flags & 1) != 0 ? source.id : 0L;
        String url = (flags & 2) != 0 ? source.url : null;
        String statusText2 = (flags & 4) != 0 ? source.statusText : statusText;
        Integer httpCode2 = (flags & 8) != 0 ? source.httpCode : httpCode;
        String error2 = (flags & 16) != 0 ? source.error : error;
        Long durationMs2 = (flags & 32) != 0 ? source.durationMs : durationMs;
        boolean isTesting2 = (flags & 64) != 0 ? source.isTesting : false;
        // If bit 2 is clear, url is null and this throws NullPointerException, so callers must set
        // bit 2.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(statusText2, "statusText");
        return new DnsTestItem(id, url, statusText2, httpCode2, error2, durationMs2, isTesting2);
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DnsTestItem)) {
            return false;
        }
        DnsTestItem item = (DnsTestItem) obj;
        if (this.id != item.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, item.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statusText, item.statusText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.httpCode, item.httpCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, item.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.durationMs, item.durationMs)) {
            return false;
        }
        return this.isTesting == item.isTesting;
    }
    
    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the same order equals compares them, with null
        // fields counting as 0, so equal items hash equally; url and statusText must be non-null
        // here.
        int iHashCode = Long.hashCode(this.id) * 31;
        int a = (iHashCode + this.url.hashCode()) * 31;
        int a2 = (a + this.statusText.hashCode()) * 31;
        Integer num = this.httpCode;
        int iHashCode2 = (a2 + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.error;
        int iHashCode3 = (iHashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        Long l = this.durationMs;
        return Boolean.hashCode(this.isTesting) + ((iHashCode3 + (l != null ? l.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "DnsTestItem(id=" + this.id + ", url=" + this.url + ", statusText=" + this.statusText + ", httpCode=" + this.httpCode + ", error=" + this.error + ", durationMs=" + this.durationMs + ", isTesting=" + this.isTesting + ")";
    }
}
