/*
 * Picks and plays short voice prompts from fixed sets of raw audio resources, capping how often
 * each set plays. nextRawResId keeps a per-key play counter in shared preferences and returns a
 * random resource until the cap is reached. playRandomVoice turns the chosen id into its resource
 * entry name and hands it to VoicePlayer after stopping any current voice.
 */
package com.lorrarex.home.utils;

import android.content.Context;

import com.lorrarex.cartoon.R;
import com.lorrarex.common.utils.SharedPrefsUtils;
import com.lorrarex.home.media.player.utils.IoUtilKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class VoiceLibrary {
    public static final VoiceLibrary INSTANCE = new VoiceLibrary();
    public static final List<Integer> startVoiceIds;
    public static final List<Integer> completeVoiceIds;
    public static final List<Integer> reviewVoiceIds;

    static {
        // Each list holds four raw audio clips, and one is chosen at random per play.
        List<Integer> listOfArray = IoUtilKt.listOfArray(new Integer[]{R.raw.dialog_voice_article_challenge_start_1, R.raw.dialog_voice_article_challenge_start_2, R.raw.dialog_voice_article_challenge_start_3, R.raw.dialog_voice_article_challenge_start_4});
        startVoiceIds = listOfArray;
        List<Integer> listOfArray2 = IoUtilKt.listOfArray(new Integer[]{R.raw.dialog_voice_animation_complete_1, R.raw.dialog_voice_animation_complete_2, R.raw.dialog_voice_animation_complete_3, R.raw.dialog_voice_animation_complete_4});
        completeVoiceIds = listOfArray2;
        List<Integer> listOfArray3 = IoUtilKt.listOfArray(new Integer[]{R.raw.dialog_voice_review_complete_1, R.raw.dialog_voice_review_complete_2, R.raw.dialog_voice_review_complete_3, R.raw.dialog_voice_review_complete_4});
        reviewVoiceIds = listOfArray3;
    }

    public final Integer nextRawResId(String key, List<Integer> list, int maxPlays) {
        Intrinsics.checkNotNullParameter(list, "rawResIds");
        // Synchronized on the instance so that two concurrent callers cannot read the same count
        // and both go past the cap.
        synchronized (this) {
            if (maxPlays <= 0) {
                return null;
            }
            int playCount = SharedPrefsUtils.getInt2(0, key);
            // A negative stored count is treated as zero.
            if (playCount < 0) {
                playCount = 0;
            }
            // For example, maxPlays 10 with a stored count of 10 returns null, while a count of 9
            // returns a clip and stores 10.
            if (playCount >= maxPlays) {
                return null;
            }
            // random throws NoSuchElementException when the list is empty.
            Integer num = (Integer) CollectionsKt.random(list, Random.Default);
            if (num == null) {
                return null;
            }
            // The counter only advances when a clip is actually returned.
            SharedPrefsUtils.putInt2(playCount + 1, key);
            return num;
        }
    }

    public static void playVoice(Context context, String rawResName, Function0<Unit> onEnd) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Any current clip is stopped and its end callback dropped before the new one starts.
        stopVoice();
        VoicePlayer.play(context, rawResName, true, onEnd);
    }

    public static void playRandomVoice(Context context, String key, List list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "rawResIds");
        // Each key allows at most 10 plays across the stored counter's lifetime.
        Integer nextRawResId = INSTANCE.nextRawResId(key, list, 10);
        if (nextRawResId != null) {
            int intValue = nextRawResId;
            // VoicePlayer.play looks resources up by entry name, so the id is turned into its name
            // here and back into an id there.
            String resourceEntryName = context.getResources().getResourceEntryName(intValue);
            Intrinsics.checkNotNullExpressionValue(resourceEntryName, "getResourceEntryName(...)");
            playVoice(context, resourceEntryName, null);
        }
    }

    public static void stopVoice() {
        // Cleared before stopping, so the stopped clip does not run its end callback.
        VoicePlayer.onPlayEnd = null;
        VoicePlayer.stop();
    }
}
