/*
 * Cancels the dialog for any button it is attached to.
 */
package app.ui.listeners

import android.content.DialogInterface

class DialogCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()     }

}
