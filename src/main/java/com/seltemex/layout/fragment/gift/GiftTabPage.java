/*
 * Tab page whose home fragment is a GiftListFragment; initData2 calls are passed straight on to
 * that home fragment.
 */
package com.seltemex.layout.fragment.gift;

import com.seltemex.layout.base.BaseFragment;
import com.seltemex.layout.base.BaseViewPagerFragment;

public class GiftTabPage extends BaseViewPagerFragment {

    @Override
    public BaseFragment createHomeFragment() {
        return new GiftListFragment();
    }

    @Override
    public void initData2() {
        homeFragment.initData2();
    }
}
