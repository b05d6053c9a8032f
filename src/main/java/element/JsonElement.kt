package element

/**
 * A JSON value tree; a JSON null is a null element.
 */
sealed class JsonElement {
    data class JsonString(val value: String) : JsonElement()

    data class JsonNumber(val value: Number) : JsonElement()

    data class JsonBoolean(val value: Boolean) : JsonElement()

    data class JsonObject(val value: Map<String, JsonElement?>) : JsonElement()

    data class JsonArray(val value: List<JsonElement?>) : JsonElement()
}
