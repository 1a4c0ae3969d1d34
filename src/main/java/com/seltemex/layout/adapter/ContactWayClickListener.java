/*
 * Handles a tap on one contact row. Type "2" opens the dialer with only the digits of the entry's
 * content. Type "1" opens a chat link with the content as the number. Any other type does nothing.
 * A failure to start the target activity shows a toast on the adapter's context.
 */
package com.seltemex.layout.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.seltemex.layout.bean.CusContactWay;
import com.seltemex.layout.util.ToastUtils;

class ContactWayClickListener implements View.OnClickListener {

    final ServiceContactAdapter adapter;
    final CusContactWay way;

    ContactWayClickListener(ServiceContactAdapter adapter, CusContactWay way) {
        super();
        this.adapter = adapter;
        this.way = way;
    }

    @Override
    public void onClick(View view) {
        if (way.getType().equals("2")) {
            // Phone: keep only the digits and open the dialer
            String str = way.getContent().toString();
            String strPhoneNumber = "";
            if (str != null && !"".equals(str)) {

                // Strips every non-digit, so "400-123 4567" becomes "4001234567". Content with no
                // digits yields "tel:" with an empty number.
                for (int i = 0; i < str.length(); i++) {
                    if (str.charAt(i) >= '0' && str.charAt(i) <= '9') {
                        strPhoneNumber = strPhoneNumber + str.charAt(i);
                    }
                }
            }
            try {
                Intent i = new Intent("android.intent.action.DIAL");
                Uri u = Uri.parse("tel:" + strPhoneNumber);
                // The adapter's context may not be an activity, and starting an activity from such
                // a context requires NEW_TASK.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setData(u);
                adapter.mContext.startActivity(i);
            } catch (ActivityNotFoundException e) {
                e.getMessage();
                ToastUtils.showToast("未找到拨号应用", adapter.mContext);
            }
        } else if (way.getType().equals("1")) {
            // QQ: open a chat with the given number
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + way.getContent().toString()));
                adapter.mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast("请检查是否安装QQ", adapter.mContext);
            }
        }
    }
}
