/*
 * An ImageView that center-crops its image and clips drawing to a circle inside the padded content
 * area. The circular path is rebuilt on each draw from the current size and padding.
 */
package com.seltemex.layout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.raldanor.resloader.ProxyContextImpl;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 圆形头像：图片居中裁剪，只画在内容区内切圆里
 */
public class CircleImageView extends ImageView {
    private final Path mClipPath = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        // The view is built on the base context when given a ProxyContextImpl, otherwise on the
        // context as passed.
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context, attrs);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        mClipPath.reset();
        // The circle is centered in the content area with half the shorter side as its radius: a
        // 100x80 view with 10px padding gives an 80x60 area, center (50, 40) and radius 30.
        mClipPath.addCircle(getPaddingLeft() + width / 2, getPaddingTop() + height / 2,
                Math.min(width, height) / 2, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        // Restoring drops the clip, so drawing done on this canvas after onDraw is not cut to the
        // circle.
        canvas.restore();
    }
}
