package com.dortefen.client.framework.jump.router

import android.content.Context

import com.dortefen.client.framework.docker.Docker
import com.dortefen.client.framework.protoconfig.module.router.RouterType

import java.net.URLEncoder

import org.json.JSONObject

class RouterBean(val path: String, private val data: JSONObject? = null) {

    /**
     * Created lazily as a copy parsed from the text of data, so addParams never changes the
     * caller's JSONObject.
     */
    private val dataJson by lazy {
        if (data != null){
            JSONObject(data.toString())
        } else {
            JSONObject()
        }
    }

    /**
     * 追加参数
     */
    fun addParams(key: String, value: Any): RouterBean {
        // Putting an existing key replaces its value. Returning this allows chained calls.
        dataJson.put(key, value)
        return this
    }

    fun toUriString(): String {
        return "bangjob://zcmclient/$path?data=" +
                URLEncoder.encode(dataJson.toString(),"UTF-8")
    }

    override fun toString(): String {
        return toUriString()
    }

    /**
     * RouterType 默认是SCHEME
     */
    fun getRouterPacket(type: RouterType = RouterType.SCHEME): RouterPacket {
        return RouterPacket.urlConvert(toUriString()).apply {
            routerType = type
        }
    }

    fun jump(context: Context? = null): Boolean {
        return jump(context, RouterType.SCHEME)
    }

    /**
     * 默认触发sheme启动
     * context 不指定 默认是全局变量Docker.getApplication()
     */
    fun jump(context: Context? = null, type: RouterType = RouterType.SCHEME): Boolean {
        // A null context falls back to the application instance.
        val jumpCtx = context ?: Docker.getApplication()
        return RouterManager.getInstance().handRouter(jumpCtx, getRouterPacket(type))
    }

}
