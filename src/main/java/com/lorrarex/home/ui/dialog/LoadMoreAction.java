package com.lorrarex.home.ui.dialog;

import com.drake.brv.PageRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 加载
 */
public final class LoadMoreAction extends Lambda implements Function1 {
    public final WordAchievementDialog host;

    public LoadMoreAction(WordAchievementDialog host) {
        super(1);
        this.host = host;
    }

    /**
     * With no more data the load-more ends at once; otherwise the next page is asked for.
     */
    @Override
    public Object invoke(Object o) {
        PageRefreshLayout layout = (PageRefreshLayout) o;
        if (host.noMoreData) {
            layout.finish(true, false);
        } else {
            // 追加数据修改页数，并回调
            host.pageNo++;
            // pageNo is advanced before it is read, so the callback gets the new page, e.g. 1
            // becomes 2.
            Integer pageNo = host.pageNo;
            Integer pageSize = host.pageSize;
            host.onLoadPage.invoke(pageNo, pageSize);
        }
        return Unit.INSTANCE;
    }
}
