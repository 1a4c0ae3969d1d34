/*
 * Server base URLs and config type codes. One base URL is chosen by getDeepApi during class
 * initialisation, and the login, order and role URLs are appended to it. There are two URL sets
 * that differ only in the case of the path segment, "api" or "Api".
 */
package com.telvenex.fendenex.common;

/**
 * HttpConstants Class 网络参数配置
 */
public class HttpConstants {

	/** 外网 */
	public static final String BASE_URL_YLDEPPSDK_OUT = "http://api.epsilon.example/";
	/** 内网 */
	public static final String BASE_URL_YLDEPPSDK_IN = "http://api.epsilon.example/";
	
	/** 425外网深度接入 */
	public static final String BASE_URL_425DEEPSDK_OUT = "http://api.alpha.example/";
	/** 425内网深度接入 */
	public static final String BASE_URL_425DEEPSDK_IN = "http://api.alpha.example/";
	/** 116外网深度接入 */
	public static final String BASE_URL_DEEPSDK_OUT = "http://api.beta.example/";
	/** 116内网深度接入 */
	public static final String BASE_URL_DEEPSDK_IN = "http://api.beta.example/";
	/** HX外网深度接入 */
	public static final String BASE_URL_HXDEEPSDK_OUT = "http://api.gamma.example/";

	/** HX内网深度接入 */
	public static final String BASE_URL_HXDEEPSDK_IN = "http://api.gamma.example/";
	/** TM外网深度接入 */
	public static final String BASE_URL_TMDEEPSDK_OUT = "http://api.delta.example/";
	/** TM内网深度接入 */
	public static final String BASE_URL_TMDEEPSDK_IN = "http://api.delta.example/";
	
	/**
	 * This has the same value as CONFIG_TYPE_OUT (1), and CONFIG_TYPE_116JH equals CONFIG_TYPE_IN
	 * (2), so a switch can list only one of each pair.
	 */
	public static final int CONFIG_TYPE_YLJH = 1;
	/** 配置类型 外网 */
	public static final int CONFIG_TYPE_OUT = 1;
	/** 配置类型 内网 */
	public static final int CONFIG_TYPE_IN = 2;
	/** 配置类型 116接入 */
	public static final int CONFIG_TYPE_116JH = 2;
	/** 配置类型 425接入 */
	public static final int CONFIG_TYPE_425JH = 4;
	/** 配置类型 HX接入 */
	public static final int CONFIG_TYPE_HXJH = 3;
	/** 配置类型 TM接入 */
	public static final int CONFIG_TYPE_TMJH = 5;

	/** 服务器地址 */
	public static final String BASE_URL_DEEPAPI = getDeepApi();
	
	/** 深度接入登录url */
	public static String DEEP_LOGIN_URL = BASE_URL_DEEPAPI+"api/login";
	/** 深度接入订单生成url */
	public static String DEEP_CREATE_ORDER_URL = BASE_URL_DEEPAPI+"api/buildOrder";
	/** 深度接入提交角色url */
	public static String DEEP_SUBMITROLE_URL = BASE_URL_DEEPAPI+"api/getRole";
	
	
	/** 深度动作接入登录url */
	public static String DLDEEP_LOGIN_URL =BASE_URL_DEEPAPI + "Api/login";
	/** 深度动作接入订单生成url */
	public static String DLDEEP_CREATE_ORDER_URL =BASE_URL_DEEPAPI +  "Api/buildOrder";
	/** 深度动作接入提交角色url */
	public static String DLDEEP_SUBMITROLE_URL =BASE_URL_DEEPAPI+ "Api/getRole";
	
	
	private static final String getDeepApi() {
		// The status is a fixed local constant, so only the TMJH case is reached. Setting it to
		// CONFIG_TYPE_IN (2) would instead return BASE_URL_DEEPSDK_IN, and DEEP_LOGIN_URL would
		// become that base plus "api/login".
		final int status = CONFIG_TYPE_TMJH;
		switch (status) {
		case CONFIG_TYPE_IN:
			return BASE_URL_DEEPSDK_IN;

		case CONFIG_TYPE_OUT:
			return BASE_URL_DEEPSDK_OUT;
			
		case CONFIG_TYPE_425JH:
			return BASE_URL_425DEEPSDK_OUT;
		case CONFIG_TYPE_HXJH:
			return BASE_URL_HXDEEPSDK_OUT;
		case CONFIG_TYPE_TMJH:
			return BASE_URL_TMDEEPSDK_OUT;
		default:
			return BASE_URL_TMDEEPSDK_OUT;
		}
	}

}
