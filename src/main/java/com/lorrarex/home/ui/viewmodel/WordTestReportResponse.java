/*
 * Response for a word test report that carries a code, a WordTestReportResultBean and a message
 * exactly as they were passed in.
 */
package com.lorrarex.home.ui.viewmodel;

import com.lorrarex.core.http.ApiResponse;
import com.lorrarex.home.bean.WordTestReportResultBean;

public final class WordTestReportResponse extends ApiResponse<WordTestReportResultBean> {
    public final int code;
    public final WordTestReportResultBean report;
    public final String msg;

    public WordTestReportResponse(int code, WordTestReportResultBean report, String msg) {
        this.code = code;
        this.report = report;
        this.msg = msg;
    }

    @Override
    public final int getResponseCode() {
        return this.code;
    }

    @Override
    public final WordTestReportResultBean getResponseData() {
        return this.report;
    }

    @Override
    public final String getResponseMsg() {
        return this.msg;
    }

    @Override
    public final boolean isSuccess() {
        int i = this.code;
        // Unlike the other responses here, success means code 1 or 2; for example, codes 0 and 200
        // both count as failures.
        return i == 1 || i == 2;
    }
}
