/*
 * Opens the map-based area selector for the web page and returns the chosen area to it. parse
 * turns the page's JSON into a JobAreaVo. invoke starts JobAreaSelectorWithMapActivity with that
 * value under the "vo" extra and registers this handler for the request code. onActivityResult
 * then serializes the "resultVo" extra back to JSON for callbackWeb. The launch and the listener
 * registration share SELECT_ADDRESS_REQUEST_CODE, so both must change together.
 */
package com.dortefen.bangjob.common.webprotocol

import android.content.Context
import android.content.Intent
import com.dortefen.bangjob.job.activity.JobAreaSelectorWithMapActivity
import com.dortefen.client.core.logger.core.Logger
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.base.BaseActivity
import com.dortefen.client.framework.hybrid.activityresult.IActivityResultHandler
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.JobAreaVo
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

class ShowMapViewFunc(context: WebContext) : AbstractWebInvokeParser<ShowMapViewFunc.Params>(context) {

    override fun parse(json: String): Params {
        val args = Params()
        try {
            args.args = JobAreaVo.parse(JSONObject(json))
        } catch (e: JSONException) {
            Logger.e(e.toString())
        }
        return args
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        // Nothing starts unless the hosting context is a BaseActivity, because
        // startActivityForResult is called on it.
        if (data != null && context.context is BaseActivity) {
            val activity: BaseActivity = context.context as BaseActivity
            val intent = Intent(activity as Context, JobAreaSelectorWithMapActivity::class.java)
            intent.putExtra("vo", data.args as Serializable?)
            activity.startActivityForResult(intent, SELECT_ADDRESS_REQUEST_CODE)
            registerOnActivityResultListener(SELECT_ADDRESS_REQUEST_CODE, context, this as IActivityResultHandler)
        }
        return true
    }

    override fun onActivityResult(context: WebContext, requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(context, requestCode, resultCode, data)
        if (requestCode == SELECT_ADDRESS_REQUEST_CODE && data != null) {
            if (data.hasExtra("resultVo")) {
                callbackWeb(JsonUtils.toJson(data.getSerializableExtra("resultVo") as JobAreaVo?))
            }
        }
    }

    class Params {
        var args: JobAreaVo? = null
    }

    companion object {
        const val SELECT_ADDRESS_REQUEST_CODE = 8224
    }

}
