/*
 * Action callback given to the TopWarnView. Any result, whatever its code or data, removes the
 * marquee through the FloatWindowManager singleton; the stored view is never read.
 */
package com.seltemex.layout.floatview;

import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.FloatWindowManager;
import com.ylwl.fixpatch.AntilazyLoad;

class TopWarnActionCallBack implements ActionCallBack {
    final TopWarnFloatView topWarnFloatView;

    TopWarnActionCallBack(TopWarnFloatView topWarnFloatView) {
        this.topWarnFloatView = topWarnFloatView;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onActionResult(int i, Object obj) {
        FloatWindowManager.getInstance().removeMarquee();
    }
}
