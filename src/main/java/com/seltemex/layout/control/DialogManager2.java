/*
 * Keeps at most one dialog of each type, each in its own field. Most show methods close any
 * earlier dialog of that type, build a new one and store it. The message, logging-in, pay-loading
 * and normal dialogs are instead built once and reused while their field is set. Each dismiss
 * method closes the stored dialog if there is one and nulls its field, and many dialogs get a
 * listener class that calls that same dismiss method when the user closes them. Most fields are
 * static, while loggingInDialog and normalDialog belong to the instance returned by getInstance.
 */
package com.seltemex.layout.control;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.seltemex.layout.bean.PayInfoWrapper;
import com.seltemex.layout.bean.PayOrderInfo;
import com.seltemex.layout.bean.PayVoucher;
import com.seltemex.layout.bean.PreOrderInfo;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.callback.function.ChoosePhotoFromCallBack;
import com.seltemex.layout.callback.function.SelectDataCallBack;
import com.seltemex.layout.dialog.LoadingDialog;
import com.seltemex.layout.dialog3.AgreementDialog;
import com.seltemex.layout.dialog3.FindPwdByPhoneDialog;
import com.seltemex.layout.dialog3.LoggingInDialog;
import com.seltemex.layout.dialog3.LoginBackdoorDialog;
import com.seltemex.layout.dialog3.LoginDialog;
import com.seltemex.layout.dialog3.PhoneRegisterDialog;
import com.seltemex.layout.dialog3.RegSetPwdDialog;
import com.seltemex.layout.dialog3.RegisterDialog;
import com.seltemex.layout.dialog2.AddressPickerDialog;
import com.seltemex.layout.dialog2.ChoosePhotoDialog;
import com.seltemex.layout.dialog2.ExitGameDialog;
import com.seltemex.layout.dialog2.ExitPayDialog;
import com.seltemex.layout.dialog2.GiftCodeDialog;
import com.seltemex.layout.dialog2.IdCardVerifyDialog;
import com.seltemex.layout.dialog2.NormalDialog;
import com.seltemex.layout.dialog2.NoticeDialog;
import com.seltemex.layout.dialog2.PayBalanceDialog;
import com.seltemex.layout.dialog2.PayLoadingDialog;
import com.seltemex.layout.dialog2.SelectTimePickerDialog;
import com.seltemex.layout.dialog2.SelectVoucherDialog;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.ArrayList;

public class DialogManager2 {

    /**
     * Reused across showMessageDialog calls rather than replaced; only dismissMessageDialog,
     * called directly or from MessageDismissListener, sets it back to null.
     */
    private static LoadingDialog messageDialog;
    private static RegisterDialog registerDialog;
    private static LoginDialog loginDialog;
    private static PhoneRegisterDialog phoneRegisterDialog;
    private static RegSetPwdDialog regSetPwdDialog;
    private static NoticeDialog noticeDialog;
    private static ExitGameDialog exitGameDialog;
    private static PayLoadingDialog payLoadingDialog;
    private static IdCardVerifyDialog idCardVerifyDialog;
    private static LoginBackdoorDialog loginBackdoorDialog;
    private static AddressPickerDialog addressPickerDialog;
    private static ChoosePhotoDialog photoDialog;
    private static PayBalanceDialog payBalanceDialog;
    private static GiftCodeDialog giftCodeDialog;

    private static DialogManager2 instance;

    private DialogManager2() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

	public static com.seltemex.layout.control.DialogManager2 getInstance() {
	    // The first call creates the manager, and every later call returns that same object.
	    if (instance == null) {
	        instance = new DialogManager2();
        }
        return instance;
    }

    /**
     * TargetApi only silences lint for API 11 calls and adds no runtime version check. The dismiss
     * listener clears registerDialog when this dialog closes.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public RegisterDialog showRegisterDialog(Context context) {
        // Closing the old dialog first detaches its listener, so that dialog's onDismiss cannot
        // run dismissRegisterDialog later and null the field after the new dialog has been stored
        // in it.
        if (registerDialog != null) {
            dismissRegisterDialog();
        }
        registerDialog = new RegisterDialog(context);
        // Set before show(), whereas several other show methods here attach their listener
        // afterwards.
        registerDialog.setOnDismissListener(new RegisterDismissListener(this));
        registerDialog.show();
        return registerDialog;
    }

    /**
     * The previous find-password dialog is closed first. No dismiss listener is set, so findPwdDialog
     * keeps its value until dismissFindPwdDialog runs.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public FindPwdByPhoneDialog showFindPwdDialog(Context context) {
        // The earlier instance is closed with dismissWithAnimation, the close used for the dialogs
        // shown through showDialog() rather than show().
        if (findPwdDialog != null) {
            dismissFindPwdDialog();
        }
        findPwdDialog = new FindPwdByPhoneDialog(context);
        findPwdDialog.showDialog();
        return findPwdDialog;
    }

    private static FindPwdByPhoneDialog findPwdDialog;

    /**
     * The dismiss listener clears agreementDialog when this dialog closes.
     */
    public AgreementDialog showAgreementDialog(Context context) {
        if (agreementDialog != null) {
            dismissAgreementDialog();
        }
        agreementDialog = new AgreementDialog(context);
        agreementDialog.setOnDismissListener(new AgreementDismissListener(this));
        agreementDialog.show();
        return agreementDialog;
    }

    private static AgreementDialog agreementDialog;

    /**
     * Replaces any earlier exit-game dialog; the listener is attached after show() and clears
     * exitGameDialog on close.
     */
    public ExitGameDialog showExitGameDialog(Context context) {
        if (exitGameDialog != null) {
            dismissExitGameDialog();
        }
        exitGameDialog = new ExitGameDialog(context);
        exitGameDialog.show();
        exitGameDialog.setOnDismissListener(new ExitGameDismissListener(this));
        return exitGameDialog;
    }

    /**
     * No dismiss listener is set, so loginBackdoorDialog keeps its value until dismissLoginBackdoorDialog runs.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public LoginBackdoorDialog showLoginBackdoorDialog(Context context) {
        if (loginBackdoorDialog != null) {
            dismissLoginBackdoorDialog();
        }
        loginBackdoorDialog = new LoginBackdoorDialog(context);
        loginBackdoorDialog.showDialog();
        return loginBackdoorDialog;
    }

    public LoadingDialog showMessageDialog(Context context, CharSequence message) {
        // Reuse rather than replace: when a dialog is already stored, no new one is built and the
        // Context argument goes unused.
        if (messageDialog == null) {
            messageDialog = new LoadingDialog(context);
        }
        // A new listener replaces the previous one on each call, and dismissMessageDialog removes
        // it again before closing.
        messageDialog.setOnDismissListener(new MessageDismissListener(this));
        messageDialog.show();
        // A null or empty message leaves the text as it was, so a call with "Loading" followed by
        // a call with "" still shows "Loading". The text is set after show(), on the visible
        // dialog.
        if (!TextUtils.isEmpty(message)) {
            messageDialog.setMessage(message);
        }
        return messageDialog;
    }

    /**
     * The find-password, voucher, pay-balance and gift-code dialogs are not listed here and stay
     * open after this call.
     */
    public void dismissAll() {
        // Each dismiss method checks for null first, so this works with any mix of open and
        // never-opened dialogs and leaves every listed field null.
        dismissMessageDialog();
        dismissLoginDialog();
        dismissLoggingInDialog();
        dismissPhoneRegisterDialog();
        dismissRegSetPwdDialog();
        dismissAgreementDialog();
        dismissRegisterDialog();
        dismissLoginBackdoorDialog();
        dismissNoticeDialog();
        dismissExitGameDialog();
        dismissSelectDataDialog();
        dismissAddressPickerDialog();
        dismissPhotoDialog();
        dismissExitPayDialog();
        dismissNormalDialog();
        dismissPayLoadingDialog();
        dismissIdCardVerifyDialog();
    }

    /**
     * Only these seven dialogs are checked; the message, logging-in, login, phone-register,
     * set-password and register dialogs never make this true.
     */
    public boolean isAnyDialogShowing() {
        // Evaluation stops at the first check that is true, and each check reads a null field as
        // not showing.
        return isSelectDataDialogShowing() || isAddressPickerDialogShowing() ||
                isPhotoDialogShowing() || isExitPayDialogShowing() ||
                isPayLoadingDialogShowing() ||  isIdCardVerifyDialogShowing() ||
                isNormalDialogShowing();
    }

    public void dismissMessageDialog() {
        // The isShowing check skips a dialog that is already closed, as when
        // MessageDismissListener calls in after a user close; the field is nulled either way, so
        // the next showMessageDialog builds a fresh dialog.
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.setOnDismissListener(null);
            messageDialog.dismiss();
        }
        messageDialog = null;
    }

    public void dismissLoginDialog() {
        if (loginDialog != null) {
            // There is no listener to detach, since showLoginDialog never sets one;
            // dismissWithAnimation is the close used for all four dialogs shown through
            // showDialog().
            loginDialog.dismissWithAnimation();
        }
        loginDialog = null;
    }

    public void dismissRegisterDialog() {
        if (registerDialog != null) {
            // Detaching before dismiss() keeps this programmatic close from firing
            // RegisterDismissListener, which would call this method a second time; the other
            // dismiss methods that detach a listener do so for the same reason.
            registerDialog.setOnDismissListener(null);
            registerDialog.dismiss();
        }
        registerDialog = null;
    }

    public void dismissPhoneRegisterDialog() {
        if (phoneRegisterDialog != null) {
            phoneRegisterDialog.dismissWithAnimation();
        }
        phoneRegisterDialog = null;
    }

    public void dismissRegSetPwdDialog() {
        if (regSetPwdDialog != null) {
            regSetPwdDialog.setOnDismissListener(null);
            regSetPwdDialog.dismiss();
        }
        regSetPwdDialog = null;
    }

    public void dismissFindPwdDialog() {
        if (findPwdDialog != null) {
            findPwdDialog.dismissWithAnimation();
        }
        findPwdDialog = null;
    }

    public void dismissAgreementDialog() {
        if (agreementDialog != null) {
            agreementDialog.setOnDismissListener(null);
            agreementDialog.dismiss();
        }
        agreementDialog = null;
    }

    public void dismissNoticeDialog() {
        if (noticeDialog != null) {
            noticeDialog.setOnDismissListener(null);
            noticeDialog.dismiss();
        }
        noticeDialog = null;
    }

    public void dismissExitGameDialog() {
        if (exitGameDialog != null) {
            exitGameDialog.setOnDismissListener(null);
            exitGameDialog.dismiss();
        }
        exitGameDialog = null;
    }

    /**
     * Holds the dialog from showSelectDataDialog; SelectDataDismissListener and
     * dismissSelectDataDialog set it back to null.
     */
    private static SelectTimePickerDialog selectDataDialog;

    public SelectTimePickerDialog showSelectDataDialog(Context context, String data, SelectDataCallBack callBack) {
        // Replace-style: an open picker is closed, without firing its listener, before a new one
        // is built from data and callBack.
        if (selectDataDialog != null) {
            dismissSelectDataDialog();
        }
        selectDataDialog = new SelectTimePickerDialog(context, data, callBack);
        selectDataDialog.show();
        selectDataDialog.setOnDismissListener(new SelectDataDismissListener(this));
        return selectDataDialog;
    }

    public boolean isSelectDataDialogShowing() {
        // A null field counts as not showing; otherwise the dialog's own isShowing decides.
        return selectDataDialog == null ? false : selectDataDialog.isShowing();
    }

    public void dismissSelectDataDialog() {
        if (selectDataDialog != null) {
            selectDataDialog.setOnDismissListener(null);
            selectDataDialog.dismiss();
        }
        selectDataDialog = null;
    }

    public boolean isAddressPickerDialogShowing() {
        return addressPickerDialog == null ? false : addressPickerDialog.isShowing();
    }

    public void dismissAddressPickerDialog() {
        if (addressPickerDialog != null) {
            addressPickerDialog.dismiss();
        }
        addressPickerDialog = null;
    }

    public boolean isPhotoDialogShowing() {
        return photoDialog == null ? false : photoDialog.isShowing();
    }

    /**
     * Replace-style like showSelectDataDialog, with PhotoDismissListener clearing photoDialog when
     * the user closes the dialog.
     */
    public ChoosePhotoDialog showPhotoDialog(Context context, ChoosePhotoFromCallBack callBack) {
        if (photoDialog != null) {
            dismissPhotoDialog();
        }
        photoDialog = new ChoosePhotoDialog(context, callBack);
        photoDialog.show();
        photoDialog.setOnDismissListener(new PhotoDismissListener(this));
        return photoDialog;
    }

    /**
     * Any earlier ID-card verify dialog is closed before a new one is built from orderInfo and callBack.
     */
    public IdCardVerifyDialog showIdCardVerifyDialog(Context context, PayOrderInfo orderInfo, ActionCallBack callBack) {
        if (idCardVerifyDialog != null) {
            dismissIdCardVerifyDialog();
        }
        idCardVerifyDialog = new IdCardVerifyDialog(context, orderInfo, callBack);
        idCardVerifyDialog.show();
        idCardVerifyDialog.setOnDismissListener(new IdCardVerifyDismissListener(this));
        return idCardVerifyDialog;
    }

    public void dismissPhotoDialog() {
        if (photoDialog != null) {
            photoDialog.setOnDismissListener(null);
            photoDialog.dismiss();
        }
        photoDialog = null;
    }

    /**
     * Covers both the plain and the persistent exit-pay dialog, since both are stored in
     * exitPayDialog.
     */
    public boolean isExitPayDialogShowing() {
        return exitPayDialog == null ? false : exitPayDialog.isShowing();
    }

    private static ExitPayDialog exitPayDialog;

    /**
     * Shares exitPayDialog with showPersistentExitPayDialog, so each call replaces whichever of the
     * two is open.
     */
    public ExitPayDialog showExitPayDialog(Context context, ActionCallBack callBack) {
        if (exitPayDialog != null) {
            dismissExitPayDialog();
        }
        exitPayDialog = new ExitPayDialog(context, callBack);
        exitPayDialog.show();
        exitPayDialog.setOnDismissListener(new ExitPayDismissListener(this));
        return exitPayDialog;
    }

    /**
     * Serves both exit-pay variants: whichever one is stored gets its listener detached and is
     * then closed.
     */
    public void dismissExitPayDialog() {
        if (exitPayDialog != null) {
            exitPayDialog.setOnDismissListener(null);
            exitPayDialog.dismiss();
        }
        exitPayDialog = null;
    }

    /**
     * An instance field, unlike most dialog fields here, but through getInstance it still acts as
     * one shared slot.
     */
    private LoggingInDialog loggingInDialog;

    /**
     * Reuses an existing logging-in dialog, so title, message and cancelable only take effect when it is
     * first created. Call dismissLoggingInDialog first to change them.
     */
    public void showLoggingInDialog(Context context, String title, String message, boolean cancelable) {
        if (loggingInDialog == null) {
            loggingInDialog = new LoggingInDialog(context, title, message, cancelable);
        }
        // Re-attached on every call; when the user closes the dialog, LoggingInDismissListener
        // nulls the field.
        loggingInDialog.setOnDismissListener(new LoggingInDismissListener(this));
        loggingInDialog.show();
    }

    public void dismissLoggingInDialog() {
        // As in dismissMessageDialog, an already closed dialog is not dismissed again, but the
        // field is still cleared.
        if (loggingInDialog != null && loggingInDialog.isShowing()) {
            loggingInDialog.setOnDismissListener(null);
            loggingInDialog.dismiss();
        }
        loggingInDialog = null;
    }

    /**
     * If a pay-loading dialog already exists, orderInfo and callBack are ignored and the old dialog
     * is shown again.
     */
    public PayLoadingDialog showPayLoadingDialog(Context context, PayOrderInfo orderInfo, ActionCallBack callBack) {
        if (payLoadingDialog == null) {
            payLoadingDialog = new PayLoadingDialog(context, orderInfo, callBack);
        }
        // A fresh listener replaces the earlier one even when the stored dialog is being reused.
        payLoadingDialog.setOnDismissListener(new PayLoadingDismissListener(this));
        payLoadingDialog.show();
        return payLoadingDialog;
    }

    public boolean isPayLoadingDialogShowing() {
        return payLoadingDialog == null ? false : payLoadingDialog.isShowing();
    }

    public void dismissPayLoadingDialog() {
        // The isShowing guard lets PayLoadingDismissListener's call after a user close do nothing
        // except null the field.
        if (payLoadingDialog != null && payLoadingDialog.isShowing()) {
            payLoadingDialog.setOnDismissListener(null);
            payLoadingDialog.dismiss();
        }
        payLoadingDialog = null;
    }

    public boolean isIdCardVerifyDialogShowing() {
        return idCardVerifyDialog == null ? false : idCardVerifyDialog.isShowing();
    }

    public void dismissIdCardVerifyDialog() {
        if (idCardVerifyDialog != null) {
            idCardVerifyDialog.setOnDismissListener(null);
            idCardVerifyDialog.dismiss();
        }
        idCardVerifyDialog = null;
    }

    public void dismissLoginBackdoorDialog() {
        if (loginBackdoorDialog != null) {
            loginBackdoorDialog.dismissWithAnimation();
        }
        loginBackdoorDialog = null;
    }

    /**
     * Set by showVoucherDialog and cleared by dismissVoucherDialog, which VoucherDismissListener
     * also calls when the user closes the dialog.
     */
    private static SelectVoucherDialog voucherDialog;

    public SelectVoucherDialog showVoucherDialog(Context context, double amount, ArrayList<PayVoucher> vouchers, ActionCallBack callBack) {
        // Replace-style: amount, vouchers and callBack are passed unchanged to a new
        // SelectVoucherDialog once any earlier one is closed.
        if (voucherDialog != null) {
            dismissVoucherDialog();
        }
        voucherDialog = new SelectVoucherDialog(context, amount, vouchers, callBack);
        voucherDialog.show();
        voucherDialog.setOnDismissListener(new VoucherDismissListener(this));
        return voucherDialog;
    }

    /**
     * Detaching VoucherDismissListener first keeps this close from calling back into the same
     * method.
     */
    public void dismissVoucherDialog() {
        if (voucherDialog != null) {
            voucherDialog.setOnDismissListener(null);
            voucherDialog.dismiss();
        }
        voucherDialog = null;
    }

    public PayBalanceDialog showPayBalanceDialog(Context context, PreOrderInfo preOrderInfo, PayInfoWrapper payInfoWrapper, ActionCallBack callBack) {
        // Replace-style: any earlier pay-balance dialog is closed before preOrderInfo,
        // payInfoWrapper and callBack build a new one.
        if (payBalanceDialog != null) {
            dismissPayBalanceDialog();
        }
        payBalanceDialog = new PayBalanceDialog(context, preOrderInfo, payInfoWrapper, callBack);
        payBalanceDialog.show();
        payBalanceDialog.setOnDismissListener(new PayBalanceDismissListener(this));
        return payBalanceDialog;
    }

    public void dismissPayBalanceDialog() {
        if (payBalanceDialog != null) {
            payBalanceDialog.setOnDismissListener(null);
            payBalanceDialog.dismiss();
        }
        payBalanceDialog = null;
    }

    public void dismissGiftCodeDialog() {
        // A second call, for example from GiftCodeDismissListener after a direct dismiss, finds
        // the field null and leaves it null.
        if (giftCodeDialog != null) {
            giftCodeDialog.setOnDismissListener(null);
            giftCodeDialog.dismiss();
        }
        giftCodeDialog = null;
    }

    public boolean isNormalDialogShowing() {
        return normalDialog == null ? false : normalDialog.isShowing();
    }

    /**
     * An instance field like loggingInDialog, read by isNormalDialogShowing and so by
     * isAnyDialogShowing.
     */
    private NormalDialog normalDialog;

    /**
     * Uses the same field as showExitPayDialog and passes true as the third constructor argument.
     * Its listener also clears exitPayDialog on close.
     */
    public ExitPayDialog showPersistentExitPayDialog(Context context, ActionCallBack callBack) {
        if (exitPayDialog != null) {
            dismissExitPayDialog();
        }
        exitPayDialog = new ExitPayDialog(context, callBack, true);
        exitPayDialog.show();
        exitPayDialog.setOnDismissListener(new PersistentExitPayDismissListener(this));
        return exitPayDialog;
    }

    public void dismissNormalDialog() {
        // Uses the same isShowing guard as dismissMessageDialog, so NormalDismissListener's call
        // after a user close only nulls the field.
        if (normalDialog != null && normalDialog.isShowing()) {
            normalDialog.setOnDismissListener(null);
            normalDialog.dismiss();
        }
        normalDialog = null;
    }

    /**
     * No dismiss listener is set, so loginDialog keeps its value until dismissLoginDialog runs.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public LoginDialog showLoginDialog(Context context, String title, String message) {
        if (loginDialog != null) {
            // The earlier login dialog is closed with dismissWithAnimation before title and
            // message build a new one.
            dismissLoginDialog();
        }
        loginDialog = new LoginDialog(context, title, message);
        // Shown with showDialog(), the counterpart of the dismissWithAnimation close in
        // dismissLoginDialog.
        loginDialog.showDialog();
        return loginDialog;
    }

    /**
     * As with showLoginDialog, phoneRegisterDialog is cleared only by dismissPhoneRegisterDialog.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public PhoneRegisterDialog showPhoneRegisterDialog(Context context, String title, String message) {
        if (phoneRegisterDialog != null) {
            dismissPhoneRegisterDialog();
        }
        phoneRegisterDialog = new PhoneRegisterDialog(context, title, message);
        phoneRegisterDialog.showDialog();
        return phoneRegisterDialog;
    }

    /**
     * regSetPwdDialog is cleared by its dismiss listener or by dismissRegSetPwdDialog, whichever runs
     * first.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public RegSetPwdDialog showRegSetPwdDialog(Context context, String title, String message) {
        if (regSetPwdDialog != null) {
            dismissRegSetPwdDialog();
        }
        regSetPwdDialog = new RegSetPwdDialog(context, title,message);
        regSetPwdDialog.setOnDismissListener(new RegSetPwdDismissListener(this));
        regSetPwdDialog.show();
        return regSetPwdDialog;
    }

    public NoticeDialog showNoticeDialog(Context context, String message) {
        // Replace-style: only the newest notice is held, and the previous dialog is closed first
        // without firing its listener.
        if (noticeDialog != null) {
            dismissNoticeDialog();
        }
        noticeDialog = new NoticeDialog(context, message);
        noticeDialog.show();
        noticeDialog.setOnDismissListener(new NoticeDismissListener(this));
        return noticeDialog;
    }

    /**
     * GiftCodeDismissListener clears giftCodeDialog when this dialog closes.
     */
    public GiftCodeDialog showGiftCodeDialog(Context context, String message) {
        if (giftCodeDialog != null) {
            dismissGiftCodeDialog();
        }
        giftCodeDialog = new GiftCodeDialog(context, message);
        giftCodeDialog.show();
        giftCodeDialog.setOnDismissListener(new GiftCodeDismissListener(this));
        return giftCodeDialog;
    }

    /**
     * Reuses an existing click dialog, so a new listener is ignored until dismissNormalDialog
     * clears the field.
     */
    public void showNormalDialog(Context context, View.OnClickListener listener) {
        if (normalDialog == null) {
            normalDialog = new NormalDialog(context, listener);
        }
        // Re-attached on each call, even when the stored dialog is reused.
        normalDialog.setOnDismissListener(new NormalDismissListener(this));
        normalDialog.show();
    }

}
