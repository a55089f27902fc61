/*
 * Handles the update check started by BaseActivity.UMeng_ForceUpdate. Because auto popup is off
 * there, this listener shows the update dialog itself when an update exists. Otherwise it shows a
 * short toast for the reported status.
 */
package com.valrerel.app;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateResponseListener implements UmengUpdateListener {

	final BaseActivity baseActivity;

	UpdateResponseListener(BaseActivity baseActivity) {
		this.baseActivity = baseActivity;
	}

	public void onUpdateReturned(int updateStatus,
			UpdateResponse updateInfo) {
		// Status values other than the four listed fall through with no message.
		switch (updateStatus) {
		case 0: // has update
			UmengUpdateAgent.showUpdateDialog(baseActivity,
					updateInfo);
			break;
		case 1: // has no update
			baseActivity.DisplayToast("已是最新版本",
					Toast.LENGTH_SHORT);
			break;
		case 2: // none wifi
			baseActivity.DisplayToast("没有wifi连接， 只在wifi下更新",
					Toast.LENGTH_SHORT);
			break;
		case 3: // time out
			baseActivity.DisplayToast("超时", Toast.LENGTH_SHORT);
			break;
		}
	}

}
