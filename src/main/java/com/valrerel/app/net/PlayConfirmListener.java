/*
 * Starts video playback after the user accepts playing without Wi-Fi.
 */
package com.valrerel.app.net;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Confirm button of the off-Wi-Fi video prompt: plays url as the Wi-Fi case does at once.
 */
class PlayConfirmListener implements DialogInterface.OnClickListener {

    final Context context;
    final String url;

    PlayConfirmListener(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Uses only the stored context and url; the dialog and button index are ignored.
        AppUtils.playVideoDirect(context, url);
    }
}
