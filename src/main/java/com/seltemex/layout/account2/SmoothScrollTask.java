/*
 * Smoothly scrolls the customer-service page from its current position by three item heights minus
 * the remaining space.
 */
package com.seltemex.layout.account2;

import com.seltemex.layout.util.AmountUtils;

class SmoothScrollTask implements Runnable {
    final ScrollHeightListener listener;
    final int itemHeight;
    final float sumHeight;

    SmoothScrollTask(ScrollHeightListener listener, int itemHeight, float sumHeight) {
        this.listener = listener;
        this.itemHeight = itemHeight;
        this.sumHeight = sumHeight;
    }

    @Override
    public void run() {
        // With 100 px items and 220 px remaining, the target is the current scrollY plus 300 - 220
        // = 80 px.
        listener.fragment.scrollView.smoothScrollTo(0, listener.fragment.scrollView.getScrollY() + (int) AmountUtils.multiply(itemHeight, 3)
                - (int) sumHeight);
    }
}
