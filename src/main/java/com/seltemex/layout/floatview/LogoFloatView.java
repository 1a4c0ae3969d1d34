/*
 * Draggable floating logo that snaps to a screen edge and dims itself after a pause.
 * createContentView measures the screen width, loads the layout by name through ReflectResource,
 * binds the dot and icon views and installs LogoClickListener; the other callbacks all read those
 * views and that width. Pressing cancels the hide timer and restores the full icon, while
 * releasing snaps the view to the left or right edge, sets the dots and restarts the timer. When
 * the timer fires, LogoHideTask and LogoMoveHandler dim and dock the view. While attached, a
 * LogoPointCallBack registered with PointCallbackManager keeps the dots in step with point
 * changes.
 */
package com.seltemex.layout.floatview;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.base.DraggableView;
import com.seltemex.layout.control.PointCallbackManager;
import com.seltemex.layout.util.DeviceUtil;
import com.seltemex.layout.user.UserSession;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.Timer;

public class LogoFloatView extends DraggableView {
    private View contentView;
    RelativeLayout contentLayout;
    ImageView pointLeftView;
    ImageView pointRightView;
    ImageView floatView;
    /**
     * Pending hide timer, or null. Each new schedule and each press or detach cancels the old
     * timer first.
     */
    public Timer timer;
    /**
     * Milliseconds before the logo docks and dims; createContentView sets it to 5000.
     */
    public long hideDelay;
    /**
     * Screen width in pixels. Comparing an x position with its half decides left or right
     * everywhere in this view.
     */
    int screenWidth;
    /**
     * State 0 is the full icon. LogoMoveHandler sets 1 when docked left and 2 when docked right.
     */
    int state;

    public LogoFloatView(Context context) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        this.state = 0;
        if (context.getClass().equals("Application") || context.equals(context.getApplicationContext())) {
            throw new IllegalArgumentException("LogoFloat iew of Context can't be ApplicationContext!!!");
        }
    }

    private void bindViews(View view) {
        this.pointLeftView = (ImageView) ReflectResource.getInstance(this.mBaseContext).getWidgetView(view, "tianmu_id_img_point_left");
        this.pointRightView = (ImageView) ReflectResource.getInstance(this.mBaseContext).getWidgetView(view, "tianmu_id_img_point_right");
        this.floatView = (ImageView) ReflectResource.getInstance(this.mBaseContext).getWidgetView(view, "tianmu_id_tv_float_view");
        this.floatView.setBackgroundDrawable(ReflectResource.getInstance(this.mBaseContext).getDrawable("tianmu_drawable_ic_float"));
        this.floatView.setVisibility(0);
        this.contentLayout = (RelativeLayout) ReflectResource.getInstance(this.mBaseContext).getWidgetView(view, "tianmu_id_layout_content");
        this.contentLayout.setVisibility(0);
        this.contentLayout.setAlpha(1.0F);
    }

    /**
     * The handler is created on the calling thread, so handleMessage runs on that thread's looper
     * rather than on the Timer thread. Any earlier timer is cancelled before the new one-shot
     * timer is started.
     */
    private void scheduleHide() {
        LogoMoveHandler handler = new LogoMoveHandler(this);
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }

        LogoHideTask task = new LogoHideTask(this, handler);
        this.timer = new Timer();
        this.timer.schedule(task, this.hideDelay);
    }

    private void initListener() {
        this.clickListener = new LogoClickListener(this);
    }

    @Override
    public View createContentView() {
        this.hideDelay = 5000L;
        // The activity's display is tried first. If that leaves the width at 0 or below, an
        // Application context reads its resource metrics, and any other context is resolved to an
        // activity through DeviceUtil.
        if (this.mBaseContext instanceof Activity) {
            this.screenWidth = ((Activity) this.mBaseContext).getWindow().getWindowManager().getDefaultDisplay().getWidth();
        }

        if (this.screenWidth <= 0) {
            if (this.mBaseContext instanceof Application) {
                DisplayMetrics metrics = this.mBaseContext.getApplicationContext().getResources().getDisplayMetrics();
                this.screenWidth = metrics.widthPixels;
            } else {
                DisplayMetrics metrics = new DisplayMetrics();
                DeviceUtil.getActivity(this.mBaseContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                this.screenWidth = metrics.widthPixels;
            }
        }

        this.contentView = ReflectResource.getInstance(this.mBaseContext).getLayoutView("tianmu_layout_floatview_logo");
        this.bindViews(this.contentView);
        this.initListener();
        return this.contentView;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        this.scheduleHide();
    }

    @Override
    public void onDragEnd() {
        super.onDragEnd();
        if (UserSession.getUserInfo() != null) {
            // When user info exists, the state returns to 0 and the opaque full icon comes back
            // wherever the drag ended. Without user info nothing changes here.
            if (this.rawX > this.screenWidth / 2) {
                this.state = 0;
                this.floatView.setBackgroundDrawable(ReflectResource.getInstance(this.mBaseContext).getDrawable("tianmu_drawable_ic_float"));
                this.contentLayout.setAlpha(1.0F);
            } else {
                this.state = 0;
                this.floatView.setBackgroundDrawable(ReflectResource.getInstance(this.mBaseContext).getDrawable("tianmu_drawable_ic_float"));
                this.contentLayout.setAlpha(1.0F);
            }
        }
    }

    @Override
    protected void onPressed() {
        super.onPressed();
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }

        this.state = 0;
        this.floatView.setBackgroundDrawable(ReflectResource.getInstance(this.mBaseContext).getDrawable("tianmu_drawable_ic_float"));
        this.contentLayout.setAlpha(1.0F);
    }

    @Override
    public void onReleased() {
        super.onReleased();
        int[] location = new int[2];
        this.getLocationOnScreen(location);
        // Example: with screenWidth 1080, a left edge at x 600 is past 540. The view snaps to x
        // 1080 and, if points are visible, the left dot shows and the right one hides.
        if (location[0] > this.screenWidth / 2) {
            this.setPositionX(this.screenWidth);
            if (PointCallbackManager.getInstance().getVisible()) {
                this.pointLeftView.setVisibility(0);
                this.pointRightView.setVisibility(4);
            } else {
                this.pointLeftView.setVisibility(4);
                this.pointRightView.setVisibility(4);
            }
        } else {
            this.setPositionX(0);
            if (PointCallbackManager.getInstance().getVisible()) {
                this.pointLeftView.setVisibility(4);
                this.pointRightView.setVisibility(0);
            } else {
                this.pointLeftView.setVisibility(4);
                this.pointRightView.setVisibility(4);
            }
        }

        // Each release restarts the countdown, so the logo docks and dims hideDelay after the last
        // release.
        this.scheduleHide();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The side is judged from the layout x when layout params exist, otherwise from the last
        // raw touch x.
        float position = this.layoutParams != null ? this.layoutParams.x : this.rawX;
        if (position > this.screenWidth / 2) {
            if (PointCallbackManager.getInstance().getVisible()) {
                this.pointLeftView.setVisibility(0);
                this.pointRightView.setVisibility(4);
            } else {
                this.pointLeftView.setVisibility(4);
                this.pointRightView.setVisibility(4);
            }
        } else if (PointCallbackManager.getInstance().getVisible()) {
            this.pointLeftView.setVisibility(4);
            this.pointRightView.setVisibility(0);
        } else {
            this.pointLeftView.setVisibility(4);
            this.pointRightView.setVisibility(4);
        }

        // Registering here lets later point changes update the dots; onDetachedFromWindow clears
        // the registration with null.
        PointCallbackManager.getInstance().setAllPointCallBack(new LogoPointCallBack(this));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }

        PointCallbackManager.getInstance().setAllPointCallBack(null);
    }
}
