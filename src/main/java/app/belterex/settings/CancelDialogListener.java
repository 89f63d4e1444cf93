/*
 * Dialog button handler that cancels the dialog, firing its cancel listener before it closes.
 */
package app.belterex.settings;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
