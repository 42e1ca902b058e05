// Stand-in for the com.stkouyu speech-evaluation SDK (SkEgn), which is not served here: its LAME MP3 encoder
// binding. No MP3 encoder is at hand, so this one writes a valid 16-bit mono PCM WAV stream (resampled to the output
// rate) in the same call pattern: init, encode per buffer, flush, tags(path) to finish the file's header, close.
package com.stkouyu.lame;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class SimpleLame {
    private static int inSampleRate = 16000;
    private static int outSampleRate = 16000;
    private static boolean headerWritten;
    private static double resampleCursor;

    private SimpleLame() {
    }

    /** outChannel, outBitrate and quality are MP3 settings; the WAV output is always mono 16-bit. */
    public static void init(int inSamplerate, int outChannel, int outSamplerate, int outBitrate, int quality) {
        inSampleRate = inSamplerate;
        outSampleRate = outSamplerate > 0 ? outSamplerate : inSamplerate;
        headerWritten = false;
        resampleCursor = 0;
    }

    /** Writes the samples (left and right averaged) into mp3buf and returns how many bytes it wrote. */
    public static int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] mp3buf) {
        int pos = 0;
        if (!headerWritten) {
            System.arraycopy(WavHeader.of(outSampleRate, 0), 0, mp3buf, 0, 44);
            pos = 44;
            headerWritten = true;
        }
        double step = (double) inSampleRate / outSampleRate;
        for (; resampleCursor < samples && pos + 1 < mp3buf.length; resampleCursor += step) {
            int from = (int) resampleCursor;
            int to = Math.min(samples, Math.max(from + 1, (int) (resampleCursor + step)));
            long sum = 0;
            for (int i = from; i < to; i++) sum += (bufferLeft[i] + bufferRight[i]) / 2;
            short value = (short) (sum / (to - from));
            mp3buf[pos++] = (byte) value;
            mp3buf[pos++] = (byte) (value >> 8);
        }
        resampleCursor -= samples;
        return pos;
    }

    public static int flush(byte[] mp3buf) {
        return 0;
    }

    /** Puts the final sizes into the WAV header of the written file. */
    public static void tags(String path) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(path, "rw")) {
            long length = file.length();
            if (length < 44) return;
            file.seek(0);
            file.write(WavHeader.of(outSampleRate, (int) (length - 44)));
        }
    }

    public static void close() {
        headerWritten = false;
    }
}
