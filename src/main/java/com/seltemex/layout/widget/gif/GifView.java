/*
 * setGifImage reads the named raw resource through ReflectResource into one byte array and decodes
 * it once. It leaves at most one of mMovie or mBitmap set, and neither when reading or both
 * decodes fail. onDraw reads only those fields and mMovieStart, so calling setGifImage again is
 * enough to replace the image. setShowDimension separately fixes the measured size.
 */
package com.seltemex.layout.widget.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.raldanor.log.Logger;
import com.raldanor.resloader.ProxyContextImpl;
import com.raldanor.resloader.ReflectResource;
import com.ylwl.fixpatch.AntilazyLoad;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * GIF动画控件，播放资源APK中的raw图片。
 * The GIF plays through Movie, scaled to the view; when Movie cannot decode it, its first frame is
 * shown as a still bitmap.
 */
public class GifView extends View {
    /**
     * Keeps the context as passed in, proxy included, for ReflectResource lookups.
     */
    private Context mContext;
    private Movie mMovie;
    private Bitmap mBitmap;
    private long mMovieStart;
    private int mShowWidth;
    private int mShowHeight;

    public GifView(Context context) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        mContext = context;
        // The view draws through a software layer, so onDraw receives a software canvas for
        // Movie.draw.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context, attrs);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        mContext = context;
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * 设置显示大小（像素）
     */
    public void setShowDimension(int width, int height) {
        mShowWidth = width;
        mShowHeight = height;
        requestLayout();
    }

    /**
     * 设置GIF图片，参数为raw资源名
     */
    public void setGifImage(String rawName) {
        mMovie = null;
        mBitmap = null;
        // The lookup uses the stored context, proxy included; a null stream means the resource was
        // not found, and the view is left with neither image.
        InputStream in = ReflectResource.getInstance(mContext).openRawResource(rawName);
        if (in == null) {
            return;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Reads in 4KB chunks until the end of the stream, because both decoders below take
            // the whole file as one byte array.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            byte[] data = out.toByteArray();
            try {
                mMovie = Movie.decodeByteArray(data, 0, data.length);
                // A Movie that decodes to a zero or negative size is treated as a failure, since
                // onDraw divides by its width and height.
                if (mMovie != null && (mMovie.width() <= 0 || mMovie.height() <= 0)) {
                    mMovie = null;
                }
            } catch (Throwable e) {
                // Any Throwable from Movie is caught here, separately from the outer catch, so the
                // bitmap fallback still runs.
                mMovie = null;
            }
            if (mMovie == null) {
                // BitmapFactory decodes only the first frame; if it also returns null, onDraw
                // draws nothing.
                mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            }
        } catch (Exception e) {
            // A read failure is only logged, and the image fields stay null.
            Logger.e("GifView: " + e.getMessage());
        }
        // Zero marks the animation as not started, so the next draw takes its own time as frame
        // zero.
        mMovieStart = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mShowWidth > 0 && mShowHeight > 0) {
            // The fixed size applies only when both values are positive, and it is still subject
            // to the parent's spec through resolveSize; otherwise View's default measuring is
            // used.
            setMeasuredDimension(resolveSize(mShowWidth, widthMeasureSpec), resolveSize(mShowHeight, heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mMovie != null) {
            long now = SystemClock.uptimeMillis();
            if (mMovieStart == 0) {
                mMovieStart = now;
            }
            int duration = mMovie.duration();
            // The frame time is the elapsed time modulo the movie length: for a 1000ms GIF with
            // 2350ms elapsed, the frame time is 350. A zero duration always shows time 0.
            mMovie.setTime(duration > 0 ? (int) ((now - mMovieStart) % duration) : 0);
            canvas.save();
            // Each axis is scaled separately, without keeping the aspect ratio: a 100x50 GIF in a
            // 200x200 view is scaled by 2 horizontally and 4 vertically.
            canvas.scale((float) getWidth() / mMovie.width(), (float) getHeight() / mMovie.height());
            mMovie.draw(canvas, 0, 0);
            canvas.restore();
            // 下一帧
            if (duration > 0) {
                // This gives about 25 redraws per second while the movie has a duration; a
                // zero-length movie draws once and stops.
                postInvalidateDelayed(40);
            }
        } else if (mBitmap != null) {
            // A null source rect draws the whole bitmap, stretched to the view's full size just as
            // the movie is.
            canvas.drawBitmap(mBitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
    }
}
