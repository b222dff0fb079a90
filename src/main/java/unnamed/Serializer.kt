package unnamed

import com.google.gson.Gson

/** Writes a value as JSON (Gson). */
class Serializer {
    fun serialize(value: Any?): String = Gson().toJson(value)
}
