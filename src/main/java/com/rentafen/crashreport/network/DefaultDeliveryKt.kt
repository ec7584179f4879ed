/*
 * Serializes a streamable object into JSON bytes for a request body. It writes through a buffered
 * PrintWriter into an in-memory stream and returns that stream's bytes once the JsonStream block
 * has finished.
 */
@file:JvmName("DefaultDeliveryKt")

package com.rentafen.crashreport.network

import com.rentafen.crashreport.store.JsonStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.PrintWriter

/**
 * Serializes JSONStream as a JSON string byte array.
 */
@Throws(IOException::class)
internal fun serializeJsonPayload(streamable: JsonStream.Streamable): ByteArray {
  return ByteArrayOutputStream().use { baos ->
    val writer = PrintWriter(baos).buffered()
    JsonStream(writer).use { jsonWriter ->
      streamable.toStream(jsonWriter)
    }
    baos.toByteArray()
  }
}
