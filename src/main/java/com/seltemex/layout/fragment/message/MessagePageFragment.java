/*
 * A pager page whose home fragment is a MessageFragment. initData2 is forwarded to that fragment,
 * which starts its first automatic refresh.
 */
package com.seltemex.layout.fragment.message;

import com.seltemex.layout.base.BaseFragment;
import com.seltemex.layout.base.BaseViewPagerFragment;
import com.ylwl.fixpatch.AntilazyLoad;

public class MessagePageFragment extends BaseViewPagerFragment {

	public MessagePageFragment() {
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

	@Override
	public BaseFragment createHomeFragment() {
		return new MessageFragment();
	}

	@Override
	public void initData2() {
		homeFragment.initData2();
	}

}
