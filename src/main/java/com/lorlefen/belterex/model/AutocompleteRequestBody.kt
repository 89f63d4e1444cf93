/*
 * Holds a single nullable input string to be sent as a request body.
 */
package com.lorlefen.belterex.model

data class AutocompleteRequestBody(
    val input: String?
)
