/*
 * Runs after a one-page back scroll in BaseViewPagerFragment. It removes the last page from the
 * adapter, points mIndex at the page that is now last, and clears backNavigating, which had
 * blocked further adds and backs.
 */
package com.seltemex.layout.base;

import com.ylwl.fixpatch.AntilazyLoad;

class BackOneStepRunnable implements Runnable {

    final BaseViewPagerFragment host;

    BackOneStepRunnable(BaseViewPagerFragment baseViewPagerFragment) {
        host = baseViewPagerFragment;
        // 仅引用 AntilazyLoad，不会执行
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void run() {
        host.mFragmentViewPagerAdapter.removeFragment(host.mFragments.get(host.mFragments.size() - 1));
        host.mIndex = host.mFragments.size() - 1;
        host.backNavigating = false;
    }

}
