/*
 * Performs one blocking HTTP call per send. The call carries the API key and application id
 * headers, plus the device id and the QA flag once they are set. The optional NetworkStateMonitor
 * is checked first and ends the call at once when the device is offline. A successful download is
 * streamed into an .html file named by downloadFile; every other response, error statuses
 * included, is read whole into a UTF-8 string. Any thrown failure is logged and turns into null,
 * so a caller cannot tell an offline device from a failed request.
 */
package ai.meldavex.network

import ai.meldavex.util.Logger
import ai.meldavex.util.NetworkStateMonitor
import java.io.File
import java.net.HttpURLConnection

/**
 * Sends a request over HTTP with the app's credentials. A protocol response keeps its body as
 * text; a download is written to a file under downloadDirectory. Any failure gives no response.
 */
class RequestSender(
    private val apiKey: String,
    private val applicationId: String,
    private val downloadDirectory: File?,
    var logger: Logger? = null
) {
    /**
     * When no monitor is set, no connectivity check is made and every request is attempted.
     */
    var networkStateMonitor: NetworkStateMonitor? = null

    /**
     * Volatile because setIsQaDevice and send may run on different threads; a change is seen by
     * the next request built.
     */
    @Volatile
    private var isQaDevice = false

    /** Sent with every request, so the server knows which installation it comes from. */
    @Volatile
    var deviceId: String? = null

    fun setIsQaDevice(value: Boolean) {
        isQaDevice = value
    }

    /**
     * Blocks for the whole exchange, so callers must run it off the main thread.
     */
    fun send(request: Request): Response? {
        networkStateMonitor?.let {
            if (!it.isConnected) {
                logger?.e("No internet connection for ${request.url}")
                return null
            }
        }
        val url = request.url
        var connection: HttpURLConnection? = null
        return try {
            // A URL that does not open an HttpURLConnection fails this cast, and the catch below
            // turns that into null.
            connection = url.openConnection() as HttpURLConnection
            // Connecting and each read wait at most TIMEOUT, 30000 ms; a stall past that throws
            // and ends in null.
            connection.connectTimeout = TIMEOUT
            connection.readTimeout = TIMEOUT
            connection.requestMethod = request.method.name
            connection.setRequestProperty(HEADER_API_KEY, apiKey)
            connection.setRequestProperty(HEADER_APPLICATION_ID, applicationId)
            // Requests sent before deviceId is assigned carry no device header at all.
            deviceId?.let { connection.setRequestProperty(HEADER_DEVICE_ID, it) }
            if (isQaDevice) connection.setRequestProperty(HEADER_QA_DEVICE, "1")
            connection.setRequestProperty("Accept", "application/json")
            val body = request.body
            if (body != null) {
                // doOutput must be set before outputStream is requested; only then is the JSON
                // text of the body written as UTF-8.
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
            }
            // Reading the status code sends the request and waits for the server's reply.
            val code = connection.responseCode
            logger?.d("${request.method} $url -> $code")
            // Statuses outside 200..299 are read from errorStream, which can be null when the
            // server sent no body.
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            // A download that gets an error status, for example 404, takes the text branch: it
            // yields Response(404, errorBody, null), and no file is written.
            if (request.type == Request.Type.DOWNLOAD && code in 200..299) {
                val file = downloadFile(request)
                // Creates downloadDirectory, or the temp fallback, on first use; an existing file
                // of the same name is overwritten.
                file.parentFile?.mkdirs()
                stream.use { input -> file.outputStream().use { input.copyTo(it) } }
                Response(code, null, file)
            } else {
                // The whole body is loaded into memory; a null errorStream leaves the text null.
                Response(code, stream?.use { it.readBytes().toString(Charsets.UTF_8) }, null)
            }
        } catch (e: Throwable) {
            logger?.e("Request to $url failed", e)
            null
        } finally {
            // Runs after the body has been fully read or copied, because the Response keeps only
            // the text or the file, never the stream.
            connection?.disconnect()
        }
    }

    private fun downloadFile(request: Request): File {
        // Campaign asset requests are named by messageId; any other request, or one whose
        // messageId is null, uses the last path segment, so path "a/b/page" gives "page.html".
        val name = (request as? CampaignAssetsRequest)?.messageId ?: request.path.substringAfterLast('/')
        val directory = downloadDirectory ?: File(System.getProperty("java.io.tmpdir"), "grow")
        return File(directory, "$name.html")
    }

    companion object {
        const val HEADER_API_KEY = "X-Grow-Api-Key"
        const val HEADER_APPLICATION_ID = "X-Grow-Application-Id"
        const val HEADER_QA_DEVICE = "X-Grow-Qa-Device"
        const val HEADER_DEVICE_ID = "X-Grow-Device-Id"
        const val TIMEOUT = 30000
    }
}
