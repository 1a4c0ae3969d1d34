/*
 * Support Fragment base whose subclasses must implement initData2; it adds nothing else.
 */
package com.seltemex.layout.base;

import android.support.v4.app.Fragment;

import com.ylwl.fixpatch.AntilazyLoad;

public abstract class BaseFragment extends Fragment {

	public BaseFragment() {
		// 仅引用 AntilazyLoad，不会执行
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

	public abstract void initData2();

}
