package com.seltemex.layout.account2;

import com.seltemex.layout.user.PreferenceStore;
import com.seltemex.layout.widget.SwitchView;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * Saves each toggle under autoLoginKey before updating the switch, so the stored and shown
 * states match. initData reads the value back with a default of true.
 */
class SwitchStateListener implements SwitchView.OnStateChangedListener {
    final AccountFragment fragment;

    SwitchStateListener(AccountFragment accountFragment) {
        this.fragment = accountFragment;
        // keeps the hotfix loader class referenced; never runs
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void toggleToOff() {
        PreferenceStore.getInstance(this.fragment.getContext()).saveBooleanKey(PreferenceStore.autoLoginKey, false);
        this.fragment.loginSwitch.setState(false);
    }

    @Override
    public void toggleToOn() {
        PreferenceStore.getInstance(this.fragment.getContext()).saveBooleanKey(PreferenceStore.autoLoginKey, true);
        this.fragment.loginSwitch.setState(true);
    }
}
