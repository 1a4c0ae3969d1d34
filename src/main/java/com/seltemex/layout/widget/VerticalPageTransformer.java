package com.seltemex.layout.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.ylwl.fixpatch.AntilazyLoad;

class VerticalPageTransformer implements ViewPager.PageTransformer
{
	
    final ViewPager pager;

    VerticalPageTransformer(ViewPager pager) {
        this.pager = pager;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * Pages outside [-1,1] are hidden. Inside, the horizontal slide is cancelled and replaced by a
     * vertical offset: position 0.5 on an 800px page gives translationY 400, so the following page
     * sits below.
     */
    @Override
    public void transformPage(View view, float position) {

        if (position < -1)
        { // [-Infinity,-1)
            // This page is way off-screen to the left.
        	view.setAlpha(0);

        } else if (position <= 1)
        { // [-1,1]
            view.setAlpha(1);

            // Counteract the default slide transition
            view.setTranslationX(view.getWidth() * -position);

            // set Y position to swipe in from top
            float yPosition = position * view.getHeight();
            view.setTranslationY(yPosition);

        } else
        { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }
}
