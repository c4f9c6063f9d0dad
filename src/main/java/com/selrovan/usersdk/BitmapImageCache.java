/*
 * Implements Volley's ImageLoader cache with an LruCache keyed by URL, which drops the least
 * recently used bitmaps once their total size passes the limit.
 */
package com.selrovan.usersdk;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * Volley's image cache, kept in memory up to 4 MB.
 */
public class BitmapImageCache implements ImageLoader.ImageCache {

    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
        @Override
        protected int sizeOf(String url, Bitmap bitmap) {
            // Entries are sized in bytes, so the limit counts bytes, not entries: a 1000x1000
            // ARGB_8888 bitmap counts 4,000,000 of the 4,194,304 allowed.
            return bitmap.getByteCount();
        }
    };

    @Override
    public Bitmap getBitmap(String url) {
        return cache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }
}
