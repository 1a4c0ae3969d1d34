/*
 * Toggles one question row. It flips the entry's expand flag, rotates the arrow 180 degrees over
 * 350 ms, and shows or hides the answer. On expand only, it also reports the row's screen top and
 * title-plus-spacer height to the adapter's scroll listener.
 */
package com.seltemex.layout.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.seltemex.layout.bean.CusQaInfo;

class QaClickListener implements View.OnClickListener {

    final CustomerQaAdapter adapter;
    final CustomerQaHolder holder;
    final CusQaInfo info;
    final View view;

    QaClickListener(CustomerQaAdapter adapter, CustomerQaHolder holder, CusQaInfo info, View view) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        // Drops any animation pending on the answer view before its visibility changes.
        holder.contentView.clearAnimation();
        if (info.isExpand()) {
            info.setExpand(false);

            RotateAnimation animation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(350);
            // fillAfter keeps the arrow in its rotated position after the animation ends; the next
            // bind replaces it with the static up or down drawable.
            animation.setFillAfter(true);
            holder.logoImage.startAnimation(animation);
            holder.contentView.setVisibility(View.GONE);

        } else {
            info.setExpand(true);

            RotateAnimation animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(350);
            animation.setFillAfter(true);
            holder.logoImage.startAnimation(animation);
            holder.contentView.setVisibility(View.VISIBLE);
            int locationArray[] = new int[2];
            // Uses the row view captured at bind time, not the clicked title area, so the reported
            // top is the top of the whole row.
            this.view.getLocationOnScreen(locationArray);
            // The heights come from the last layout pass. The answer was just made visible, so its
            // height is not part of the sum.
            adapter.scrollListener.onScrollHeighChangeListener(locationArray[1], holder.bodyLayout.getMeasuredHeight() + holder.rootView.getMeasuredHeight());
        }
    }
}
