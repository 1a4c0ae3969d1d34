/*
 * Request contract that BaseAsyncTask calls in order: onPreExecute first, then doInBackground on a
 * worker thread, then onResponse.
 */
package com.seltemex.gamesdk.callback;

import com.seltemex.gamesdk.api.TMException;

/**
 * 异步请求回调
 */
public interface TMRequestCallBack {

    void onPreExecute();

    /**
     * A thrown TMException makes BaseAsyncTask report REQUEST_FAIL.
     */
    Object doInBackground() throws TMException;

    /**
     * @param status TMResponseConstants 的请求结果或下载状态
     */
    void onResponse(int status, String msg, Object data);
}
