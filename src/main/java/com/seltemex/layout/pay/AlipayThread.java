/*
 * Worker thread that runs the blocking Alipay payV2 call and posts the resulting map to the
 * AlipayTask's handler.
 */
package com.seltemex.layout.pay;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.Map;

class AlipayThread extends Thread {
    final AlipayTask payTask;

    AlipayThread(AlipayTask payTask) {
        this.payTask = payTask;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void run() {
        // The context is cast to Activity, so the AlipayTask must be built with an Activity
        // context.
        PayTask payTasks = new PayTask((Activity) payTask.mContext);
        Map<String, String> result = payTasks.payV2(payTask.payParams.getOrderInfo(), true);
        Message msg = new Message();
        msg.obj = result;
        payTask.mHandler.sendMessage(msg);
    }
}
