/*
 * Click handler that deletes one saved account by removing it from the database through
 * UserInfoDao, then from the adapter's list, and then refreshing the list.
 */
package com.seltemex.layout.adapter;

import android.view.View;

import com.seltemex.layout.user.UserInfoDao;
import com.ylwl.fixpatch.AntilazyLoad;

class DeleteAccountListener implements View.OnClickListener{
    final UserInfoAdapter adapter;
    final int position;
    DeleteAccountListener(UserInfoAdapter adapter,int position) {
		this.adapter = adapter;
		this.position = position;
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}
	@Override
	public void onClick(View v) {
		UserInfoDao idao = new UserInfoDao(adapter.mContext);
		// The account is read here, before remove(position) below shifts the later entries down
		// one place.
		idao.deleteUser(adapter.accounts.get(position).getAccount());
		idao.closeDatabases();
		adapter.accounts.remove(position);
		adapter.notifyDataSetChanged();			
	}
  
    
}
