/*
 * Opens a message's detail page from a delayed post. It first switches to the message tab, which
 * sets the activity's current index to 3. It then pushes a MessageDetailFragment built from the
 * captured bean into that tab's page.
 */
package com.seltemex.layout.activity;

import com.seltemex.layout.bean.MessageInfoBean;
import com.seltemex.layout.fragment.message.MessageDetailFragment;
import com.ylwl.fixpatch.AntilazyLoad;

class UserCenter$TransPluginActivity$5 implements Runnable
{
  final UserCenter$TransPluginActivity activity;
  final MessageInfoBean val$messageInfoBean;

  UserCenter$TransPluginActivity$5(UserCenter$TransPluginActivity paramTransPluginActivity, MessageInfoBean paramMessageInfoBean)
  {
    this.activity = paramTransPluginActivity;
    this.val$messageInfoBean = paramMessageInfoBean;
    if (Boolean.FALSE.booleanValue())
      System.out.println(AntilazyLoad.class);
  }

  @Override
  public void run()
  {
    // clickMsg has to run first, because goChildFragmentForword picks the target page from the
    // current index.
    this.activity.clickMsg();
    MessageDetailFragment localMessageDetailFragment = new MessageDetailFragment(this.val$messageInfoBean);
    this.activity.goChildFragmentForword(localMessageDetailFragment);
  }
}
