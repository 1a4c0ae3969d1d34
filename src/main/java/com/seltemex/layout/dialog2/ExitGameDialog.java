/*
 * Exit confirmation dialog that also shows one advert. onCreate inflates the layout by name,
 * resets the url, finds the widgets, wires them all to this dialog's onClick, then requests
 * carousel entries; CarouselCallBack fills in the advert image and replaces url when the request
 * succeeds. onClick routes by view id: exit tears down the SDK state and kills the process, cancel
 * and close dismiss the dialog, and the advert opens url in a browser. The pending carousel
 * request is cancelled once the dialog leaves the window.
 */
package com.seltemex.layout.dialog2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldanor.imageloader.ImageLoader;
import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.account.CarouselPresenter;
import com.seltemex.layout.base.BaseNothingDialog;
import com.seltemex.layout.bean.UserInfo;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.ActivityRegistry;
import com.seltemex.layout.control.CallBackRegistry;
import com.seltemex.layout.control.CallbackManager;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.control.FloatWindowManager;
import com.seltemex.layout.control.PointCallbackManager;
import com.seltemex.layout.control.PopupManager;
import com.seltemex.layout.main.YXTianMuSYGame;
import com.seltemex.layout.user.UserSession;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

public class ExitGameDialog extends BaseNothingDialog implements View.OnClickListener {
    private CarouselPresenter adRequester;
    private ActionCallBack callBack;
    private View contentView;
    private TextView exitButton;
    private TextView cancelButton;
    private ImageView closeButton;
    /**
     * Package-private so CarouselCallBack can set its background and load the advert into it.
     */
    ImageView advertImage;
    ImageLoader imageLoader;
    /**
     * Target of the advert tap; replaced in initData and again by CarouselCallBack with the first
     * carousel link.
     */
    String url = "http://m.gamehub.example";

    public ExitGameDialog(Context context) {
        super(context);
        // Never runs; keeps a reference to the patch loader class.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        setCancelable(true);
    }

    /**
     * Must run before loadCarousel in onCreate, since callBack is passed to that request.
     */
    private void initCallBack() {
        this.callBack = new CarouselCallBack(this);
    }

    private void initData() {
        this.url = "http://m.playcenter.example";
    }

    private void initListener() {
        this.exitButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.advertImage.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
    }

    /**
     * Widget names must match ids in the inflated layout, and contentView has to be set first,
     * which onCreate does.
     */
    private void initView() {
        this.exitButton = (TextView) ReflectResource.getInstance(this.mContext).getWidgetView(this.contentView, "tianmu_id_btn_exit");
        this.cancelButton = (TextView) ReflectResource.getInstance(this.mContext).getWidgetView(this.contentView, "tianmu_id_btn_cancel");
        this.advertImage = (ImageView) ReflectResource.getInstance(this.mContext).getWidgetView(this.contentView, "tianmu_id_img_advert");
        this.closeButton = (ImageView) ReflectResource.getInstance(this.mContext).getWidgetView(this.contentView, "tianmu_id_iv_close");
    }

    /**
     * Any exception from startActivity, such as no activity handling the VIEW intent, becomes a
     * toast instead of reaching onClick.
     */
    private void openUrl(String url) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            this.mContext.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast("当前手机无浏览器，请先安装后再试", this.mContext);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int id = view.getId();
        // Exit path teardown order: popups, float windows, activities, user session, callback
        // managers, the exit callback, then dialogs. The exit callback is read before
        // CallBackRegistry's reset runs.
        if (id == this.exitButton.getId()) {
            PopupManager.getInstance().cancelAll();
            YXTianMuSYGame.setIsRequestFloatPermission(false);
            FloatWindowManager.getInstance().removeAllViews();
            ActivityRegistry.getInstance().finishAll();
            UserSession.setCurrentUser((UserInfo) null);
            UserSession.setCachedUser(null);
            PointCallbackManager.getInstance().reset();
            CallbackManager.getInstance().reset();
            if (CallBackRegistry.getInstance().getExitCallBack() != null) {
                CallBackRegistry.getInstance().getExitCallBack().onExit();
            }
            CallBackRegistry.getInstance().reset();
            DialogManager2.getInstance().dismissAll();
            // The process ends here, so nothing after these two calls runs.
            Process.killProcess(Process.myPid());
            System.exit(0);
        } else if (id == this.cancelButton.getId()) {
            DialogManager2.getInstance().dismissExitGameDialog();
        } else if (id == this.advertImage.getId()) {
            openUrl(this.url);
        } else if (id == this.closeButton.getId()) {
            DialogManager2.getInstance().dismissExitGameDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.contentView = ReflectResource.getInstance(this.mContext).getLayoutView("tianmu_layout_dialog_exit_game");
        setContentView(this.contentView);
        initData();
        initView();
        initListener();
        initCallBack();
        // The loader is built with 3 and LIFO ordering before the carousel request starts, since
        // CarouselCallBack calls loadImage on it.
        this.imageLoader = ImageLoader.getInstance(3, ImageLoader.Type.LIFO);
        this.adRequester = new CarouselPresenter(this.mContext);
        // The result arrives later through callBack.
        this.adRequester.loadCarousel("0", this.callBack);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // adRequester is null if onCreate never ran, so it is checked before cancelling.
        if (this.adRequester != null) {
            this.adRequester.cancelTask();
        }
    }
}
