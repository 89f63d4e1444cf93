/*
 * Carries the generic list type that Gson needs to read saved locations back.
 */
package app.ui.listeners

import com.lorlefen.belterex.model.SavedLocation
import com.google.gson.reflect.TypeToken

class SavedLocationTypeToken: TypeToken<ArrayList<SavedLocation.Data>>()
