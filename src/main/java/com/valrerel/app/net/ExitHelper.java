/*
 * Builds and shows the exit confirmation prompt for one activity.
 */
package com.valrerel.app.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.valrerel.app.R;

public class ExitHelper {

    /**
     * Asks whether to exit; confirming finishes the activity, cancelling only closes the dialog.
     */
    public static void showExitDialog(final Activity activity) {
        // Shown at once with an info icon. Confirming calls finish on this same activity, which
        // ends that activity only, not the whole app; the two button texts come from string
        // resources.
        new AlertDialog.Builder(activity)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle(R.string.exit_dialog_title)
                .setMessage(R.string.exit_dialog_message)
                .setPositiveButton(R.string.exit_dialog_confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .setNegativeButton(R.string.exit_dialog_cancel, new CancelListener())
                .create().show();
    }
}
