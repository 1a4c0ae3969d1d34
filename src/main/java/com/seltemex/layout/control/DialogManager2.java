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

/**
 * Holds one dialog of each kind. Show methods build and show a dialog; dismiss methods close it
 * and clear its field so the next show starts fresh.
 */
public class DialogManager2 {

    private static LoadingDialog messageDialog;
    private static RegisterDialog alertDialog;
    private static LoginDialog codeDialog;
    private static PhoneRegisterDialog updateDialog;
    private static RegSetPwdDialog confirmDialog;
    private static NoticeDialog pickerDialog;
    private static ExitGameDialog sheetDialog;
    private static PayLoadingDialog payOrderDialog;
    private static IdCardVerifyDialog payConfirmDialog;
    private static LoginBackdoorDialog busyDialog;
    private static AddressPickerDialog shareDialog;
    private static ChoosePhotoDialog photoDialog;
    private static PayBalanceDialog payDialog;
    private static GiftCodeDialog tipDialog;

    private static DialogManager2 instance;

    private DialogManager2() {
        // Boolean.FALSE unboxes to false, so this never runs; it only makes the class reference
        // AntilazyLoad.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

	/**
	 * Created on the first call and reused afterwards.
	 */
	public static com.seltemex.layout.control.DialogManager2 getInstance() {
	    if (instance == null) {
	        instance = new DialogManager2();
        }
        return instance;
    }

    /**
     * TargetApi only silences lint for API 11 calls and adds no runtime version check. The dismiss
     * listener clears alertDialog when this dialog closes.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public RegisterDialog showAlertDialog(Context context) {
        if (alertDialog != null) {
            dismissAlertDialog();
        }
        alertDialog = new RegisterDialog(context);
        alertDialog.setOnDismissListener(new AlertDismissListener(this));
        alertDialog.show();
        return alertDialog;
    }

    /**
     * The previous loading dialog is closed first. No dismiss listener is set, so loadingDialog
     * keeps its value until dismissLoadingDialog runs.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public FindPwdByPhoneDialog showLoadingDialog(Context context) {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        loadingDialog = new FindPwdByPhoneDialog(context);
        loadingDialog.showDialog();
        return loadingDialog;
    }

    private static FindPwdByPhoneDialog loadingDialog;

    /**
     * The dismiss listener clears noticeDialog when this dialog closes.
     */
    public AgreementDialog showNoticeDialog(Context context) {
        if (noticeDialog != null) {
            dismissNoticeDialog();
        }
        noticeDialog = new AgreementDialog(context);
        noticeDialog.setOnDismissListener(new NoticeDismissListener(this));
        noticeDialog.show();
        return noticeDialog;
    }

    private static AgreementDialog noticeDialog;

    /**
     * Replaces any earlier exit-game dialog; the listener is attached after show() and clears
     * sheetDialog on close.
     */
    public ExitGameDialog showSheetDialog(Context context) {
        if (sheetDialog != null) {
            dismissSheetDialog();
        }
        sheetDialog = new ExitGameDialog(context);
        sheetDialog.show();
        sheetDialog.setOnDismissListener(new SheetDismissListener(this));
        return sheetDialog;
    }

    /**
     * No dismiss listener is set, so busyDialog keeps its value until dismissBusyDialog runs.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public LoginBackdoorDialog showBusyDialog(Context context) {
        if (busyDialog != null) {
            dismissBusyDialog();
        }
        busyDialog = new LoginBackdoorDialog(context);
        busyDialog.showDialog();
        return busyDialog;
    }

    /**
     * Unlike most show methods, this reuses an existing dialog, so context only matters on first
     * creation. Each call attaches a new dismiss listener.
     */
    public LoadingDialog showMessageDialog(Context context, CharSequence message) {
        if (messageDialog == null) {
            messageDialog = new LoadingDialog(context);
        }
        messageDialog.setOnDismissListener(new MessageDismissListener(this));
        messageDialog.show();
        // A null or empty message leaves the text from an earlier call in place.
        if (!TextUtils.isEmpty(message)) {
            messageDialog.setMessage(message);
        }
        return messageDialog;
    }

    /**
     * The loading, voucher, pay and tip dialogs are not listed here and stay open after this call.
     */
    public void dismissAll() {
        dismissMessageDialog();
        dismissCodeDialog();
        dismissWaitDialog();
        dismissUpdateDialog();
        dismissConfirmDialog();
        dismissNoticeDialog();
        dismissAlertDialog();
        dismissBusyDialog();
        dismissPickerDialog();
        dismissSheetDialog();
        dismissSelectDataDialog();
        dismissShareDialog();
        dismissPhotoDialog();
        dismissOptionDialog();
        dismissClickDialog();
        dismissPayOrderDialog();
        dismissPayConfirmDialog();
    }

    /**
     * Only these seven dialogs are checked; the message, wait, code, update, confirm and alert
     * dialogs never make this true.
     */
    public boolean isAnyDialogShowing() {
        return isSelectDataDialogShowing() || isShareDialogShowing() ||
                isPhotoDialogShowing() || isOptionDialogShowing() ||
                isPayOrderDialogShowing() ||  isPayConfirmDialogShowing() ||
                isClickDialogShowing();
    }

    /**
     * dismiss() runs only if the dialog is showing. The field is cleared either way, so the next
     * show creates a new dialog.
     */
    public void dismissMessageDialog() {
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.setOnDismissListener(null);
            messageDialog.dismiss();
        }
        messageDialog = null;
    }

    /**
     * Closes with the dialog's own animation; the field is cleared right after the call, not when
     * the animation ends.
     */
    public void dismissCodeDialog() {
        if (codeDialog != null) {
            codeDialog.dismissWithAnimation();
        }
        codeDialog = null;
    }

    public void dismissAlertDialog() {
        if (alertDialog != null) {
            alertDialog.setOnDismissListener(null);
            alertDialog.dismiss();
        }
        alertDialog = null;
    }

    public void dismissUpdateDialog() {
        if (updateDialog != null) {
            updateDialog.dismissWithAnimation();
        }
        updateDialog = null;
    }

    public void dismissConfirmDialog() {
        if (confirmDialog != null) {
            confirmDialog.setOnDismissListener(null);
            confirmDialog.dismiss();
        }
        confirmDialog = null;
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissWithAnimation();
        }
        loadingDialog = null;
    }

    public void dismissNoticeDialog() {
        if (noticeDialog != null) {
            noticeDialog.setOnDismissListener(null);
            noticeDialog.dismiss();
        }
        noticeDialog = null;
    }

    public void dismissPickerDialog() {
        if (pickerDialog != null) {
            pickerDialog.setOnDismissListener(null);
            pickerDialog.dismiss();
        }
        pickerDialog = null;
    }

    public void dismissSheetDialog() {
        if (sheetDialog != null) {
            sheetDialog.setOnDismissListener(null);
            sheetDialog.dismiss();
        }
        sheetDialog = null;
    }

    private static SelectTimePickerDialog selectDataDialog;

    public SelectTimePickerDialog showSelectDataDialog(Context context, String data, SelectDataCallBack callBack) {
        if (selectDataDialog != null) {
            dismissSelectDataDialog();
        }
        selectDataDialog = new SelectTimePickerDialog(context, data, callBack);
        selectDataDialog.show();
        selectDataDialog.setOnDismissListener(new SelectDataDismissListener(this));
        return selectDataDialog;
    }

    /**
     * A null field counts as not showing; the other is...Showing methods follow the same rule.
     */
    public boolean isSelectDataDialogShowing() {
        return selectDataDialog == null ? false : selectDataDialog.isShowing();
    }

    public void dismissSelectDataDialog() {
        if (selectDataDialog != null) {
            selectDataDialog.setOnDismissListener(null);
            selectDataDialog.dismiss();
        }
        selectDataDialog = null;
    }

    public boolean isShareDialogShowing() {
        return shareDialog == null ? false : shareDialog.isShowing();
    }

    public void dismissShareDialog() {
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        shareDialog = null;
    }

    public boolean isPhotoDialogShowing() {
        return photoDialog == null ? false : photoDialog.isShowing();
    }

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
     * Any earlier confirm dialog is closed before a new one is built from orderInfo and callBack.
     */
    public IdCardVerifyDialog showPayConfirmDialog(Context context, PayOrderInfo orderInfo, ActionCallBack callBack) {
        if (payConfirmDialog != null) {
            dismissPayConfirmDialog();
        }
        payConfirmDialog = new IdCardVerifyDialog(context, orderInfo, callBack);
        payConfirmDialog.show();
        payConfirmDialog.setOnDismissListener(new PayConfirmDismissListener(this));
        return payConfirmDialog;
    }

    public void dismissPhotoDialog() {
        if (photoDialog != null) {
            photoDialog.setOnDismissListener(null);
            photoDialog.dismiss();
        }
        photoDialog = null;
    }

    public boolean isOptionDialogShowing() {
        return optionDialog == null ? false : optionDialog.isShowing();
    }

    private static ExitPayDialog optionDialog;

    /**
     * Shares optionDialog with showPersistentOptionDialog, so each call replaces whichever of the
     * two is open.
     */
    public ExitPayDialog showOptionDialog(Context context, ActionCallBack callBack) {
        if (optionDialog != null) {
            dismissOptionDialog();
        }
        optionDialog = new ExitPayDialog(context, callBack);
        optionDialog.show();
        optionDialog.setOnDismissListener(new OptionDismissListener(this));
        return optionDialog;
    }

    public void dismissOptionDialog() {
        if (optionDialog != null) {
            optionDialog.setOnDismissListener(null);
            optionDialog.dismiss();
        }
        optionDialog = null;
    }

    private LoggingInDialog waitDialog;

    /**
     * Reuses an existing wait dialog, so title, message and cancelable only take effect when it is
     * first created. Call dismissWaitDialog first to change them.
     */
    public void showWaitDialog(Context context, String title, String message, boolean cancelable) {
        if (waitDialog == null) {
            waitDialog = new LoggingInDialog(context, title, message, cancelable);
        }
        waitDialog.setOnDismissListener(new WaitDismissListener(this));
        waitDialog.show();
    }

    public void dismissWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.setOnDismissListener(null);
            waitDialog.dismiss();
        }
        waitDialog = null;
    }

    /**
     * If a pay-order dialog already exists, orderInfo and callBack are ignored and the old dialog
     * is shown again.
     */
    public PayLoadingDialog showPayOrderDialog(Context context, PayOrderInfo orderInfo, ActionCallBack callBack) {
        if (payOrderDialog == null) {
            payOrderDialog = new PayLoadingDialog(context, orderInfo, callBack);
        }
        payOrderDialog.setOnDismissListener(new PayOrderDismissListener(this));
        payOrderDialog.show();
        return payOrderDialog;
    }

    public boolean isPayOrderDialogShowing() {
        return payOrderDialog == null ? false : payOrderDialog.isShowing();
    }

    public void dismissPayOrderDialog() {
        if (payOrderDialog != null && payOrderDialog.isShowing()) {
            payOrderDialog.setOnDismissListener(null);
            payOrderDialog.dismiss();
        }
        payOrderDialog = null;
    }

    public boolean isPayConfirmDialogShowing() {
        return payConfirmDialog == null ? false : payConfirmDialog.isShowing();
    }

    public void dismissPayConfirmDialog() {
        if (payConfirmDialog != null) {
            payConfirmDialog.setOnDismissListener(null);
            payConfirmDialog.dismiss();
        }
        payConfirmDialog = null;
    }

    public void dismissBusyDialog() {
        if (busyDialog != null) {
            busyDialog.dismissWithAnimation();
        }
        busyDialog = null;
    }

    private static SelectVoucherDialog voucherDialog;

    /**
     * An earlier voucher dialog is closed before a new one is built with this amount and voucher
     * list.
     */
    public SelectVoucherDialog showVoucherDialog(Context context, double amount, ArrayList<PayVoucher> vouchers, ActionCallBack callBack) {
        if (voucherDialog != null) {
            dismissVoucherDialog();
        }
        voucherDialog = new SelectVoucherDialog(context, amount, vouchers, callBack);
        voucherDialog.show();
        voucherDialog.setOnDismissListener(new VoucherDismissListener(this));
        return voucherDialog;
    }

    public void dismissVoucherDialog() {
        if (voucherDialog != null) {
            voucherDialog.setOnDismissListener(null);
            voucherDialog.dismiss();
        }
        voucherDialog = null;
    }

    public PayBalanceDialog showPayDialog(Context context, PreOrderInfo preOrderInfo, PayInfoWrapper payInfoWrapper, ActionCallBack callBack) {
        if (payDialog != null) {
            dismissPayDialog();
        }
        payDialog = new PayBalanceDialog(context, preOrderInfo, payInfoWrapper, callBack);
        payDialog.show();
        payDialog.setOnDismissListener(new PayDismissListener(this));
        return payDialog;
    }

    public void dismissPayDialog() {
        if (payDialog != null) {
            payDialog.setOnDismissListener(null);
            payDialog.dismiss();
        }
        payDialog = null;
    }

    public void dismissTipDialog() {
        if (tipDialog != null) {
            tipDialog.setOnDismissListener(null);
            tipDialog.dismiss();
        }
        tipDialog = null;
    }

    public boolean isClickDialogShowing() {
        return clickDialog == null ? false : clickDialog.isShowing();
    }

    private NormalDialog clickDialog;

    /**
     * Uses the same field as showOptionDialog and passes true as the third constructor argument.
     * Its listener also clears optionDialog on close.
     */
    public ExitPayDialog showPersistentOptionDialog(Context context, ActionCallBack callBack) {
        if (optionDialog != null) {
            dismissOptionDialog();
        }
        optionDialog = new ExitPayDialog(context, callBack, true);
        optionDialog.show();
        optionDialog.setOnDismissListener(new PersistentOptionDismissListener(this));
        return optionDialog;
    }

    public void dismissClickDialog() {
        if (clickDialog != null && clickDialog.isShowing()) {
            clickDialog.setOnDismissListener(null);
            clickDialog.dismiss();
        }
        clickDialog = null;
    }

    /**
     * No dismiss listener is set, so codeDialog keeps its value until dismissCodeDialog runs.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public LoginDialog showCodeDialog(Context context, String title, String message) {
        if (codeDialog != null) {
            dismissCodeDialog();
        }
        codeDialog = new LoginDialog(context, title, message);
        codeDialog.showDialog();
        return codeDialog;
    }

    /**
     * As with showCodeDialog, updateDialog is cleared only by dismissUpdateDialog.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public PhoneRegisterDialog showUpdateDialog(Context context, String title, String message) {
        if (updateDialog != null) {
            dismissUpdateDialog();
        }
        updateDialog = new PhoneRegisterDialog(context, title, message);
        updateDialog.showDialog();
        return updateDialog;
    }

    /**
     * confirmDialog is cleared by its dismiss listener or by dismissConfirmDialog, whichever runs
     * first.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public RegSetPwdDialog showConfirmDialog(Context context, String title, String message) {
        if (confirmDialog != null) {
            dismissConfirmDialog();
        }
        confirmDialog = new RegSetPwdDialog(context, title,message);
        confirmDialog.setOnDismissListener(new ConfirmDismissListener(this));
        confirmDialog.show();
        return confirmDialog;
    }

    public NoticeDialog showPickerDialog(Context context, String message) {
        if (pickerDialog != null) {
            dismissPickerDialog();
        }
        pickerDialog = new NoticeDialog(context, message);
        pickerDialog.show();
        pickerDialog.setOnDismissListener(new PickerDismissListener(this));
        return pickerDialog;
    }

    /**
     * TipDismissListener clears tipDialog when this dialog closes.
     */
    public GiftCodeDialog showTipDialog(Context context, String message) {
        if (tipDialog != null) {
            dismissTipDialog();
        }
        tipDialog = new GiftCodeDialog(context, message);
        tipDialog.show();
        tipDialog.setOnDismissListener(new TipDismissListener(this));
        return tipDialog;
    }

    /**
     * Reuses an existing click dialog, so a new listener is ignored until dismissClickDialog
     * clears the field.
     */
    public void showClickDialog(Context context, View.OnClickListener listener) {
        if (clickDialog == null) {
            clickDialog = new NormalDialog(context, listener);
        }
        clickDialog.setOnDismissListener(new ClickDismissListener(this));
        clickDialog.show();
    }

}
