/*
 * Drives the Umeng social SDK through one static controller for sharing articles, third-party
 * login and logout. Every public entry point except onActivityResult, authorize and fetchUserInfo
 * first runs configPlatforms, which sets up the WeChat handlers, QQ support, panel order and SSO
 * handlers. shareArticle relies on this, since it uses the handlers configPlatforms stores. SSO
 * results reach the SDK only when the hosting activity forwards its activity results to
 * onActivityResult.
 */
package com.valrerel.app.net;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.valrerel.app.json.ArticleInfo;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMInfoAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMSsoHandler;
import com.umeng.socialize.controller.UMWXHandler;
import com.umeng.socialize.media.CircleShareContent;
import com.umeng.socialize.media.MailShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.WeiXinShareContent;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;

public class ShareHelper {
    static UMWXHandler wxHandler;
    static UMWXHandler circleHandler;
    /**
     * login creates a new dialog on each call and stores it here.
     */
    static android.app.ProgressDialog progressDialog;

    /**
     * One controller for the whole process, so configuration and share content set on it carry
     * over between calls.
     */
    static UMSocialService controller = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);

    static int shareMode = 1;
    static String shareText;
    static String shareImage;
    static String shareUrl;
    static String shareSource;
    static String shareTitle;

    public static void onActivityResult(int requestCode, int resultCode, Intent data){
        // Looks up the SSO handler registered for this request code; codes with no handler are
        // ignored.
        UMSsoHandler ssoHandler = controller.getConfig().getSsoHandler(requestCode);
        if(ssoHandler != null){
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    public static void openUserCenter(Activity context) {
        // API_HOST serves as the target URL for the configured platforms.
        configPlatforms(context,AppConfig.API_HOST);
        controller.openUserCenter(context, 16);
    }

    public static void shareArticle(Activity context,ArticleInfo articleinfo) {
        configPlatforms(context,articleinfo.visiturl);

        // An empty title is replaced by the share text, which changes the passed-in article
        // itself.
        if (StringUtils.isEmpty(articleinfo.title))
            articleinfo.title = articleinfo.weibotext;
        // The default text is the share text followed directly by the article URL, with no
        // separator.
        controller.setShareContent(articleinfo.weibotext + articleinfo.url);

        // wxHandler and circleHandler were just assigned by configPlatforms; before any
        // configPlatforms call these static fields are null.
        wxHandler.setWXTitle(articleinfo.title);
        WeiXinShareContent weixinContent = new WeiXinShareContent(new UMImage(context, articleinfo.weiboimg));
        weixinContent.setShareContent(articleinfo.weibotext);
        weixinContent.setTitle(articleinfo.title);
        controller.setShareMedia(weixinContent);

        circleHandler.setCircleTitle(articleinfo.title);
        CircleShareContent circleMedia = new CircleShareContent(new UMImage(context, articleinfo.weiboimg));
        circleMedia.setShareContent(articleinfo.weibotext);
        circleMedia.setTitle(articleinfo.title);
        controller.setShareMedia(circleMedia);

        UMImage image = new UMImage(context, articleinfo.weiboimg);
        // The QZone image takes its own URL as target, while the QZone content itself points at
        // visiturl.
        image.setTargetUrl(articleinfo.weiboimg);
        QZoneShareContent qzone = new QZoneShareContent();
        qzone.setTitle(articleinfo.title);
        qzone.setShareContent(articleinfo.weibotext);
        qzone.setTargetUrl(articleinfo.visiturl);
        qzone.setShareImage(image);
        controller.setShareMedia(qzone);

        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setShareContent(articleinfo.weibotext);
        qqShareContent.setTitle(articleinfo.title);
        qqShareContent.setShareImage(new UMImage(context, articleinfo.weiboimg));
        qqShareContent.setTargetUrl(articleinfo.visiturl);
        controller.setShareMedia(qqShareContent);

        MailShareContent mail = new MailShareContent(new UMImage(context, articleinfo.weiboimg));
        mail.setTitle(articleinfo.title);
        mail.setShareContent(articleinfo.weibotext);
        controller.setShareMedia(mail);

        SmsShareContent smsShareContent = new SmsShareContent();
        smsShareContent.setShareImage(new UMImage(context, articleinfo.weiboimg));
        smsShareContent.setShareContent(articleinfo.weibotext);
        controller.setShareMedia(smsShareContent);

        controller.openShare(context, false);
    }

    /**
     * If the platform is already authorized, a non-null handler gets an empty message with what 0
     * at once. Otherwise AuthListener wraps the handler, which may be null, and the OAuth flow
     * starts.
     */
    public static void authorize(Activity context,SHARE_MEDIA platform,Handler handler) {
        if (UMInfoAgent.isOauthed(context, platform)) {
            if (handler != null)
                handler.sendEmptyMessage(0);
        }
        else {
            controller.doOauthVerify(context, platform, new AuthListener(handler));
        }
    }

    public static void fetchUserInfo(Activity context,SHARE_MEDIA platform,String fetchType) {
        controller.getPlatformInfo(context, platform,new PlatformInfoListener(context,fetchType));
    }

    private static void configPlatforms(Activity context,String targeturl) {
        // Kept in static fields so shareArticle can set titles on them after this call.
        wxHandler = controller.getConfig().supportWXPlatform(context, "YOUR_WECHAT_APP_ID", targeturl);
        circleHandler = controller.getConfig().supportWXCirclePlatform(context, "YOUR_WECHAT_APP_ID", targeturl);

        controller.getConfig().supportQQPlatform(context, targeturl);

        // Removes several platforms from the share panel; the order below then places QZone, QQ,
        // Sina and Tencent Weibo.
        controller.getConfig().removePlatform(
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.RENREN,SHARE_MEDIA.DOUBAN,SHARE_MEDIA.SMS,
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE
        );
        controller.getConfig().setPlatformOrder(
                SHARE_MEDIA.QZONE,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.SINA,
                SHARE_MEDIA.TENCENT
        );
        // These SSO handlers for QZone and Tencent Weibo are the ones onActivityResult looks up by
        // request code.
        controller.getConfig().setSsoHandler(new QZoneSsoHandler(context));
        controller.getConfig().setSsoHandler(new TencentWBSsoHandler());
    }

    public static void loginSina(Activity context) {
        // Sina login passes fetch type "weibo", while loginQQ passes "qq".
        login(context,SHARE_MEDIA.SINA,"weibo");
    }

    /**
     * The platforms are configured with a null target URL. ShareLoginListener is passed where
     * authorize expects a Handler, and fetchType and the platform are handed to it unchanged.
     */
    public static void login(Activity context, SHARE_MEDIA platform, String fetchType) {
        progressDialog = new android.app.ProgressDialog(context);
        progressDialog.show();
        configPlatforms(context, null);
        ShareLoginListener authListener = new ShareLoginListener(context, platform, fetchType);
        if(progressDialog.isShowing()) progressDialog.dismiss();
        authorize(context,platform,authListener);
    }

    public static void loginQQ(Activity context) {
        login(context,SHARE_MEDIA.QQ,"qq");
    }

    /**
     * Only authorizations that exist are deleted, QQ and Sina each with its own listener; other
     * platforms are left alone.
     */
    public static void logout(Activity context) {
        configPlatforms(context,null);
        if(UMInfoAgent.isOauthed(context, SHARE_MEDIA.QQ)) {
            controller.deleteOauth(context, SHARE_MEDIA.QQ, new QQLogoutListener());
        }
        if(UMInfoAgent.isOauthed(context, SHARE_MEDIA.SINA)) {
            controller.deleteOauth(context,SHARE_MEDIA.SINA,new SinaLogoutListener());
        }
    }
}
