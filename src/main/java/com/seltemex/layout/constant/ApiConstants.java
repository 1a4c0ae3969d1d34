/*
 * Central table of server endpoints and process-wide settings, all held in static fields. Six
 * private methods pick the base hosts once, during class initialization, and each endpoint is one
 * of those hosts with an API path appended. Fields without final are plain static variables that
 * other code reads and writes directly, with no locking around them. These include the device
 * identifiers, app credentials, flags and a few endpoints.
 */
package com.seltemex.layout.constant;

import com.seltemex.layout.bean.ScreenType;
import com.ylwl.fixpatch.AntilazyLoad;

public class ApiConstants {

	/**
	 * These identifiers and credentials have no initializer, so they stay null until some code
	 * assigns them; concatenating one before then yields the text "null".
	 */
	public static String ANDROID_ID;
	public static String imei;
	public static String mac;
	public static String appId;
	public static String appKey;
	public static String deepAppId;
	public static String deepAppKey;

	/**
	 * Defaults to landscape; as a plain int it can hold any value, not only the ScreenType
	 * constants.
	 */
	public static int screenType = ScreenType.SCREEN_LAND;
	public static boolean flagA = true;
	public static boolean flagB = true;
	public static boolean flagC = false;
	/**
	 * Stored as the string "0", not a number, so comparisons against it need string equality.
	 */
	public static String introduction = "0";
	public static String sourceId = "";
	public static String otherId = "";
	public static String extraValue = "";
	public static int simulatorFlag = 0;
	public static boolean fullScreen = false;
	public static boolean switchOn = false;
	public static boolean specialService = false;
	/**
	 * Holds the four-letter text "null", not a null reference, so a null check passes even before
	 * a real package name is stored.
	 */
	public static String PACKAGE_NAME = "null";
	public static String resPackageName = "com.seltemex.res";

	/**
	 * Static initializers run in textual order, so these base URLs must stay declared above every
	 * endpoint built from them. If loginUrl were moved above userBaseUrl, it would be built while
	 * userBaseUrl is still null and would become "nullApi/login".
	 */
	public static final String voucherBaseUrl = voucherUrl();
	public static final String userBaseUrl = userUrl();
	public static final String payBaseUrl = payUrl();
	public static final String giftBaseUrl = giftUrl();
	public static final String payWebBaseUrl = payWebUrl();
	public static final String juheBaseUrl = juheUrl();

	public ApiConstants() {
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

	/**
	 * The switch selector is the constant 1, so case 1 is the branch taken; case 2 and default are
	 * reached only if the selector is edited.
	 */
	private static final String userUrl() {
		String url;
		switch (1) {
		case 1:
			url = "http://api.user.gameplatform.example/";
			break;
		case 2:
			url = "http://apiuser.gameplatform.example/";
			break;
		default:
			url = "http://api.user.gameplatform.example/";
			break;
		}
		return url;
	}


	/**
	 * Uses the same fixed selector as userUrl, so the case 1 pay host is returned.
	 */
	private static final String payUrl() {
		String url;
		switch (1) {
		case 1:
			url = "http://api.pay.gameplatform.example/";
			break;
		case 2:
			url = "http://apipay.gameplatform.example/";
			break;
		default:
			url = "http://api.pay.gameplatform.example/";
			break;
		}
		return url;
	}

	
	/**
	 * With only a default branch, this returns its one host whatever the selector is; voucherUrl,
	 * juheUrl and payWebUrl follow the same shape.
	 */
	private static final String giftUrl() {
		switch (1) {
		default:
			return "http://api.gift.gameplatform.example/";
		}
	}
	

	private static final String voucherUrl() {
		switch (1) {
		default:
			return "http://api.voucher.gameplatform.example/";
		}
	}

	
	private static final String juheUrl() {
		switch (1) {
		default:
			return "http://api.juhe.gameplatform.example/";
		}
	}

	private static final String payWebUrl() {
		switch (1) {
		default:
			return "http://pay.gameplatform.example/";
		}
	}

	/**
	 * ###################################################    右侧快捷功能url       ##########################################################
	 */
	/**
	 * 快捷功能url
	 */
	public static final String updatePasswordUrl = userBaseUrl + "Api/updatePassword";

	public static final String updateUserOtherUrl = userBaseUrl + "Api/updateUserOther";

	public static final String verifiedUrl = userBaseUrl + "Api/Verified";

	public static final String bindingPhoneUrl = userBaseUrl + "Api/bindingPhone";

	public static final String userInfoUrl = userBaseUrl + "Api/getUserInfo";

	public static final String myGiftKeysUrl = userBaseUrl + "Api/getMyGiftKeys";

	/**
	 * list1Url, list2Url and list3Url differ only in the trailing path number, as do
	 * articleMess2Url and articleMess3Url.
	 */
	public static final String list2Url = userBaseUrl + "Api/getList/2";

	public static final String articleMess2Url = userBaseUrl + "Api/getArticleMess/2";

	public static final String selGiftUrl = userBaseUrl + "Api/selGift";

	public static final String randomGiftUrl = userBaseUrl + "Api/randomGift";

	public static final String list3Url = userBaseUrl + "Api/getList/3";

	public static final String articleMess3Url = userBaseUrl + "Api/getArticleMess/3";

	// 客服信息获取
	public static final String customerServiceUrl = userBaseUrl + "Api/customerServiceInfo";

	// 记录客服使用次数
	public static final String browseAllMessUrl = userBaseUrl + "Api/browseAllMess";

	/**
	 * ###################################################    模块url       ##########################################################
	 */
	/**
	 * 支付网址
	 */
	public static final String mobileUrl = payWebBaseUrl + "mobile";


	/**
	 * ###################################################    中间url       ##########################################################
	 */
	public static String cmbcUrl = payBaseUrl + "Cmbc";

	/**
	 * Order building has three endpoints. This one is on the pay host; apiBuildOrderUrl and
	 * legacyBuildOrderUrl are on the juhe host and differ from each other only in the case of the
	 * Api segment.
	 */
	public static final String buildOrderUrl = payBaseUrl + "Api/buildOrder";

	/**
	 * ###################################################    用户信息      ##########################################################
	 */

	public static String checkTokenToUrl = userBaseUrl + "Api/checkTokenToUrl";

	public static final String payListUrl = payBaseUrl + "Api/sdkPayList";

	public static final String preCreateOrderUrl = payBaseUrl + "Api/preCreateOrder";

	/**
	 * This is the user-host login. apiLoginUrl and legacyLoginUrl below target the juhe host
	 * instead, and unlike this final field they can be reassigned at runtime.
	 */
	public static final String loginUrl = userBaseUrl + "Api/login";

	public static final String regUrl = userBaseUrl + "Api/reg";

	public static final String checkTokenUrl = userBaseUrl + "Api/checkToken";

	public static final String sendPhoneCodeUrl = userBaseUrl + "Api/sendPhoneCode";

	public static final String checkPhoneCodeUrl = userBaseUrl + "Api/checkPhoneCode";

	public static final String updatePasswordByPhoneUrl = userBaseUrl + "Api/updatePasswordByPhone";

	public static final String userGameRechargeUrl = userBaseUrl + "Api/getUserGameRecharge";

	public static final String userCoinUrl = userBaseUrl + "Api/getUserCoin";

	public static final String userZsCoinUrl = userBaseUrl + "Api/getUserZSCoin";

	/**
	 * Voucher endpoints use the separate voucher host rather than the user host.
	 */
	public static final String userVoucherUrl = voucherBaseUrl + "Api/getUserVoucher";

	public static final String exchangeVoucherUrl = voucherBaseUrl + "Api/exchangeVoucher";

	public static final String imageUrl = userBaseUrl + "Api/getImage";

	public static final String showNoticeUrl = userBaseUrl + "Api/showNotice";

	public static final String updateUserMainUrl = userBaseUrl + "Api/updateUserMain";

	public static final String insetGameInfoUrl = userBaseUrl + "Api/insetGameinfo";

	/**
	 * ###################################################    礼包相关      ##########################################################
	 */
	/**
	 * 获取礼包列表
	 */
	public static final String giftListSdkUrl = giftBaseUrl + "Api/giftListSdk";

	/**
	 * 获取游戏礼包列表
	 */
	public static final String gameGiftUrl = giftBaseUrl + "Api/gameGift";

	/**
	 * 领取礼包
	 */
	public static final String v2GiftGetUrl = giftBaseUrl + "Api//V2giftget";

	/**
	 * 注销账号
	 */
	public static final String cancellationUserUrl = userBaseUrl + "Api/cancellationUser";

	public static final String list1Url = userBaseUrl + "Api/getList/1";

	/**
	 * 获取置顶公告
	 */
	public static final String topProclamationUrl = userBaseUrl + "Api/topProclamation";
	
	/*====================================================================================================================*/
	
	/**
	 * 玩家统一登录
	 */
	public static String apiLoginUrl = juheBaseUrl + "api/login";

	/**
	 * 下单接口
	 */
	public static String apiBuildOrderUrl = juheBaseUrl + "api/buildOrder";

	/**
	 * 获取角色信息
	 */
	public static String apiRoleUrl = juheBaseUrl + "api/getRole";
	
	/*====================================================================================================================*/
	
	/**
	 * 玩家统一登录
	 */
	public static String legacyLoginUrl = juheBaseUrl + "Api/login";

	/**
	 * 下单接口
	 */
	public static String legacyBuildOrderUrl = juheBaseUrl + "Api/buildOrder";

	/**
	 * 获取角色信息
	 */
	public static String legacyRoleUrl = juheBaseUrl + "Api/getRole";

}
