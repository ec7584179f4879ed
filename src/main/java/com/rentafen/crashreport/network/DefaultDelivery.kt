package com.rentafen.crashreport.network

import com.rentafen.crashreport.AESUtil
import com.rentafen.crashreport.Connectivity
import com.rentafen.crashreport.EventPayload
import com.rentafen.crashreport.Logger
import com.rentafen.crashreport.Session
import com.rentafen.crashreport.store.JsonStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager

/**
 * The default delivery mechanism for sending crash reports
 */
internal class DefaultDelivery(
  private val connectivity: Connectivity?,
  val logger: Logger
) : Delivery {

  override fun deliver(payload: EventPayload, deliveryParams: DeliveryParams): DeliveryStatus {
    val deliveryStatus = deliver(
      deliveryParams.endpoint, payload,
      deliveryParams.headers
    )
    logger.i("Error API request finished with status $deliveryStatus")
    return deliveryStatus
  }

  override fun deliver(session: Session, deliveryParams: DeliveryParams): String? {
    val deliveryStatus = deliverResult(
      deliveryParams.endpoint, session,
      deliveryParams.headers
    )
    logger.i("Session API request finished with result $deliveryStatus")

    return deliveryStatus
  }

  /**
   * Delivers an arbitrary payload of JSON data to the specified `urlString`
   * and returns the resulting [DeliveryStatus].
   *
   * Returns UNDELIVERED without sending anything when there is no network connection.
   * Exceptions are caught and logged, and FAILURE is returned.
   */
  fun deliver(
    urlString: String,
    streamable: JsonStream.Streamable,
    headers: Map<String, String?>
  ): DeliveryStatus {
    // Don't try and deliver payload if we are not connected to a network.
    if (connectivity != null && !connectivity.hasNetworkConnection()) {
      return DeliveryStatus.UNDELIVERED
    }

    // Declared outside the try so the finally block can disconnect it even when the request fails
    // midway.
    var conn: HttpURLConnection? = null

    try {
      val bytes = serializeJsonPayload(streamable)
      conn = makeRequest(URL(urlString), bytes, headers)
      val responseCode = conn.responseCode
      val status = getDeliveryStatus(responseCode)
      logRequestInfo(responseCode, conn, status)
      return status
    } catch (exception: OutOfMemoryError) {
      logger.w(
        "Encountered OOM delivering payload, falling back to persist on disk",
        exception
      )
    } catch (exception: IOException) {
      logger.w("IOException encountered in request", exception)
    } catch (exception: Throwable) {
      logger.w("Unexpected error delivering payload", exception)
    } finally {
      try {
        conn?.disconnect()
      } catch (ex: Throwable) {
      }
    }
    // Reached after any caught error, including OOM, and after an exception while reading the
    // response.
    return DeliveryStatus.FAILURE
  }

  /**
   * Delivers an arbitrary payload of JSON data to the specified `urlString`.
   * Returns the response body if the server answered with code 200, an empty string
   * for any other response or error, and null when there is no network connection.
   */
  fun deliverResult(
    urlString: String,
    streamable: JsonStream.Streamable,
    headers: Map<String, String?>
  ): String? {
    // Don't try and deliver payload if we are not connected to a network.
    if (connectivity != null && !connectivity.hasNetworkConnection()) {
      return null
    }

    var conn: HttpsURLConnection? = null

    try {
      val bytes = serializeJsonPayload(streamable)
      conn = makeRequest(URL(urlString), bytes, headers)
      val responseCode = conn.responseCode
      val status = getDeliveryStatus(responseCode)
      val result = logRequestInfo(responseCode, conn, status)

      if (status == DeliveryStatus.DELIVERED) {
        return result
      }
    } catch (exception: OutOfMemoryError) {
      logger.w("Encountered OOM delivering session", exception)
    } catch (exception: IOException) {
      logger.w("IOException encountered in request session", exception)
    } catch (exception: Throwable) {
      logger.w("Unexpected error delivering session", exception)
    } finally {
      try {
        conn?.disconnect()
      } catch (ex: Throwable) {
      }
    }
    // Also returned for any non-200 response. An empty string means the request was made but not
    // accepted, while null means there was no network.
    return ""
  }

  /**
   * Makes a network request to the given URL, encrypts the json payload and writes it to the request body
   */
  private fun makeRequest(
    url: URL, json: ByteArray?,
    headers: Map<String, String?>
  ): HttpsURLConnection {
    // A URL whose connection is not HTTPS fails this cast, and callers catch that as an unexpected
    // error.
    val connection = (url.openConnection() as HttpsURLConnection).apply {
      doOutput = true
      sslSocketFactory = createSSLSocketFactory()
    }
    json?.let {
      logger.d("makeRequest json: ${String(it)}")
    }
    // The length is taken from the encrypted bytes, not the JSON, because the encrypted bytes are
    // what is written.
    val body = AESUtil.encrypt(json)
    // This must be set before outputStream is opened. The body is then streamed with a fixed
    // Content-Length.
    connection.setFixedLengthStreamingMode(body.size)
    headers.forEach { (key, value) ->
      if (value != null) {
        connection.addRequestProperty(key, value)
      }
    }
    val os = connection.outputStream
    os.use {
      it.write(body)
    }
    return connection
  }

  /**
   * Extracts the message body from the given [HttpURLConnection] along with the request
   * status code and logs it all at the verbose logging level.
   */
  @Throws(IOException::class)
  private fun logRequestInfo(
    code: Int,
    conn: HttpURLConnection, status: DeliveryStatus
  ): String {
    val result: String
    logger.i(
      "Request completed with code $code, " +
        "message: ${conn.responseMessage}, " +
        "headers: ${conn.headerFields}"
    )
    // For 4xx and 5xx responses, getInputStream throws IOException, and an empty body is used
    // instead.
    result = try {
      conn.inputStream.bufferedReader(Charsets.UTF_8).use { inputData ->
        inputData.readText()
      }
    } catch (exception: IOException) {
      ""
    }
    logger.d("Received request response: $result}")
    if (status != DeliveryStatus.DELIVERED) {
      conn.errorStream?.bufferedReader(Charsets.UTF_8)?.use { errorData ->
        val errorStream = errorData.readText()
        logger.w("Request error details: $errorStream")
      }
    }
    return result
  }

  /**
   * Returns the delivery status based upon the status code parameter.
   */
  internal fun getDeliveryStatus(responseCode: Int): DeliveryStatus {
    // For example, 404 gives FAILURE, while 408, 429 and 500 give UNDELIVERED. 201 also gives
    // UNDELIVERED, because only 200 counts as delivered.
    val undeliveredResponseCodes = (400..499).filter { statusCode ->
      statusCode !in listOf(408, 429)
    }
    return when {
      (responseCode == 200) -> DeliveryStatus.DELIVERED
      (undeliveredResponseCodes.contains(responseCode)) -> DeliveryStatus.FAILURE
      else -> DeliveryStatus.UNDELIVERED
    }
  }

  /**
   * Creates a TLS socket factory that uses [SafeTrustManager].
   *
   * @return SSL socket factory, null if unsupported
   */
  private fun createSSLSocketFactory(): SSLSocketFactory? {
    // Any failure to build the TLS context yields null.
    return try {
      SSLContext.getInstance("TLS").apply {
        val tms = arrayOf<TrustManager>(SafeTrustManager())
        init(null, tms, null)
      }.socketFactory
    } catch (exception: Exception) {
      null
    }
  }
}
