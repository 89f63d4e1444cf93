/*
 * Looks up a template by name in the holder's current value, cast to b_2 and read with
 * getOrDefault and a null default, and returns null when no entry exists.
 */
package template

import holders.ResourceHolder
import jsonvalues.TemplateValue
import templates.Template
import u.b_2

class MapTemplateSource<T : Template<*>>(val templates: ResourceHolder, fallback: JsonBuilders) : TemplateSource<TemplateValue<*>> {
    @Suppress("UNCHECKED_CAST")
    override fun get(name: String): TemplateValue<*>? {
        // The holder's value is read on each call, so a replaced value is seen on the next lookup;
        // an entry that is not a Template makes the cast throw.
        val template = (templates.value as b_2<String, Any?>).getOrDefault(name, null) as Template<*>?
        if (template != null) {
            return template
        }
        return null
    }
}
