/*
 * Writes one thread to a JsonStream as an object with the id, a name only when non-empty, its
 * stack under errorStack, and a reporting-thread flag.
 */
package com.rentafen.crashreport.collector

import com.rentafen.crashreport.store.JsonStream

class ThreadInternal(
    var id: Long,
    var name: String,
    val isErrorReportingThread: Boolean,
    var stacktrace: Stacktrace) : JsonStream.Streamable {

    override fun toStream(writer: JsonStream) {
        writer.beginObject()

        writer.name("id").value(id)
        if (!name.isEmpty()) {
            writer.name("name").value(name)
        }
        if (stacktrace != null) {
            writer.name("errorStack").value(stacktrace.stacktrace)
        }
        // The flag is left out instead of being written as false, so a missing key means this was
        // not the reporting thread.
        if (isErrorReportingThread) {
            writer.name("errorReportingThread").value(true)
        }

        writer.endObject()
    }
}
