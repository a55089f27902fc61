/*
 * Stand-in for the social SDK's service, written from the app's callers. The share panel keeps
 * what it was opened with (getOpenedShare); sign-in calls answer later on the main thread from
 * UMInfoAgent's state.
 */

package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.LogoutListener;
import com.umeng.socialize.controller.listener.OauthListener;
import com.umeng.socialize.controller.listener.UserInfoListener;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.view.UserCenterActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UMSocialService {
    public static final int STATUS_OK = 200;
    public static final int STATUS_NOT_AUTHORIZED = 401;

    private final ServiceConfig config = new ServiceConfig();
    private final List<BaseShareContent> shareMedia = new ArrayList<>();
    private String shareContent;
    private SharePanel openedShare;

    UMSocialService() {
    }

    public ServiceConfig getConfig() {
        return config;
    }

    public void setShareContent(String content) {
        shareContent = content;
    }

    /** One content per kind (platform): a later one of the same kind replaces the earlier one. */
    public void setShareMedia(BaseShareContent media) {
        for (int i = 0; i < shareMedia.size(); i++) {
            if (shareMedia.get(i).getClass() == media.getClass()) {
                shareMedia.set(i, media);
                return;
            }
        }
        shareMedia.add(media);
    }

    public void openShare(Activity activity, boolean forceSso) {
        openedShare = new SharePanel(shareContent, shareMedia, config.getPlatforms());
    }

    /** For tests only: what the share panel was last opened with, or null. */
    public SharePanel getOpenedShare() {
        return openedShare;
    }

    public void openUserCenter(Context context, int options) {
        Intent intent = new Intent(context, UserCenterActivity.class);
        intent.putExtra(UserCenterActivity.EXTRA_OPTIONS, options);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public void doOauthVerify(Context context, final SHARE_MEDIA platform, final OauthListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> info = UMInfoAgent.grant(platform);
                if (info == null) {
                    listener.onCancel(platform);
                    return;
                }
                Bundle values = new Bundle();
                values.putString(UMInfoAgent.KEY_UID, String.valueOf(info.get(UMInfoAgent.KEY_UID)));
                values.putString(UMInfoAgent.KEY_TOKEN, (String) info.get(UMInfoAgent.KEY_TOKEN));
                values.putString(UMInfoAgent.KEY_EXPIRE, (String) info.get(UMInfoAgent.KEY_EXPIRE));
                listener.onComplete(values, platform);
            }
        });
    }

    public void getPlatformInfo(Context context, final SHARE_MEDIA platform, final UserInfoListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> info = UMInfoAgent.grantedInfo(platform);
                listener.onComplete(info == null ? STATUS_NOT_AUTHORIZED : STATUS_OK, info);
            }
        });
    }

    public void deleteOauth(Context context, final SHARE_MEDIA platform, final LogoutListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, UMInfoAgent.revoke(platform) ? STATUS_OK : STATUS_NOT_AUTHORIZED);
            }
        });
    }
}
