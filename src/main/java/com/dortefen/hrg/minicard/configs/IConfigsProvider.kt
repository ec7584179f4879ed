/*
 * Supplies template and style configuration through callbacks rather than return values, so an
 * implementation may answer later or at once; the scene id is returned directly.
 */
package com.dortefen.hrg.minicard.configs

import com.dortefen.hrg.minicard.beans.Result
import com.dortefen.hrg.minicard.beans.StyleConfigs
import com.dortefen.hrg.minicard.beans.TemplateConfigs

interface IConfigsProvider {
    /**
     * 获取模板配置
     */
    fun getTemplateConfigs(cardName: String? = "", templateVersion: String, callback: ICallback<TemplateConfigs>)

    /**
     * 获取样式配置
     */
    fun getStyleConfigs(styleVersion: String, callback: ICallback<StyleConfigs>)

    /**
     * 获取场景id
     */
    fun getSceneId(): String


    /**
     * Each config request reports its outcome through onCompleted.
     */
    interface ICallback<T> {
        fun onCompleted(result: Result<T>)
    }
}
