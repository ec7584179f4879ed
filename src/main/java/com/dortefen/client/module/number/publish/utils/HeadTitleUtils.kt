/*
 * Picks the header title for the job publish screen: the edit title when the input marks an edit,
 * and the publish title in every other case.
 */
package com.dortefen.client.module.number.publish.utils

import android.text.TextUtils
import com.dortefen.client.module.number.publish.bean.PublishModuleVo

class HeadTitleUtils {
    companion object {
        const val PUBLISH_TITLE = "职位发布"
        const val PUBLISH_EDIT_TITLE = "编辑职位"

        /**
         * 获取标题
         */
        @JvmStatic
        fun getHeadTitle(publishModuleVo: PublishModuleVo?): String {
            // A null vo and any type other than "edit" fall back to PUBLISH_TITLE; for example,
            // type "edit" gives PUBLISH_EDIT_TITLE, while type "copy" or a null type gives
            // PUBLISH_TITLE.
            val headTitle = if (publishModuleVo != null) {
                if ("publish" == publishModuleVo.type)
                    PUBLISH_TITLE
                else if ("edit" == publishModuleVo.type)
                    PUBLISH_EDIT_TITLE
                else
                    PUBLISH_TITLE
            } else {
                PUBLISH_TITLE
            }
            return headTitle
        }

        /**
         * 获取标题
         */
        @JvmStatic
        fun getHeadTitle(infoId: String?): String {
            // A non-empty infoId is treated as an edit, so "123" yields PUBLISH_EDIT_TITLE, while
            // a null or "" infoId yields PUBLISH_TITLE.
            val headTitle = if (!TextUtils.isEmpty(infoId))
                "edit"
            else
                "publish"
            val finalTitle =
                if ("publish" == headTitle)
                    PUBLISH_TITLE
                else if ("edit" == headTitle)
                    PUBLISH_EDIT_TITLE
                else
                    PUBLISH_TITLE
            return finalTitle
        }
    }
}
