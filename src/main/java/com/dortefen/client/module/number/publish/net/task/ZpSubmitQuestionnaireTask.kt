/*
 * Builds the POST request that submits a questionnaire. The endpoint comes from PublishUrlManager
 * when the task is constructed, and the body is filled only when the base task calls
 * processParams. There the survey is serialized to JSON with Gson and parsed back into a key/value
 * map for addParams, with MapDeserializer registered so that JSON numbers become Long or Double
 * rather than Gson's default Double. A null survey leaves the request without parameters.
 */
package com.dortefen.client.module.number.publish.net.task

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.dortefen.client.module.number.publish.bean.PublishSurvey
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager
import java.lang.reflect.Type

class ZpSubmitQuestionnaireTask(
    private val publishSurvey: PublishSurvey?,
) : ZpPublishBaseTask<String?>() {

    init {
        method = "POST"
        url = PublishUrlManager.getPublishUrl(70).reqUrl
    }

    override fun processParams() {
        publishSurvey?.let {
            val gson = GsonBuilder()
                .registerTypeAdapter(object : TypeToken<Map<String, Any>>() {}.type, MapDeserializer())
                .create()
            // The JSON round trip turns the bean into a map keyed by field name, with nested
            // objects as nested maps and arrays as lists.
            addParams(
                gson.fromJson(
                    gson.toJson(publishSurvey),
                    object : TypeToken<Map<String, Any>?>() {}.type
                )
            )
        }
    }

    // Keeps integral numbers as Long/Int instead of Gson's default Double
    class MapDeserializer : JsonDeserializer<Map<String, Any>> {
        override fun deserialize(
            json: JsonElement,
            type: Type,
            context: JsonDeserializationContext
        ): Map<String, Any> {
            // A top-level array or primitive is not a map, so it yields an empty map instead of
            // failing.
            return readJsonElement(json) as? Map<String, Any> ?: emptyMap()
        }

        private fun readJsonElement(json: JsonElement): Any? {
            return when {
                json.isJsonObject -> {
                    // Each value is converted recursively, so nesting of any depth is handled.
                    json.asJsonObject.entrySet().associate { (key, value) ->
                        key to readJsonElement(value)
                    }
                }
                json.isJsonArray -> {
                    json.asJsonArray.map { element ->
                        readJsonElement(element)
                    }
                }
                json.isJsonPrimitive -> {
                    val primitive = json.asJsonPrimitive
                    when {
                        primitive.isBoolean -> primitive.asBoolean
                        primitive.isString -> primitive.asString
                        primitive.isNumber -> {
                            // The raw text decides the type, e.g. "42" becomes 42L and "3.5"
                            // becomes 3.5.
                            parseNumber(primitive.asString)
                        }
                        else -> primitive.asString
                    }
                }
                json.isJsonNull -> null
                else -> null
            }
        }

        private fun parseNumber(numberStr: String): Number {
            return try {
                when {
                    numberStr.toLongOrNull() != null -> numberStr.toLong()
                    numberStr.toIntOrNull() != null -> numberStr.toInt()
                    else -> numberStr.toDouble()
                }
            } catch (e: Exception) {
                // Text that no numeric parse accepts becomes 0 instead of throwing.
                0
            }
        }
    }
}
