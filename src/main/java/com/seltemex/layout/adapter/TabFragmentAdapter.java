/*
 * Pages fragments with titles kept in two parallel lists, so index i holds both a fragment and its
 * title. getItemPosition always returns POSITION_NONE, so every notifyDataSetChanged makes the
 * pager treat all pages as changed and call destroyItem for them. removeFragment must set its mark
 * before it notifies, since destroyItem compares each page against that mark.
 */
package com.seltemex.layout.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.ylwl.fixpatch.AntilazyLoad;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentAdapter extends FragmentStatePagerAdapter {
	List<Fragment> fragments;
	List<String> titles;
	private FragmentManager mFragmentManager;
	private Fragment currentFragment;

	public TabFragmentAdapter(FragmentManager fm) {
		super(fm);
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
		currentFragment = null;
		mFragmentManager = fm;
		fragments = new ArrayList<Fragment>();
		titles = new ArrayList<String>();
	}

	/**
	 * Finds the last index whose fragment equals the argument, and changes nothing if there is
	 * none. With [A, B, C] and B removed, the index is 1, both lists shrink to two entries, and B
	 * is marked for destroyItem.
	 */
	public void removeFragment(Fragment fragment) {
		int index = -1;
		for (int i = 0; i < fragments.size(); i++) {
			if (fragments.get(i).equals(fragment)) {
				index = i;
			}
		}
		if (index >= 0) {
			currentFragment = fragment;
			if (titles.size() > index) {
				titles.remove(index);
			}
			if (fragments.size() > index) {
				fragments.remove(index);
			}
			notifyDataSetChanged();
		} else {
			return;
		}

	}
	public void addFragment(Fragment fragment, String title) {
		fragments.add(fragment);
		titles.add(title);
		notifyDataSetChanged();
	}
	/**
	 * Both lists are kept by reference and must not be null; addFragment and removeFragment then
	 * change the caller's lists directly.
	 */
	public void setFragments(List<Fragment> mfragments, ArrayList<String> titleNames) {
		this.fragments = mfragments;
		this.titles = titleNames;
		notifyDataSetChanged();
	}
	// Only the fragment marked by removeFragment is actually destroyed
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (currentFragment == null || !currentFragment.equals(object)) {
			return;
		} else {
			super.destroyItem(container, position, object);
			currentFragment = null;
		}
	}
	@Override
	public int getCount() {
		return fragments.size();
	}

	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}

}
