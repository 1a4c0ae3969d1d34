/*
 * Draws one horizontal dashed stroke along the top edge of the view each time it is drawn. The
 * paint, path and dash pattern are all rebuilt inside onDraw, so none of them can be changed from
 * outside.
 */
package com.seltemex.layout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.ylwl.fixpatch.AntilazyLoad;

public class DashedLineView extends View {

	public DashedLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);// 不填充
		paint.setColor(0xffb5b5b5);
		Path path = new Path();

		// The path runs from x=25 to x=2500 at y=0. The stroke is centred on y=0, so only its
		// lower half falls inside the view, and any part past the view's width is clipped.
		path.moveTo(25, 0);
		path.lineTo(2500, 0);

		// Dashes and gaps are each 15 pixels long, and the phase of 1 starts the pattern one pixel
		// in.
		DashPathEffect effects = new DashPathEffect(new float[] { 15, 15, 15, 15 }, 1);

		paint.setPathEffect(effects);
		paint.setStrokeWidth(5);
		canvas.drawPath(path, paint);
	}
}
