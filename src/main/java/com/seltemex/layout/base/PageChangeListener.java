/*
 * ViewPager listener that copies each selected page position into the host fragment's mIndex,
 * keeping it in step with swipes and setCurrentItem calls; scroll events are ignored.
 */
package com.seltemex.layout.base;

import android.support.v4.view.ViewPager;

import com.ylwl.fixpatch.AntilazyLoad;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final BaseViewPagerFragment host;

    PageChangeListener(BaseViewPagerFragment baseViewPagerFragment) {
        host = baseViewPagerFragment;
        // 仅引用 AntilazyLoad，不会执行
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        host.mIndex = arg0;
    }

}
