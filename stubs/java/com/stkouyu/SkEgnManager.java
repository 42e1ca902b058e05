// Stand-in for the com.stkouyu speech-evaluation SDK (SkEgn), which is not served here: records from the
// microphone through AudioRecord into a WAV file and scores that recording on the device. The score is computed
// from the recording itself (how much of it is voiced, how loud and clear the voice is against the background,
// and how long the speech lasts against the length of the reference text) and answered as the SDK's result JSON.
package com.stkouyu;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;

import com.stkouyu.lame.WavHeader;
import com.stkouyu.listener.OnInitEngineListener;
import com.stkouyu.listener.OnRecorderListener;
import com.stkouyu.setting.EngineSetting;
import com.stkouyu.setting.RecordSetting;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;

public class SkEgnManager {
    private static SkEgnManager instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String engineType;
    private String lastRecordPath;
    private AudioRecord recorder;
    private volatile boolean stopRequested;
    private volatile boolean cancelled;

    private SkEgnManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized SkEgnManager getInstance(Context context) {
        if (instance == null) instance = new SkEgnManager(context);
        return instance;
    }

    /** Starts the engine (everything runs on the device; the keys are not checked). */
    public void initCloudEngine(String appKey, String secretKey, String userId, EngineSetting setting) {
        OnInitEngineListener listener = setting == null ? null : setting.getOnInitEngineListener();
        if (listener != null) main.post(listener::onStartInitEngine);
        engineType = "native";
        if (listener != null) main.post(listener::onInitEngineSuccess);
    }

    /** "native" once the engine is started, else null. */
    public String getCurrentEngineType() {
        return engineType;
    }

    /** The WAV file of the last recording, or null. */
    public String getLastRecordPath() {
        return lastRecordPath;
    }

    public synchronized void startRecord(RecordSetting setting, OnRecorderListener listener) {
        if (recorder != null) throw new IllegalStateException("already recording");
        int rate = setting.getSampleRate();
        int min = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record;
        try {
            record = new AudioRecord(setting.getAudioSource(), rate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, rate / 5));
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                record.release();
                throw new IllegalStateException("AudioRecord not initialized");
            }
            record.startRecording();
        } catch (RuntimeException e) {
            String msg = e.getMessage() == null ? e.toString() : e.getMessage();
            main.post(() -> listener.onStartRecordFail(msg));
            return;
        }
        recorder = record;
        stopRequested = false;
        cancelled = false;
        boolean vad = EngineSetting.getInstance(context).isVADEnabled();
        main.post(listener::onStart);
        new Thread(() -> record(record, setting, listener, vad), "SkEgnRecorder").start();
    }

    /** Ends the recording; it is then scored. */
    public void stopRecord() {
        stopRequested = true;
    }

    /** Gives up a running recording without scoring and frees the microphone. */
    public synchronized void releaseMic() {
        if (recorder != null) {
            cancelled = true;
            stopRequested = true;
        }
    }

    private void record(AudioRecord record, RecordSetting setting, OnRecorderListener listener, boolean vad) {
        int rate = setting.getSampleRate();
        short[] buffer = new short[rate / 10];
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        long samples = 0;
        long lastVoice = -1;
        int frame = 0;
        while (!stopRequested && samples * 1000 / rate < setting.getDuration()) {
            int read = record.read(buffer, 0, buffer.length);
            if (read <= 0) break;
            double sum = 0;
            for (int i = 0; i < read; i++) {
                sum += (double) buffer[i] * buffer[i];
                pcm.write(buffer[i] & 0xff);
                pcm.write((buffer[i] >> 8) & 0xff);
            }
            samples += read;
            int volume = (int) Math.round(Math.sqrt(sum / read) * 100 / 32768);
            if (volume >= 2) lastVoice = samples;
            int f = ++frame;
            long time = samples * 1000 / rate;
            double used = Math.min(1.0, (double) time / setting.getDuration());
            main.post(() -> {
                listener.onRecording(f, volume);
                listener.onTick(time, used);
            });
            if (vad && lastVoice > 0 && samples - lastVoice > rate * 6L / 5) break;
        }
        record.stop();
        record.release();
        synchronized (this) {
            recorder = null;
        }
        if (cancelled) {
            main.post(listener::onPause);
            return;
        }
        byte[] data = pcm.toByteArray();
        try {
            File dir = new File(context.getCacheDir(), "record");
            dir.mkdirs();
            File wav = new File(dir, System.currentTimeMillis() + ".wav");
            try (FileOutputStream out = new FileOutputStream(wav)) {
                out.write(WavHeader.of(rate, data.length));
                out.write(data);
            }
            lastRecordPath = wav.getAbsolutePath();
        } catch (IOException e) {
            lastRecordPath = null;
        }
        // This score rests only on how much of the recording is voiced, how loud and clear it is,
        // and how long it lasts, so wrong words still score; the SDK instead compares the speech
        // with the sounds of the reference text.
        String result = evaluate(data, rate, setting);
        main.post(() -> {
            listener.onRecordEnd();
            listener.onScore(result);
        });
    }

    /** Scores 16-bit little-endian mono PCM against the reference text; answers the SDK's result JSON. */
    static String evaluate(byte[] pcm, int rate, RecordSetting setting) {
        int frameLen = Math.max(1, rate / 50);
        int frames = pcm.length / 2 / frameLen;
        double[] rms = new double[frames];
        for (int f = 0; f < frames; f++) {
            double sum = 0;
            for (int i = 0; i < frameLen; i++) {
                int at = (f * frameLen + i) * 2;
                short s = (short) ((pcm[at] & 0xff) | (pcm[at + 1] << 8));
                sum += (double) s * s;
            }
            rms[f] = Math.sqrt(sum / frameLen);
        }
        double[] sorted = rms.clone();
        Arrays.sort(sorted);
        double noise = Math.max(30, frames == 0 ? 0 : sorted[frames / 10]);
        double threshold = Math.max(noise * 3, 400);
        boolean[] voiced = new boolean[frames];
        int first = -1;
        int last = -1;
        int voicedCount = 0;
        double voicedSum = 0;
        for (int f = 0; f < frames; f++) {
            voiced[f] = rms[f] > threshold;
            if (voiced[f]) {
                if (first < 0) first = f;
                last = f;
                voicedCount++;
                voicedSum += rms[f];
            }
        }
        String text = setting.getRefText().trim();
        String[] words = text.isEmpty() ? new String[0] : text.split("[^\\p{L}\\p{N}']+");
        int letters = 0;
        for (String w : words) letters += w.length();
        double secondsPerLetter = setting.getAgegroup() == 1 ? 0.09 : setting.getAgegroup() == 2 ? 0.08 : 0.07;
        double expected = 0.35 + letters * secondsPerLetter + Math.max(0, words.length - 1) * 0.12;
        double voicedSec = voicedCount * 0.02;
        double spanSec = first < 0 ? 0 : (last - first + 1) * 0.02;

        double integrity = 0, fluency = 0, pronunciation = 0, overall = 0;
        if (voicedCount > 0) {
            integrity = Math.min(1, voicedSec / (0.6 * expected));
            double slowness = spanSec > 2.5 * expected ? 2.5 * expected / spanSec : 1;
            fluency = Math.min(1, voicedSec / spanSec / 0.7) * slowness;
            double mean = voicedSum / voicedCount;
            double loudness = clamp((20 * Math.log10(mean) - 50) / 22);
            double clarity = clamp((20 * Math.log10(mean / noise) - 6) / 24);
            pronunciation = 0.5 * loudness + 0.5 * clarity;
            overall = clamp(0.5 * pronunciation + 0.3 * integrity + 0.2 * fluency + setting.getSlack() * 0.1);
        }
        try {
            JSONArray wordScores = new JSONArray();
            int from = first;
            for (String w : words) {
                int len = letters == 0 || first < 0 ? 0 : (int) Math.round((last - first + 1) * (double) w.length() / letters);
                int hit = 0;
                for (int f = Math.max(0, from); f < Math.min(frames, from + len); f++) if (voiced[f]) hit++;
                double share = len == 0 ? 0 : (double) hit / len;
                from += len;
                wordScores.put(new JSONObject().put("word", w).put("scores", new JSONObject()
                        .put("overall", score(voicedCount == 0 ? 0 : clamp(overall * (0.75 + 0.35 * share)), setting))
                        .put("pronunciation", score(pronunciation * (0.8 + 0.2 * share), setting))
                        .put("tone", score(pronunciation, setting))));
            }
            JSONObject detail = new JSONObject()
                    .put("overall", score(overall, setting))
                    .put("pronunciation", score(pronunciation, setting))
                    .put("fluency", score(fluency, setting))
                    .put("integrity", score(integrity, setting))
                    .put("rhythm", score((fluency + integrity) / 2, setting))
                    .put("tone", score(pronunciation, setting))
                    .put("duration", String.format(Locale.US, "%.3f", pcm.length / 2.0 / rate))
                    .put("speed", spanSec > 0 ? (int) Math.round(words.length * 60 / spanSec) : 0)
                    .put("words", wordScores)
                    .put("kernel_version", "stand-in")
                    .put("resource_version", setting.getCoreType());
            return new JSONObject().put("version", "stand-in").put("tokenId", UUID.randomUUID().toString())
                    .put("eof", 1).put("result", detail).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static double clamp(double v) {
        return Math.max(0, Math.min(1, v));
    }

    private static double score(double share, RecordSetting setting) {
        double step = setting.getPrecision() > 0 ? setting.getPrecision() : 1;
        return Math.round(share * setting.getScale() / step) * step;
    }
}
