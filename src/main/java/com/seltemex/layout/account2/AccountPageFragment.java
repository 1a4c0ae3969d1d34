/*
 * Pager wrapper whose home page is a new AccountFragment. initData2 forwards to the inherited
 * homeFragment, which then fetches only if no loader exists yet.
 */
package com.seltemex.layout.account2;

import com.seltemex.layout.base.BaseFragment;
import com.seltemex.layout.base.BaseViewPagerFragment;
import com.ylwl.fixpatch.AntilazyLoad;

public class AccountPageFragment extends BaseViewPagerFragment {
    public AccountPageFragment() {
        // keeps the hotfix loader class referenced; never runs
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public BaseFragment createHomeFragment() {
        return new AccountFragment();
    }

    @Override
    public void initData2() {
        this.homeFragment.initData2();
    }
}
