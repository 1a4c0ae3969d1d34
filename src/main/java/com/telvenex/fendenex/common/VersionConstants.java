package com.telvenex.fendenex.common;

/**
 * VersionConstants Class 版本控制
 */
public class VersionConstants {
	/** SDK版本号 */
	public static final String SDK_VERSION = "1.1";
}
