package com.valrerel.app.net;

import android.content.DialogInterface;

/**
 * Cancel button of the off-Wi-Fi video prompt: closes the dialog only.
 */
class CancelListener implements DialogInterface.OnClickListener {

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
