/*
 * Base for every env task: subclasses supply doCollect, and collect wraps its output or its error
 * in a common envelope with type, ver, time, code, data and an optional err.
 */
package com.dortefen.hrg.envcheck.task

import android.content.Context
import android.text.TextUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * time defaults to the moment of construction, so every result from one instance carries the same
 * timestamp.
 */
abstract class EnvBaseTask constructor(private val type: String, private val ver: Int = 1, private val time: Long = System.currentTimeMillis()) {
    private fun resultJson(data: JSONObject?, errMsg: String? = null): JSONObject {
        val json = JSONObject()
        json.put("type", type)
        json.put("ver", ver)
        json.put("time", time)
        // code is 0 when data is present and 1 when it is null; put with a null value removes the
        // key, so those results have no data field.
        json.put("code", if (data == null) 1 else 0)
        json.put("data", data)
        // err is added only for a non-empty message.
        if (!TextUtils.isEmpty(errMsg)) json.put("err", errMsg)
        return json
    }

    open class EnvErr: RuntimeException()
    class EnvCollectEmptyErr: EnvErr()


    protected abstract fun doCollect(context: Context): Observable<JSONObject>

    fun collect(context: Context?): Observable<JSONObject> {
        /**
         * A null context returns the error envelope at once, without calling doCollect. Otherwise
         * doCollect runs on the io scheduler, and its errors become code-1 envelopes instead of
         * terminating the stream.
         */
        return if (context == null) Observable.just(resultJson(null, "context is null!!!"))
        else doCollect(context)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { resultJson(it) }
            .onErrorReturn { resultJson(null, it.message) }
    }
}
