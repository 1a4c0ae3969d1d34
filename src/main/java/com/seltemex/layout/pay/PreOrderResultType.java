/*
 * Subclasses Gson's TypeToken so getType() reports ResultWrapper<PreOrderInfo> with its type
 * argument kept, and holds the PreOrderCallback that created it.
 */
package com.seltemex.layout.pay;

import com.google.gson.reflect.TypeToken;
import com.seltemex.layout.bean.PreOrderInfo;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

class PreOrderResultType extends TypeToken<ResultWrapper<PreOrderInfo>> {
	
	final PreOrderCallback owner;
	PreOrderResultType(PreOrderCallback after) {
		owner = after;
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}
	
}
