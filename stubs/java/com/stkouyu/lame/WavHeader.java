// Stand-in for the com.stkouyu speech-evaluation SDK (SkEgn), which is not served here: the 44-byte header of a
// 16-bit mono PCM WAV file, shared by the recorder (SkEgnManager) and the encoder (SimpleLame).
package com.stkouyu.lame;

public final class WavHeader {
    private WavHeader() {
    }

    public static byte[] of(int sampleRate, int dataSize) {
        byte[] h = new byte[44];
        String[][] tags = {{"0", "RIFF"}, {"8", "WAVE"}, {"12", "fmt "}, {"36", "data"}};
        for (String[] t : tags) for (int i = 0; i < 4; i++) h[Integer.parseInt(t[0]) + i] = (byte) t[1].charAt(i);
        int[][] ints = {{4, 36 + dataSize}, {16, 16}, {24, sampleRate}, {28, sampleRate * 2}, {40, dataSize}};
        for (int[] p : ints) for (int i = 0; i < 4; i++) h[p[0] + i] = (byte) (p[1] >> (8 * i));
        h[20] = 1;
        h[22] = 1;
        h[32] = 2;
        h[34] = 16;
        return h;
    }
}
