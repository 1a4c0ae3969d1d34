/*
 * Shows the gift tab's marker dot by setting mImgPointGift to View.VISIBLE (0); the first point
 * callback's show queues it on the main thread.
 */
package com.seltemex.layout.activity;

import com.ylwl.fixpatch.AntilazyLoad;

class UserCenter$TransPluginActivity$1$1 implements Runnable
{
  final UserCenter$TransPluginActivity$1 this$1;

  UserCenter$TransPluginActivity$1$1(UserCenter$TransPluginActivity$1 callback)
  {
    this.this$1 = callback;
    if (Boolean.FALSE.booleanValue())
      System.out.println(AntilazyLoad.class);
  }

  @Override
  public void run()
  {
    this$1.activity.mImgPointGift.setVisibility(0);
  }
}
