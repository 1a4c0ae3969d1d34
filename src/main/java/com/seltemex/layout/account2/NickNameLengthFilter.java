/*
 * Input filter for the nickname field that rebuilds the text an edit would produce. It rejects the
 * edit when that text's display length, counted by UserInfoEditFragment.getDisplayLength, exceeds
 * 20.
 */
package com.seltemex.layout.account2;

import android.text.InputFilter;
import android.text.Spanned;

import com.ylwl.fixpatch.AntilazyLoad;

//该回调类用于昵称长度限制
class NickNameLengthFilter implements InputFilter {

    final UserInfoEditFragment fragment;

    NickNameLengthFilter(UserInfoEditFragment fragment) {
        this.fragment = fragment;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        String content = "";
        // Splices the new text into dest in place of the range dstart to dend; for dest "abc",
        // replacing 1 to 2 with "xy" gives "axyc".
        if (end > 0) {
            if (dstart == 0)
                content = source.toString() + dest.toString().substring(dend,dest.toString().length());
            else
                content = dest.toString().substring(0,dstart) + source.toString() + dest.toString().substring(dend,dest.toString().length());
        }else if(end == 0){
            if (dstart == 0)
                content = dest.toString().substring(dend,dest.toString().length());
            else
                content =  dest.toString().substring(0,dstart) + source.toString() + dest.toString().substring(dend,dest.toString().length());
        }
        // Returning an empty string drops the edit, while null keeps it as typed.
        if (UserInfoEditFragment.getDisplayLength(content) > 20) //最大输入20个英文字符或者10个汉字
        {
            return "";
        } else {
            return null;
        }
    }
}
