/*
 * Receives server-sent events from an AI rewrite stream and passes each decoded chunk to a
 * typewriter view of EditJobDescActivity. location picks the target: 1 writes to the job title
 * view, and any other value writes to the description content view. The stream is cancelled on a
 * failure or login-required chunk, on any exception while handling an event, and on connection
 * failure.
 */
package com.dortefen.client.module.number.publish.view.activity

import com.dortefen.client.module.number.common.bean.jd.JdSSEVo
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.hrg.utils.log.Logger
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

class EditJobDescActivityAiRewriteListener(
    val location: Int,
    private val activity: EditJobDescActivity,
) : EventSourceListener() {
    override fun onEvent(
        eventSource: EventSource,
        id: String?,
        type: String?,
        data: String,
    ) {
        super.onEvent(eventSource, id, type, data)
        try {
            // Each event's data is parsed as JdSSEVo, and a null parse result drops that event
            // without cancelling the stream.
            val appendText = JsonUtils.fromJson(data, JdSSEVo::class.java) ?: return

            // The whole vo is handed over along with the text, and a null content appends an empty
            // string.
            if (appendText.isSuccess || appendText.genComplete()) {
                if (location == 1) {
                    activity.jobTitleTv?.appendTypewriter(
                        appendText.data?.content ?: "",
                        appendText
                    )
                } else {
                    activity.jdContentTv?.appendTypewriter(
                        appendText.data?.content ?: "",
                        appendText
                    )
                }
            } else if (appendText.genFail() || appendText.needLogin()) {
                eventSource.cancel()
            }
        } catch (e: Throwable) {
            // An exception from parsing or appending is logged and ends the stream instead of
            // escaping the listener.
            Logger.e("EditJobDescActivity", e)
            eventSource.cancel()
        }
    }

    override fun onFailure(
        eventSource: EventSource,
        t: Throwable?,
        response: Response?,
    ) {
        super.onFailure(eventSource, t, response)
        eventSource.cancel()
    }
}
