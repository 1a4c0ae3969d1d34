/*
 * Builds the form bodies for the deep-login, order and role-submit calls and sends them through
 * one private post method. post appends the shared pid, channel and time fields, signs every
 * parameter with getSign using YDConstants.PKEY, and adds the signature as flag.
 * HttpToolkit.dataSwitch converts the reply into the caller's class. PID and PKEY both enter the
 * request and its signature, so they are set before any call.
 */
package com.telvenex.fendenex.utils.http;

import com.raldanor.net.http.HttpToolkit;
import com.telvenex.fendenex.common.HttpConstants;
import com.telvenex.fendenex.common.YDConstants;
import com.telvenex.fendenex.utils.Md5Util;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 深度接入网络请求
 */
public class RequestApi {

	/**
	 * 深度登录
	 *
	 * @param openid 渠道账号
	 * @param token  渠道登录签名
	 * @param imei   设备号
	 */
	public static Object deepLogin(Class<?> mType, String openid, String token, String imei) throws Exception {
		ArrayList<NameValuePair> parames = new ArrayList<>();
		parames.add(new BasicNameValuePair("openid", openid));
		parames.add(new BasicNameValuePair("token", token));
		parames.add(new BasicNameValuePair("imei", imei));
		return post(HttpConstants.DEEP_LOGIN_URL, parames, mType);
	}

	/**
	 * 深度接入创建订单
	 */
	public static Object deepCreateOrder(Class<?> mType, String order, String userName, String amount, String extra,
			String serverNum, String serverName, String playerName) throws Exception {
		ArrayList<NameValuePair> parames = new ArrayList<>();
		parames.add(new BasicNameValuePair("order", order));
		parames.add(new BasicNameValuePair("username", userName));
		parames.add(new BasicNameValuePair("amount", amount));
		parames.add(new BasicNameValuePair("extra", extra));
		parames.add(new BasicNameValuePair("serverNum", serverNum));
		parames.add(new BasicNameValuePair("serverName", serverName));
		// The player name is sent under the parameter name role.
		parames.add(new BasicNameValuePair("role", playerName));
		return post(HttpConstants.DEEP_CREATE_ORDER_URL, parames, mType);
	}

	/**
	 * 深度接入提交角色信息
	 */
	public static Object deepSubmitGameData(Class<?> mType, String userName, String level, String roleName,
			String serverNum, String serverName) throws Exception {
		ArrayList<NameValuePair> parames = new ArrayList<>();
		parames.add(new BasicNameValuePair("username", userName));
		parames.add(new BasicNameValuePair("level", level));
		parames.add(new BasicNameValuePair("role", roleName));
		// Here the server number is sent as server, not serverNum as in the order call.
		parames.add(new BasicNameValuePair("server", serverNum));
		parames.add(new BasicNameValuePair("serverName", serverName));
		return post(HttpConstants.DEEP_SUBMITROLE_URL, parames, mType);
	}

	/**
	 * 加上公共参数和签名后提交，返回解析成mType的结果
	 */
	private static Object post(String url, ArrayList<NameValuePair> parames, Class<?> mType) throws Exception {
		parames.add(new BasicNameValuePair("pid", YDConstants.PID));
		parames.add(new BasicNameValuePair("channel", YDConstants.DEEP_CHANNEL));
		parames.add(new BasicNameValuePair("time", getTime()));
		// flag 最后加入，不参与自身的签名
		parames.add(new BasicNameValuePair("flag", getSign(parames, YDConstants.PKEY)));
		return HttpToolkit.dataSwitch(HttpToolkit.doPost(url, parames), mType);
	}

	/**
	 * 秒级时间戳
	 */
	private static String getTime() {
		// Milliseconds since the epoch have 13 digits, so keeping the first 10 divides by 1000:
		// 1700000000123 becomes 1700000000.
		String time = System.currentTimeMillis() + "";
		if (time.length() >= 10)
			time = time.substring(0, 10);
		return time;
	}

	/**
	 * 按参数名排序后拼接 name=value&，末尾加 key=pKey，取MD5
	 */
	private static String getSign(ArrayList<NameValuePair> list, String pKey) throws Exception {
		Collections.sort(list, new Comparator<NameValuePair>() {
			@Override
			public int compare(NameValuePair lhs, NameValuePair rhs) {
				// String.compareTo orders by UTF-16 code units, case-sensitively, so uppercase
				// names sort before lowercase ones and serverName comes before serverNum, since a
				// precedes u.
				return lhs.getName().compareTo(rhs.getName());
			}
		});
		StringBuilder postData = new StringBuilder();
		for (int i = 0; i < list.size(); i++) {
			// Values are appended as they are, not URL-encoded, each followed by &, so a=1 and b=2
			// give a=1&b=2&key=K before hashing; a null value appears as the text null.
			postData.append(list.get(i).getName() + "=" + list.get(i).getValue() + "&");
		}
		postData.append("key=" + pKey);
		return Md5Util.MD5(postData.toString());
	}
}
