/*
 * Wraps the Apache HTTP client for GET requests with a user agent shared by all instances.
 * downloadBytes adds fixed app parameters to the query, reads the whole body into memory and then
 * shuts its client down. openStream sends only the given parameters and returns the live body
 * stream. Both return null unless the status is 200 or when the request throws, in which case the
 * exception is logged.
 */
package com.valrerel.app.net;

import android.net.Uri;

import com.valrerel.app.MainApp;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

@SuppressWarnings("deprecation")
public class HttpClientHelper {
    private String url;
    private HttpParams params = new BasicHttpParams();
    /**
     * Built once per process by getUserAgent and then reused by every instance.
     */
    private static String userAgent;

    public HttpClientHelper(String url) {
        //HTTP连接及返回的超时时间为30秒
        HttpConnectionParams.setConnectionTimeout(params, 30000);
        HttpConnectionParams.setSoTimeout(params, 30000);
        this.url = url;
        // Filling the static user agent here lets the request methods read the field directly.
        userAgent = getUserAgent();
    }

    public static String appendParams(String url, Map<String, Object> params) {
        StringBuilder sb = new StringBuilder(url);
        if (sb.indexOf("?") < 0)
            sb.append('?');
        for (String name : params.keySet()) {
            sb.append('&');
            sb.append(name);
            sb.append('=');
            sb.append(Uri.encode(String.valueOf(params.get(name))));
        }
        return sb.toString().replace("?&", "?");
    }

    public String getUserAgent() {
        if (StringUtils.isEmpty(userAgent)) {
            // A sessionCount of 0 picks the "/Android/" form, any other value "/AndroidPad/"; the
            // result is cached, so later changes to sessionCount do not alter it.
            if (MainApp.sessionCount == 0)
                userAgent = AppConfig.APP_USER_AGENT + "/Android/" + MainApp.versionName + "/" + android.os.Build.MODEL;
            else
                userAgent = AppConfig.APP_USER_AGENT + "/AndroidPad/" + MainApp.versionName + "/" + android.os.Build.MODEL;
        }
        return userAgent;
    }

    // Ignores the argument and fetches the URL given to the constructor.
    public byte[] downloadBytes(String url) {
        return downloadBytes(this.url, null);
    }

    public byte[] downloadBytes(String url, Map<String, Object> params) {
        byte[] buffer = null;
        DefaultHttpClient httpclient = new DefaultHttpClient(this.params);

        // A caller's map is filled in place with these fixed keys, overwriting entries of the same
        // name.
        if (params == null)
            params = new HashMap<String, Object>();
        params.put("lang", MainApp.getInstance().getLocaleCode());
        params.put("os", "android");
        params.put("channel", MainApp.channelId);
        params.put("version", MainApp.versionName);
        params.put("pkg", MainApp.packageName);
        params.put("support", "api_img_tq_video_down");

        url = appendParams(url, params);

        HttpGet httpget = new HttpGet(url);
        httpget.addHeader("User-Agent", userAgent);

        try {
            HttpResponse response = httpclient.execute(httpget);
            // Any status other than 200 returns null without reading the body.
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                buffer = EntityUtils.toByteArray(response.getEntity());
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        } finally {
            // Runs on success and failure alike, closing the client's connections once the body is
            // in memory.
            httpclient.getConnectionManager().shutdown();
        }

        return buffer;
    }

    public InputStream openStream(String url, Map<String, Object> params) {
        InputStream inputStream = null;
        DefaultHttpClient httpclient = new DefaultHttpClient(this.params);

        // Unlike downloadBytes, no fixed app parameters are added; a null map leaves the URL
        // unchanged.
        if (params != null)
            url = appendParams(url, params);

        HttpGet httpget = new HttpGet(url);
        httpget.addHeader("User-Agent", userAgent);

        try {
            HttpResponse response = httpclient.execute(httpget);
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                // The client is not shut down here, since that would close the connection the
                // returned stream reads from; closing the stream is left to the caller.
                inputStream = response.getEntity().getContent();
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }

        return inputStream;
    }

    public byte[] downloadBytes() {
        return downloadBytes(url);
    }
}
