/*
 * Receives the Alipay SDK result map that AlipayThread posts and reports it to the AlipayTask's
 * callback: status "9000" gives code 1 with the trimmed status text, and anything else gives code
 * 6 with null.
 */
package com.seltemex.layout.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.seltemex.layout.bean.PayResult;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.Map;

class AlipayResultHandler extends Handler {
    final AlipayTask payTask;

    AlipayResultHandler(AlipayTask payTask) {
        this.payTask = payTask;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void handleMessage(Message message) {
        String resultStatus;
        // message.obj must be the Map returned by PayTask.payV2; the value returned by getResult
        // is ignored here.
        PayResult reulst = new PayResult((Map) message.obj);
        reulst.getResult();
        resultStatus = reulst.getResultStatus();
        if (TextUtils.equals(resultStatus, "9000")) {
            if (payTask.callback != null) {
                payTask.callback.onActionResult(1, resultStatus.trim());
            }
        } else if (payTask.callback != null) {
            payTask.callback.onActionResult(6, null);
        }
    }
}
