package com.lorlefen.belterex.model

/**
 * A place suggestion in the older Places Autocomplete form, shown by its description.
 */
class Location {
    class Prediction {
        var description: String? = null
    }
}
