/*
 * Click handler for the floating logo. It opens the user center through ActivityLauncher, using
 * the activity resolved from the logo's mBaseContext. It picks the fragment to jump to from the
 * point flags held by the PointCallbackManager singleton.
 */
package com.seltemex.layout.floatview;

import android.os.Bundle;
import android.view.View;

import com.seltemex.layout.control.ActivityLauncher;
import com.seltemex.layout.control.PointCallbackManager;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

class LogoClickListener implements View.OnClickListener {
    final LogoFloatView logoFloatView;

    LogoClickListener(LogoFloatView logoFloatView) {
        this.logoFloatView = logoFloatView;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onClick(View view) {
        // When no point is visible, bundle stays null and the user center opens without a
        // JUMP_TO target.
        Bundle bundle = null;
        String target;
        // The flags are checked in a fixed order, so only the first one set picks the target. If
        // the first and third are both visible, GiftHomeFragment wins.
        if (PointCallbackManager.getInstance().getFirstVisible()) {
            bundle = new Bundle();
            target = "GiftHomeFragment";
            bundle.putString("JUMP_TO", target);
        } else if (PointCallbackManager.getInstance().getSecondVisible()) {
            bundle = new Bundle();
            target = "HDHomeFragment";
            bundle.putString("JUMP_TO", target);
        } else if (PointCallbackManager.getInstance().getThirdVisible()) {
            bundle = new Bundle();
            target = "MessageHomeFragment";
            bundle.putString("JUMP_TO", target);
        }

        ActivityLauncher.startUserCenterTrans(DeviceUtil.getActivity(this.logoFloatView.mBaseContext), bundle);
    }
}
