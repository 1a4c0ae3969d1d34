package com.seltemex.layout.callback.function;

public interface ChoosePhotoFromCallBack {
	/**
	 * 请求获取手机照片回调
	 * @param isSuccess 是否获取成功
	 */
	void onChooseResult(boolean isSuccess);

}
