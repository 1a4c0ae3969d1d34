/*
 * Result codes that BaseAsyncTask produces and passes to RequestCallBack.onResponse.
 */
package com.telvenex.fendenex.common;

public class ResponseConstants {
	public static final int REQUEST_SUCCESS = 0x01;
	public static final int REQUEST_FAIL = 0x02;
	public static final int REQUEST_CANCEL = 0x03;

}
