package com.seltemex.layout.callback.function;

public interface SelectDataCallBack {
	/**
	 * 日期选取回调
	 * @param showDate 日期格式对应的文本
	 */
	void onSelectDataResult(String showDate);

}
