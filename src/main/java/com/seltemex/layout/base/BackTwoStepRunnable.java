/*
 * Runs after a back scroll that skipped over a blank placeholder page. It asks the adapter to
 * remove the trailing entry twice, resets mIndex to the last remaining page, and clears
 * backNavigating so navigation is allowed again.
 */
package com.seltemex.layout.base;

import com.ylwl.fixpatch.AntilazyLoad;

class BackTwoStepRunnable implements Runnable {

    final BaseViewPagerFragment host;

    BackTwoStepRunnable(BaseViewPagerFragment baseViewPagerFragment) {
        host = baseViewPagerFragment;
        // 仅引用 AntilazyLoad，不会执行
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
    @Override
    public void run() {
        host.mFragmentViewPagerAdapter.removeFragment(host.mFragments.get(host.mFragments.size() - 1));
        host.mFragmentViewPagerAdapter.removeFragment(host.mFragments.get(host.mFragments.size() - 1));
        host.mIndex = host.mFragments.size() - 1;
        host.backNavigating = false;
    }

}
