/*
 * Builds a cache key from a File's path, appending ':' and its last-modified time when
 * includeModified is set, so an edited file gets a new key.
 */
package cache.key;

import f4.RequestTarget;

import java.io.File;

public final class FileCacheKey implements CacheKey {
    public final boolean includeModified;

    public FileCacheKey(boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override
    public final String getKey(Object data, RequestTarget target) {
        File file = (File) data;
        if (this.includeModified) {
            return file.getPath() + ':' + file.lastModified();
        }
        return file.getPath();
    }
}
