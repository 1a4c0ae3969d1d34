/*
 * Click handler for one gift row that puts the gift's key text on the system clipboard and then
 * shows a toast, using the owning MyGiftAdapter's context for both steps.
 */
package com.seltemex.layout.adapter;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.seltemex.layout.bean.GameGift;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

class CopyGiftKeyListener implements View.OnClickListener {
	final MyGiftAdapter adapter;
	/**
	 * The gift whose key is copied, fixed when MyGiftAdapter builds this listener for a row.
	 */
	final GameGift gift;
	CopyGiftKeyListener(MyGiftAdapter adapter,GameGift gift) {
		this.adapter = adapter;
		this.gift = gift;
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

	@Override
	public void onClick(View v) {

		// Gets a handle to the clipboard service.
		ClipboardManager clipboard = (ClipboardManager) adapter.mContext
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// 复制到剪贴板
		clipboard.setText(gift.getGift_key());
		ToastUtils.showToast("复制成功!", adapter.mContext);
	}

}
