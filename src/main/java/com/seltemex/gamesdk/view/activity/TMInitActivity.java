/*
 * Shows a splash screen with a looping four-dot indicator, then runs a permission step and an
 * authentication step and reports the result to the callback held by InitCallBackHolder. onCreate
 * sets up the window, inflates a layout found by name, builds the permission helper, reads display
 * settings from an ini asset and binds the views; initView then starts a Timer that posts to a
 * main-thread Handler every 200 ms. After five ticks the handler either starts the permission
 * request or calls auth, and a permission result comes back through onSuccess or onFail. The
 * fields animPosition, animSize and isRunChannelAuth carry progress from tick to tick, and every
 * ending path cancels the timer and finishes the activity.
 */
package com.seltemex.gamesdk.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.raldanor.PUDApi;
import com.raldanor.log.Logger;
import com.raldanor.permission.PUDOnRequestPermissionsResultCallback;
import com.raldanor.permission.Permissioner;
import com.seltemex.gamesdk.api.TMSDK;
import com.seltemex.gamesdk.callback.TMInitCallBack;
import com.seltemex.gamesdk.manager.ComponentFactory2;
import com.seltemex.gamesdk.manager.InitCallBackHolder;
import com.seltemex.gamesdk.model.params.TMScreenType;
import com.seltemex.gamesdk.proxy.AuthProxy;
import com.seltemex.gamesdk.utils.ScreenUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

/*
 * @Description: 展示过场动画，并进行认证流程的activity
*/
public class TMInitActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback,
        PUDOnRequestPermissionsResultCallback {

    /**
     * Number of handler ticks before the permission or auth step may begin. The first tick fires
     * at once and the next ones follow every 200 ms, so the fifth tick comes at about 800 ms.
     */
    private static final int animRefreshSum = 5;//动画播放次数
    private LinearLayout layoutLogo;
    private ImageView imgLogo, imgTip1, imgTip2, imgTip3, imgTip4, imgBottomTip1, imgBottomTip2, imgBottomTip3, imgBottomTip4;
    private LinearLayout layoutTip, layoutBottomTip;//提示视图，底部提示视图
    private View contentView;
    private Timer timer;
    private RelativeLayout layoutRoot;

    /**
     * animPosition cycles through 0 to 3 and picks the lit dot. animSize counts every tick, not
     * whole cycles.
     */
    private int animPosition = 0, animSize = 0;//动画状态，动画播放次数
    private boolean isShowLogoLayout, isShowLogoView, isShowTipLayout;//是否显示logo布局，是否显示logo图片，是否显示提示布局
    private String tipLayoutGravity, backGroundDrawableName;
    private int logoViewWidth, logoViewHeight;//logo图片的宽度和高度
    /**
     * Set only in auth. While it stays false, every tick from the fifth onward re-enters the
     * permission/auth check.
     */
    private boolean isRunChannelAuth = false;//标记是否运行了channelauth方法
    private Permissioner mPermissioner;
    /**
     * Stays null below API 23, or when the app targets below 23. In that case the tick handler
     * skips the permission step and calls auth directly.
     */
    private String[] mPermissions = null;//游戏所需权限
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去掉Activity的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features and flags are applied before setContentView, because
        // requestWindowFeature throws if content has already been set.
        if (TMSDK.getFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // 锁定横竖版
        if (TMSDK.getScreenType() == TMScreenType.SCREEN_LAND) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        //加载布局
        int layoutId = getResources().getIdentifier("seltemex_auth_layout", "layout", getPackageName());
        // The layout is resolved by name at runtime. A name that does not resolve gives id 0, and
        // inflating that fails.
        contentView = LayoutInflater.from(this).inflate(layoutId, null);
        setContentView(contentView);

        initPermissionArr();//初始化权限

        // Must run before initView, because initView reads the visibility flags, the logo size and
        // backGroundDrawableName set here.
        initGuideConfig();//获取资源文件中yltianmu_guide_config.ini文件配置的信息
        initView();//初始化视图
    }

    /**
     * 初始化权限数据
     */
    private void initPermissionArr() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                mPermissions = ComponentFactory2.getInstance().getPermissions(this.getApplicationContext());
                // This activity is passed both as the host and as the result callback, so the
                // permission outcome returns through onSuccess or onFail.
                mPermissioner = PUDApi.initPermission(mPermissions, this, 1985, this);
            }
        }
    }

    /**
     * 读取引导配置：是否展示logo布局和logo图片，是否展示提示布局及其位置，logo图片尺寸
     */
    private void initGuideConfig() {
        InputStream inputStream = null;
        // Resets the tick counter and the auth flag, so the countdown starts from zero.
        animSize = 0;
        isRunChannelAuth = false;
        try {
            Properties prop = new Properties();
            // If a key is missing, prop.get returns null and toString throws, which lands in the
            // catch. Fields read before that key keep their new values; the rest stay false, null
            // or 0. With IsShowLogoLayout false, initView hides the logo and tips but still starts
            // the timer.
            inputStream = getResources().getAssets().open("seltemex_guide_res/seltemex_guide_config.ini");
            prop.load(inputStream);
            isShowLogoLayout = Boolean.parseBoolean(prop.get("IsShowLogoLayout").toString());
            isShowLogoView = Boolean.parseBoolean(prop.get("IsShowLogoView").toString());
            isShowTipLayout = Boolean.parseBoolean(prop.get("IsShowTipLayout").toString());
            tipLayoutGravity = prop.get("TipLayoutGravity").toString();
            // The configured numbers go through ScreenUtil.dip2px, and the results become the
            // logo's layout width and height in pixels.
            logoViewWidth = ScreenUtil.dip2px(this, Integer.parseInt(prop.get("LogoViewWidth").toString()));
            logoViewHeight = ScreenUtil.dip2px(this, Integer.parseInt(prop.get("LogoViewHeight").toString()));
        } catch (Exception e) {
            Logger.e(e.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // 1 表示横屏
        if (TMSDK.getScreenType() == TMScreenType.SCREEN_LAND) {
            backGroundDrawableName = "seltemex_auth_background_land.png";
        } else {
            backGroundDrawableName = "seltemex_auth_background_port.png";
        }
    }

    /**
     * 将动画相关视图绑定到id
     */
    private void initView() {
        int rootLayoutId = getResources().getIdentifier("seltemex_auth_rootlayout", "id", getPackageName());
        // Every view id is looked up by name the same way as the layout, so the names must match
        // the inflated layout's ids.
        layoutRoot = (RelativeLayout) contentView.findViewById(rootLayoutId);
        int logoLinearId = getResources().getIdentifier("seltemex_auth_logolayout", "id", getPackageName());
        layoutLogo = (LinearLayout) contentView.findViewById(logoLinearId);
        int imgLogoId = getResources().getIdentifier("seltemex_auth_logo", "id", getPackageName());
        imgLogo = (ImageView) contentView.findViewById(imgLogoId);
        int tipLinearId = getResources().getIdentifier("seltemex_auth_tiplayout", "id", getPackageName());
        layoutTip = (LinearLayout) contentView.findViewById(tipLinearId);
        int imgTipId1 = getResources().getIdentifier("seltemex_auth_tip1", "id", getPackageName());
        imgTip1 = (ImageView) contentView.findViewById(imgTipId1);
        int imgTipId2 = getResources().getIdentifier("seltemex_auth_tip2", "id", getPackageName());
        imgTip2 = (ImageView) contentView.findViewById(imgTipId2);
        int imgTipId3 = getResources().getIdentifier("seltemex_auth_tip3", "id", getPackageName());
        imgTip3 = (ImageView) contentView.findViewById(imgTipId3);
        int imgTipId4 = getResources().getIdentifier("seltemex_auth_tip4", "id", getPackageName());
        imgTip4 = (ImageView) contentView.findViewById(imgTipId4);

        int bottomTipLinearId = getResources().getIdentifier("seltemex_auth_tiplayout_bottom", "id", getPackageName());
        layoutBottomTip = (LinearLayout) contentView.findViewById(bottomTipLinearId);
        int imgBottomTipId1 = getResources().getIdentifier("seltemex_auth_bottom_tip1", "id", getPackageName());
        imgBottomTip1 = (ImageView) contentView.findViewById(imgBottomTipId1);
        int imgBottomTipId2 = getResources().getIdentifier("seltemex_auth_bottom_tip2", "id", getPackageName());
        imgBottomTip2 = (ImageView) contentView.findViewById(imgBottomTipId2);
        int imgBottomTipId3 = getResources().getIdentifier("seltemex_auth_bottom_tip3", "id", getPackageName());
        imgBottomTip3 = (ImageView) contentView.findViewById(imgBottomTipId3);
        int imgBottomTipId4 = getResources().getIdentifier("seltemex_auth_bottom_tip4", "id", getPackageName());
        imgBottomTip4 = (ImageView) contentView.findViewById(imgBottomTipId4);

        //设置背景
        layoutRoot.setBackgroundDrawable(getAssetsDrawable(backGroundDrawableName));
        // The logo image and the tip row are only shown when the logo layout itself is shown.
        if (isShowLogoLayout) {
            layoutLogo.setVisibility(View.VISIBLE);
            if (isShowLogoView) {
                imgLogo.setVisibility(View.VISIBLE);
                //修改图片指定显示的长宽
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgLogo.getLayoutParams();
                // The cast assumes imgLogo's parent is a LinearLayout. Its width and height are
                // replaced with the configured pixel sizes.
                params.width=logoViewWidth;
                params.height=logoViewHeight;
                imgLogo.setLayoutParams(params);
                imgLogo.setImageDrawable(getAssetsDrawable("seltemex_auth_logo.png"));
            } else {
                // INVISIBLE keeps the logo's space in the layout, whereas GONE would let the other
                // views close up.
                imgLogo.setVisibility(View.INVISIBLE);
            }

            if (isShowTipLayout) {
                // Any value other than "bottom" selects the top row, including null after a failed
                // config read.
                if ("bottom".equals(tipLayoutGravity)) {
                    layoutBottomTip.setVisibility(View.VISIBLE);
                    layoutTip.setVisibility(View.GONE);
                    starTipAnim(layoutBottomTip);
                } else {
                    layoutTip.setVisibility(View.VISIBLE);
                    layoutBottomTip.setVisibility(View.GONE);
                    starTipAnim(layoutTip);
                }
            } else {
                layoutTip.setVisibility(View.INVISIBLE);
                layoutBottomTip.setVisibility(View.INVISIBLE);
            }
        } else {
            layoutLogo.setVisibility(View.INVISIBLE);
            layoutTip.setVisibility(View.GONE);
            layoutBottomTip.setVisibility(View.GONE);
            // The hidden bottom row is still animated because the timer is what drives the later
            // permission/auth step. Without starting it, auth would never be reached.
            starTipAnim(layoutBottomTip);
        }
    }

    /**
     * 开始播放提示点轮播动画，Handler+Timer处理，播放指定次数后进行认证
     *
     * @param layout 播放动画的提示布局
     */
    private void starTipAnim(final View layout) {
        // The view id decides which set of four dots each tick updates.
        final int id = layout.getId();
        timer = new Timer();
        // Created on the main thread, so the Handler runs handleMessage there. The Timer thread
        // only posts empty messages and never touches views itself.
        final Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Both dot images are decoded from assets again on every tick. A failed decode
                // yields null, which clears that dot.
                Drawable drawableDark = getAssetsDrawable("seltemex_auth_tip_dark.png");
                Drawable drawableLight = getAssetsDrawable("seltemex_auth_tip_orange.png");
                if (id == layoutTip.getId()) {
                    if (animPosition == 0) {
                        imgTip1.setImageDrawable(drawableLight);
                        imgTip2.setImageDrawable(drawableDark);
                        imgTip3.setImageDrawable(drawableDark);
                        imgTip4.setImageDrawable(drawableDark);
                    } else if (animPosition == 1) {
                        imgTip1.setImageDrawable(drawableDark);
                        imgTip2.setImageDrawable(drawableLight);
                        imgTip3.setImageDrawable(drawableDark);
                        imgTip4.setImageDrawable(drawableDark);
                    } else if (animPosition == 2) {
                        imgTip1.setImageDrawable(drawableDark);
                        imgTip2.setImageDrawable(drawableDark);
                        imgTip3.setImageDrawable(drawableLight);
                        imgTip4.setImageDrawable(drawableDark);
                    } else if (animPosition == 3) {
                        imgTip1.setImageDrawable(drawableDark);
                        imgTip2.setImageDrawable(drawableDark);
                        imgTip3.setImageDrawable(drawableDark);
                        imgTip4.setImageDrawable(drawableLight);
                    }
                } else if (id == layoutBottomTip.getId()) {
                    if (animPosition == 0) {
                        imgBottomTip1.setImageDrawable(drawableLight);
                        imgBottomTip2.setImageDrawable(drawableDark);
                        imgBottomTip3.setImageDrawable(drawableDark);
                        imgBottomTip4.setImageDrawable(drawableDark);
                    } else if (animPosition == 1) {
                        imgBottomTip1.setImageDrawable(drawableDark);
                        imgBottomTip2.setImageDrawable(drawableLight);
                        imgBottomTip3.setImageDrawable(drawableDark);
                        imgBottomTip4.setImageDrawable(drawableDark);
                    } else if (animPosition == 2) {
                        imgBottomTip1.setImageDrawable(drawableDark);
                        imgBottomTip2.setImageDrawable(drawableDark);
                        imgBottomTip3.setImageDrawable(drawableLight);
                        imgBottomTip4.setImageDrawable(drawableDark);
                    } else if (animPosition == 3) {
                        imgBottomTip1.setImageDrawable(drawableDark);
                        imgBottomTip2.setImageDrawable(drawableDark);
                        imgBottomTip3.setImageDrawable(drawableDark);
                        imgBottomTip4.setImageDrawable(drawableLight);
                    }
                }

                // Traced positions run 0,1,2,3,0. On the fifth tick dot 1 is lit again,
                // animPosition moves to 1 and animSize reaches 5, which opens the check below.
                animSize = animSize + 1;
                if (animPosition >= 3) {
                    animPosition = 0;
                } else {
                    animPosition = animPosition + 1;
                }
                //播放指定次数完成后才进行渠道认证
                if (animSize >= animRefreshSum && !isRunChannelAuth) {
                    // Takes the permission path only when the list is non-empty and both API-level
                    // checks pass. The return leaves isRunChannelAuth false, so later ticks come
                    // back here, and isStar keeps the request from starting twice. In that case
                    // auth is reached through onSuccess.
                    if (mPermissions != null && mPermissions.length != 0) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                                if (!mPermissioner.isStar()) {
                                    mPermissioner.star(true);
                                }
                                return;
                            }
                        }
                    }
                    auth();
                }
            }
        };

        // Delay 0 and period 200 ms; ticks continue until the timer is cancelled.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        }, 0, 200);
    }

    /**
     * 进行认证
     */
    private void auth() {
        // Both outcomes stop the timer, close this screen and then forward the result to the
        // secondary init callback. The animation keeps running while auth is pending.
        AuthProxy.getInstance().startAuth(this, new TMInitCallBack() {
            @Override
            public void onAuthFailed() {
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                }
                finish();
                //告诉游戏sdk，认证失败
                InitCallBackHolder.getInstance().getSecondaryInitCallBack().onAuthFailed();
            }

            @Override
            public void onAuthSuccess() {
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                }
                finish();
                //告诉游戏sdk，认证成功
                InitCallBackHolder.getInstance().getSecondaryInitCallBack().onAuthSuccess();
            }
        });
        // Set after startAuth returns, so later ticks pass over the auth branch and do not start
        // it again.
        isRunChannelAuth = true;
    }

    /**
     * 从assets的yltianmu_guide_res目录读取图片
     */
    private Drawable getAssetsDrawable(String name) {
        // Returns null on any failure. A null drawable passed to the views here simply shows
        // nothing.
        Drawable drawable = null;
        InputStream in = null;
        try {
            in = getResources().getAssets().open("seltemex_guide_res/" + name);
            drawable = Drawable.createFromStream(in, null);
        } catch (IOException e) {
            if (e != null) {
                e.printStackTrace();
            }
        } catch (OutOfMemoryError e) {
            if (e != null) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            if (e != null) {
                e.printStackTrace();
            }
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return drawable;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super skips the default back handling, so the back key
        // does not close this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passed on so the permission helper can act when the user returns, for example from a
        // settings screen.
        if (mPermissioner != null) {
            mPermissioner.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks from being scheduled once the activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess() {
        // The permission helper reports that permissions are settled. auth then starts and sets
        // isRunChannelAuth, which halts the per-tick re-entry.
        auth();
    }

    @Override
    public void onFail() {
        // Same ending as a failed auth: the timer is stopped, the screen closes and onAuthFailed
        // goes to the game side.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        finish();
        //告诉游戏sdk，认证失败
        InitCallBackHolder.getInstance().getSecondaryInitCallBack().onAuthFailed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request code 1985 and any other requests are passed on untouched. The helper
        // decides which ones are its own.
        if (mPermissioner != null) {
            mPermissioner.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The system's permission dialog result is forwarded so the helper can call onSuccess or
        // onFail.
        if (mPermissioner != null) {
            mPermissioner.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
