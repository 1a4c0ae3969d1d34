/*
 * Switches the activity to the gift tab when run. It is posted with a 500 ms delay when the
 * launching intent asks to jump to the gift home page.
 */
package com.seltemex.layout.activity;

import com.ylwl.fixpatch.AntilazyLoad;

class UserCenter$TransPluginActivity$7 implements Runnable
{
  final UserCenter$TransPluginActivity activity;

  UserCenter$TransPluginActivity$7(UserCenter$TransPluginActivity paramTransPluginActivity)
  {
    this.activity = paramTransPluginActivity;
    if (Boolean.FALSE.booleanValue())
      System.out.println(AntilazyLoad.class);
  }

  @Override
  public void run()
  {
    this.activity.clickGift();
  }
}
