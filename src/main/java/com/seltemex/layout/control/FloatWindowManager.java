/*
 * Shows and removes two overlay windows through the system WindowManager: a logo and a top marquee
 * bar. The single shared instance prepares a LayoutParams for each in its constructor. The show
 * methods first ask for overlay permission on Android 6.0+, then add the view and record it in
 * addedViews so removeAllViews can take every view back off. showFloat clears all views before
 * adding the logo, so it also removes any marquee. The static displayState lets resumeFloat
 * re-show the logo once showFloat has been called.
 */
package com.seltemex.layout.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.raldanor.log.Logger;
import com.seltemex.layout.base.DraggableView;
import com.seltemex.layout.bean.ScreenType;
import com.seltemex.layout.bean.TopContentInfo;
import com.seltemex.layout.constant.ApiConstants;
import com.seltemex.layout.floatview.LogoFloatView;
import com.seltemex.layout.floatview.TopWarnFloatView;
import com.seltemex.layout.main.YXTianMuSYGame;
import com.seltemex.layout.user.UserSession;
import com.seltemex.layout.util.DeviceUtil;
import com.seltemex.layout.util.DisplayUtils;
import com.seltemex.layout.util.ToastUtils;
import com.seltemex.layout.util.notch.DisplayCutoutUtil;
import com.seltemex.layout.util.notch.NotchScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬浮窗管理器
 */
public class FloatWindowManager {

    private static FloatWindowManager instance;

    /**
     * 悬浮窗logo
     */
    private LogoFloatView floatView;
    private TopWarnFloatView marqueeView;

    /**
     * 悬浮层布局参数
     */
    private WindowManager.LayoutParams floatLayoutParams;
    /**
     * Stays null until initMarqueeParams runs while the user is logged in. showMarquee retries
     * building it on each call while it is null.
     */
    private WindowManager.LayoutParams marqueeLayoutParams;

    /**
     * 悬浮层窗口管理器
     */
    private WindowManager windowManager;

    /**
     * 当前已添加的wm的view的列表
     *
     */
    private List<DraggableView> addedViews;

    /**
     * 悬浮窗显示状态，1 表示显示
     */
    public static int displayState = -1;


    /**
     * 将FloatWindowManager声明为单例，通过getInstance获取
     */
    private FloatWindowManager() {
        addedViews = new ArrayList<>();

        // 悬浮层布局参数
        initFloatParams();

        // If the user is not logged in yet, this leaves the marquee params null, and showMarquee
        // builds them later.
        initMarqueeParams();
    }

    public static FloatWindowManager getInstance() {
        if (null == instance) {
            instance = new FloatWindowManager();
        }
        return instance;
    }

    /**
     * 初始化悬浮层布局参数
     */
    private void initFloatParams() {
        // WRAP_CONTENT lets the logo size itself. FLAG_NOT_FOCUSABLE keeps key input with the app
        // window beneath the overlay.
        floatLayoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.RGBA_8888);
        // From API 26, overlay windows must use TYPE_APPLICATION_OVERLAY; TYPE_PHONE is kept for
        // older releases.
        if (Build.VERSION.SDK_INT >= 26) {
            floatLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            floatLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        floatLayoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;//左中位置
    }

    /**
     * 初始化跑马灯布局参数
     */
    private void initMarqueeParams() {
        // Returns early while logged out. Once the params are set, this method does not rebuild
        // them, so a later change of orientation or cutout is not read again.
        if (!YXTianMuSYGame.isLogin()) {
            return;
        }


        if (marqueeLayoutParams != null) {
            return;
        }

        // A login Activity that is finishing, or destroyed on API 17+ where isDestroyed exists, is
        // dropped so its window is not measured.
        Activity act = YXTianMuSYGame.getLoginActivity();
        if (act.isFinishing()) {
            act = null;
        }
        if (act != null && Build.VERSION.SDK_INT >= 17) {
            if (act.isDestroyed()) {
                act = null;
            }
        }
        int marginTop = 0;
        if (act != null) {
            // The decor view's first child starts below the status bar or cutout, so its on-screen
            // y is taken as the top margin. For example, a child at y=96 gives marginTop 96. If
            // the measurement fails, marginTop stays 0.
            try {
                // 获取到当前布局的某个控件
                android.view.View view = ((ViewGroup) act.getWindow().getDecorView()).getChildAt(0);
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                marginTop = location[1];
            } catch (Exception e) {
                Logger.w("顶部跑马灯消息计算刘海屏高度失败：" + e.getMessage());
            }
        }

        // 竖屏模式适配挖孔屏
        if (DisplayCutoutUtil.hasNotch(YXTianMuSYGame.getApplicationContext())
                && ApiConstants.screenType == ScreenType.SCREEN_PORT) {
            // The cutout helpers are used only in portrait and only when measuring the window gave
            // 0. The first helper that yields a height wins.
            if (marginTop == 0) {
                marginTop = DisplayCutoutUtil.getNotchHeight(YXTianMuSYGame.getApplicationContext());
            }
        }
        // 竖屏模式适配刘海屏
        if (NotchScreenUtil.hasNotch(YXTianMuSYGame.getApplicationContext())
                && ApiConstants.screenType == ScreenType.SCREEN_PORT) {
            if (marginTop == 0) {
                marginTop = NotchScreenUtil.getNotchHeight(YXTianMuSYGame.getApplicationContext());
            }
        }

        // The bar is full width, and its height is TopWarnFloatView.edgeMarginDp converted from dp
        // to pixels.
        marqueeLayoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                DisplayUtils.dip2px(YXTianMuSYGame.getApplicationContext(), TopWarnFloatView.edgeMarginDp),
                WindowManager.LayoutParams.TYPE_PHONE,

                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.RGBA_8888);


        if (Build.VERSION.SDK_INT >= 26) {
            marqueeLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            marqueeLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        marqueeLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;//顶部居中位置
        marqueeLayoutParams.x = 0;

        // The top offset applies only in portrait. In landscape, or with no measured margin, the
        // bar sits at y=0 under TOP gravity.
        if (marginTop > 0 && ApiConstants.screenType == ScreenType.SCREEN_PORT) {
            marqueeLayoutParams.y = marginTop;
        } else {
            marqueeLayoutParams.y = 0;
        }
    }

    /**
     * 恢复显示悬浮窗
     */
    public void resumeFloat(Context context) {
        // Does nothing while logged out. Otherwise it re-shows the logo only when displayState is
        // 1, which showFloat sets.
        if (!YXTianMuSYGame.isLogin()) return;

        switch (displayState) {
            case 1:
                showFloat(context);
                break;

            default:
                break;
        }

    }


    /**
     * 显示悬浮窗
     */
    public void showFloat(Context context) {

        // Set before the permission check, so a later resumeFloat tries again even if this call
        // returns without showing anything.
        displayState = 1;

        //android6.0，需要动态权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
            try {
                // Without overlay permission, the settings screen for this package opens only
                // while the YXTianMuSYGame request flag is unset, and the method then returns. An
                // Activity context receives request code 1895 in onActivityResult; other contexts
                // need FLAG_ACTIVITY_NEW_TASK to start an Activity.
                if (!Settings.canDrawOverlays(context)) {

                    //每次仅请求一次权限，不需要每次都跳授权界面
                    if (!YXTianMuSYGame.isIsRequestFloatPermission()) {
                        YXTianMuSYGame.setIsRequestFloatPermission(true);
                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + context.getPackageName()));
                        if (context instanceof Activity) {
                            ((Activity) context).startActivityForResult(intent, 1895);
                        } else {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                        ToastUtils.showToast("请开启悬浮窗权限", context);
                    }
                    return;
                }
            } catch (Exception e) {
                // If the permission check throws, the error is printed and the method goes on to
                // add the view.
                e.printStackTrace();
            }

        }

        // Removes both overlays and nulls floatView, so the branch below builds a new
        // LogoFloatView and fetches the WindowManager on each call.
        removeAllViews();

        // The logo is added only when user info exists and the app is not in the background.
        if (UserSession.getUserInfo() != null && !DeviceUtil.isBackground(context)) {
            if (floatView == null) {
                floatView = new LogoFloatView(context);//创建悬浮窗口
                windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);//悬浮窗管理器
            }

            // A null parent means the view is not attached yet, which keeps the same view from
            // being added twice.
            if (floatView.getParent() == null) {
                //悬浮窗加载布局
                floatView.layoutParams = floatLayoutParams;
                windowManager.addView(floatView, floatLayoutParams);
                addedViews.add(floatView);
            }
        }
    }


    /**
     * 显示跑马灯
     */
    public void showMarquee(Context context, TopContentInfo topContentInfo) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && context.getApplicationInfo().targetSdkVersion >= android.os.Build.VERSION_CODES.M) {
            try {
                if (!Settings.canDrawOverlays(context)) {

                    //每次仅请求一次权限，不需要每次都跳授权界面
                    if (!YXTianMuSYGame.isIsRequestFloatPermission()) {
                        YXTianMuSYGame.setIsRequestFloatPermission(true);
                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + context.getPackageName()));
                        if (context instanceof Activity) {
                            ((Activity) context).startActivityForResult(intent, 1895);
                        } else {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                        ToastUtils.showToast("请开启悬浮窗权限", context);
                    }
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Builds the marquee params now if the constructor skipped them because the user was
        // logged out at that time.
        if (marqueeLayoutParams == null) {
            initMarqueeParams();
        }

        // An existing marqueeView is reused, so topContentInfo is read only when the view is first
        // built. A later call with new content keeps the old view.
        if (marqueeView == null) {
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            relativeParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);


            marqueeView = new TopWarnFloatView(context, topContentInfo);
            // windowManager is set here as well, because showFloat may never have run to set it.
            windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);//悬浮窗管理器
        }

        if (marqueeView.getParent() == null) {
            //悬浮窗加载布局
            marqueeView.layoutParams = marqueeLayoutParams;
            windowManager.addView(marqueeView, marqueeLayoutParams);
            addedViews.add(marqueeView);
        }
    }

    /**
     * 从wm中移除该view
     */
    public void removeView(DraggableView view) {
        // WindowManager.removeView throws for a view that is not attached, so detached views are
        // skipped.
        if (view.getParent() != null) {
            windowManager.removeView(view);
        }
    }

    /**
     * 移除所有添加到wm上的view
     */
    public void removeAllViews() {
        for (DraggableView view : addedViews) {
            if (view != null) {
                removeView(view);
            }
        }
        // The list is emptied after the loop, because removing entries inside the for-each would
        // break the iteration.
        addedViews.clear();
        floatView = null;
        marqueeView = null;
    }


    /**
     * 移除跑马灯
     */
    public void removeMarquee() {
        // The marquee stays in addedViews. A later removeAllViews passes over it through the
        // parent check in removeView.
        if (marqueeView != null) {
            removeView(marqueeView);
            marqueeView = null;
        }
    }
}
