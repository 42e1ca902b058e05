/*
 * Gathers static helpers for I/O, text, numbers, collections and playback state. Okio adapters
 * wrap files, streams and sockets as sources and sinks, and asBufferedSource or asBufferedSink
 * adds buffering on top. Other helpers parse hex digits and check radix and index bounds, compare
 * chars, build small lists and sets, round doubles and floats to ints, and test whether a
 * MediaPlaybackState is ready. The methods share only the constant HEX_DIGITS table and can be
 * called in any order. Several throw IllegalArgumentException, IndexOutOfBoundsException or
 * ArithmeticException on bad input instead of returning a sentinel.
 */
package com.lorrarex.home.media.player.utils;

import com.lorrarex.home.media.player.runtime.MediaPlaybackState;
import com.lorrarex.home.media.player.runtime.PlayerEventListener;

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

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.SegmentedByteString;
import okio.Sink;
import okio.Source;

public class IoUtilKt {
    /**
     * Lowercase digits indexed by nibble value 0 to 15; hexDigitValue maps them back and also
     * accepts uppercase.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the compiler demands no throws clause even for checked
        // exceptions. The RuntimeException return type only lets callers write throw rethrow(th)
        // so the path visibly ends; the method never returns.
        throw (T) thrown;
    }

    /**
     * A supervisor job with no parent, so a failing child cancels neither its siblings nor the job
     * itself.
     */
    public static CompletableJob newJob() {
        return SupervisorKt.SupervisorJob(null);
    }

    public static final int hexDigitValue(char c) {
        // ':' and 'g' are the characters just past '9' and 'f', so each range includes its last
        // digit.
        if ('0' <= c && c < ':') {
            return c - '0';
        }
        if ('a' <= c && c < 'g') {
            // 'W' sits ten below 'a', so 'c' gives 99 - 87 = 12; likewise '7' sits ten below 'A',
            // so 'C' gives 67 - 55 = 12.
            return c - 'W';
        }
        if ('A' <= c && c < 'G') {
            return c - '7';
        }
        // Anything else, including non-ASCII digits, throws rather than mapping to a sentinel.
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }

    public static final BufferedSource asBufferedSource(Source source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        return Okio.buffer(source);
    }

    /**
     * Bytes written to the returned sink wait in its buffer until a flush or close pushes them to
     * the wrapped sink.
     */
    public static final BufferedSink asBufferedSink(Sink sink) {
        Intrinsics.checkNotNullParameter(sink, "<this>");
        return Okio.buffer(sink);
    }

    public static final boolean isReadyToPlay(MediaPlaybackState mediaPlaybackState) {
        Intrinsics.checkNotNullParameter(mediaPlaybackState, "<this>");
        // Returns true only when isLoading is false, durationMs is positive and errorMsg is null or
        // empty.
        if (mediaPlaybackState.isLoading || mediaPlaybackState.durationMs <= 0) {
            return false;
        }
        CharSequence charSequence = mediaPlaybackState.errorMsg;
        return charSequence == null || charSequence.length() == 0;
    }

    public static final void checkRadix(int radix) {
        IntRange range = new IntRange(2, 36);
        boolean valid = false;
        // Valid radixes run from 2 to 36 inclusive, e.g. 16 passes while 1 or 37 throws.
        if (2 <= radix && radix <= range.getLast()) {
            valid = true;
        }
        if (!valid) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntRange(2, 36));
        }
    }

    public static final void checkToIndex(int toIndex, int size) {
        // Only the upper bound is checked; toIndex equal to size passes as an exclusive end.
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /**
     * Copies in 8 KiB chunks until read returns -1. Neither stream is flushed or closed, so the
     * caller owns both, and bytes written before a failing read or write stay written.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        Intrinsics.checkNotNullParameter(inputStream, "<this>");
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
        // Comparing both the uppercase and lowercase forms catches characters whose case mappings
        // are not symmetric, where one direction alone would miss a match.
        char upperCase = Character.toUpperCase(c);
        char upperCase2 = Character.toUpperCase(other);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    public static final void forEachItem(LinkedHashSet set, Function1 block) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        // Iterating a snapshot list lets block add or remove entries in the set without a
        // ConcurrentModificationException. Each element is cast to PlayerEventListener, so any
        // other type throws ClassCastException.
        Iterator it = CollectionsKt.toList(set).iterator();
        while (it.hasNext()) {
            block.invoke((PlayerEventListener) it.next());
        }
    }

    public static final int lastIndex(List<?> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // An empty list gives -1.
        return list.size() - 1;
    }

    public static final boolean isSocketNameError(AssertionError assertionError) {
        Throwable cause = assertionError.getCause();
        if (cause == null) {
            return false;
        }
        String message = assertionError.getMessage();
        // True only when a cause is present and the message contains "getsockname failed", matched
        // case-sensitively.
        return message != null && StringsKt.contains(message, "getsockname failed", false);
    }

    public static final boolean isWhitespaceOrSpace(char c) {
        // isSpaceChar adds no-break spaces such as U+00A0, which isWhitespace excludes.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static final <T> List<T> singletonListOf(T element) {
        // The list has size 1 and cannot be changed; null is accepted as the element.
        List<T> singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(...)");
        return singletonList;
    }

    public static final List listOfArray(Object... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // An empty vararg yields the shared empty list rather than a list over a zero-length
        // array.
        return elements.length > 0 ? ArraysKt.asList(elements) : CollectionsKt.emptyList();
    }

    /**
     * Accumulates values without a list for the single case. A null existing returns element
     * alone, an existing ArrayList is appended to in place, and any other value is paired with
     * element in a new list sized for four. Example: null then "a" gives "a"; "a" then "b" gives
     * [a, b]; adding "c" grows that same list to [a, b, c].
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
        // Values beyond the int range clamp instead of wrapping, e.g. 3.0e9 gives
        // Integer.MAX_VALUE. Within range, Math.round rounds halves up, so 2.5 gives 3 and -2.5
        // gives -2.
        return ((double) Integer.MAX_VALUE) < d ? Integer.MAX_VALUE : ((double) Integer.MIN_VALUE) > d ? Integer.MIN_VALUE : (int) Math.round(d);
    }

    public static final int roundToInt(float f) {
        if (Float.isNaN(f)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Math.round(float) already clamps to the int range, so only NaN needs an explicit check.
        return Math.round(f);
    }

    // Binary search in the directory for the index of the segment holding pos
    public static final int binarySearchSegment(SegmentedByteString segments, int pos) {
        Intrinsics.checkNotNullParameter(segments, "<this>");
        // The key is pos + 1, and only the first entries are searched, one per segment. Example:
        // with directory 4, 8 and pos 5, the key 6 is missing, the loop ends with low 1, and the
        // result -2 becomes 1; with pos 3, the key 4 matches index 0.
        int key = pos + 1;
        int length = segments.getSegments$okio().length;
        int[] directory = segments.getDirectory$okio();
        Intrinsics.checkNotNullParameter(directory, "<this>");
        int low = 0;
        int high = length - 1;
        int result;
        while (true) {
            if (low > high) {
                // A miss encodes the insertion point as -low - 1, which the final bitwise not
                // turns back into low.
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
     * No elements gives the shared empty set. One element gives an immutable singleton. Several
     * elements give a LinkedHashSet that keeps first-seen order and collapses duplicates.
     */
    public static final Set setOf(Object... elements) {
        int length = elements.length;
        Set set = SetsKt.emptySet();
        if (length > 0) {
            int length2 = elements.length;
            if (length2 == 0) {
                set = SetsKt.emptySet();
            } else if (length2 != 1) {
                // mapCapacity sizes the set so adding every element needs no rehash.
                LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(elements.length));
                for (Object obj : elements) {
                    linkedHashSet.add(obj);
                }
                set = linkedHashSet;
            } else {
                Set singleton = Collections.singleton(elements[0]);
                Intrinsics.checkNotNullExpressionValue(singleton, "singleton(...)");
                set = singleton;
            }
        }
        return set;
    }

    /**
     * Okio.sink writes straight to the socket's output stream without buffering; wrap it with
     * asBufferedSink for buffered writes.
     */
    public static final Sink bufferedSocketSink(Socket socket) throws IOException {
        // The sink and its wrapper share the same socket timeout.
        return Okio.sink(socket);
    }

    public static final Sink outputSink(OutputStream outputStream) {
        return Okio.sink(outputStream);
    }

    public static final Source bufferedSocketSource(Socket socket) throws IOException {
        return Okio.source(socket);
    }

    public static final Source fileSource(File file) {
        // FileInputStream throws FileNotFoundException for a missing or unreadable file, and
        // rethrow passes it on unchanged although no checked exception is declared.
        try {
            Intrinsics.checkNotNullParameter(file, "<this>");
            return Okio.source(new FileInputStream(file));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static final Source streamSource(InputStream inputStream) {
        Intrinsics.checkNotNullParameter(inputStream, "<this>");
        return Okio.source(inputStream);
    }

    public static final void throwIndexOverflow() {
        // Always throws, so a call never returns normally.
        throw new ArithmeticException("Index overflow has happened.");
    }
}
