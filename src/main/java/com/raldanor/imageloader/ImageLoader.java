package com.raldanor.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.raldanor.log.Logger;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Loads images off the main thread with a fixed pool whose queue is served newest first (LIFO) or
 * oldest first (FIFO), and sets them on the main thread. Loaded bitmaps stay in a small memory
 * cache. The ImageView's tag holds the url it waits for, so a recycled row shows only its own image.
 */
public class ImageLoader {
    public enum Type {
        LIFO, FIFO
    }

    private static ImageLoader instance = null;
    private ThreadPoolExecutor mThreadPool;
    private LruCache<String, Bitmap> mMemoryCache;
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    private ImageLoader(int threadCount, Type type) {
        BlockingQueue<Runnable> queue;
        if (type == Type.LIFO) {
            queue = new LinkedBlockingDeque<Runnable>() {
                @Override
                public boolean offer(Runnable runnable) {
                    return offerFirst(runnable);
                }
            };
        } else {
            queue = new LinkedBlockingQueue<Runnable>();
        }
        mThreadPool = new ThreadPoolExecutor(threadCount, threadCount, 0L, TimeUnit.MILLISECONDS, queue);
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 16);
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    /**
     * The first call decides the pool size and queue order.
     */
    public static synchronized ImageLoader getInstance(int threadCount, Type type) {
        if (instance == null) {
            instance = new ImageLoader(threadCount, type);
        }
        return instance;
    }

    /**
     * @param isFromNet true: path is a network url; false: path is a local file
     */
    public void loadImage(final String path, final ImageView imageView, final boolean isFromNet) {
        if (TextUtils.isEmpty(path) || imageView == null) {
            return;
        }
        imageView.setTag(path);
        Bitmap cached = mMemoryCache.get(path);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = isFromNet ? download(path) : BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    return;
                }
                mMemoryCache.put(path, bitmap);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (path.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private Bitmap download(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15 * 1000);
            conn.setReadTimeout(15 * 1000);
            InputStream in = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (Exception e) {
            Logger.e("ImageLoader: " + url + " " + e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
