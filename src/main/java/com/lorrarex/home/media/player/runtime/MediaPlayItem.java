/*
 * An immutable playlist entry holding an id, a video URL, a title, an optional cover URL and its
 * progress nodes, with value equality over all five fields.
 */
package com.lorrarex.home.media.player.runtime;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;

/**
 * 播放列表条目，包含进度节点。
 */
public final class MediaPlayItem {

    public final String id;
    public final String videoUrl;
    public final String title;
    @Nullable
    public final String coverUrl;
    /**
     * The list is stored by reference. Equality compares it element by element, and since every
     * MediaNode equals every other, two node lists compare equal whenever their sizes match.
     */
    public final List<MediaNode> nodes;

    public MediaPlayItem(@NonNull String id, @NonNull String videoUrl, @NonNull String title, @Nullable String coverUrl, @NonNull List<MediaNode> nodes) {
        this.id = id;
        this.videoUrl = videoUrl;
        this.title = title;
        this.coverUrl = coverUrl;
        this.nodes = nodes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaPlayItem)) return false;
        MediaPlayItem that = (MediaPlayItem) o;
        if (!Objects.equals(id, that.id)) return false;
        if (!Objects.equals(videoUrl, that.videoUrl)) return false;
        if (!Objects.equals(title, that.title)) return false;
        if (!Objects.equals(coverUrl, that.coverUrl)) return false;
        return Objects.equals(nodes, that.nodes);
    }

    @Override
    public int hashCode() {
        // id, videoUrl, title and nodes are dereferenced without null checks, so they must be
        // non-null; only coverUrl may be null, and it hashes as 0.
        int result = id.hashCode();
        result = 31 * result + videoUrl.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + (coverUrl != null ? coverUrl.hashCode() : 0);
        result = 31 * result + nodes.hashCode();
        return result;
    }

    @Override
    @NonNull
    public String toString() {
        return "ZKMediaPlayItem(" + "id=" + id + ", videoUrl=" + videoUrl + ", title=" + title + ", coverUrl=" + coverUrl + ", nodes=" + nodes + ")";
    }
}
