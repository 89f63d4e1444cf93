/*
 * Dialog button handler whose kind picks how to close: kind 0 cancels the dialog, which also fires
 * its cancel listener; any other kind only dismisses it.
 */
package app.belterex.settings;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {

            case 0:
                dialog.cancel();
                return;
            default:
                dialog.dismiss();
        }
    }
}
