/*
 * Names the SDK's working directories and resource files as relative paths joined with the
 * platform separator; nothing here creates the directories or anchors them to a root.
 */
package com.seltemex.layout.constant;

import com.ylwl.fixpatch.AntilazyLoad;

import java.io.File;

/**
 * Derived paths are computed once at class load from the values present then. Reassigning
 * sdkDirName later therefore leaves unzipDirPath, libDirPath and resApkPath unchanged. On a '/'
 * system, libDirPath is "SelteMexSDK/Resource/UnZip/lib".
 */
public class PathConstants {
	/**
	 * sdk文件夹名称
	 */
	public static String sdkDirName = "SelteMexSDK";
	/**
	 * crash文件夹名称
	 */
	public static String crashDirName = "Crash";
	/**
	 * log文件夹名称
	 */
	public static String logDirName = "Log";
	/**
	 * public文件夹名称
	 */
	public static String publicDirName = "Public";
	/**
	 * database文件夹名称
	 */
	public static String databaseDirName = "DataBase";
	/**
	 * resource文件夹名称
	 */
	public static String resourceDirName = "Resource";	

	/**
	 * 动态加载资源的解压路径
	 */
	public static String unzipDirPath = sdkDirName + File.separator + resourceDirName + File.separator + "UnZip";
	
	/**
	 * 解压的lib目录路径
	 */
	public static String libDirPath = unzipDirPath + File.separator + "lib";
	
	/**
	 * 解压的assets目录路径
	 */
	public static String assetsDirPath = unzipDirPath + File.separator + "assets";
	
	/**
	 * 资源apk名称
	 */
	public static String resApkName = "SelteMexResApk.apk";
	
	/**
	 * 资源apk存放路径
	 */
	public static String resApkPath = sdkDirName + File.separator + resourceDirName + File.separator + resApkName;

	public PathConstants() {
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

}
