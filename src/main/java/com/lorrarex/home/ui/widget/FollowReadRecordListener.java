/*
 * Recorder listener that ties the speech engine's recording events to FollowReadView's state.
 * Start, pause and end events switch the view's recording state and time the recording, and
 * onRecordEnd converts the engine's last WAV recording to an MP3 beside it. onScore, posted
 * through the view's mainHandler, parses the score JSON and stores the score and a recording path
 * for the current word. It reads the same last-record path and uses the MP3 when it exists,
 * falling back to the WAV path otherwise.
 */
package com.lorrarex.home.ui.widget;

import android.content.Context;
import android.os.SystemClock;

import com.lorrarex.common.base.activity.BaseActivity;
import com.stkouyu.SkEgnManager;
import com.stkouyu.lame.SimpleLame;
import com.stkouyu.listener.OnRecorderListener;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import com.lorrarex.common.utils.ToastUtils;
import com.lorrarex.home.bean.EvaluationResult;
import java.io.File;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FollowReadRecordListener extends OnRecorderListener {
    /**
     * Used to reach the engine singleton for the last record path; the view's own context is used
     * for the hosting activity's dialog.
     */
    public final Context context;
    public final FollowReadView followReadView;

    public FollowReadRecordListener(FollowReadView followReadView, Context context) {
        this.followReadView = followReadView;
        this.context = context;
    }

    @Override
    public void onRecordEnd() {
        this.followReadView.reportRecordDuration();
        // The hosting BaseActivity's dialog is shown only if the view's context is one; onScore
        // and onPause later call the view's dismissLoadingDialog.
        if (this.followReadView.recording) {
            Context baseContext = this.followReadView.getContext();
            BaseActivity baseActivity = baseContext instanceof BaseActivity ? (BaseActivity) baseContext : null;
            if (baseActivity != null) {
                baseActivity.showDialog();
            }
        }
        this.followReadView.setRecordingState(false);
        String lastFile = SkEgnManager.getInstance(this.context).getLastRecordPath();
        // A null path is treated as blank, so no conversion is attempted when the engine has no
        // last recording.
        if (lastFile == null) {
            lastFile = "";
        }
        if (StringsKt.isBlank(lastFile)) {
            return;
        }
        // The MP3 path is the WAV path with the extension swapped, e.g. rec/a.wav becomes
        // rec/a.mp3.
        String mp3Path = StringsKt.replace(lastFile, ".wav", ".mp3", false);
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            SimpleLame.init(16000, 1, 8000, 32, 3);
            fileInputStream = new FileInputStream(lastFile);
            fileOutputStream = new FileOutputStream(mp3Path);
            // A 1024-byte read holds at most 512 16-bit samples, which is why pcmSamples has 512
            // slots; mp3Buffer is reused for every chunk and for the final flush.
            final byte[] pcmBytes = new byte[1024];
            final short[] pcmSamples = new short[512];
            final byte[] mp3Buffer = new byte[1024];
            // Skip the 44-byte WAV header
            fileInputStream.skip(44L);
            while (true) {
                int read = fileInputStream.read(pcmBytes);
                if (read == -1) {
                    break;
                }
                int byteIndex = 0;
                int sampleIndex = 0;
                // Combine little-endian byte pairs into 16-bit samples
                while (byteIndex < read) {
                    // For example, bytes 0x34 then 0x12 give the sample 0x1234; masking with 255
                    // stops the sign of each byte from spreading into the upper bits.
                    pcmSamples[sampleIndex] = (short) (((pcmBytes[byteIndex + 1] & 255) << 8) | (pcmBytes[byteIndex] & 255));
                    byteIndex += 2;
                    sampleIndex++;
                }
                // read / 2 is this chunk's sample count, e.g. a full 1024-byte read passes 512,
                // and the same array is given for both channel arguments. A positive result is the
                // number of MP3 bytes written into mp3Buffer.
                int encode = SimpleLame.encode(pcmSamples, pcmSamples, read / 2, mp3Buffer);
                if (encode > 0) {
                    fileOutputStream.write(mp3Buffer, 0, encode);
                }
            }
            // After the input runs out, flush drains what the encoder still holds, and tags is
            // then given the finished file's path.
            int flush = SimpleLame.flush(mp3Buffer);
            if (flush > 0) {
                fileOutputStream.write(mp3Buffer, 0, flush);
            }
            SimpleLame.tags(mp3Path);
            // Closed here on success; the finally block closes them again, which has no effect on
            // an already closed file stream.
            fileInputStream.close();
            fileOutputStream.close();
        } catch (IOException e) {
            // On an I/O error the partial MP3 is deleted, so onScore will not find it and stores
            // the WAV path instead.
            e.printStackTrace();
            new File(mp3Path).delete();
        } finally {
            closeQuietly(fileInputStream);
            closeQuietly(fileOutputStream);
            // The encoder is released on every path, whether conversion succeeded or failed.
            SimpleLame.close();
        }
    }

    /**
     * Closes the stream if there is one and swallows any close error, so cleanup in finally cannot
     * replace the outcome of the try block.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public void onRecording(int frame, int volume) {

        // True for volume 3 and up: volume 2 gives 8 and keeps readyToRecord, volume 3 gives 12
        // and clears it. Only onStart sets it back to true.
        if (volume * 4 > 10) {
            this.followReadView.readyToRecord = false;
        }
    }

    @Override
    public void onPause() {
        // A pause ends recording like an end event, but without MP3 conversion and without showing
        // the activity dialog.
        this.followReadView.reportRecordDuration();
        this.followReadView.dismissLoadingDialog();
        this.followReadView.setRecordingState(false);
    }

    @Override
    public void onStart() {
        this.followReadView.readyToRecord = true;
        // Start time is kept in whole seconds of elapsedRealtime, which keeps counting during deep
        // sleep and is not moved by wall-clock changes.
        this.followReadView.recordStartTime = SystemClock.elapsedRealtime() / 1000;
        this.followReadView.setRecordingState(true);
    }

    @Override
    public void onStartRecordFail(String errorMsg) {
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        this.followReadView.recordStartTime = 0L;
        this.followReadView.dismissLoadingDialog();
        this.followReadView.setRecordingState(false);
        // The mic is released and the engine set up again so the next attempt starts fresh; the
        // toast asks the user to retry or restart and includes the engine's error text.
        this.followReadView.releaseMic();
        this.followReadView.initEngine();
        ToastUtils.showToast("录音发生错误" + errorMsg + "，请重试或重启后重试。");
    }

    @Override
    public void onScore(String result) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.followReadView.mainHandler.post(() -> {
            // The score is kept for the current word together with its recording, the MP3 that
            // onRecordEnd made from the engine's last WAV file; the stars follow the score.
            FollowReadView view = this.followReadView;
            view.dismissLoadingDialog();
            EvaluationResult evaluation = view.scoreCollector.fromJson(result, EvaluationResult.class);
            String lastRecord = SkEgnManager.getInstance(this.context).getLastRecordPath();
            // Nothing is stored when parsing yields null, the engine has no last record, or
            // currentIndex is outside wordGroups; getOrNull returns null for an out-of-range index
            // instead of throwing.
            if (evaluation == null || lastRecord == null || CollectionsKt.getOrNull(view.wordGroups, view.currentIndex) == null) {
                return;
            }
            String recording = StringsKt.replace(lastRecord, ".wav", ".mp3", false);
            // Both lists are padded together with empty strings and zeros until recognizedTexts
            // covers currentIndex, so the set calls below stay in range; e.g. with recognizedTexts
            // empty and currentIndex 2, three entries are added to each list.
            while (view.recognizedTexts.size() <= view.currentIndex) {
                view.recognizedTexts.add("");
                view.scores.add(0);
            }
            // Any fraction of the overall score is dropped by the int cast.
            view.score = (int) evaluation.getResult().getOverall();
            // The entry holds the MP3 path when conversion left a file, otherwise the original WAV
            // path.
            view.recognizedTexts.set(view.currentIndex, new File(recording).exists() ? recording : lastRecord);
            view.scores.set(view.currentIndex, view.score);
            view.showStarRating(true);
        });
    }

    @Override
    public void onTick(long time, double value) {
    }
}
