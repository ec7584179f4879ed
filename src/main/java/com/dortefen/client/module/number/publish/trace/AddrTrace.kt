/*
 * Builds ZpTrace records and chooses between two builders by scene. Every overload funnels into
 * the five-argument build. The ITraceActionPage overloads read the page type from the page itself.
 * The key/value overload wraps its single pair in a map.
 */
package com.dortefen.client.module.number.publish.trace

import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.client.module.number.NRPublish.manager.NRTrace
import com.dortefen.hrg.utils.json.JsonUtils

class AddrTrace {

    companion object {

        @JvmStatic
        fun build(scene: String?, page: ITracePage?, actionType: String?, pageType: String?): ZpTrace {
            // Delegates with a null map, so the chosen builder receives no extra data.
            return build(scene, page, actionType, pageType, null)
        }


        @JvmStatic
        fun build(scene: String?, page: ITracePage?, actionType: String?, pageType: String?, map: Map<String, String>?): ZpTrace {
            // Only the exact string "scene_step_publish" routes to NRTrace. A null scene, or any
            // other scene (including one differing only in case), uses the generic builder.
            return if (scene == "scene_step_publish") {
                NRTrace.build(page, actionType, pageType, map)
            } else {
                // On the generic path, whatever JsonUtils.toJson returns for the map becomes ex1,
                // including when the map is null.
                ZpTrace
                    .build(page, actionType, pageType)
                    .withEx1(JsonUtils.toJson(map))
            }
        }

        @JvmStatic
        fun build(scene: String?, page: ITraceActionPage?, actionType: String?, map: Map<String, String>? = null): ZpTrace {
            // A null page yields a null page type, which is passed on unchanged.
            return build(scene, page, actionType, page?.getTracePageType(), map)
        }

        @JvmStatic
        fun build(scene: String?, page: ITraceActionPage?, actionType: String?, ex1Key: String, ex1Value: String): ZpTrace {
            // For example, ("from", "list") becomes the one-entry map {from=list}.
            return build(scene, page, actionType, mutableMapOf<String, String>().apply {
                this[ex1Key] = ex1Value
            })
        }

    }
}
