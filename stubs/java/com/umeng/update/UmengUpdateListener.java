/*
 * Stand-in for the update SDK's listener, written from the app's callers. Status codes as
 * UpdateResponseListener reads them: 0 update, 1 no update, 2 not on Wi-Fi, 3 time out.
 */

package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
