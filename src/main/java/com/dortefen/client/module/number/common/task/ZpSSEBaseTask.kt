/*
 * Opens a server-sent-events stream: sseRequest prepares the parameters, builds the request and
 * starts it on the SSE OkHttp client taken from ZpNumberPublish's proxy. The method defaults to
 * POST and can be changed through the chainable setRequestMethod before sseRequest is called.
 * Every callback is passed on to the caller's listener, and a failure also cancels the connection.
 */
package com.dortefen.client.module.number.common.task

import com.dortefen.client.module.number.publish.ZpNumberPublish
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask

import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

/**
 * SSE-base task
 */
open class ZpSSEBaseTask<T> : ZpPublishBaseTask<T>() {
    init {
        method = "POST"
    }

    /**
     * Returns this so the call can be chained into sseRequest.
     */
    fun setRequestMethod(method : String) : ZpSSEBaseTask<T>{
        this.method = method
        return this;
    }

    /**
     * 发起 SSE 请求，失败时关闭连接
     *
     */
    fun sseRequest(listener : EventSourceListener) : EventSource{
        processParams()
        return EventSources.createFactory(ZpNumberPublish.getmProxy().sseOkHttpClient)
                .newEventSource(
                        buildRequest(),
                        object : EventSourceListener(){
                            override fun onOpen(eventSource: EventSource, response: Response) {
                                listener.onOpen(eventSource, response)
                            }

                            override fun onEvent(
                                eventSource: EventSource,
                                id: String?,
                                type: String?,
                                data: String
                            ) {
                                listener.onEvent(eventSource, id, type, data)
                            }

                            override fun onClosed(eventSource: EventSource) {
                                listener.onClosed(eventSource)
                            }

                            override fun onFailure(
                                eventSource: EventSource,
                                t: Throwable?,
                                response: Response?
                            ) {
                                listener.onFailure(eventSource, t, response)
                                // The caller's onFailure runs first and still sees the failing
                                // source. Only after that is the connection cancelled, so a failed
                                // stream is not left open.
                                eventSource.cancel()
                            }
                        }
                )
    }
}
