/*
 * Gives Gson the generic list type for decoding saved places.
 */
package com.lorlefen.belterex.flash_light_foreground_services

import com.google.gson.reflect.TypeToken

import com.lorlefen.belterex.model.SavedLocation

class LocationListTypeToken : TypeToken<ArrayList<SavedLocation.Data>>()
