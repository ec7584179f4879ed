/*
 * Lists the component type strings MINICard supports, ten in all, under a source-only marker
 * annotation that can tag fields, parameters, properties, locals or classes.
 */
package com.dortefen.hrg.minicard.cons

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/** MINICard支持的组件类型 */
@kotlin.annotation.Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.CLASS,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY
)
@Retention(AnnotationRetention.SOURCE)
annotation class MINICardType {

    /**
     * Constant names and values do not always match: CARD_TYPE_FRAME holds "stack", and
     * CARD_TYPE_RICH_TEXT holds the camelCase "richText", so lookups must use the values.
     */
    companion object {

        /** 图片类型 */
        const val CARD_TYPE_IMAGE = "image"

        /** TEXT类型 */
        const val CARD_TYPE_TEXT = "text"

        /** 容器类型 */
        const val CARD_TYPE_FRAME = "stack"

        /** 当作富文本处理的 */
        const val CARD_TYPE_RICH_TEXT = "richText"

        /** 流式类型 */
        const val CARD_TYPE_FLOW = "flow"

        /** Lottie动画类型 */
        const val CARD_TYPE_LOTTIE = "lottie"

        /** 分组类型 */
        const val CARD_TYPE_GROUP = "group"

        /** 网格类型 */
        const val CARD_TYPE_GRID = "grid"

        /** 占位 */
        const val CARD_TYPE_SPACE = "space"

        /** 引用类型 */
        const val CARD_TYPE_INCLUDE = "include"
    }
}
