/*
 * Shows the message tab's marker dot by setting mImgPointMsg to View.VISIBLE (0); the third point
 * callback's show queues it on the main thread.
 */
package com.seltemex.layout.activity;

import com.ylwl.fixpatch.AntilazyLoad;

class UserCenter$TransPluginActivity$3$1 implements Runnable
{
  final UserCenter$TransPluginActivity$3 this$1;

  UserCenter$TransPluginActivity$3$1(UserCenter$TransPluginActivity$3 callback)
  {
    this.this$1 = callback;
    if (Boolean.FALSE.booleanValue())
      System.out.println(AntilazyLoad.class);
  }

  @Override
  public void run()
  {
    this$1.activity.mImgPointMsg.setVisibility(0);
  }
}
