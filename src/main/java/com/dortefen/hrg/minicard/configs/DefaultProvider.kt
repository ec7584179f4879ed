/*
 * Provider used when there is no remote configuration. Both config requests invoke the callback at
 * once, before returning, with a Result built from null, an empty string and zero.
 */
package com.dortefen.hrg.minicard.configs

import com.dortefen.hrg.minicard.beans.Result
import com.dortefen.hrg.minicard.beans.StyleConfigs
import com.dortefen.hrg.minicard.beans.TemplateConfigs

/**
 * 没有远程配置
 */
class DefaultProvider : IConfigsProvider {
    override fun getTemplateConfigs(cardName: String?, templateVersion: String, callback: IConfigsProvider.ICallback<TemplateConfigs>) {
        callback.onCompleted(Result(null, "", 0))
    }

    override fun getStyleConfigs(styleVersion: String, callback: IConfigsProvider.ICallback<StyleConfigs>) {
        callback.onCompleted(Result(null, "", 0))
    }

    /**
     * Gives a constant scene id instead of one looked up from configuration.
     */
    override fun getSceneId(): String {
        return "DEFAULT"
    }
}
