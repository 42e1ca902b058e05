package server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * Media made on this machine: u-law WAV audio, spoken by espeak-ng + sox where both are installed
 * and a plain tone of the same length where they are not, and solid-colour PNGs.
 */
final class Media {
    /** One spoken piece: text, espeak-ng voice, and a fixed length in ms (0 = reckoned from the text). */
    record Segment(String text, String voice, int slotMs) {}

    record Blob(byte[] bytes, String contentType) {}

    private static final int RATE = 8000;

    private final Path dir;
    private final Map<String, Blob> cache = new ConcurrentHashMap<>();
    private final boolean tools;

    Media() throws IOException {
        dir = Files.createTempDirectory("stub-media");
        dir.toFile().deleteOnExit();
        tools = runs("espeak-ng", "--version") && runs("sox", "--version");
    }

    /** A solid PNG whose colour follows the name; covers are 16:9, others square. */
    Blob png(String name) {
        return cache.computeIfAbsent("img/" + name, k -> {
            boolean wide = name.startsWith("cover") || name.startsWith("share");
            BufferedImage img = new BufferedImage(wide ? 320 : 128, wide ? 180 : 128, BufferedImage.TYPE_INT_RGB);
            // The golden-ratio multiply spreads neighbouring names (word-101, word-102) far apart on the wheel.
            float hue = ((name.hashCode() * 0x9E3779B9) >>> 16) / 65536f;
            int rgb = Color.HSBtoRGB(hue, 0.45f, 0.85f);
            for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return new Blob(out.toByteArray(), "image/png");
        });
    }

    /**
     * Speech for the segments in order, each padded or cut to its length: its slot, or one reckoned
     * from its text. The same G.711 u-law WAV comes out whether the speech tools are here or not.
     */
    Blob audio(String key, List<Segment> segments) {
        return cache.computeIfAbsent("tts/" + key, k -> {
            ByteArrayOutputStream ulaw = new ByteArrayOutputStream();
            for (int n = 0; n < segments.size(); n++) {
                Segment s = segments.get(n);
                int samples = length(s) * RATE / 1000;
                short[] pcm = null;
                if (tools) {
                    try {
                        pcm = speak(key.replaceAll("[^A-Za-z0-9_-]", "_") + "-" + n, s);
                    } catch (Exception e) {
                        System.out.println("[stub] speech failed for " + key + ": " + e.getMessage());
                    }
                }
                if (pcm == null) pcm = tone(samples);
                for (int i = 0; i < samples; i++) ulaw.write(ulaw(i < pcm.length ? pcm[i] : 0));
            }
            return new Blob(wav(ulaw.toByteArray()), "audio/wav");
        });
    }

    /** The slot, or about as long as the text takes to say. */
    private static int length(Segment s) {
        if (s.slotMs() > 0) return s.slotMs();
        return Math.min(6000, s.voice().equals("cmn") ? 500 + 450 * s.text().length() : 700 + 60 * s.text().length());
    }

    /** 8 kHz 16-bit mono samples of the text spoken by espeak-ng, resampled by sox. */
    private short[] speak(String name, Segment s) throws IOException, InterruptedException {
        Path raw = dir.resolve(name + ".wav");
        Path pcm = dir.resolve(name + ".raw");
        exec("espeak-ng", "-v", s.voice(), "-s", "150", "-w", raw.toString(), s.text());
        exec("sox", raw.toString(), "-t", "raw", "-e", "signed", "-b", "16", "-L", "-r", String.valueOf(RATE), "-c", "1", pcm.toString());
        byte[] b = Files.readAllBytes(pcm);
        short[] out = new short[b.length / 2];
        for (int i = 0; i < out.length; i++) out[i] = (short) (b[2 * i] & 0xff | b[2 * i + 1] << 8);
        return out;
    }

    /** A soft 440 Hz tone over the first three quarters, then silence. */
    private static short[] tone(int samples) {
        short[] out = new short[samples];
        for (int i = 0; i < samples * 3 / 4; i++) out[i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / RATE));
        return out;
    }

    /** G.711 u-law of one 16-bit sample. */
    private static int ulaw(short sample) {
        int v = sample;
        int sign = v < 0 ? 0x80 : 0;
        v = Math.min(Math.abs(v), 32635) + 0x84;
        int exp = 7;
        for (int mask = 0x4000; (v & mask) == 0 && exp > 0; mask >>= 1) exp--;
        return ~(sign | exp << 4 | v >> (exp + 3) & 0x0f) & 0xff;
    }

    /** A WAV file (format tag 7, u-law, 8 kHz mono) around the data. */
    private static byte[] wav(byte[] data) {
        ByteArrayOutputStream w = new ByteArrayOutputStream();
        w.writeBytes("RIFF".getBytes());
        le(w, 36 + data.length, 4);
        w.writeBytes("WAVEfmt ".getBytes());
        le(w, 16, 4);
        le(w, 7, 2);
        le(w, 1, 2);
        le(w, RATE, 4);
        le(w, RATE, 4);
        le(w, 1, 2);
        le(w, 8, 2);
        w.writeBytes("data".getBytes());
        le(w, data.length, 4);
        w.writeBytes(data);
        return w.toByteArray();
    }

    private static void le(ByteArrayOutputStream w, int v, int bytes) {
        for (int i = 0; i < bytes; i++) w.write(v >> (8 * i) & 0xff);
    }

    private static boolean runs(String... cmd) {
        try {
            exec(cmd);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static void exec(String... cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        byte[] log = p.getInputStream().readAllBytes();
        if (!p.waitFor(30, TimeUnit.SECONDS) || p.exitValue() != 0) {
            p.destroy();
            throw new IOException(cmd[0] + " failed: " + new String(log).trim());
        }
    }
}
