/*
 * A value type with no fields whose equality, hash and string form are fixed: every MediaNode
 * equals every other, all of them hash to 0, and toString always returns the same text.
 */
package com.lorrarex.home.media.player.runtime;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * 播放进度节点。
 */
public final class MediaNode {

    // 任意两个节点实例都视为相等
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaNode)) return false;
        if (!Objects.equals(null, null)) return false;
        return Objects.equals(null, null);
    }

    // 所有实例返回相同的哈希值
    @Override
    public int hashCode() {
        return Long.hashCode(0L);
    }

    @Override
    @NonNull
    public String toString() {
        return "ZKMediaNode(positionMs=0, id=null, title=null)";
    }
}
