package app.ui.listeners

import android.util.Log
import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.permissions.openSettings
import app.permissions.showPrivacyPolicy2
import com.lorlefen.belterex.new_activities.HomeActivity
import com.lorlefen.belterex.new_activities.ModeSettingsActivity

class ActionClickListener (
    val target: Any,
    val action: Int
): View.OnClickListener{
        override fun onClick(v: View) {
            when(action) {
                //home alert dialog
                0 -> {
                     // Only closes the dialog and changes no state.
                     val activity = target as HomeActivity
                    activity.alertDialog.dismiss()
                }
                //mode settings
                1 -> {
                    val activity = target as ModeSettingsActivity
                    // If opening settings throws, the failure is logged and showPrivacyPolicy2
                    // runs instead, so the tap never crashes.
                    try {
                        activity.openSettings()
                    } catch (e: Exception) {
                        Log.e("PHSettings", "Error opening settings: ${e.message}")
                        activity.showPrivacyPolicy2()


                    }
                }

                2 -> {

                    val stateHolder = (target as t8.i).c

                    stateHolder.b(t8.j_2.a(stateHolder.i, true, 0, 0, null, null, 30))


                }
                //popup menu
                else ->{
                    val menuOwner = target as y9.a_2
                    // The menu is anchored to the tapped view. With no holder it is still shown,
                    // but empty.
                    val popupMenu = PopupMenu(v.context, v)
                    val holder = menuOwner.c
                    if (holder != null) {
                        val bindingInfo = holder.c
                        val host = bindingInfo.a
                        val resolver = bindingInfo.b
                        val menu = popupMenu.menu
                        for (menuItem in holder.d) {
                            // menu.size() before add is the position the new item will get. It is
                            // passed to the listener because every item shares id 0.
                            val index = menu.size()
                            menu.add(0, 0, 0, menuItem.c.a(resolver)).setOnMenuItemClickListener(
                                n8.m_2(host, menuItem, resolver, holder.`this$0`, index)
                            )
                        }
                    }
                    popupMenu.show()


                }

            }

        }

    }
