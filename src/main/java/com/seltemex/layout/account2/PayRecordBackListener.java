package com.seltemex.layout.account2;

import android.view.View;

import com.seltemex.layout.activity.UserCenter$TransPluginActivity;

/**
 * The host activity must be UserCenter$TransPluginActivity, or the cast fails on click.
 */
class PayRecordBackListener implements View.OnClickListener {
    final PayRecordFragment fragment;

    PayRecordBackListener(PayRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((UserCenter$TransPluginActivity) fragment.getActivity()).goChildFragmentBack();
    }
}
