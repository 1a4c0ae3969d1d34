/*
 * Builds signed form-parameter lists for two update checks, posts them with HttpToolkit and turns
 * the JSON reply into the type the caller passes in. Each request collects its fields and appends
 * a seconds timestamp from getTime. It then computes the flag field with getSign over everything
 * added so far, so flag must be added last and is never part of its own signature. The reply
 * string goes through HttpToolkit.dataSwitch and is cast to ResultWrapper before being returned as
 * Object.
 */
package com.seltemex.gamesdk.http;

import android.os.Build;

import com.raldanor.net.http.HttpToolkit;
import com.seltemex.gamesdk.constants.TMConstants;
import com.seltemex.gamesdk.model.bean.ResultWrapper;
import com.seltemex.gamesdk.utils.Md5Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 请求参数签名
 */

public class RequestApi {
    public static String getTime() {
        // Keeping the first 10 digits of the millisecond count gives whole seconds while the count
        // has 13 digits, e.g. 1234567890123 becomes 1234567890; a shorter string is returned
        // unchanged.
        String time = System.currentTimeMillis() + "";
        if (time.length() >= 10)
            time = time.substring(0, 10);
        return time;
    }

    /**
     * 得到Sign
     *
     * @param list
     */
    public static String getSign(ArrayList<NameValuePair> list, String pKey) {
        String key = pKey;
        //对list排序
        Collections.sort(list, new Comparator<NameValuePair>() {
            @Override
            public int compare(NameValuePair lhs, NameValuePair rhs) {
                // Orders by parameter name only, using case-sensitive String.compareTo, and sorts
                // the caller's list in place, so the request later posts its fields in this order.
                return lhs.getName().compareTo(rhs.getName());
            }
        });
        StringBuilder postData = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // Each pair becomes name=value& and the key is appended as a final key= field, e.g.
            // time=5 and pid=7 with key K give pid=7&time=5&key=K, which Md5Util.MD5 then hashes;
            // a null value is written as the text null.
            postData.append(list.get(i).getName() + "=" + list.get(i).getValue() + "&");
        }
        postData.append("key=" + key);
        return Md5Util.MD5(postData.toString());
    }

    /**
     * 热更新
     *
     * @param superVersion 当前消耗版本
     * @param jarVersion   当前SdkjarPrivate版本
     */
    public static Object updataPatch(Class<?> mType, String superVersion, String jarVersion, String uSuperVersion, String uJarVersion, String deepChannel) throws Exception {
        ArrayList<NameValuePair> parames = new ArrayList<>();
        parames.add(new BasicNameValuePair("androidVersion", String.valueOf(Build.VERSION.SDK_INT)));//系统版本
        parames.add(new BasicNameValuePair("superver", superVersion));//当前消耗版本
        parames.add(new BasicNameValuePair("sdkver", jarVersion));//当前SdkjarPrivate版本
        parames.add(new BasicNameValuePair("usuperver", uSuperVersion));//当前U消耗版本
        parames.add(new BasicNameValuePair("usdkver", uJarVersion));//当前USdkJarPrivate版本
        parames.add(new BasicNameValuePair("deepchannel", deepChannel));//渠道号
        parames.add(new BasicNameValuePair("pid", TMConstants.PID));//appid
        parames.add(new BasicNameValuePair("time", getTime()));//时间
        // Computed after the other fields are in the list and appended after sorting, so it goes
        // last and stays out of its own hash.
        parames.add(new BasicNameValuePair("flag", getSign(parames, TMConstants.PKEY)));//sign

        String resultJson = HttpToolkit.doPost(TMConstants.HOT_FIX_URL, parames);
        // The result of dataSwitch must be a ResultWrapper, otherwise a ClassCastException reaches
        // the caller.
        ResultWrapper resultData = (ResultWrapper) HttpToolkit.dataSwitch(resultJson, mType);
        return resultData;
    }

    /**
     * 强制更新
     *
     * @param version 当前版本
     * @param channel 渠道
     */
    public static Object updataApk(Class<?> mType, String version, String channel) throws Exception {
        ArrayList<NameValuePair> parames = new ArrayList<>();
        parames.add(new BasicNameValuePair("androidVersion", String.valueOf(Build.VERSION.SDK_INT)));//系统版本
        parames.add(new BasicNameValuePair("version", version));//当前版本
        parames.add(new BasicNameValuePair("channel", channel));//渠道号
        parames.add(new BasicNameValuePair("pid", TMConstants.PID));//appid
        parames.add(new BasicNameValuePair("time", getTime()));//时间
        parames.add(new BasicNameValuePair("flag", getSign(parames, TMConstants.PKEY)));//sign
        String resultJson = HttpToolkit.doPost(TMConstants.ENFORCE_URL, parames);
        ResultWrapper resultData = (ResultWrapper) HttpToolkit.dataSwitch(resultJson, mType);
        return resultData;
    }
}
