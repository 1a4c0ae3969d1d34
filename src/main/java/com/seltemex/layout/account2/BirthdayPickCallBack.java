/*
 * Receives the date picked in the birthday dialog and writes it both to the on-screen text and to
 * the fragment's edited UserInfo.
 */
package com.seltemex.layout.account2;

import com.seltemex.layout.callback.function.SelectDataCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 选择生日回调类
 */
class BirthdayPickCallBack implements SelectDataCallBack {

    final UserInfoEditFragment fragment;

    BirthdayPickCallBack(UserInfoEditFragment fragment) {
        this.fragment = fragment;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onSelectDataResult(String date) {
        // Null or malformed values are ignored; "1990-5-20" splits into three parts and is
        // accepted.
        if (date != null && date.split("-").length >= 3) {
            fragment.birthdayText.setText(date);
            fragment.userInfo.setBirthday(date);
        }
    }
}
