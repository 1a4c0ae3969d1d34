/*
 * Switches the activity to the HD tab when run. It is posted with a 500 ms delay when the
 * launching intent asks to jump to the HD home page.
 */
package com.seltemex.layout.activity;

import com.ylwl.fixpatch.AntilazyLoad;

class UserCenter$TransPluginActivity$8 implements Runnable
{
  final UserCenter$TransPluginActivity activity;

  UserCenter$TransPluginActivity$8(UserCenter$TransPluginActivity paramTransPluginActivity)
  {
    this.activity = paramTransPluginActivity;
    if (Boolean.FALSE.booleanValue())
      System.out.println(AntilazyLoad.class);
  }

  @Override
  public void run()
  {
    this.activity.clickHD();
  }
}
