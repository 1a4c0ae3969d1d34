/*
 * Links the first point callback to the gift tab's marker dot. Both show and hide pass a small
 * Runnable to runOnUiThread, so the dot's visibility changes on the main thread whichever thread
 * calls them. The argument is ignored.
 */
package com.seltemex.layout.activity;

import com.seltemex.layout.callback.function.PointCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

class UserCenter$TransPluginActivity$1 implements PointCallBack
{
  final UserCenter$TransPluginActivity activity;

  UserCenter$TransPluginActivity$1(UserCenter$TransPluginActivity paramTransPluginActivity)
  {
    this.activity = paramTransPluginActivity;
    if (Boolean.FALSE.booleanValue())
      System.out.println(AntilazyLoad.class);
  }

  @Override
  public void hide(Object paramObject)
  {
    this.activity.runOnUiThread(new UserCenter$TransPluginActivity$1$2(this));
  }

  @Override
  public void show(Object paramObject)
  {
    this.activity.runOnUiThread(new UserCenter$TransPluginActivity$1$1(this));
  }
}
