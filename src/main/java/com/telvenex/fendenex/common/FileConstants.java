/*
 * File and folder names for the resource package and logs, joined into one relative path.
 */
package com.telvenex.fendenex.common;

import java.io.File;

public class FileConstants {
	/** 文件夹路径 */
	public static String YD_FOLDER_PATH = "YLSuperSDK_JuDu";
	public static String YD_LOG_PATH = "Log";

	/** 资源文件路径 */
	public static String YD_RES_PATH = "Resource";
	public static String YD_RES_NAME = "FendeNex_Res.apk";
	/** 资源包名 */
	public static String YL_RES_PACKAGE_NAME = "com.fendenex.res";
	/**
	 * Built at class initialisation. With "/" as separator it is
	 * "YLSuperSDK_JuDu/Resource/FendeNex_Res.apk", and later changes to the non-final parts do not
	 * update it.
	 */
	public static String YD_RES_URI = YD_FOLDER_PATH + File.separator
			+ YD_RES_PATH + File.separator + YD_RES_NAME;
	
public static final String RES_MD5_VALUE = "6990A5BA9F5A349466D853C80F1FB761";
}
