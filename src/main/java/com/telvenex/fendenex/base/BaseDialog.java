/*
 * Base for borderless, modal alert dialogs. The constructor rejects a context equal to its
 * application context, removes the title and sets a transparent background. The dialog can't be
 * dismissed by Back or by an outside tap. show() then dims what lies behind the dialog and makes
 * its window able to take keyboard input.
 */
package com.telvenex.fendenex.base;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

@SuppressLint("NewApi")
public abstract class BaseDialog extends AlertDialog {
    protected Context mContext;

    public BaseDialog(Context context) {
        super(context);
        if (context.getClass().equals("Application")
                || context.equals(context.getApplicationContext())) {
            throw new IllegalArgumentException(
                    "BaseDialog of Context can't be ApplicationContext!!!");
        }
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 0x0000000 has alpha zero, so the window background is fully transparent and the subclass
        // layout draws its own frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x0000000));
        setCancelable(false);// 不让点返回键消失
        setCanceledOnTouchOutside(false);// 不让点边外消失
    }

    @SuppressWarnings("deprecation")
    @Override
    public void show() {
        super.show();
        // Attributes and flags are changed after super.show() so they apply to the window as it is
        // shown.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        // 背景变暗程度，0.0f 完全可见，1.0f 完全黑暗
        lp.dimAmount = 0.5f;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Clearing these flags lets views inside the dialog take focus and the soft keyboard,
        // which the next line asks to show.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
