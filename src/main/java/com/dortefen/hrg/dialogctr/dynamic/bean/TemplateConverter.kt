/*
 * Flattens the newer template response into the older TemplateConfigs shape, carrying the version
 * across unchanged.
 */
package com.dortefen.hrg.dialogctr.dynamic.bean

import com.dortefen.hrg.minicard.beans.TemplateConfigs

/**
 * 结构转换工具类
 */
class TemplateConverter {
    companion object {
        /**
         * 将新接口数据转换为原有结构
         */
        @JvmStatic
        fun convertToOriginalStructure(newResponse: DynamicTemplateResponse): TemplateConfigs {
            // Cards from every template go into this one list, in template order then card order;
            // the template's own cardName is dropped.
            val allCards = mutableListOf<TemplateConfigs.CardDataBean>()

            newResponse.templates?.forEach { template ->
                template?.data?.forEach { card ->
                    allCards.add(
                            TemplateConfigs.CardDataBean(
                                    cardName = card.cardName,
                                    data = card.data
                            )
                    )
                }
            }

            // No templates or no cards gives an empty list.
            return TemplateConfigs(
                    version = newResponse.version,
                    templates = allCards
            )
        }
    }
}
