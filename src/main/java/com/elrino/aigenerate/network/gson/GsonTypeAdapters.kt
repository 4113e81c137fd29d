/*
 * Picks which concrete subtype of AnimalFusionResponse or VideoInfoResponse Gson builds, based on
 * which top-level keys the JSON object has. Each register function adds one JsonDeserializer to a
 * GsonBuilder and returns that same builder, and registerAllTypeAdapters chains both. Each
 * deserializer passes the chosen subtype class to context.deserialize, which parses the whole,
 * unchanged JSON with Gson's adapter for that class. When several keys are present, the order of
 * the key checks decides the subtype.
 */
package com.elrino.aigenerate.network.gson

import com.elrino.aigenerate.network.model.fusion.AnimalFusionResponse
import com.elrino.aigenerate.network.model.fusion.VideoInfoResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

object GsonTypeAdapters {
    /**
     * Registers all custom type adapters for API response parsing
     *
     * @return The GsonBuilder with all adapters registered
     */
    fun GsonBuilder.registerAllTypeAdapters(): GsonBuilder {
        // Both calls change and return this same builder, and their order does not matter because
        // they cover different types.
        return this
            .let { it.registerAnimalFusionResponseAdapter() }
            .let { it.registerVideoInfoResponseAdapter() }
    }

    /**
     * Registers the AnimalFusionResponse type adapter
     */
    fun GsonBuilder.registerAnimalFusionResponseAdapter(): GsonBuilder {
        // registerTypeAdapter matches this exact class only, so the context.deserialize calls
        // below, which ask for subtype classes, do not loop back into this deserializer.
        registerTypeAdapter(
            AnimalFusionResponse::class.java,
            object : JsonDeserializer<AnimalFusionResponse> {
                override fun deserialize(
                    json: JsonElement,
                    typeOfT: Type,
                    context: JsonDeserializationContext,
                ): AnimalFusionResponse {
                    // A body that is not a JSON object, such as an array, makes asJsonObject throw
                    // IllegalStateException.
                    val jsonObject = json.asJsonObject

                    // Only whether a data key is present counts, not its value, so {"data": null}
                    // still gives Success, and any object without data, even {}, gives Error.
                    return if (jsonObject.has("data")) {
                        context.deserialize<AnimalFusionResponse>(
                            json,
                            AnimalFusionResponse.Success::class.java,
                        )
                    } else {
                        context.deserialize<AnimalFusionResponse>(
                            json,
                            AnimalFusionResponse.Error::class.java,
                        )
                    }
                }
            },
        )

        return this
    }

    /**
     * Registers the VideoInfoResponse type adapter
     */
    fun GsonBuilder.registerVideoInfoResponseAdapter(): GsonBuilder {
        registerTypeAdapter(
            VideoInfoResponse::class.java,
            object : JsonDeserializer<VideoInfoResponse> {
                override fun deserialize(
                    json: JsonElement,
                    typeOfT: Type,
                    context: JsonDeserializationContext,
                ): VideoInfoResponse {
                    val jsonObject = json.asJsonObject

                    // Branches are tried from the top, so data wins over result and correlationId:
                    // {"data":{},"result":{"errorMessage":"x"}} gives Failed, {"data":{}} alone
                    // gives Success, {"correlationId":"x"} gives Failed and {} gives Error.
                    return when {
                        jsonObject.has("data") -> {
                            if (jsonObject.has("result")) {
                                val resultJsonElement = jsonObject.get("result")
                                // A result that is a string, number, array or JSON null leaves
                                // result null, which sends the body to Failed below.
                                val result = if (resultJsonElement != null && resultJsonElement is JsonObject) {
                                    jsonObject.get("result") as? JsonObject
                                } else {
                                    null
                                }

                                // Only an object result without an error message counts as success
                                if (result != null && !result.has("errorMessage")) {
                                    context.deserialize<VideoInfoResponse>(
                                        json,
                                        VideoInfoResponse.Success::class.java,
                                    )
                                } else {
                                    context.deserialize<VideoInfoResponse>(
                                        json,
                                        VideoInfoResponse.Failed::class.java,
                                    )
                                }
                            } else {
                                context.deserialize<VideoInfoResponse>(
                                    json,
                                    VideoInfoResponse.Success::class.java,
                                )
                            }
                        }

                        // Reached only when there is no data key, and either key then means
                        // Failed, whatever its value.
                        jsonObject.has("result") ||
                        jsonObject.has("correlationId") -> {
                            context.deserialize<VideoInfoResponse>(
                                json,
                                VideoInfoResponse.Failed::class.java,
                            )
                        }

                        else -> {
                            context.deserialize<VideoInfoResponse>(
                                json,
                                VideoInfoResponse.Error::class.java,
                            )
                        }
                    }
                }
            },
        )

        return this
    }
}
