/*
 * Scrolls the customer-service page when CustomerQaAdapter reports a height change, so that three
 * question items fit below the reported offset.
 */
package com.seltemex.layout.account2;

import android.util.DisplayMetrics;

import com.seltemex.layout.adapter.CustomerQaAdapter$OnChangeScrollHeighListener;

class ScrollHeightListener implements CustomerQaAdapter$OnChangeScrollHeighListener {
    final CustomerServiceFragment fragment;

    ScrollHeightListener(CustomerServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollHeighChangeListener(int scrollHeigh, int itemHeigh) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        float screenHeigh = fragment.getResources().getDisplayMetrics().heightPixels;
        // Example: a 1920 px screen and a scrollHeigh of 1700 leave 220 px. With 100 px items that
        // is under 300, so a smooth scroll is posted 300 ms later.
        float sumHeight = screenHeigh - scrollHeigh;
        float oneHeight = itemHeigh;
        //如果剩余高度小于3个常见问题高度，将其滑动到显示3个的最下面高度
        if (sumHeight < oneHeight * 3) {
            fragment.scrollView.postDelayed(new SmoothScrollTask(this, itemHeigh, sumHeight), 300);
        }
    }
}
