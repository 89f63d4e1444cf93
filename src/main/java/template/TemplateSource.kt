/*
 * Declares a single-method source of template values by name; its default method turns a missing
 * name into a TemplateException that records the JSON where the template was requested.
 */
package template

import jsonsource.JsonSource
import jsonutils.JsonUtils
import jsonvalues.TemplateValue
import org.json.JSONObject
import templates.TemplateErrorType
import templates.TemplateException

fun interface TemplateSource<T : TemplateValue<*>> {
    @Throws(TemplateException::class)
    fun getTemplateOrThrow(name: String, json: JSONObject): T = get(name) ?: throw TemplateException(
        TemplateErrorType.MISSING_TEMPLATE,
        "Template '$name' is missing!",
        null,
        JsonSource(json),
        JsonUtils.summarize(json)
    )

    fun get(name: String): T?
}
