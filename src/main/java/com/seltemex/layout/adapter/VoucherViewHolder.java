/*
 * Caches the three TextViews of one voucher row so that VoucherAdapter.getView can rebind a
 * recycled row without looking up its widgets again; the holder is stored as the row view's tag.
 */
package com.seltemex.layout.adapter;

import android.widget.TextView;

import com.ylwl.fixpatch.AntilazyLoad;

class VoucherViewHolder {

    TextView voucherNameView;
    TextView voucherStatusView;
    TextView voucherSelectView;
    final VoucherAdapter owner;

    VoucherViewHolder(VoucherAdapter voucherAdapter) {
        this.owner = voucherAdapter;
        // never true; keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

}
