package com.seltemex.layout.account2;

import android.view.View;

import com.seltemex.layout.activity.UserCenter$TransPluginActivity;

/**
 * The host activity must be UserCenter$TransPluginActivity; otherwise the cast throws
 * ClassCastException on click.
 */
class CustomerBackListener implements View.OnClickListener {
    final CustomerServiceFragment fragment;

    CustomerBackListener(CustomerServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((UserCenter$TransPluginActivity) fragment.getActivity()).goChildFragmentBack();
    }
}
