package com.lorrarex.home.media.player.utils;

import cd.a0_2;
import cd.b0_2;
import cd.e0_2;
import cd.f0_2;
import cd.g0_2;
import cd.h0_2;
import cd.i0_2;
import cd.r_2;
import cd.v_2;

import com.lorrarex.home.media.player.runtime.MediaPlaybackState;
import com.lorrarex.home.media.player.runtime.PlayerEventListener;

import dc.n_2;

import fc.a2_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import lb.g_2;
import lb.o_2;
import lb.q_2;
import lb.s_2;
import lb.x;

import vb.l_2;

import wb.j_2;

public class IoUtilKt {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static a2_2 newBuffer() {
        return new a2_2(null);
    }

    /**
     * Upper and lower case letters are both accepted. ':' follows '9' and 'g' follows 'f'. 'W' and
     * '7' are 'a' - 10 and 'A' - 10, so 'b' and 'B' both give 11.
     */
    public static final int hexDigitValue(char c) {
        if ('0' <= c && c < ':') {
            return c - '0';
        }
        if ('a' <= c && c < 'g') {
            return c - 'W';
        }
        if ('A' <= c && c < 'G') {
            return c - '7';
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }

    public static final a0_2 asBufferedSource(f0_2 source) {
        j_2.f(source, "<this>");
        return new a0_2(source);
    }

    public static final b0_2 asBufferedSink(h0_2 sink) {
        j_2.f(sink, "<this>");
        return new b0_2(sink);
    }

    public static final boolean isEmptyMedia(MediaPlaybackState mediaPlaybackState) {
        j_2.f(mediaPlaybackState, "<this>");
        // Returns true only when f is false, i is positive and m is null or empty.
        if (mediaPlaybackState.f || mediaPlaybackState.i <= 0) {
            return false;
        }
        CharSequence charSequence = mediaPlaybackState.m;
        return charSequence == null || charSequence.length() == 0;
    }

    public static final void checkRadix(int radix) {
        ac.a_2 range = new ac.c_2(2, 36);
        boolean valid = false;
        if (2 <= radix && radix <= range.b) {
            valid = true;
        }
        if (!valid) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new ac.c_2(2, 36));
        }
    }

    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /**
     * Copies in 8 KB chunks until read returns -1. Neither stream is closed here.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        j_2.f(inputStream, "<this>");
        byte[] buffer = new byte[8192];
        while (true) {
            int read = inputStream.read(buffer);
            if (read < 0) {
                return;
            } else {
                outputStream.write(buffer, 0, read);
            }
        }
    }

    public static final boolean equalChars(char c, char other, boolean ignoreCase) {
        if (c == other) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Upper case is compared first, then lower case, because some characters only match after
        // both mappings.
        char upperCase = Character.toUpperCase(c);
        char upperCase2 = Character.toUpperCase(other);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    public static final void forEachItem(LinkedHashSet set, l_2 block) {
        j_2.f(set, "<this>");
        j_2.f(block, "block");
        // Each element is cast to PlayerEventListener, so any other element type throws
        // ClassCastException.
        Iterator it = o_2.V(set).iterator();
        while (it.hasNext()) {
            block.invoke((PlayerEventListener) it.next());
        }
    }

    /**
     * Gives -1 for an empty list.
     */
    public static final int lastIndex(List<?> list) {
        j_2.f(list, "<this>");
        return list.size() - 1;
    }

    public static final boolean isSocketNameError(AssertionError assertionError) {
        Logger logger = v_2.a;
        Throwable cause = assertionError.getCause();
        // Returns false unless the error has both a cause and a message.
        if (cause == null) {
            return false;
        }
        String message = assertionError.getMessage();
        return message != null && n_2.F(message, "getsockname failed");
    }

    public static final boolean isWhitespaceOrSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static final <T> List<T> singletonListOf(T element) {
        List<T> singletonList = Collections.singletonList(element);
        j_2.e(singletonList, "singletonList(...)");
        return singletonList;
    }

    public static final List listOfArray(Object... elements) {
        j_2.f(elements, "elements");
        return elements.length > 0 ? g_2.A(elements) : q_2.a;
    }

    /**
     * A null holder becomes the element itself. An ArrayList holder is appended to in place and
     * returned. Any other single value is wrapped with the new element into a fresh list.
     */
    public static final Object addToList(Object existing, Object element) {
        if (existing == null) {
            return element;
        }
        ArrayList arrayList = null;
        if (existing instanceof ArrayList) {
            arrayList = (ArrayList) existing;
        }
        if (arrayList != null) {
            arrayList.add(element);
            return existing;
        }
        ArrayList list = new ArrayList(4);
        list.add(existing);
        list.add(element);
        return list;
    }

    public static final int roundToInt(double d) {
        if (Double.isNaN(d)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Values beyond the int range clamp to the limits before rounding, so 3e9 gives
        // Integer.MAX_VALUE.
        return ((double) Integer.MAX_VALUE) < d ? Integer.MAX_VALUE : ((double) Integer.MIN_VALUE) > d ? Integer.MIN_VALUE : (int) Math.round(d);
    }

    public static final int roundToInt(float f) {
        if (Float.isNaN(f)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Math.round(float) already saturates to the int range, so only NaN needs checking.
        return Math.round(f);
    }

    // Binary search in the directory for the index of the segment holding pos
    public static final int binarySearchSegment(e0_2 segments, int pos) {
        j_2.f(segments, "<this>");
        int key = pos + 1;
        int length = segments.e.length;
        int[] directory = segments.f;
        j_2.f(directory, "<this>");
        int low = 0;
        int high = length - 1;
        int result;
        while (true) {
            if (low > high) {
                result = -low - 1;
                break;
            }
            int mid = (low + high) >>> 1;
            int value = directory[mid];
            if (value < key) {
                low = mid + 1;
            } else if (value > key) {
                high = mid - 1;
            } else {
                result = mid;
                break;
            }
        }
        return result < 0 ? ~result : result;
    }

    /**
     * No elements gives the shared s_2.a. One element gives an immutable singleton. Several
     * elements give a LinkedHashSet that keeps first-seen order and collapses duplicates.
     */
    public static final Set setOf(Object... elements) {
        int length = elements.length;
        Set set = s_2.a;
        if (length > 0) {
            int length2 = elements.length;
            if (length2 == 0) {
                set = s_2.a;
            } else if (length2 != 1) {
                LinkedHashSet linkedHashSet = new LinkedHashSet(x.n(elements.length));
                for (Object obj : elements) {
                    linkedHashSet.add(obj);
                }
                set = linkedHashSet;
            } else {
                Set singleton = Collections.singleton(elements[0]);
                j_2.e(singleton, "singleton(...)");
                set = singleton;
            }
        }
        return set;
    }

    public static final cd.b_2 bufferedSocketSink(Socket socket) throws IOException {
        Logger logger = v_2.a;
        // The sink and its wrapper share the same g0_2 instance.
        g0_2 socketTimeout = new g0_2(socket);
        OutputStream outputStream = socket.getOutputStream();
        j_2.e(outputStream, "getOutputStream()");
        return new cd.b_2(socketTimeout, new cd.x(outputStream, socketTimeout));
    }

    public static final cd.x outputSink(OutputStream outputStream) {
        Logger logger = v_2.a;
        return new cd.x(outputStream, new i0_2());
    }

    public static final cd.c_2 bufferedSocketSource(Socket socket) throws IOException {
        Logger logger = v_2.a;
        g0_2 socketTimeout = new g0_2(socket);
        InputStream inputStream = socket.getInputStream();
        j_2.e(inputStream, "getInputStream()");
        return new cd.c_2(socketTimeout, new r_2(inputStream, socketTimeout));
    }

    public static final r_2 fileSource(File file) {
        try {
            Logger logger = v_2.a;
            j_2.f(file, "<this>");
            return new r_2(new FileInputStream(file), i0_2.d);
        } catch (Throwable th) {
            // A failure to open the file, such as a missing file, reaches the caller as the
            // original exception without being wrapped.
            throw rethrow(th);
        }
    }

    public static final r_2 streamSource(InputStream inputStream) {
        Logger logger = v_2.a;
        j_2.f(inputStream, "<this>");
        return new r_2(inputStream, new i0_2());
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
