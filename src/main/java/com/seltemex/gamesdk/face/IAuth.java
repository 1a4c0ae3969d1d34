/*
 * Channel authentication: auth delivers its result on TMInitCallBack, and isAuthed is queried
 * separately.
 */
package com.seltemex.gamesdk.face;

import android.content.Context;

import com.seltemex.gamesdk.callback.TMInitCallBack;

/**
 * 渠道模块：认证（type 1）
 */
public interface IAuth {

    void auth(Context context, TMInitCallBack initCallBack);

    boolean isAuthed();
}
