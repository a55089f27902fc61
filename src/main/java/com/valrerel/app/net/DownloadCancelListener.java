package com.valrerel.app.net;

import android.content.DialogInterface;

/**
 * Cancel button of the download prompt: closes the dialog only.
 */
class DownloadCancelListener implements DialogInterface.OnClickListener {

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
