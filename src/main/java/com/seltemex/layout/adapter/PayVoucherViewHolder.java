/*
 * Caches the name, status and expiry-time labels and the top background of one voucher row, so
 * VoucherListAdapter can rebind a recycled row.
 */
package com.seltemex.layout.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

public class PayVoucherViewHolder {

    final VoucherListAdapter adapter;
    TextView nameText;
    TextView statusText;
    TextView timeText;
    RelativeLayout topLayout;

    public PayVoucherViewHolder(VoucherListAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
