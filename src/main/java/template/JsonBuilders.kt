/*
 * Supplies a base template source that resolves no names, float and int clamping helpers, and
 * JsonObjectBuilder extensions that write nullable booleans, numbers and strings, or a nested
 * object, under a key.
 */
package template

import bounds.ViewBounds
import jsonvalues.TemplateValue
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

open class JsonBuilders : TemplateSource<TemplateValue<*>> {
    override fun get(name: String): TemplateValue<*>? = null

    open fun applyBounds(bounds: ViewBounds, x: Float, y: Float) {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun clampFloat(value: Float, min: Float, max: Float): Float = when {
            value < min -> min
            value > max -> max
            else -> value
        }

        @JvmStatic
        fun clampInt(value: Int, min: Int, max: Int): Int = when {
            value < min -> min
            value > max -> max
            else -> value
        }
    }
}

fun requireNonNull(value: Any?, message: String) {
    // A null value makes requireNotNull throw IllegalArgumentException carrying the given message.
    requireNotNull(value) { message }
}

fun JsonObjectBuilder.putBoolean(key: String, value: Boolean?) {
    // A null Boolean is written as JsonNull, so the key is always present in the object.
    put(key, if (value == null) JsonNull else JsonPrimitive(value))
}

fun JsonObjectBuilder.putNumber(key: String, value: Number?) {
    // The kotlinx JsonPrimitive factory for a nullable Number returns JsonNull when the value is
    // null, as the boolean helper does explicitly.
    put(key, JsonPrimitive(value))
}

fun JsonObjectBuilder.putObject(key: String, builder: JsonObjectBuilder.() -> Unit) {
    // The lambda is run on a fresh builder, and the finished object replaces any earlier value
    // stored under the same key.
    put(key, buildJsonObject(builder))
}

fun JsonObjectBuilder.putString(key: String, value: String?) {
    put(key, JsonPrimitive(value))
}
