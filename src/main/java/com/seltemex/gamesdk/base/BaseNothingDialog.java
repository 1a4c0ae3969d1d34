/*
 * Base dialog with no title and a transparent window background, which cannot be cancelled by the
 * back key or an outside touch and refuses an application context. Each show dims what is behind
 * it by half and makes the window focusable for text input, with the soft keyboard requested
 * visible.
 */
package com.seltemex.gamesdk.base;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

@SuppressLint("NewApi")
public abstract class BaseNothingDialog extends AlertDialog {

    protected Context mContext;

    public BaseNothingDialog(Context context) {
        super(context);
        // Throws when the given context is the application context itself, so callers must pass a
        // context other than the application.
        if (context.getClass().equals("Application") || context.equals(context.getApplicationContext())) {
            throw new IllegalArgumentException(
                    "BaseNothingDialog of Context can't be ApplicationContext!!!");
        }

        mContext = context;
        // 不显示标题. 必须放在设置contentView之前
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
        // These settings are applied after super.show on every call.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        lp.dimAmount = 0.5f;// 背景透明度从0-1逐渐变暗
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Clearing these flags lets the dialog window take focus and work with the input method.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

    }

}
