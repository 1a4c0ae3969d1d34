/*
 * Holds the SDK's shared configuration. It defines the key names for input and private parameters
 * and the mutable static fields that hold their values. It also defines the folder and file names
 * used for patch and APK storage, the command type codes and the server base URL. The base URL is
 * chosen once, during class loading, from TMSwitchConstants.RELEASE_SWITCH. HOT_FIX_URL and
 * ENFORCE_URL are built from that URL.
 */
package com.seltemex.gamesdk.constants;

import com.seltemex.gamesdk.model.params.TMScreenType;
import com.ylwl.fixpatch.AntilazyLoad;

import java.io.File;

/**
 * SDK常量信息
 */

public class TMConstants {

	/**
	 * 入参KEY
	 */
	public static final String PID_KEY = "Pid";/** PID */
	public static final String PKEY_KEY = "PKey"; /** PKEY **/
	public static final String GAME_ID_KEY = "GameId"; /** gameID **/
	public static final String SOURCE_ID_KEY = "SourceId"; /** SourceId **/
	public static final String NEXT_CHANNEL_KEY = "ChannelKey"; /** 子渠道ID **/
	public static final String APPVERSION_KEY = "AppVersion"; /** 版本号 **/

	public static final String SCREEN_TYPE_KEY = "ScreenType"; /** 横竖屏 **/
	public static final String FULL_SCREEN_KEY = "FullScreen"; /** 是否全屏 **/
	public static final String PARAM_KEY = "Param"; /** 透传参数 **/

	/**
	 * 私有参数KEY
	 */
	public static final String DEEP_CHANNEL_KEY = "DeepChannel"; /** 包ID **/
	public static final String GAME_NAME_KEY = "GameName"; /** 游戏名称 **/
	public static final String OTHER_KEY = "Other"; /** 其他 **/
	public static final String DEBUG_KEY = "Debug"; /** 调试 **/
	public static final String INTRODUCTION_KEY = "Introduction"; /** 介绍 **/
	public static final String SWITCH_KEY = "Switch"; /** 开关 **/

	public static String PID; /** PID **/

	public static String PKEY; /** 渠道密钥 **/
	public static String GAME_ID; /** GameId **/

	public static String SOURCE_ID; /** SourceId **/

	public static String NEXT_CHANNEL; /** 子渠道ID **/

	public static String DEEP_CHANNEL; /** 包ID **/

	public static String APPVERSION; /** 版本号 **/

	public static String GAME_NAME; /** 游戏名称 **/
	public static String OTHER; /** 其他 **/
	public static String INTRODUCTION; /** 介绍 **/

	/**
	 * Until other code assigns them, screen type defaults to landscape, full screen to true and
	 * the pass-through parameter to an empty string.
	 */
	public static int SCREEN_TYPE = TMScreenType.SCREEN_LAND; /** 横竖屏 **/
	public static boolean FULL_SCREEN = true; /** 是否全屏 **/
	public static String PARAM = ""; /** 透传参数 **/

	/***
	 * 文件夹名称及路径
	 */
	public static String YD_FOLDER_PATH = "TMSDK";
	public static String YD_FIX_PATH = "TMFixPatch";
	public static String YD_APK_PATH = "TMApkTemp";

	/**
	 * These are relative paths joined with the platform separator, such as TMSDK/TMFixPatch.
	 * UpdataPatchControl prepends the app's files directory to YD_FIX_DIR.
	 */
	public static String YD_FIX_DIR = YD_FOLDER_PATH + File.separator + YD_FIX_PATH;
	public static String YD_APKDOWNLOAD_DIR = YD_FOLDER_PATH + File.separator + YD_APK_PATH;

	public static String YD_FIX_ZIP_NAME = "TMFixPackage.zip";
	public static String YD_RES_NAME = "TMResApk.apk";
	/**
	 * UpdataPatchControl installs the patch from <unpacked bundle path>/TMFixPatch.apk.
	 */
	public static String YD_FIX_NAME = "TMFixPatch.apk";

	public static String YD_LOG_PATH = "Log";
	public static String YD_CRASH_PATH = "Crash";

	/***
	 * URL
	 */
	public final static int CONFIG_TYPE_OUT = 1;
	public final static int CONFIG_TYPE_IN = 2;

	/**
	 * OUT is the https address and IN is the http address. They match CONFIG_TYPE_OUT (1) and
	 * CONFIG_TYPE_IN (2) as values of RELEASE_SWITCH.
	 */
	public static final String BASE_URL_JUHE_OUT = "https://api.sdk.example/";
	public static final String BASE_URL_JUHE_IN = "http://api.sdk.example/";

	/**
	 * Switch value 1 gives the https base and 2 gives the http base. Any other value also gives
	 * https, so the current value of 1 yields BASE_URL_JUHE_OUT.
	 */
	private final static String getJUHEApi() {
		switch (TMSwitchConstants.RELEASE_SWITCH) {
		case 1:
			return BASE_URL_JUHE_OUT;
		case 2:
			return BASE_URL_JUHE_IN;
		default:
			return BASE_URL_JUHE_OUT;
		}
	}

	/**
	 * Static fields initialize in textual order, so this line must stay above HOT_FIX_URL and
	 * ENFORCE_URL, which read it.
	 */
	public static final String BASE_URL_JUHEAPI = getJUHEApi();

	/**
	 * 管理器执行后命令
	 */
	public final static int TYPE_AUTH = 1; /** 授权 **/
	public final static int TYPE_LOGIN = 2; /** 登录 **/
	public final static int TYPE_PAY = 3; /** 支付 **/
	public final static int TYPE_GET_INFO = 4; /** 用户信息 **/
	public final static int TYPE_APPLIFE = 5; /** applife **/
	public final static int TYPE_OTHER = 6; /** 其他 **/

	/**
	 * 补丁热更新接口
	 */
	public static String PACKAGE_NAME = "null";
	public static String HOT_FIX_URL = BASE_URL_JUHEAPI + "Api/hotUpdata";

	public static String ENFORCE_URL = BASE_URL_JUHEAPI + "Api/checkUpdata";

	/**
	 * Boolean.FALSE unboxes to false, so the print never runs. The branch only gives the class a
	 * reference to AntilazyLoad.
	 */
	public TMConstants() {
		// 引用热修复框架的 AntilazyLoad 类
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}
}
