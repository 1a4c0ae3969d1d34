/*
 * Keeps the tab bar in step with swipes on the vertical pager. When a page becomes selected, it
 * clicks the matching tab layout, which runs the activity's onClick and updates the tab states and
 * index. It then asks that page's fragment to load through initData2. Scroll events and
 * scroll-state changes are ignored.
 */
package com.seltemex.layout.activity;

import android.support.v4.view.ViewPager;

import com.ylwl.fixpatch.AntilazyLoad;

class UserCenter$TransPluginActivity$4 implements ViewPager.OnPageChangeListener
{
  final UserCenter$TransPluginActivity activity;

  UserCenter$TransPluginActivity$4(UserCenter$TransPluginActivity paramTransPluginActivity)
  {
    this.activity = paramTransPluginActivity;
    if (Boolean.FALSE.booleanValue())
      System.out.println(AntilazyLoad.class);
  }

  @Override
  public void onPageScrollStateChanged(int state)
  {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override
  public void onPageSelected(int position)
  {
    // Positions follow the order in which initFragment adds the fragments: 0 account, 1 gift, 2
    // HD, 3 message. Any other position does nothing.
    if (position == 0)
    {
      this.activity.mLayoutAccount.performClick();
      this.activity.mAccountMainFragment.initData2();
    }
    else if (position == 1)
    {
      this.activity.mLayoutGift.performClick();
      this.activity.mGiftMainFragment.initData2();
    }
    else if (position == 2)
    {
      this.activity.mLayoutHD.performClick();
      this.activity.mHdMainFragment.initData2();
    }
    else if (position == 3)
    {
      this.activity.mLayoutMsg.performClick();
      this.activity.mMessageMainFragment.initData2();
    }
  }
}
