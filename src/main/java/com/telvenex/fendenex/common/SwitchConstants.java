/*
 * Compile-time feature switches. Being static final primitives, their values are inlined into
 * callers, so a change needs those callers recompiled.
 */
package com.telvenex.fendenex.common;

public class SwitchConstants {
	/** 日志开关 */
	public static final boolean LOG_SWITCH = false;
	/** 环境开关 */
	public static final int RELEASE_SWITCH = 1;
	/** 通用性开关 */
	public static final boolean SOURCE_SWITCH = false;
	/** 提交Toast开关 */
	public static final boolean SUBMIT_TOAST_SWITCH = false;
	/** 合服开关 */
	public static final int MERGE_SWITCH = 5;
}
