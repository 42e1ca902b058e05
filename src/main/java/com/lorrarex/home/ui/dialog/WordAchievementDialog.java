/*
 * Bottom-sheet dialog that lists a learner's word achievements page by page. It has an optional
 * guide overlay, a close button, an optional retest button and tap-to-play pronunciation. The host
 * fetches the pages: reload asks for the first page through onLoadPage(pageNo, pageSize), and
 * showPage or revertPage settles each request and decides whether further loading stays enabled.
 * Methods that read binding throw until onCreate has inflated it, so call them only after the
 * dialog is shown. Pronunciation uses the player kept in PlayerHolder, which dismiss releases
 * together with the play-end hook.
 */
package com.lorrarex.home.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import com.drake.brv.BindingAdapter;
import com.drake.brv.PageRefreshLayout;
import com.drake.brv.utils.RecyclerUtilsKt;
import com.lorrarex.cartoon.R;
import com.lorrarex.common.utils.ViewUtils;
import com.lorrarex.home.bean.WordAchievementBean;
import com.lorrarex.home.bean.WordAchievementPageBean;
import com.lorrarex.home.databinding.DialogWordAchievementBinding;
import com.lorrarex.home.utils.PlayerEventListener;
import com.lorrarex.home.utils.PlayerHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

/**
 * 单词成就弹窗对话框
 */
public final class WordAchievementDialog extends Dialog {
    /**
     * Page numbers start at INITIAL_PAGE + 1, so the first page is 1.
     */
    public static final int INITIAL_PAGE = 0;
    /**
     * When true, the guide mask, guide image and skip button start out visible.
     */
    public final boolean showGuide;
    /**
     * May be null; in that case onCreate hides the retest button instead of binding it.
     */
    public final Function0<Unit> onRetestClick;
    /**
     * Called with the page number and the page size to request a page.
     */
    public final Function2<Integer, Integer, Unit> onLoadPage;
    /**
     * Assigned in onCreate; the methods that read it throw if it is still null.
     */
    public DialogWordAchievementBinding binding;
    /**
     * Null until onCreate sets up the list; showPage and playWordAudio skip the adapter while it
     * is null.
     */
    public BindingAdapter adapter;
    /**
     * Page number of the latest request. showPage replaces the list when it is 1 and appends
     * otherwise.
     */
    public int pageNo = 1;
    public final int pageSize = 20;
    /**
     * Set by showPage; revertPage uses it to restore the load-more switch after a failed request.
     */
    public boolean noMoreData;
    public Long pendingRequestId;
    /**
     * Any secondary dialog stored here is closed and cleared by dismiss.
     */
    public Dialog subDialog;

    public WordAchievementDialog(
        Context context,
        boolean showGuide,
        Function0<Unit> onRetestClick,
        Function2<? super Integer, ? super Integer, Unit> onLoadPage
    ) {
        super(context, R.style.BottomDialogTheme);
        Intrinsics.checkNotNullParameter(context, "context");
        this.showGuide = showGuide;
        this.onRetestClick = onRetestClick;
        this.onLoadPage = (Function2<Integer, Integer, Unit>) onLoadPage;
    }

    // 隐藏引导层
    public final void hideGuide() {
        // Hides all three guide views with setGone so they stop taking space. Both the skip button
        // and a tap on the guide image call this.
        DialogWordAchievementBinding dialogWordAchievementBinding = binding;
        if (dialogWordAchievementBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View guideMask = dialogWordAchievementBinding.guideMask;
        Intrinsics.checkNotNullExpressionValue(guideMask, "guideMask");
        ViewUtils.setGone(guideMask);

        DialogWordAchievementBinding dialogWordAchievementBinding2 = binding;
        if (dialogWordAchievementBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView ivAchievementGuide = dialogWordAchievementBinding2.ivAchievementGuide;
        Intrinsics.checkNotNullExpressionValue(ivAchievementGuide, "ivAchievementGuide");
        ViewUtils.setGone(ivAchievementGuide);

        DialogWordAchievementBinding dialogWordAchievementBinding3 = binding;
        if (dialogWordAchievementBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View btnSkipAchievementGuide = dialogWordAchievementBinding3.btnSkipAchievementGuide;
        Intrinsics.checkNotNullExpressionValue(btnSkipAchievementGuide, "btnSkipAchievementGuide");
        ViewUtils.setGone(btnSkipAchievementGuide);
    }

    /**
     * 重新加载第一页数据
     */
    public final void reload() {
        // Resets paging to the first page and clears noMoreData before asking for data, so
        // showPage replaces the list with the reply.
        pageNo = INITIAL_PAGE + 1;
        noMoreData = false;
        DialogWordAchievementBinding dialogWordAchievementBinding = binding;
        if (dialogWordAchievementBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Load more is switched back on in case an earlier last page had turned it off.
        dialogWordAchievementBinding.refreshLayout.setEnableLoadMore(true);
        onLoadPage.invoke(pageNo, pageSize);
    }

    /**
     * 显示成就页数据
     */
    public final void showPage(WordAchievementPageBean page) {
        Intrinsics.checkNotNullParameter(page, "page");
        List<WordAchievementBean> list = page.getList();
        // More pages remain only if the total exceeds the rows covered so far and this page is not
        // empty. The page's own pageNo and pageSize are used, not the dialog's fields. Example:
        // total 45 and size 20; page 2 covers 40, so more remain; page 3 covers 60, so noMoreData
        // becomes true. An empty list also ends loading even when the total is larger.
        boolean noMoreData = !(page.getTotal() > page.getPageNo() * page.getPageSize() && !list.isEmpty());
        DialogWordAchievementBinding dialogWordAchievementBinding = binding;
        if (dialogWordAchievementBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dialogWordAchievementBinding.tvTotalKnow.setText("认识：" + page.getKnownWordTotal());

        DialogWordAchievementBinding dialogWordAchievementBinding2 = binding;
        if (dialogWordAchievementBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dialogWordAchievementBinding2.tvTotalSkilled.setText("熟练：" + page.getSkilledWordTotal());

        int currentPage = pageNo;
        int initialPage = INITIAL_PAGE + 1;
        // The first page replaces the rows so a reload drops the old ones; later pages append.
        if (currentPage == initialPage) {
            BindingAdapter bindingAdapter = adapter;
            if (bindingAdapter != null) {
                bindingAdapter.setModels(list);
            }
        } else {
            BindingAdapter bindingAdapter2 = adapter;
            if (bindingAdapter2 != null) {
                bindingAdapter2.addModels(list);
            }
        }

        this.noMoreData = noMoreData;
        DialogWordAchievementBinding dialogWordAchievementBinding3 = binding;
        if (dialogWordAchievementBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // finishLoadMore(true) ends the loading indicator as a success, and then load more is
        // enabled or disabled from the new noMoreData.
        dialogWordAchievementBinding3.refreshLayout.finishLoadMore(true);
        DialogWordAchievementBinding dialogWordAchievementBinding4 = binding;
        if (dialogWordAchievementBinding4 != null) {
            dialogWordAchievementBinding4.refreshLayout.setEnableLoadMore(!noMoreData);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    // 回退页码
    public final void revertPage() {
        // Steps pageNo back by one when it is above the first page. Example: pageNo 3 becomes 2,
        // while pageNo 1 stays 1.
        int currentPage = pageNo;
        int initialPage = INITIAL_PAGE + 1;
        if (currentPage > initialPage) {
            this.pageNo = currentPage - 1;
        }

        DialogWordAchievementBinding dialogWordAchievementBinding = binding;
        if (dialogWordAchievementBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // finishLoadMore(false) ends the loading indicator as a failure. Load more stays enabled
        // unless the last page shown had already used up the data.
        dialogWordAchievementBinding.refreshLayout.finishLoadMore(false);
        DialogWordAchievementBinding dialogWordAchievementBinding2 = binding;
        if (dialogWordAchievementBinding2 != null) {
            dialogWordAchievementBinding2.refreshLayout.setEnableLoadMore(!noMoreData);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Plays the word's pronunciation; its row shows the playing speaker until the audio ends
     * (PlayerHolder.onPlayEnd, set in onCreate, clears it).
     */
    public final void playWordAudio(WordAchievementBean word) {
        Intrinsics.checkNotNullParameter(word, "word");
        String url = word.audio();
        // A blank audio URL does nothing, and the player and the list are left untouched.
        if (StringsKt.isBlank(url)) {
            return;
        }
        // The player is created lazily and stored in PlayerHolder, so later taps reuse it until
        // dismiss releases it.
        ExoPlayer player = PlayerHolder.player;
        if (player == null) {
            player = new ExoPlayer.Builder(getContext()).build();
            player.addListener(new PlayerEventListener(getContext()));
            PlayerHolder.player = player;
        }
        // Recorded before playback so the rebind below sees the new word id.
        pendingRequestId = word.getWordId();
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.play();
        // All rows are rebound so each one can reflect the new pendingRequestId.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void dismiss() {
        Dialog it = subDialog;
        if (it != null) {
            it.dismiss();
        }
        subDialog = null;

        // The shared player is released and cleared, together with the play-end hook set in
        // onCreate. This way nothing keeps playing or calls back into a closed dialog, and the
        // next playWordAudio builds a fresh player.
        ExoPlayer it2 = PlayerHolder.player;
        if (it2 != null) {
            it2.release();
        }
        PlayerHolder.player = null;
        PlayerHolder.onPlayEnd = null;
        super.dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogWordAchievementBinding inflate = DialogWordAchievementBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        binding = inflate;
        setContentView(inflate.getRoot());
        // Unlike the BaseCenterDialog subclasses, this dialog closes on an outside tap or the back
        // key.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        Window window = getWindow();
        if (window != null) {
            // 80 is Gravity.BOTTOM. With full width, wrap-content height, a transparent background
            // and the bottom-to-top animation, the window shows as a bottom sheet.
            window.setGravity(80);
            window.setLayout(-1, -2);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setWindowAnimations(R.style.bottomToTopAnim);
        }

        // 0 is View.VISIBLE and 8 is View.GONE; this one value drives all three guide views.
        int guideVisibility = showGuide ? 0 : 8;
        DialogWordAchievementBinding dialogWordAchievementBinding = binding;
        if (dialogWordAchievementBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        dialogWordAchievementBinding.guideMask.setVisibility(guideVisibility);
        DialogWordAchievementBinding dialogWordAchievementBinding2 = binding;
        if (dialogWordAchievementBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        dialogWordAchievementBinding2.ivAchievementGuide.setVisibility(guideVisibility);
        DialogWordAchievementBinding dialogWordAchievementBinding3 = binding;
        if (dialogWordAchievementBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        dialogWordAchievementBinding3.btnSkipAchievementGuide.setVisibility(guideVisibility);
        DialogWordAchievementBinding dialogWordAchievementBinding4 = binding;
        if (dialogWordAchievementBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ViewUtils.bindPressEffect(dialogWordAchievementBinding4.btnSkipAchievementGuide, view -> {
            hideGuide();
            return Unit.INSTANCE;
        });

        DialogWordAchievementBinding dialogWordAchievementBinding5 = binding;
        if (dialogWordAchievementBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ViewUtils.setOnClickThrottled(dialogWordAchievementBinding5.ivAchievementGuide, view -> {
            hideGuide();
            return Unit.INSTANCE;
        });
        DialogWordAchievementBinding dialogWordAchievementBinding6 = binding;
        if (dialogWordAchievementBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The close icon goes through the overridden dismiss, so the player is released as well.
        ViewUtils.bindPressEffect(dialogWordAchievementBinding6.ivClose, view -> {
            dismiss();
            return Unit.INSTANCE;
        });

        // Without a retest callback the retest button is hidden; otherwise its press is handled by
        // RetestConfirmClickHandler with this dialog.
        if (onRetestClick == null) {
            DialogWordAchievementBinding dialogWordAchievementBinding7 = binding;
            if (dialogWordAchievementBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImageView ivReTestWord = dialogWordAchievementBinding7.ivReTestWord;
            Intrinsics.checkNotNullExpressionValue(ivReTestWord, "ivReTestWord");
            ViewUtils.setGone(ivReTestWord);
        } else {
            DialogWordAchievementBinding dialogWordAchievementBinding8 = binding;
            if (dialogWordAchievementBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ViewUtils.bindPressEffect(dialogWordAchievementBinding8.ivReTestWord, new RetestConfirmClickHandler(this));
        }

        DialogWordAchievementBinding dialogWordAchievementBinding9 = binding;
        if (dialogWordAchievementBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        RecyclerView rvWordAchievement = dialogWordAchievementBinding9.rvWordAchievement;
        Intrinsics.checkNotNullExpressionValue(rvWordAchievement, "rvWordAchievement");
        // Vertical list with 5 dp spacing between rows. The adapter returned by setup is kept so
        // that showPage and playWordAudio can update it.
        RecyclerUtilsKt.linear(rvWordAchievement);
        RecyclerUtilsKt.dividerSpace(rvWordAchievement, ViewUtils.dpToPx(5));
        this.adapter = RecyclerUtilsKt.setup(rvWordAchievement, new WordAchievementSetup(this));

        DialogWordAchievementBinding dialogWordAchievementBinding10 = binding;
        if (dialogWordAchievementBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PageRefreshLayout refreshLayout = dialogWordAchievementBinding10.refreshLayout;
        // Pull-to-refresh and the layout's state views are turned off; only load more is used, and
        // LoadMoreAction handles it.
        refreshLayout.setStateEnabled(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.onLoadMore(new LoadMoreAction(this));
        // Registered after the list exists; dismiss clears it again.
        PlayerHolder.onPlayEnd = new ResetAdapterAction(this);
    }
}
