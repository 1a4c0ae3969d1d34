/*
 * Tab page for activities whose home fragment is an ActivityListFragment; initData2 is passed on
 * to it, which starts its first load.
 */
package com.seltemex.layout.fragment.hd;

import com.seltemex.layout.base.BaseFragment;
import com.seltemex.layout.base.BaseViewPagerFragment;

/**
 *  活动首页
 */
public class ActivityTabPage extends BaseViewPagerFragment {

    @Override
    public BaseFragment createHomeFragment() {
        return new ActivityListFragment();
    }

    @Override
    public void initData2() {
        homeFragment.initData2();
    }

}
