/*
 * Static helpers used across the app: they start screens (comments, web center, center home,
 * external viewer, video player) with the extras those screens read, send app-wide broadcasts,
 * show toasts and option dialogs, and save a share image to external storage. The dialog helpers
 * hand each selection to FontSizeListener or ImageLoadListener, which write the choice to
 * AppConfig. applyFontSize reads that setting back, so WebViews follow the saved choice.
 * downloadShareImage and installOrDownload build paths under the external storage directory and
 * reuse a file already present under the same name.
 */
package com.valrerel.app.net;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.valrerel.app.CommentActivity;
import com.valrerel.app.MainApp;
import com.valrerel.app.R;
import com.valrerel.app.center.CenterHomeActivity;
import com.valrerel.app.center.CenterWebCenterActivity;
import com.valrerel.app.json.ArticleInfo;
import com.valrerel.app.widget.FontSizeDialog;
import com.valrerel.app.widget.ImageLoadDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AppUtils {
    /**
     * 获取外存目录
     * Throws NullPointerException when external storage is not mounted.
     */
    public static String getSdCardPath() {
        boolean exist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        File file = exist ? Environment.getExternalStorageDirectory() : null;
        return file.toString();
    }

    /**
     * 获取网络文件名
     */
    public static String getFileName(String filepath) {
        if (StringUtils.isEmpty(filepath))
            return "";
        int startIndex = filepath.lastIndexOf(File.separator);
        return filepath.substring(startIndex + 1);
    }

    /**
     * 频道点击刷新
     */
    public static void sendChannelRefresh(Context mContext) {
        // The intent carries only the action, no extras.
        mContext.sendBroadcast(new Intent(AppConfig.APP_BroadCast_ChannelViewRefresh));
    }

    public static void showToast(Context mContext, int id) {
        Toast.makeText(mContext, mContext.getString(id), Toast.LENGTH_LONG).show();
    }

    /**
     * Reads the saved "font_size" setting (default "normal") and maps it to a WebView text size;
     * any other value leaves the current size untouched. FontSizeListener calls this after storing
     * a new choice.
     */
    public static void applyFontSize(Context context, WebView view) {
        WebSettings settings = view.getSettings();
        String fontSize = AppConfig.getInstance().getConfig("font_size", "normal");
        String[] fontSizes = context.getResources().getStringArray(R.array.font_size);
        for (int index = 0; index < fontSizes.length; index++) {
            if (fontSize.equals("smaller")) {
                settings.setTextSize(WebSettings.TextSize.SMALLER);
            } else if (fontSize.equals("normal")) {
                settings.setTextSize(WebSettings.TextSize.NORMAL);
            } else if (fontSize.equals("larger")) {
                settings.setTextSize(WebSettings.TextSize.LARGER);
            } else if (fontSize.equals("largest")) {
                settings.setTextSize(WebSettings.TextSize.LARGEST);
            }
        }
    }

    public static void showFontSizeDialog(Context context, TextView textView) {
        showFontSizeDialogFor(context, textView, null);
    }

    public static void showFontSizeDialogForWebViews(Context context, List<WebView> views) {
        showFontSizeDialogFor(context, null, views);
    }

    /**
     * The public wrappers pass exactly one of textView or views; FontSizeListener skips whichever
     * is null, so the same dialog serves a settings label or a set of open pages.
     */
    private static void showFontSizeDialogFor(Context context, TextView textView, List<WebView> views) {
        FontSizeDialog dialog = new FontSizeDialog(context);
        dialog.setOnFontSizeSelectListener(new FontSizeListener(context, textView, views));
        dialog.show();
    }

    public static void openComments(Context context, ArticleInfo articleinfo) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The article's title, page URL, comment list and posting URLs, and share text and image
        // travel under these fixed keys, which must match the names the receiving activity looks
        // up.
        bundle.putString("title", articleinfo.title);
        bundle.putString("articleurl", articleinfo.url);
        bundle.putString("commenturl", articleinfo.commentsurl);
        bundle.putString("postcommenturl", articleinfo.postcommenturl);
        bundle.putString("weibotext", articleinfo.weibotext);
        bundle.putString("weiboimg", articleinfo.weiboimg);

        intent.setClass(context, CommentActivity.class);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    public static void showMessage(Context context, String mssage) {
        Toast.makeText(context, mssage, Toast.LENGTH_LONG).show();
    }

    /**
     * Carries a third-party login result as "openlogin_*" extras; gender goes as an int, all
     * others as strings.
     */
    public static void sendOpenLoginBroadcast(Context context, String openType, String uid, String authToken, String authExpireTime, String nickname, int gender, String avatar) {
        Intent intent = new Intent(AppConfig.APP_BroadCast_OpenLogin);
        intent.putExtra("openlogin_type", openType);
        intent.putExtra("openlogin_uid", uid);
        intent.putExtra("openlogin_token", authToken);
        intent.putExtra("openlogin_expiretime", authExpireTime);
        intent.putExtra("openlogin_nickname", nickname);
        intent.putExtra("openlogin_gender", gender);
        intent.putExtra("openlogin_avatar", avatar);
        context.sendBroadcast(intent);
    }

    public static void sendBroadcast(Context context,String boradcast,Map<String,Object> params) {
        Intent intent = new Intent(boradcast);
        if (params != null) {
            Iterator iterator = params.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                // Each value becomes a string by concatenation, so receivers always read String
                // extras; a null value arrives as the text "null".
                intent.putExtra(key,"" + params.get(key));
            }
        }
        context.sendBroadcast(intent);
    }

    public static void openWebCenter(Context context,String url,boolean showHeadLayout) {
        Intent intent = new Intent(context, CenterWebCenterActivity.class);
        // url_type -1 goes together with redirect_url; openCenterHome sends the same pair.
        intent.putExtra("url_type", -1);
        intent.putExtra("redirect_url", url);
        intent.putExtra("show_headlayout", showHeadLayout);
        context.startActivity(intent);
    }

    public static void hideKeyboard(View view) {
        // The keyboard is hidden for the window that holds this view, found through its window
        // token.
        InputMethodManager inputmanger = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String downloadShareImage(String weiboimg) {
        InputStream in;
        FileOutputStream fos;
        String filepath = "";
        try {
            String dirpath = getSdCardPath() + '/' + AppConfig.APP_SHARE_PATH;
            String filename = getFileName(weiboimg);

            File sf = new File(dirpath);
            if (!sf.exists()) {
                // mkdirs also creates missing parent folders; its result is not checked, so a
                // failure shows up as an exception when the file is opened.
                sf.mkdirs();
            }

            sf = new File(dirpath + "/" + filename);
            if (!sf.exists()) {
                HttpClientHelper httpclient = new HttpClientHelper(weiboimg);
                byte[] data = httpclient.downloadBytes();

                in = new ByteArrayInputStream(data);
                fos = new FileOutputStream(sf);

                // Copies the in-memory bytes to the file in 1024-byte chunks.
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = in.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                in.close();
                fos.close();
            }
            // Reached both after a fresh download and when the file already existed, so a stored
            // image is reused.
            filepath = dirpath + "/" + filename;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filepath;
    }

    /**
     * 评论刷新
     */
    public static void sendCommentRefresh(Context mContext) {
        mContext.sendBroadcast(new Intent(
                AppConfig.APP_BroadCast_CommentViewRefresh));
    }

    /**
     * Same pattern as the font dialog: ImageLoadListener stores the pick under "image_load" and
     * updates the optional label.
     */
    public static void showImageLoadDialog(Context context, TextView textView) {
        ImageLoadDialog dialog = new ImageLoadDialog(context);
        dialog.setOnImageLoadSelectListener(new ImageLoadListener(context, textView));
        dialog.show();
    }

    public static void openCenterHome(Context context, String url) {
        Intent intent = new Intent(context,
                CenterHomeActivity.class);
        // A null or empty url opens the center home with no redirect extras.
        if (!"".equals(url) && url != null) {
            intent.putExtra("url_type", -1);
            intent.putExtra("redirect_url", url);
        }
        context.startActivity(intent);
    }

    public static void openWebView(Context context, String url) {
        openWebCenter(context, url, true);
    }

    public static void openExternalUrl(Context context, String url) {
        try {
            // Hands the URL to whatever app handles ACTION_VIEW for it; a null URL or no matching
            // app ends in the catch, which only prints the trace.
            Uri uri = Uri.parse(url);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void playVideo(Context context, String url) {
        MainApp app = (MainApp) context.getApplicationContext();
        // Any network type other than 1 asks for confirmation first, with PlayConfirmListener on
        // the positive button and CancelListener on the negative one; type 1 plays at once.
        if (app.getNetworkType() != 1) {
            new AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setTitle("非Wifi环境下,是否打开视频?")
                    .setPositiveButton("确定", new PlayConfirmListener(context,url))
                    .setNegativeButton("取消", new CancelListener())
                    .create().show();
        } else {
            playVideoDirect(context, url);
        }
    }

    static void playVideoDirect(Context context, String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW);
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            it.putExtra("oneshot", 0);
            it.putExtra("configchange", 0);
            it.setDataAndType(uri, "video/*");
            context.startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An existing file of the same name in the download folder (the one MainApp.downloadFile
     * writes to) is installed directly, without checking that it is complete. Otherwise the user
     * confirms before the download starts.
     */
    public static void installOrDownload(Context context, String apkurl) {
        String filename = getFileName(apkurl);

        // The folder is the external storage directory plus APP_DOWNLOAD_PATH, and the file name
        // is the URL's last path segment.
        String path = Environment.getExternalStorageDirectory() + "/"
                + AppConfig.APP_DOWNLOAD_PATH;
        path += "/" + filename;

        File file = new File(path);
        if (file.exists()) {
            MainApp app = (MainApp) context.getApplicationContext();
            app.installApk(file);
        } else {
            new AlertDialog.Builder(context)
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setTitle("温馨提示")
                    .setMessage("建议在Wifi环境下进行下载.")
                    .setPositiveButton("下载", new DownloadConfirmListener(context, apkurl))
                    .setNegativeButton("取消", new CancelListener())
                    .create().show();
        }
    }
}
