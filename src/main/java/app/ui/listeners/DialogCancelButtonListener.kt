/*
 * Cancels the dialog, whichever button it is attached to.
 */
package app.ui.listeners

import android.content.DialogInterface

class DialogCancelButtonListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()    }

}
