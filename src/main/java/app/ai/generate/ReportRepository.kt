/*
 * Sends a four-field report as JSON to the report endpoint under the AI service's base URL and
 * returns a Result. The request body and the response are logged. Any exception becomes a failed
 * Result carrying that exception.
 */
package app.ai.generate

import android.util.Log
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.data.dto.ReportRequestDto
import app.data.RemoteConfigSource
import com.elrino.aigenerate.AiServiceConfig
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType

class ReportRepository(
    private val client: HttpClient
) : RemoteConfigSource {

    companion object {}

    override suspend fun sendReport(report1: String, report2: String, report3: String, report4: String): Result<Unit> {
        val body = ReportRequestDto(report1, report2, report3, report4)
        Log.d("ReportRepository", "sendReport request: $body")
        
        return try {
            // trimEnd('/') strips trailing slashes from the base URL, so a base ending in '/'
            // still joins the path with exactly one slash.
            val response: HttpResponse = client.post(AiServiceConfig.baseUrl.trimEnd('/') + "/api/v1/vsl/report") {
                contentType(ContentType.Application.Json)
                setBody(body)
            }
            val responseBody = response.bodyAsText()
            Log.d("ReportRepository", "sendReport success: status=${response.status}, body=$responseBody")
            // The HTTP status is only logged and is not checked here, so a failed Result comes
            // only from a thrown exception.
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("ReportRepository", "sendReport failure: ${e.message}", e)
            Result.failure(e)
        }
    }
}
