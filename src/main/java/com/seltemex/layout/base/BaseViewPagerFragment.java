/*
 * Fragment that hosts a stack of pages in a HorizontalViewPager, starting with the page from
 * createHomeFragment. addFragment pushes a page and scrolls to it. goBack scrolls left and posts a
 * runnable that removes the abandoned pages 400 ms later. mFragments, mIndex and backNavigating
 * are shared with BackOneStepRunnable, BackTwoStepRunnable and PageChangeListener, and
 * backNavigating blocks adding and going back until that cleanup runs. Permission results are
 * forwarded to the current page.
 */
package com.seltemex.layout.base;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.adapter.TabFragmentAdapter;
import com.seltemex.layout.widget.HorizontalViewPager;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.ArrayList;

public abstract class BaseViewPagerFragment extends BaseFragment implements ActivityCompat.OnRequestPermissionsResultCallback {

	public BaseViewPagerFragment() {
		// 仅引用 AntilazyLoad，不会执行
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}
	
	private void initView() {
		// The pager is looked up by name through ReflectResource in the layout inflated by
		// onCreateView, so that layout must contain this id.
		viewPager = (HorizontalViewPager) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_view_pager_home");
		mFragments = new ArrayList<Fragment>();
		// Keeps up to four pages on each side of the current one alive, so pages lower in the
		// stack keep their views.
		viewPager.setOffscreenPageLimit(4);

		homeFragment = createHomeFragment();
		mFragments.add(homeFragment);

		mFragmentViewPagerAdapter = new TabFragmentAdapter(getChildFragmentManager());
		mFragmentViewPagerAdapter.setFragments(mFragments, new ArrayList<String>());
		viewPager.setAdapter(mFragmentViewPagerAdapter);
		viewPager.addOnPageChangeListener(new PageChangeListener(this));
		viewPager.setCurrentItem(0);
	}

	boolean backNavigating = false;
	public boolean isBackNavigating() {
		return backNavigating;
	}
	/**
	 * 创建首页 Fragment
	 */
	public abstract BaseFragment createHomeFragment();

	public BaseFragment homeFragment;
	private Class lastFragmentClass;

	public void addFragment(Fragment addFragment) {
		// Ignored when the fragment is already added or a back cleanup is still pending.
		if (addFragment != null && !addFragment.isAdded() && !backNavigating) {
			// A page of the same class as the one last pushed or popped gets a blank Fragment in
			// front of it, e.g. [Home, A] plus another A becomes [Home, A, blank, A].
			if (addFragment.getClass().equals(lastFragmentClass)) {
				mFragmentViewPagerAdapter.addFragment(new Fragment(), "");
				mFragmentViewPagerAdapter.addFragment(addFragment, "");
				mIndex = mFragments.size() - 1;
				viewPager.setCurrentItem(mIndex);
			} else {
				mFragmentViewPagerAdapter.addFragment(addFragment, "");
				mIndex = mFragments.size() - 1;
				viewPager.setCurrentItem(mIndex);
			}
			lastFragmentClass = addFragment.getClass();
		}
	}

	public void goBack() {
		if (mFragments.size() > 1 && !backNavigating) {
			// Example: in [Home, A, blank, A] the entry at size-2 is blank, so the pager jumps to
			// index 1 and two entries are removed later; in [Home, A] it goes to index 0 and one
			// entry is removed.
			if (mFragments.size() > 2 && mFragments.get(mFragments.size() - 2).getClass().equals(Fragment.class)) {

				// Remembers the popped page's class, so pushing that class again next gets a blank
				// separator.
				lastFragmentClass = mFragments.get(mFragments.size() - 1).getClass();
				backNavigating = true;
				mIndex = mFragments.size() - 3;
				viewPager.setCurrentItem(mIndex);
				// Removal waits 400 ms after the scroll starts; until the runnable runs,
				// backNavigating stays true and addFragment and goBack do nothing.
				viewPager.postDelayed(new BackTwoStepRunnable(this), 400);
			} else if (mFragments.size() > 1) {
				lastFragmentClass = mFragments.get(mFragments.size() - 1).getClass();
				backNavigating = true;
				mIndex = mFragments.size() - 2;
				viewPager.setCurrentItem(mIndex);
				viewPager.postDelayed(new BackOneStepRunnable(this), 400);
			}
		}
	}

	public HorizontalViewPager viewPager; /** 首页横向ViewPager */
	public int mIndex = 0;
	public View mContentView;
	public TabFragmentAdapter mFragmentViewPagerAdapter;
	public ArrayList<Fragment> mFragments;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mContentView = ReflectResource.getInstance(getActivity()).getLayoutView("tianmu_layout_fragment_viewpager_base_h");
		initView();
		return mContentView;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Forwards only when mIndex is inside the list; PageChangeListener and the back runnables
		// keep mIndex current.
		if (mIndex < mFragments.size() && mFragments.size() > 0 && mFragments.get(mIndex) != null) {
			mFragments.get(mIndex).onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}
}
