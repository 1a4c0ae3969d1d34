/*
 * Draggable warning banner at the top of the screen that shows a TopContentInfo's text in a
 * TopWarnView. createContentView builds that view with an action callback that removes the
 * marquee. The constructor fills in the text and makes the banner clickable only for a positive
 * id. updatePosition forces top-centre gravity and x 0 before applying the layout, and a release
 * either dismisses the banner or snaps it back. Enter and exit animations start on attach and
 * detach.
 */
package com.seltemex.layout.floatview;

import android.content.Context;
import android.view.View;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.base.DraggableView;
import com.seltemex.layout.bean.TopContentInfo;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.FloatWindowManager;
import com.seltemex.layout.util.AmountUtils;
import com.seltemex.layout.util.DisplayUtils;
import com.seltemex.layout.main.YXTianMuSYGame;
import com.seltemex.layout.widget.TopWarnView;
import com.ylwl.fixpatch.AntilazyLoad;

public class TopWarnFloatView extends DraggableView {

    private TopWarnView warnView;
    /**
     * Margin in dp. Three times its pixel size is the upward drag distance that dismisses the
     * banner.
     */
    public static int edgeMarginDp = 35;
    private ActionCallBack actionCallBack;
    TopContentInfo contentInfo;

    public TopWarnFloatView(Context context, TopContentInfo contentInfo) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        if (context.getClass().equals("Application") || context.equals(context.getApplicationContext())) {
            throw new IllegalArgumentException("TopWarnFloatView of Context can't be ApplicationContext!!!");
        }
        this.contentInfo = contentInfo;
        this.warnView.setDrawContent(this.contentInfo.getTopContent());
        // With an id of 0 or below, no click listener is set, so tapping the banner opens nothing.
        if (this.contentInfo.getId() > 0L) {
            this.warnView.setOnClickListener(new TopWarnClickListener(this));
        }
    }

    private void initActionCallBack() {
        this.actionCallBack = new TopWarnActionCallBack(this);
    }

    @Override
    public View createContentView() {
        this.initActionCallBack();
        this.warnView = new TopWarnView(this.mBaseContext, "", this.actionCallBack);
        return this.warnView;
    }

    @Override
    public void onReleased() {
        super.onReleased();
        int[] location = new int[2];
        this.getLocationOnScreen(location);
        // Dragged up far enough: dismiss the marquee, otherwise snap back
        if (this.rawY < this.downAdjustedY && this.downAdjustedY - this.rawY > AmountUtils.multiply(DisplayUtils.dip2px(YXTianMuSYGame.getApplicationContext(), edgeMarginDp), 3.0)) {
            FloatWindowManager.getInstance().removeMarquee();
        } else {
            // Snapping back reapplies the current layout y through setPositionY.
            this.setPositionY(this.layoutParams.y);
        }

    }

    @Override
    protected void updatePosition() {
        // 49 is Gravity.TOP combined with Gravity.CENTER_HORIZONTAL; together with x forced to 0,
        // the banner stays centred horizontally.
        this.layoutParams.gravity = 49;
        this.layoutParams.x = 0;
        // The window manager is only updated once the view has a parent, that is, once it has been
        // added to a window.
        if (this.getParent() != null) {
            this.windowManager.updateViewLayout(this, this.layoutParams);
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Both animations are loaded by name through ReflectResource using mBaseContext.
        this.startAnimation(ReflectResource.getInstance(this.mBaseContext).getAnim(this.mBaseContext, "tianmu_anim_topwarn_enter"));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.startAnimation(ReflectResource.getInstance(this.mBaseContext).getAnim(this.mBaseContext, "tianmu_anim_topwarn_exit"));
    }
}
