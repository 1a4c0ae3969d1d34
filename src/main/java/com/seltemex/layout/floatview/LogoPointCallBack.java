/*
 * Point callback that LogoFloatView registers while attached. hide clears both dots, and show
 * picks one dot from the view's side; both ignore data.
 */
package com.seltemex.layout.floatview;

import android.app.Activity;
import android.os.Looper;

import com.seltemex.layout.callback.function.PointCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

class LogoPointCallBack implements PointCallBack {
    final LogoFloatView logoFloatView;

    LogoPointCallBack(LogoFloatView logoFloatView) {
        this.logoFloatView = logoFloatView;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void hide(Object data) {
        // Unlike show, hide has no thread check, so it must be called on the UI thread for these
        // view updates.
        this.logoFloatView.pointLeftView.setVisibility(4);
        this.logoFloatView.pointRightView.setVisibility(4);
    }

    @Override
    public void show(Object data) {
        // On the UI thread the update runs at once. Otherwise it is posted to the UI thread, and
        // if mBaseContext is not an Activity nothing changes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            float position = this.logoFloatView.layoutParams != null ? this.logoFloatView.layoutParams.x : this.logoFloatView.rawX;
            // This is the same side rule as onAttachedToWindow. With width 720, x 400 is past 360
            // and shows the left dot, while x 360 shows the right one.
            if (position > this.logoFloatView.screenWidth / 2) {
                this.logoFloatView.pointLeftView.setVisibility(0);
                this.logoFloatView.pointRightView.setVisibility(4);
            } else {
                this.logoFloatView.pointLeftView.setVisibility(4);
                this.logoFloatView.pointRightView.setVisibility(0);
            }
        } else if (this.logoFloatView.mBaseContext instanceof Activity) {
            ((Activity) this.logoFloatView.mBaseContext).runOnUiThread(new LogoPointRunnable(this));
        }

    }
}
