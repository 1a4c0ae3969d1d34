/*
 * Builds signed form requests for the SDK's server endpoints, posts them through
 * HttpToolkit.doPost, and converts each reply with HttpToolkit.dataSwitch into the class or type
 * the caller passes in. Most methods follow the same steps: addCommonParams fills device, app and
 * session fields, the method adds its own fields, signParams sorts the list and RSA-signs an MD5
 * digest of it, and the result is appended as "sign" last so it never signs itself.
 * submitLegacyOrder, submitLegacyRole and thirdPartyLogin skip the common fields, use deepAppId
 * and deepAppKey, put a signWithMd5 digest in a "flag" field and pass an extra 30 * 1000 argument
 * to doPost. The only shared state is read: ApiConstants values, the login state from
 * YXTianMuSYGame and the user held by UserSession. Each call waits for doPost to return before it
 * converts the reply.
 */
package com.seltemex.layout.api;

import android.content.Context;
import android.text.TextUtils;

import com.raldanor.log.Logger;
import com.raldanor.net.PuddingException;
import com.raldanor.net.http.HttpToolkit;
import com.seltemex.layout.bean.PayInfoWrapper;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.seltemex.layout.constant.ApiConstants;
import com.seltemex.layout.main.YXTianMuSYGame;
import com.seltemex.layout.user.RsaUtil;
import com.seltemex.layout.user.UserSession;
import com.seltemex.layout.util.DeviceUtil;
import com.seltemex.layout.util.Md5Util2;
import com.seltemex.layout.util.crypto.PasswordCipher;
import com.ylwl.fixpatch.AntilazyLoad;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * HTTP请求客户端
 */
public class ApiClient {
	/**
	 * Every method in the class is static, so no instance is needed to send requests; the
	 * constructor only holds the class reference below.
	 */
	public ApiClient() {
		// 热修复用的防预校验引用
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

	/**
	 * 提交key的请求
	 * 
	 * @param keyValue key值
	 * @return 服务器响应
	 * @throws PuddingException
	 */
	public static ResultWrapper exchangeVoucher(Class<?> clazz, String keyValue, String type) throws PuddingException {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		addCommonParams(params);
		params.add(new BasicNameValuePair("key", keyValue));
		// signParams sorts this list in place, so the order fields are added in here is not the
		// order they are sent or signed in; the posted list ends up in comparator order with sign
		// at the end.
		String sign = signParams(params, ApiConstants.appKey);
		// The sign is appended only after signing, so it is never part of the signed string; a
		// field added after this line would be posted but not covered by the signature.
		params.add(new BasicNameValuePair("sign", sign));
		// The cast requires dataSwitch to produce a ResultWrapper for the given clazz, otherwise
		// it throws ClassCastException here.
		return (ResultWrapper) HttpToolkit
				.dataSwitch(HttpToolkit.doPost(ApiConstants.exchangeVoucherUrl, params), clazz);
	}

	/**
	 * 绑定或解绑手机号请求
	 * 
	 * @param phone  手机号码
	 * @param code   验证码
	 * @param unbind 解绑标识
	 * @return 服务器端响应的对象
	 * @throws PuddingException
	 */
	public static ResultWrapper bindPhone(Class<?> clazz, String phone, String code, String unbind)
			throws PuddingException {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		addCommonParams(params);
		params.add(new BasicNameValuePair("phone", phone));
		params.add(new BasicNameValuePair("code", code));
		// unbind is sent as the caller gives it; a null or empty value is still posted but
		// signParams leaves it out of the signed string.
		params.add(new BasicNameValuePair("unbind", unbind));
		String sign = signParams(params, ApiConstants.appKey);
		params.add(new BasicNameValuePair("sign", sign));
		return (ResultWrapper) HttpToolkit
				.dataSwitch(HttpToolkit.doPost(ApiConstants.bindingPhoneUrl, params), clazz);
	}

	/**
	 * 上报游戏角色信息请求
	 * 
	 * @param roleId     角色ID
	 * @param roleName   角色名称
	 * @param serverNum  服务器编号
	 * @param serverName 服务器名称
	 * @param level      角色等级
	 * @return 服务器响应对象封装
	 * @throws PuddingException
	 */
	public static ResultWrapper reportRoleInfo(Class<?> clazz, String tag, String roleId, String roleName,
			String serverNum, String serverName, String level) throws PuddingException {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		addCommonParams(params);
		// Role fields are sent raw, not URL-encoded as in submitPayOrder, so a role name
		// containing '@' is posted but dropped from the signed string.
		params.add(new BasicNameValuePair("roleid", roleId));
		params.add(new BasicNameValuePair("level", level));
		params.add(new BasicNameValuePair("rolename", roleName));
		params.add(new BasicNameValuePair("serverNum", serverNum));
		params.add(new BasicNameValuePair("serverName", serverName));

		String sign = signParams(params, ApiConstants.appKey);
		params.add(new BasicNameValuePair("sign", sign));

		return (ResultWrapper) HttpToolkit
				.dataSwitch(HttpToolkit.doPost(ApiConstants.insetGameInfoUrl, params), clazz);
	}

	public static ResultWrapper fetchMessageDetail(Type vType, int vId) throws PuddingException {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		addCommonParams(params);
		// The id goes out as a decimal string, e.g. 42 becomes "42"; no range check is made, so
		// zero or negative ids are sent as they are.
		params.add(new BasicNameValuePair("id", "" + vId));
		String sign = signParams(params, ApiConstants.appKey);
		params.add(new BasicNameValuePair("sign", sign));
		return (ResultWrapper) HttpToolkit
				.dataSwitch(HttpToolkit.doPost(ApiConstants.articleMess3Url, params), vType);
	}

	public static ResultWrapper fetchMessageList(Type vType, int vPage, int vPageSize) throws PuddingException {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		addCommonParams(params);
		// page and pageSize are passed through unchecked as decimal strings; the server decides
		// how to treat zero or negative values.
		params.add(new BasicNameValuePair("page", "" + vPage));
		params.add(new BasicNameValuePair("pageSize", "" + vPageSize));
		String sign = signParams(params, ApiConstants.appKey);
		params.add(new BasicNameValuePair("sign", sign));
		return (ResultWrapper) HttpToolkit
				.dataSwitch(HttpToolkit.doPost(ApiConstants.list3Url, params), vType);
	}

	/**
	 * 获取验证码
	 * 
	 * @param phone 手机号码
	 */
	public static ResultWrapper sendPhoneCode(Type vType, String phone) throws PuddingException {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		addCommonParams(params);
		// The phone number is sent as given, with no format check on this side.
		params.add(new BasicNameValuePair("phone", phone));
		String sign = signParams(params, ApiConstants.appKey);
		params.add(new BasicNameValuePair("sign", sign));
		return (ResultWrapper) HttpToolkit
				.dataSwitch(HttpToolkit.doPost(ApiConstants.sendPhoneCodeUrl, params), vType);
	}

	public static ResultWrapper fetchPayRecords(Type vType, String category, int page, int countPerPage)
			throws PuddingException {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		addCommonParams(params);
		params.add(new BasicNameValuePair("page", "" + page));
		// The per-page count is sent under the name pageNum here, while the list requests send it
		// as pageSize.
		params.add(new BasicNameValuePair("pageNum", "" + countPerPage));
		String sign = signParams(params, ApiConstants.appKey);
		params.add(new BasicNameValuePair("sign", sign));

		return (ResultWrapper) HttpToolkit
				.dataSwitch(HttpToolkit.doPost(ApiConstants.userGameRechargeUrl, params), vType);
	}

	/**
	 * 修改密码请求
	 *
	 * @param oldPassword 旧密码
	 * @param newPassword 新密码
	 * @return 服务器响应实例
	 * @throws PuddingException
	 */
	public static ResultWrapper changePassword(Type vType, String oldPassword, String newPassword)
			throws PuddingException, NoSuchPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException,
			BadPaddingException, InvalidKeyException, IllegalBlockSizeException {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		addCommonParams(params);
		// PasswordCipher.encrypt runs before signing, so the signature covers the ciphertext
		// rather than the plain password; its checked crypto exceptions pass straight out through
		// the throws clause.
		params.add(new BasicNameValuePair("password", PasswordCipher.encrypt(oldPassword)));
		params.add(new BasicNameValuePair("newPassword", PasswordCipher.encrypt(newPassword)));
		// This request sends ignore as "0"; resetPassword sends "1" for the same field.
		params.add(new BasicNameValuePair("ignore", "0"));
		String sign = signParams(params, ApiConstants.appKey);
		params.add(new BasicNameValuePair("sign", sign));
		return (ResultWrapper) HttpToolkit
				.dataSwitch(HttpToolkit.doPost(ApiConstants.updatePasswordUrl, params), vType);
	}

	/**
	 * 更新个人信息请求
	 * 
	 * @param nickName 用户昵称
	 * @param birth    用户生日
	 * @param path     用户头像地址
	 * @return 服务器响应实例
	 * @throws PuddingException
	 */
	public static ResultWrapper updateProfile(Type vType, String nickName, String birth, String path)
			throws PuddingException {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		addCommonParams(params);
		// Profile values are sent raw; an empty birthday or image path is still posted but not
		// signed.
		params.add(new BasicNameValuePair("nickname", nickName));
		params.add(new BasicNameValuePair("birthday", birth));
		params.add(new BasicNameValuePair("image", path));
		String sign = signParams(params, ApiConstants.appKey);
		params.add(new BasicNameValuePair("sign", sign));

		return (ResultWrapper) HttpToolkit
				.dataSwitch(HttpToolkit.doPost(ApiConstants.updateUserOtherUrl, params), vType);
	}

	/**
	 * 声明一个登陆请求的公共方法
	 * 
	 * @param username   用户名
	 * @param password   用户密码
	 * @param code       验证码
	 * @param ignoreCode 为true时不传验证码
	 * @return 服务器响应
	 * @throws PuddingException
	 */
	public static ResultWrapper register(Type vType, String username, String password, String code, boolean ignoreCode)
			throws PuddingException, NoSuchPaddingException, InvalidAlgorithmParameterException,
			NoSuchAlgorithmException, BadPaddingException, InvalidKeyException, IllegalBlockSizeException {

		String type = "";
		// type becomes "1" when ignoreCode is true and "3" otherwise, so it always holds one of
		// these two values.
		if (ignoreCode) {
			type = "1";
		} else {
			type = "3";
		}
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		addCommonParams(params);
		params.add(new BasicNameValuePair("username", username));
		params.add(new BasicNameValuePair("password", PasswordCipher.encrypt(password)));

		params.add(new BasicNameValuePair("type", type));
		// The verification code is added only for type "3", that is, when ignoreCode is false.
		if (type.equals("3")) {
			params.add(new BasicNameValuePair("code", code));
			if (ignoreCode) {
				params.add(new BasicNameValuePair("ignore_code", "1"));
			}
		}
		// otherid, sourceid and introduction come from ApiConstants; any of them that is empty is
		// posted but skipped by signParams.
		params.add(new BasicNameValuePair("otherid", ApiConstants.otherId));
		params.add(new BasicNameValuePair("sourceid", ApiConstants.sourceId));
		params.add(new BasicNameValuePair("introduction", ApiConstants.introduction));

		String sign = signParams(params, ApiConstants.appKey);

		params.add(new BasicNameValuePair("sign", sign));

		return (ResultWrapper) HttpToolkit
				.dataSwitch(HttpToolkit.doPost(ApiConstants.regUrl, params), vType);
	}

	/**
	 * 下单请求
	 *
	 * @param info 支付的相关信息实体类
	 * @return 服务器端响应的code和提示信息
	 * @throws PuddingException
	 */
	public static Object submitPayOrder(Class<?> clazz, PayInfoWrapper info) throws PuddingException {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		addCommonParams(params);
		// mode "1" and cps "2" are fixed values, the same as those submitRechargeOrder sends.
		params.add(new BasicNameValuePair("mode", "1"));
		params.add(new BasicNameValuePair("cps", "2"));
		params.add(new BasicNameValuePair("order", info.getOrder()));
		// These names are URL-encoded before signing, so the signature covers the encoded text; an
		// '@' becomes "%40" and stays in the signed string, while an '@' in the raw bank or extra
		// value drops that field from it.
		params.add(new BasicNameValuePair("productName", EncoderUrl(info.getProductName())));
		params.add(new BasicNameValuePair("serverNum", EncoderUrl(info.getServerNum())));
		params.add(new BasicNameValuePair("serverName", EncoderUrl(info.getServerName())));
		params.add(new BasicNameValuePair("playerName", EncoderUrl(info.getPlayerName())));
		params.add(new BasicNameValuePair("playerId", EncoderUrl(info.getPlayerId())));
		params.add(new BasicNameValuePair("bank", info.getBank()));
		params.add(new BasicNameValuePair("extra", info.getExtra()));
		// String concatenation gives the amount's default string form, so the server receives
		// exactly what toString or primitive formatting yields.
		params.add(new BasicNameValuePair("amount", "" + info.getAmount()));
		// 增加签名字段
		params.add(new BasicNameValuePair("orderSign", "" + info.getOrderSign()));

		// 使用代金券时附带代金券参数
		if (info.isUseVoucher()) {
			params.add(new BasicNameValuePair("vouType", info.getVouType()));
			params.add(new BasicNameValuePair("deduction", info.getDeduction()));
			params.add(new BasicNameValuePair("vouKey", info.getVouKey()));
		}

		String sign = signParams(params, ApiConstants.appKey);
		params.add(new BasicNameValuePair("sign", sign));
		// Unlike most methods, the result is returned without a cast, so callers get whatever
		// dataSwitch builds for clazz.
		return HttpToolkit.dataSwitch(HttpToolkit.doPost(ApiConstants.buildOrderUrl, params), clazz);
	}

	/**
	 * 旧版接口的下单请求
	 * 
	 * @param order      订单号
	 * @param userName   用户名称
	 * @param amount     金额
	 * @param extra      附加信息
	 * @param serverNum  服务器编号
	 * @param serverName 服务器名称
	 * @param roleName   角色名称
	 * @param roleId     角色编号
	 * @return 服务器返回的码
	 * @throws Exception
	 */
	public static Object submitLegacyOrder(Class<?> clazz, String order, String userName, String amount,
			String extra, String serverNum, String serverName, String roleName, String roleId) throws Exception {

		// getTime gives the current time in whole seconds as a string, the form the legacy
		// endpoints receive as time.
		String time = ApiClient.getTime();
		String signKey = ApiConstants.deepAppKey;
		// The channel literal is the same one submitLegacyRole and thirdPartyLogin send.
		String channelId = "deep192";
		String orderPayUrl = ApiConstants.legacyBuildOrderUrl; // 订单的url
		String key = ApiConstants.deepAppId;

		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		// No addCommonParams call here: device fields, the RSA signType and session fields are not
		// sent to this endpoint.
		params.add(new BasicNameValuePair("pid", key));
		params.add(new BasicNameValuePair("time", time));
		params.add(new BasicNameValuePair("order", order));
		params.add(new BasicNameValuePair("username", userName));
		// Only the role name is URL-encoded; the other values are posted as given and signed in
		// that form.
		params.add(new BasicNameValuePair("role", EncoderUrl(roleName)));
		params.add(new BasicNameValuePair("roleid", roleId));
		params.add(new BasicNameValuePair("serverNum", serverNum));
		params.add(new BasicNameValuePair("serverName", serverName));
		params.add(new BasicNameValuePair("extra", extra));
		params.add(new BasicNameValuePair("amount", amount));
		params.add(new BasicNameValuePair("channel", channelId));
		// signWithMd5 sorts the list in place and then builds flag from every field so far, so
		// flag must be the last field added.
		params.add(new BasicNameValuePair("flag", signWithMd5(params, signKey)));

		// The method is declared to return Object, but the cast still requires a ResultWrapper
		// from dataSwitch.
		return (ResultWrapper) HttpToolkit
				.dataSwitch(HttpToolkit.doPost(orderPayUrl, params, 30 * 1000), clazz);
	}

	public static Object submitRechargeOrder(Type vType, String order, double amount, String productName,
											 String serverNum,String serverName,String playerId,String playerName,String extra)
			throws Exception {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		addCommonParams(params);
		params.add(new BasicNameValuePair("order", order));
		// String.valueOf on a double keeps the decimal form, e.g. 6 becomes "6.0" and 0.1 + 0.2
		// becomes "0.30000000000000004", and that exact text is signed.
		params.add(new BasicNameValuePair("amount", String.valueOf(amount)));
		params.add(new BasicNameValuePair("productName", EncoderUrl(productName)));
		params.add(new BasicNameValuePair("serverNum", EncoderUrl(serverNum)));
		params.add(new BasicNameValuePair("serverName", EncoderUrl(serverName)));
		params.add(new BasicNameValuePair("playerId", EncoderUrl(playerId)));
		params.add(new BasicNameValuePair("playerName", EncoderUrl(playerName)));
		params.add(new BasicNameValuePair("mode", "1"));
		params.add(new BasicNameValuePair("cps", "2"));
		// extra is URL-encoded here, whereas submitPayOrder sends its extra value raw.
		params.add(new BasicNameValuePair("extra", EncoderUrl(extra)));

		String sign = signParams(params, ApiConstants.appKey);
		params.add(new BasicNameValuePair("sign", sign));
		// Posts to preCreateOrderUrl with the extra 30 * 1000 argument that the other common-field
		// requests leave out.
		ResultWrapper result = (ResultWrapper) HttpToolkit
				.dataSwitch(HttpToolkit.doPost(ApiConstants.preCreateOrderUrl, params, 30 * 1000), vType);
		return result;
	}

	/**
	 * 获取RSA加密之后的sign
	 * 
	 * @param signParams NameValuePair的实例
	 * @return RSA加密之后的sign
	 */
	private static String signParams(ArrayList<NameValuePair> signParams, String key) {
		String signPsd = "";
		String signChar = "";
		// The context is used only to load the private key through RsaUtil.readRawConfig, which
		// happens again on every signing call.
		Context context = YXTianMuSYGame.getContext();
		String privateKey = RsaUtil.readRawConfig(context);
		// The sort changes the caller's list, which is why the sign field is always added after
		// this method returns.
		Collections.sort(signParams, new NameValuePairComparator());
		StringBuilder psd = new StringBuilder();
		for (int i = 0; i < signParams.size(); i++) {
			// A field is signed only when its value is non-empty and contains no '@'; e.g. a="1",
			// b="" and c="x@y" with key K give "a=1&key=K".
			if (!TextUtils.isEmpty(signParams.get(i).getValue())
					&& signParams.get(i).getValue().indexOf("@") < 0) {
				psd.append(signParams.get(i).getName() + "=" + signParams.get(i).getValue() + "&");
			}
		}
		// The key goes last after the trailing '&', so even when no field qualifies the string is
		// still "key=" + key.
		psd.append("key=" + key);
		signChar = psd.toString();
		// The string is first hashed with Md5Util2.MD5, and that digest, not the raw string, is
		// RSA-signed with the loaded private key.
		signPsd = RsaUtil.signWithRsa(Md5Util2.MD5(signChar), privateKey);
		Logger.i("RSA签名后：" + signPsd);
		return signPsd;
	}

	/**
	 * 封装添加通用参数的方法
	 *
	 * @param params 字段设置
	 */
	public static void addCommonParams(ArrayList<NameValuePair> params) {
		// The simulator flag is sent as its string form under isVM.
		params.add(new BasicNameValuePair("isVM", String.valueOf(ApiConstants.simulatorFlag)));
		// The version field is fixed at "1.3" for every common-field request.
		params.add(new BasicNameValuePair("version", "1.3"));
		params.add(new BasicNameValuePair("imei", ApiConstants.imei));
		params.add(new BasicNameValuePair("android_id", ApiConstants.ANDROID_ID));
		params.add(new BasicNameValuePair("mac", ApiConstants.mac));
		params.add(new BasicNameValuePair("pid", ApiConstants.appId));
		params.add(new BasicNameValuePair("platform", "Android"));
		params.add(new BasicNameValuePair("unit", DeviceUtil.getUnit()));
		// The phone value is read through DeviceUtil with the application context on each call.
		params.add(new BasicNameValuePair("tel", DeviceUtil.getTel(YXTianMuSYGame.getApplicationContext())));
		// The timestamp has second precision, in the device's default time zone; a new formatter
		// is made per call, so no formatter is shared between threads.
		String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
		params.add(new BasicNameValuePair("timestamp", timestamp));
		// RSA签名类型标识
		params.add(new BasicNameValuePair("signType", "RSA"));

		// Session fields are added only when logged in, and this relies on UserSession holding
		// user info whenever isLogin returns true.
		if (YXTianMuSYGame.isLogin()) {
			params.add(new BasicNameValuePair("username", UserSession.getUserInfo().getUserName()));
			params.add(new BasicNameValuePair("userid", UserSession.getUserInfo().getUserID()));
			params.add(new BasicNameValuePair("token", UserSession.getUserInfo().getToken()));
		}

	}

	/**
	 * 通过手机验证码重置密码
	 *
	 * @param phone       电话号码
	 * @param newPassword 新密码
	 * @param message     验证码
	 * @return 服务器响应实例
	 * @throws PuddingException
	 */
	public static ResultWrapper resetPassword(Class<?> clazz, String phone, String newPassword, String message)
			throws PuddingException, NoSuchPaddingException, InvalidAlgorithmParameterException,
			NoSuchAlgorithmException, BadPaddingException, InvalidKeyException, IllegalBlockSizeException {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		addCommonParams(params);
		params.add(new BasicNameValuePair("phone", phone));
		// Only the new password is encrypted; the phone and code are sent as given, and ignore is
		// "1" here.
		params.add(new BasicNameValuePair("newPassword", PasswordCipher.encrypt(newPassword)));
		params.add(new BasicNameValuePair("code", message));
		params.add(new BasicNameValuePair("ignore", "1"));
		String sign = signParams(params, ApiConstants.appKey);
		params.add(new BasicNameValuePair("sign", sign));

		return (ResultWrapper) HttpToolkit
				.dataSwitch(HttpToolkit.doPost(ApiConstants.updatePasswordByPhoneUrl, params), clazz);
	}

	/**
	 * 旧版服务器的角色请求
	 *
	 * @param NAME       用户名
	 * @param level      等级
	 * @param roleName   角色昵称
	 * @param serverId   服务器的id
	 * @param serverName 服务器的名称
	 * @param roleId     角色id
	 * @return 服务器响应码
	 * @throws Exception
	 */
	public static ResultWrapper submitLegacyRole(Class<?> clazz, String NAME, String level, String roleName,
			String serverId, String serverName, String roleId) throws Exception {
		String pid = ApiConstants.deepAppId;
		String signKey = ApiConstants.deepAppKey;
		String time = ApiClient.getTime();
		String reportRoleUrl = ApiConstants.legacyRoleUrl;
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("pid", pid));
		// NAME is sent as username, and this endpoint uses the field names roleID and server where
		// submitLegacyOrder uses roleid and serverNum.
		params.add(new BasicNameValuePair("username", NAME));
		params.add(new BasicNameValuePair("time", time));
		params.add(new BasicNameValuePair("role", EncoderUrl(roleName)));
		params.add(new BasicNameValuePair("level", level));
		params.add(new BasicNameValuePair("roleID", roleId));
		params.add(new BasicNameValuePair("server", serverId));
		params.add(new BasicNameValuePair("serverName", serverName));
		params.add(new BasicNameValuePair("channel", "deep192"));
		// flag is computed over all fields above, empty ones included, and added last so it is not
		// part of its own input.
		params.add(new BasicNameValuePair("flag", signWithMd5(params, signKey)));
		return (ResultWrapper) HttpToolkit
				.dataSwitch(HttpToolkit.doPost(reportRoleUrl, params, 30 * 1000), clazz);
	}

	public static ResultWrapper fetchUserInfo(Type vType) throws PuddingException {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		addCommonParams(params);
		// Only the common fields are signed, so for a logged-out user the request carries no
		// username, userid or token.
		String sign = signParams(params, ApiConstants.appKey);
		params.add(new BasicNameValuePair("sign", sign));
		return (ResultWrapper) HttpToolkit
				.dataSwitch(HttpToolkit.doPost(ApiConstants.userInfoUrl, params), vType);
	}

	public static ResultWrapper fetchGiftDetail(Type vType, int vId) throws PuddingException {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		addCommonParams(params);
		params.add(new BasicNameValuePair("id", "" + vId));
		String sign = signParams(params, ApiConstants.appKey);
		params.add(new BasicNameValuePair("sign", sign));
		return (ResultWrapper) HttpToolkit
				.dataSwitch(HttpToolkit.doPost(ApiConstants.articleMess2Url, params), vType);
	}

	public static ResultWrapper fetchGiftList(Type vType, int vPage, int vPageSize) throws PuddingException {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		addCommonParams(params);
		params.add(new BasicNameValuePair("page", "" + vPage));
		params.add(new BasicNameValuePair("pageSize", "" + vPageSize));
		String sign = signParams(params, ApiConstants.appKey);
		params.add(new BasicNameValuePair("sign", sign));
		return (ResultWrapper) HttpToolkit
				.dataSwitch(HttpToolkit.doPost(ApiConstants.list2Url, params), vType);
	}

	public static ResultWrapper fetchUserVouchers(Type vType, String cukyKey) throws PuddingException {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		addCommonParams(params);
		// The argument is posted under the field name sid.
		params.add(new BasicNameValuePair("sid", cukyKey));
		String sign = signParams(params, ApiConstants.appKey);
		params.add(new BasicNameValuePair("sign", sign));
		return (ResultWrapper) HttpToolkit
				.dataSwitch(HttpToolkit.doPost(ApiConstants.userVoucherUrl, params), vType);
	}

	/**
	 * 实名认证请求
	 * 
	 * @param realName     真实名字
	 * @param identityCard 身份证号
	 * @return 服务器返回的对象
	 * @throws PuddingException
	 */
	public static ResultWrapper verifyIdentity(Type vType, String realName, String identityCard)
			throws PuddingException {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		addCommonParams(params);
		// The real name and identity number are sent as given; unlike passwords, they do not pass
		// through PasswordCipher.
		params.add(new BasicNameValuePair("realName", realName));
		params.add(new BasicNameValuePair("identityCard", identityCard));
		String sign = signParams(params, ApiConstants.appKey);
		params.add(new BasicNameValuePair("sign", sign));
		return (ResultWrapper) HttpToolkit
				.dataSwitch(HttpToolkit.doPost(ApiConstants.verifiedUrl, params), vType);
	}

	/**
	 * 服务器下单签名的方法
	 *
	 * @param signParams 需要签名的参数的集合
	 * @param key        签名的key
	 * @return 签名
	 */
	public static String signWithMd5(ArrayList<NameValuePair> signParams, String key) {
		String signPsd = "";
		String signChar = "";

		// This uses NameValuePairOrderComparator rather than the comparator in signParams, and it
		// also sorts the caller's list in place.
		Collections.sort(signParams, new NameValuePairOrderComparator());
		StringBuilder psd = new StringBuilder();
		for (int i = 0; i < signParams.size(); i++) {
			// Every field is included, empty ones too, and a null value becomes the text "null";
			// e.g. pid=P and time=T with key K give "pid=P&time=T&key=K" in comparator order.
			psd.append(signParams.get(i).getName() + "=" + signParams.get(i).getValue() + "&");
		}
		psd.append("key=" + key);
		signChar = psd.toString();
		// The MD5 digest itself is the result; no RSA step is applied, unlike signParams.
		signPsd = Md5Util2.MD5(signChar);
		Logger.d("签名之后:" + signPsd);
		return signPsd;
	}

	public static ResultWrapper readAllMessages(Type vType) throws PuddingException {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		addCommonParams(params);
		String sign = signParams(params, ApiConstants.appKey);
		params.add(new BasicNameValuePair("sign", sign));
		return (ResultWrapper) HttpToolkit
				.dataSwitch(HttpToolkit.doPost(ApiConstants.browseAllMessUrl, params), vType);
	}

	public static ResultWrapper claimGift(Type vType, int giftId) throws PuddingException {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		addCommonParams(params);
		// The same gift_id field goes to selGiftUrl here and to randomGiftUrl in exchangeGift.
		params.add(new BasicNameValuePair("gift_id", "" + giftId));
		String sign = signParams(params, ApiConstants.appKey);
		params.add(new BasicNameValuePair("sign", sign));
		return (ResultWrapper) HttpToolkit
				.dataSwitch(HttpToolkit.doPost(ApiConstants.selGiftUrl, params), vType);
	}

	public static ResultWrapper fetchMyGiftKeys(Type vType, int page, int countPerPage) throws PuddingException {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		addCommonParams(params);
		// page and pageSize are passed through unchecked as decimal strings.
		params.add(new BasicNameValuePair("page", "" + page));
		params.add(new BasicNameValuePair("pageSize", "" + countPerPage));
		String sign = signParams(params, ApiConstants.appKey);
		params.add(new BasicNameValuePair("sign", sign));
		return (ResultWrapper) HttpToolkit
				.dataSwitch(HttpToolkit.doPost(ApiConstants.myGiftKeysUrl, params), vType);
	}

	public static ResultWrapper fetchCarousel(Type vType, String carousel_class) throws PuddingException {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		addCommonParams(params);
		// A null or empty class falls back to "0", so the server always receives a value for
		// carousel_class.
		if (TextUtils.isEmpty(carousel_class))
			carousel_class = "0";
		params.add(new BasicNameValuePair("carousel_class", carousel_class));
		String sign = signParams(params, ApiConstants.appKey);
		params.add(new BasicNameValuePair("sign", sign));
		return (ResultWrapper) HttpToolkit
				.dataSwitch(HttpToolkit.doPost(ApiConstants.imageUrl, params), vType);
	}

	public static ResultWrapper login(Type vType, String username, String password) throws PuddingException,
			NoSuchPaddingException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, BadPaddingException,
			InvalidKeyException, IllegalBlockSizeException {

		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		addCommonParams(params);
		// When a user is already logged in, addCommonParams has added username too, so the request
		// carries two username entries and both are signed.
		params.add(new BasicNameValuePair("username", username));
		params.add(new BasicNameValuePair("introduction", ApiConstants.introduction));
		// The password is encrypted before signing, so the signature covers the ciphertext.
		params.add(new BasicNameValuePair("password", PasswordCipher.encrypt(password)));
		String sign = signParams(params, ApiConstants.appKey);
		params.add(new BasicNameValuePair("sign", sign));
		return (ResultWrapper) HttpToolkit
				.dataSwitch(HttpToolkit.doPost(ApiConstants.loginUrl, params), vType);
	}

	/**
	 * 旧服务器第三方登录请求
	 *
	 * @param token 用户唯一标识
	 * @param id    用户登录凭证
	 * @param pid   设备的唯一id
	 * @return 服务器返回的码和提示信息
	 * @throws Exception
	 */
	public static Object thirdPartyLogin(Class<?> clazz, String token, String id, String pid) throws Exception {
		String tUrl = ApiConstants.legacyLoginUrl; // 登录的url
		String channel = "deep192";
		String time = ApiClient.getTime();
		String key = ApiConstants.deepAppKey;
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		// The token argument is sent as openid, id as token and pid as imei; callers must pass
		// values in this order.
		params.add(new BasicNameValuePair("openid", token));
		params.add(new BasicNameValuePair("token", id));
		params.add(new BasicNameValuePair("imei", pid));
		params.add(new BasicNameValuePair("channel", channel));
		params.add(new BasicNameValuePair("pid", ApiConstants.deepAppId));
		params.add(new BasicNameValuePair("time", time));
		// 增加签名的校验字段
		params.add(new BasicNameValuePair("flag", signWithMd5(params, key)));
		return (ResultWrapper) HttpToolkit
				.dataSwitch(HttpToolkit.doPost(tUrl, params, 30 * 1000), clazz);
	}

	/**
	 * 已登录时附带用户名的请求
	 * @throws PuddingException
	 */
	public static ResultWrapper fetchNotice(Type vType) throws PuddingException {
		final ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		addCommonParams(params);
		// The extra userName field is in addition to the username field that addCommonParams
		// already adds when logged in; both are signed.
		if (YXTianMuSYGame.isLogin()) {
			// 登陆了就传用户名信息
			params.add(new BasicNameValuePair("userName", UserSession.getUserInfo().getUserName()));
		}
		String sign = signParams(params, ApiConstants.appKey);
		params.add(new BasicNameValuePair("sign", sign));
		return (ResultWrapper) HttpToolkit
				.dataSwitch(HttpToolkit.doPost(ApiConstants.showNoticeUrl, params), vType);
	}

	public static ResultWrapper exchangeGift(Type vType, int giftId) throws PuddingException {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		addCommonParams(params);
		params.add(new BasicNameValuePair("gift_id", "" + giftId));
		String sign = signParams(params, ApiConstants.appKey);
		params.add(new BasicNameValuePair("sign", sign));
		return (ResultWrapper) HttpToolkit
				.dataSwitch(HttpToolkit.doPost(ApiConstants.randomGiftUrl, params), vType);
	}

	public static ResultWrapper fetchActivityList(Type vType, int page, int countPerPage) throws PuddingException {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		addCommonParams(params);
		// page and pageSize go to list1Url; the gift and message lists use the same field names
		// with other URLs.
		params.add(new BasicNameValuePair("page", "" + page));
		params.add(new BasicNameValuePair("pageSize", "" + countPerPage));
		String sign = signParams(params, ApiConstants.appKey);
		params.add(new BasicNameValuePair("sign", sign));
		return (ResultWrapper) HttpToolkit
				.dataSwitch(HttpToolkit.doPost(ApiConstants.list1Url, params), vType);
	}

	/**
	 * url的编码
	 */
	private static String EncoderUrl(String str) {
		// The one-argument URLEncoder.encode uses the platform default charset and turns spaces
		// into '+', e.g. "Lv 10" becomes "Lv+10".
		String enStr = URLEncoder.encode(str);
		return enStr;
	}

	public static ResultWrapper fetchCustomerService(Type vType, String type) throws PuddingException {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		addCommonParams(params);
		// Only the common fields plus sign are posted to customerServiceUrl.
		String sign = signParams(params, ApiConstants.appKey);
		params.add(new BasicNameValuePair("sign", sign));
		return (ResultWrapper) HttpToolkit
				.dataSwitch(HttpToolkit.doPost(ApiConstants.customerServiceUrl, params), vType);
	}

	public static ResultWrapper fetchBanner(Type vType) throws PuddingException {
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		addCommonParams(params);
		// Only the common fields plus sign are posted to topProclamationUrl.
		String sign = signParams(params, ApiConstants.appKey);
		params.add(new BasicNameValuePair("sign", sign));
		return (ResultWrapper) HttpToolkit
				.dataSwitch(HttpToolkit.doPost(ApiConstants.topProclamationUrl, params), vType);
	}

	/**
	 * 获取当前秒数的时间戳(10位)
	 *
	 * @return 时间戳
	 */
	public static String getTime() {
		// The current time in milliseconds is turned into its decimal text before it is cut.
		String time = "" + System.currentTimeMillis();
		if (time.length() >= 10) {
			// Keeping the first 10 digits of the millisecond count equals whole seconds while that
			// count has 13 digits, e.g. "1234567890123" becomes "1234567890"; a shorter string is
			// returned unchanged.
			time = time.substring(0, 10);
		}
		return time;
	}
}
