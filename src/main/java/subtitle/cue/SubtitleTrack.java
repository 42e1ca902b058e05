/*
 * Serves subtitle cues from a parsed timed-text node tree. The constructor gathers the tree's
 * event times into a sorted array without duplicates, and that array backs the index and time
 * lookups. For a given time, getCues walks the tree to gather image references and text builders
 * keyed by region, then applies styles. It turns the image references into bitmap cues and cleans
 * up the whitespace in each text cue. It returns the image cues first, then the text cues in key
 * order.
 */
package subtitle.cue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;

import f1.Cue;

import g1.SearchUtil;

import v2.CueSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public final class SubtitleTrack implements CueSource {
    public final Map<String, Style> styles;
    public final TtmlNode tree;
    public final Map<String, String> images;
    public final long[] timesUs;
    public final Map<String, Region> regions;

    public SubtitleTrack(TtmlNode root, HashMap<String, Region> regionMap, HashMap<String, Style> styleMap, HashMap<String, String> imageMap) {
        this.tree = root;
        this.styles = styleMap;
        this.images = imageMap;
        this.regions = Collections.unmodifiableMap(regionMap);
        // The TreeSet drops duplicate times and keeps them ascending, so timesUs stays sorted as
        // binary search needs.
        TreeSet<Long> timeset = new TreeSet();
        root.collectEventTimes(timeset, false);
        int count = timeset.size();
        this.timesUs = new long[count];
        int i = 0;
        Iterator it = timeset.iterator();
        while (it.hasNext()) {
            this.timesUs[i] = ((Long) it.next()).longValue();
            i++;
        }
    }

    @Override
    public final long getTimeUs(int index) {
        return this.timesUs[index];
    }

    @Override
    public final int getEventCount() {
        return this.timesUs.length;
    }

    @Override
    public final int findIndex(long timeUs) {
        long[] times = this.timesUs;
        int index = SearchUtil.binarySearchCeil(times, timeUs, false);
        // A search result at the end of the array means no event time qualifies, and this is
        // reported as -1.
        return index < times.length ? index : -1;
    }

    @Override
    public final List<Cue> getCues(long timeUs) {
        byte[] imageBytes;
        Bitmap bitmap;
        Map<String, Region> layouts = this.regions;
        Map<String, Style> globalStyles = this.styles;
        TtmlNode root = this.tree;
        // getClass() throws NullPointerException on a null value, so a missing tree fails before
        // it is walked.
        root.getClass();
        ArrayList<Pair<String, String>> imageElements = new ArrayList();
        root.collectImages(timeUs, root.regionId, imageElements);
        // The TreeMap keeps the builders ordered by key, which fixes the order of the text cues in
        // the result.
        Map<String, Cue.Builder> dumpers = new TreeMap();
        root.collectText(timeUs, false, root.regionId, dumpers);
        root.applyStyles(timeUs, layouts, globalStyles, root.regionId, dumpers);
        ArrayList<Cue> cues = new ArrayList();
        Iterator it = imageElements.iterator();
        while (it.hasNext()) {
            Pair<String, String> imagePair = (Pair) it.next();
            // The pair's second value names the stored image data; a reference with no stored data
            // produces no cue.
            String imagePart = (String) this.images.get(imagePair.second);
            if (imagePart == null) {
                continue;
            }
            // The image data is Base64 text, decoded with default flags and then into a Bitmap.
            imageBytes = Base64.decode(imagePart, 0);
            bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            // The style is looked up by the pair's first value; if none is found, the next line
            // throws NullPointerException.
            Style style = globalStyles.get(imagePair.first);
            style.getClass();
            Cue.Builder cueBuilder = new Cue.Builder();
            cueBuilder.bitmap = bitmap;
            cueBuilder.position = style.position;
            // Bitmap cues use fixed anchor and line types of 0 and take their height from the
            // style, unlike text cues.
            cueBuilder.positionAnchor = 0;
            cueBuilder.line = style.line;
            cueBuilder.lineType = 0;
            cueBuilder.lineAnchor = style.lineAnchor;
            cueBuilder.size = style.width;
            cueBuilder.bitmapHeight = style.height;
            cueBuilder.verticalType = style.verticalType;
            cues.add(cueBuilder.build());
        }
        Iterator entryIterator = dumpers.entrySet().iterator();
        while (true) {
            if (!entryIterator.hasNext()) {
                break;
            }
            Map.Entry<String, Cue.Builder> entry = (Map.Entry) entryIterator.next();
            Style style = globalStyles.get(entry.getKey());
            style.getClass();
            Cue.Builder cueBuilder2 = entry.getValue();
            SpannableStringBuilder cueText = (SpannableStringBuilder) cueBuilder2.text;
            cueText.getClass();
            int j;
            // Drop the text covered by markup spans
            for (MarkupSpan span : (MarkupSpan[]) cueText.getSpans(0, cueText.length(), MarkupSpan.class)) {
                int start = cueText.getSpanStart(span);
                int end = cueText.getSpanEnd(span);
                cueText.replace(start, end, "");
            }
            // Collapse runs of spaces into a single space
            for (j = 0; j < cueText.length(); j++) {
                if (cueText.charAt(j) == ' ') {
                    int k = j + 1;
                    int run = k;
                    while (run < cueText.length() && cueText.charAt(run) == ' ') {
                        run++;
                    }
                    run -= k;
                    if (run > 0) {
                        cueText.delete(j, j + run);
                    }
                }
            }
            // Trace for "  a   b \n c \n": collapsing gives " a b \n c \n", this step gives "a b
            // \n c \n", removing spaces after newlines gives "a b \nc \n", removing spaces before
            // newlines gives "a b\nc\n", and the final step gives "a b\nc".
            if (cueText.length() > 0 && cueText.charAt(0) == ' ') {
                cueText.delete(0, 1);
            }
            // The bound is recomputed on each pass because deletions shorten the text, and
            // stopping one short keeps next in range.
            for (j = 0; j < cueText.length() - 1; j++) {
                if (cueText.charAt(j) == '\n') {
                    int next = j + 1;
                    if (cueText.charAt(next) == ' ') {
                        cueText.delete(next, j + 2);
                    }
                }
            }
            // Only one trailing space can remain after collapsing, so a single deletion is enough.
            if (cueText.length() > 0 && cueText.charAt(cueText.length() - 1) == ' ') {
                cueText.delete(cueText.length() - 1, cueText.length());
            }
            for (j = 0; j < cueText.length() - 1; j++) {
                if (cueText.charAt(j) == ' ') {
                    int next = j + 1;
                    if (cueText.charAt(next) == '\n') {
                        cueText.delete(j, next);
                    }
                }
            }
            // Spaces before a newline are removed before this check, so text ending in "x \n"
            // becomes "x".
            if (cueText.length() > 0) {
                int lastIndex = cueText.length() - 1;
                if (cueText.charAt(lastIndex) == '\n') {
                    cueText.delete(lastIndex, cueText.length());
                }
            }
            cueBuilder2.line = style.line;
            cueBuilder2.lineType = style.lineType;
            cueBuilder2.lineAnchor = style.lineAnchor;
            cueBuilder2.position = style.position;
            cueBuilder2.size = style.width;
            cueBuilder2.textSize = style.textSize;
            cueBuilder2.textSizeType = style.textSizeType;
            cueBuilder2.verticalType = style.verticalType;
            cues.add(cueBuilder2.build());
        }
        return cues;
    }
}
