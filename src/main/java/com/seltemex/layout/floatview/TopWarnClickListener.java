/*
 * Click handler for the top warning. It opens the user center at MessageInfoFragment and passes a
 * MessageInfoBean that carries only the content id.
 */
package com.seltemex.layout.floatview;

import android.os.Bundle;
import android.view.View;

import com.seltemex.layout.bean.MessageInfoBean;
import com.seltemex.layout.control.ActivityLauncher;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

class TopWarnClickListener implements View.OnClickListener {
    final TopWarnFloatView topWarnFloatView;

    TopWarnClickListener(TopWarnFloatView topWarnFloatView) {
        this.topWarnFloatView = topWarnFloatView;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        String target = "MessageInfoFragment";
        bundle.putString("JUMP_TO", target);
        MessageInfoBean bean = new MessageInfoBean();
        // Casting the long id to int keeps only its low 32 bits. TopWarnFloatView attaches this
        // listener only for ids above 0.
        bean.setId((int) this.topWarnFloatView.contentInfo.getId());
        bundle.putSerializable("MessageInfoFragment_data", bean);
        ActivityLauncher.startUserCenterTrans(DeviceUtil.getActivity(this.topWarnFloatView.mBaseContext), bundle);
    }
}
