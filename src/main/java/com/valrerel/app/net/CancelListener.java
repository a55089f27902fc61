/*
 * Shared negative-button handler for the app's prompts that does nothing but close the dialog.
 */
package com.valrerel.app.net;

import android.content.DialogInterface;

/**
 * Cancel button of the prompts (off-Wi-Fi video, download, exit): closes the dialog only.
 */
class CancelListener implements DialogInterface.OnClickListener {

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
