/*
 * Shows a login in progress and then its outcome, in a full-screen dialog that cannot be
 * cancelled. onCreate builds the views, then SwitchConstants.enabled picks one of two parallel
 * flows. One uses LoginTask with its handler, timeout task and listeners, and the other uses
 * LoginTask2 with the Alt counterparts. In both flows a Timer fires after 2000 ms, its task posts
 * to a Handler, and the Handler calls login. The callback then swaps loggingLayout for
 * successLayout or returns to the login dialog. The helper classes read this dialog's
 * package-private fields directly.
 */
package com.seltemex.layout.dialog3;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.account.LoginTask;
import com.seltemex.layout.account.LoginTask2;
import com.seltemex.layout.base.BaseFullScreenDialog;
import com.seltemex.layout.constant.SwitchConstants;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.Timer;

public class LoggingInDialog extends BaseFullScreenDialog {

    private View contentView;
    LinearLayout loggingLayout, successLayout;
    private TextView accountText;
    TextView nicknameText;
    private Button backDoorButton;
    private ImageView switchImage;
    /**
     * Timer of whichever flow started, kept so that dismiss can cancel it.
     */
    private Timer loginTimer;

    /**
     * Decides where the switch button leads back to: the back-door dialog when true, the normal
     * login dialog otherwise.
     */
    boolean isBackDoor = false;
    String userName, password;

    public LoggingInDialog(Context context, String userName, String pwd, boolean backDoor) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.userName = userName;
        this.password = pwd;
        this.isBackDoor = backDoor;
    }

    /**
     * Requires initView to have run, because it sets listeners on switchImage and backDoorButton.
     * The Handler is created on the thread running onCreate, so the login runs on that thread
     * rather than on the timer's thread.
     */
    private void startAccountLogin() {

        LoginTask loginTask = new LoginTask(mContext);

        Handler handler = new AccountLoginHandler(this, loginTask);

        Timer timer = new Timer();
        loginTimer = timer;
        // The login is delayed by 2000 ms. Until then, the switch and back-door buttons can stop
        // it by cancelling this same timer.
        timer.schedule(new LoginTimeoutTask(this, handler), 2000L);

        switchImage.setOnClickListener(new SwitchAccountClickListener(this, timer, loginTask));

        backDoorButton.setOnClickListener(new BackDoorClickListener(this, timer, loginTask));

    }

    /**
     * Same wiring as startAccountLogin, using the LoginTask2 classes.
     */
    private void startAltLogin() {

        LoginTask2 loginTask = new LoginTask2(mContext);

        Handler handler = new AltLoginHandler(this, loginTask);

        Timer timer = new Timer();
        loginTimer = timer;
        timer.schedule(new AltLoginTimeoutTask(this, handler), 2000L);

        switchImage.setOnClickListener(new AltSwitchClickListener(this, timer, loginTask));

        backDoorButton.setOnClickListener(new AltBackDoorClickListener(this, timer, loginTask));

    }

    /**
     * Starts in the in-progress state. The login callback later hides loggingLayout and shows
     * successLayout with the nickname.
     */
    private void initView() {
        loggingLayout = (LinearLayout) ReflectResource.getInstance(mContext).getWidgetView(contentView, "tianmu_id_layout_logining");
        successLayout = (LinearLayout) ReflectResource.getInstance(mContext).getWidgetView(contentView, "tianmu_id_layout_success");
        accountText = (TextView) ReflectResource.getInstance(mContext).getWidgetView(contentView, "tianmu_id_tv_login_account");
        switchImage = (ImageView) ReflectResource.getInstance(mContext).getWidgetView(contentView, "tianmu_id_img_switch_account");
        backDoorButton = (Button) ReflectResource.getInstance(mContext).getWidgetView(contentView, "tianmu_id_button_back_door");
        nicknameText = (TextView) ReflectResource.getInstance(mContext).getWidgetView(contentView, "tianmu_id_tv_login_nickname");

        accountText.setText(userName);
        loggingLayout.setVisibility(View.VISIBLE);
        successLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = ReflectResource.getInstance(mContext).getLayoutView("tianmu_layout_dialog_logining");
        // initView looks widgets up inside contentView, so it must come after this assignment.
        setContentView(contentView);
        initView();
        if (SwitchConstants.enabled) startAccountLogin();
        else startAltLogin();
    }

    @Override
    public void dismiss() {
        // Cancels the pending timeout, so a dialog closed before 2000 ms never starts a login
        // afterwards.
        if (loginTimer != null) {
            loginTimer.cancel();
        }
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() so that the window exists. Window animation 0 means none is
        // used. Anything thrown here is discarded, so show never fails because of it.
        try {
            Window mWindow = getWindow();
            mWindow.setWindowAnimations(0);
        } catch (Exception e) {
        } catch (Throwable throwable) {
        }
    }

}
