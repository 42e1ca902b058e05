package server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * Media made on this machine: speech with espeak-ng + sox (Ogg Vorbis, made on first request and
 * kept in a temp dir), a plain tone WAV when those tools are missing, and solid-colour PNGs.
 */
final class Media {
    /** One spoken piece: text, espeak-ng voice, and a fixed length in ms (0 = as spoken). */
    record Segment(String text, String voice, int slotMs) {}

    record Blob(byte[] bytes, String contentType) {}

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
            float hue = (name.hashCode() & 0xffff) / 65535f;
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

    /** Speech for the segments in order, each padded or cut to its slot when it has one. */
    Blob audio(String key, List<Segment> segments) {
        return cache.computeIfAbsent("tts/" + key, k -> {
            if (tools) {
                try {
                    return new Blob(speak(key.replaceAll("[^A-Za-z0-9_-]", "_"), segments), "audio/ogg");
                } catch (Exception e) {
                    System.out.println("[stub] speech failed for " + key + ": " + e.getMessage());
                }
            }
            return new Blob(tone(segments), "audio/wav");
        });
    }

    private byte[] speak(String name, List<Segment> segments) throws IOException, InterruptedException {
        List<String> cmd = new ArrayList<>(List.of("sox"));
        for (int n = 0; n < segments.size(); n++) {
            Segment s = segments.get(n);
            Path raw = dir.resolve(name + "-" + n + ".raw.wav");
            Path fixed = dir.resolve(name + "-" + n + ".wav");
            exec("espeak-ng", "-v", s.voice(), "-s", "150", "-w", raw.toString(), s.text());
            List<String> conv = new ArrayList<>(List.of("sox", raw.toString(), "-r", "11025", "-c", "1", fixed.toString()));
            if (s.slotMs() > 0) {
                String sec = String.valueOf(s.slotMs() / 1000.0);
                conv.addAll(List.of("pad", "0", sec, "trim", "0", sec));
            }
            exec(conv.toArray(new String[0]));
            cmd.add(fixed.toString());
        }
        Path out = dir.resolve(name + ".ogg");
        cmd.addAll(List.of("-C", "-1", out.toString()));
        exec(cmd.toArray(new String[0]));
        return Files.readAllBytes(out);
    }

    /** 8 kHz 8-bit mono WAV: a soft tone per segment, as long as its slot or its text. */
    private static byte[] tone(List<Segment> segments) {
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        for (Segment s : segments) {
            int ms = s.slotMs() > 0 ? s.slotMs() : Math.min(4000, 400 + 60 * s.text().length());
            int n = ms * 8;
            for (int i = 0; i < n; i++) pcm.write(128 + (int) (40 * Math.sin(2 * Math.PI * 440 * i / 8000.0) * (i < n * 3 / 4 ? 1 : 0)));
        }
        byte[] data = pcm.toByteArray();
        ByteArrayOutputStream w = new ByteArrayOutputStream();
        w.writeBytes("RIFF".getBytes());
        le(w, 36 + data.length, 4);
        w.writeBytes("WAVEfmt ".getBytes());
        le(w, 16, 4);
        le(w, 1, 2);
        le(w, 1, 2);
        le(w, 8000, 4);
        le(w, 8000, 4);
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
