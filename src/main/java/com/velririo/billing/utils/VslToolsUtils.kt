/*
 * Builds a ToolsConfig by parsing JSON with Gson. The remote-config string is tried first, and a
 * JSON file bundled as a raw resource is used when the remote string is empty or fails to parse.
 */
package com.velririo.billing.utils

import android.util.Log
import com.google.gson.Gson
import com.velririo.billing.R
import com.velririo.billing.data.remoteconfig.vslBillingRemoteConfig
import com.velririo.billing.model.ToolsConfig

object VslToolsUtils {
    /**
     * Reads the whole raw resource as text and parses it. Any exception, such as a missing
     * resource or malformed JSON, is logged and turns into a null result.
     */
    fun loadDefaultToolsConfig(context: android.content.Context): ToolsConfig? {
        return try {
            val inputStream = context.resources.openRawResource(R.raw.vsl_tools_config_default)
            val jsonString = inputStream.bufferedReader().use { it.readText() }
            Gson().fromJson(jsonString, ToolsConfig::class.java)
        } catch (ex: Exception) {
            Log.e("Tool config", "Get default config error: $ex", ex)
            null
        }
    }


    /**
     * An empty remote string skips parsing and goes straight to the bundled default. If parsing
     * throws, the error is logged and the bundled default is returned instead.
     */
    internal fun generateVslTools(context: android.content.Context):ToolsConfig?{
        var onlineConfig: ToolsConfig? = null
        if (vslBillingRemoteConfig.toolsConfig.isNotEmpty()) {
            onlineConfig = try {
                Gson().fromJson(
                    vslBillingRemoteConfig.toolsConfig,
                    ToolsConfig::class.java
                )
            } catch (ex: Exception) {
                Log.e("Tool config", "Get from remote error: $ex", ex)
                loadDefaultToolsConfig(context)
            }

        } else {
            onlineConfig = loadDefaultToolsConfig(context)
        }
        return onlineConfig
    }

}
