/*
 * Builds the JSON sent for one attribute: its key, the type's code, its value, and date, the
 * creation time by default. toString prints that same JSON.
 */
package ai.meldavex.attribute

import org.json.JSONObject
import java.util.Date

/**
 * A user attribute: a key, its type and its value (String, Number, Boolean or Date). A date
 * travels as epoch milliseconds.
 */
class Attribute(val key: String, val type: AttributeType, val value: Any, val date: Date = Date()) {

    fun toJSON(): JSONObject {
        val json = JSONObject()
        json.put("key", key)
        json.put("type", type.value)
        json.put("value", if (value is Date) value.time else value)
        json.put("date", date.time)
        return json
    }

    override fun toString(): String = toJSON().toString()
}
