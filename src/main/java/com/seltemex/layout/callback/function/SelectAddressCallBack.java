package com.seltemex.layout.callback.function;

public interface SelectAddressCallBack {
	/**
	 * 地址选取返回
	 * @param provinces 所选中的省级
	 * @param citySquares 所选中市级
	 */
	void onSelectAddressResult(String provinces, String citySquares);

}
