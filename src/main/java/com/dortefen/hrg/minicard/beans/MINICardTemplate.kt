/*
 * Describes one card: its type, name, style, click and long-click actions, bound parameters,
 * layout size, weight, padding, margin and visibility, with string defaults such as wrap_content,
 * visible and click. Fields marked @ValueMapping or @StyleMapping name the companion field that
 * their string is mapped to: dynamicActionParams, longClickActionParams, bindParamsData or
 * styleData. clone copies most nested objects so that a copy can be changed without touching its
 * source.
 */
package com.dortefen.hrg.minicard.beans

import com.dortefen.hrg.minicard.card.value.StyleMapping
import com.dortefen.hrg.minicard.card.value.SupportExpression
import com.dortefen.hrg.minicard.card.value.ValueMapping

open class MINICardTemplate : Cloneable {

    /**
     * 卡片类型
     */
    var cardType: String? = null

    /**
     * 样式名，映射到styleData
     */
    @StyleMapping(value = "styleData")
    var style: String? = null

    /**
     * 点击事件，映射到dynamicActionParams
     */
    @ValueMapping(value = "dynamicActionParams")
    var action: String? = null

    @ValueMapping(value = "longClickActionParams")
    var longClickAction: String? = null

    /**
     * 绑定参数，映射到bindParamsData
     */
    @ValueMapping(value = "bindParamsData")
    var bindParams: String? = null

    /**
     * 绑定参数对象
     */
    var bindParamsData: Any? = null

    var styleAttr: MINICardStyleAttributes? = null

    var cardName: String? = null

    var logParams: String? = null

    var gestureType: String = "click"// 默认单点点击

    var checkMode: String = "multi"// 默认多选

    var gravityInParent: String = "top_left"

    /**
     * 宽度展示优先级
     */
    var widthDisplayPriority: String? = null

    /**
     * 权重值
     */
    var weight: String? = null

    /**********************************布局相关属性*********************************** */
    /**
     * 内边距
     */
    @SupportExpression
    var padding: Padding? = Padding()

    /**
     * 外边距
     */
    @SupportExpression
    var margin: Margin? = Margin()

    /**
     * 卡片的高度，默认wrap_content
     */
    var height: String = "wrap_content"

    /**
     * 卡片的宽度，默认wrap_content
     */
    var width: String = "wrap_content"

    /**
     * 卡片是否可见，默认visible
     */
    var visibility: String = "visible"

    var persistentKey: String? = null

    var id: String? = null

    var dynamicActionParams: DynamicActionParams? = null
    var longClickActionParams: DynamicActionParams? = null

    var styleData: MINICardStyle? = null

    var desc: String? = null

    /**
     * Returns Any, so callers must cast the result. styleData, both action params, padding, margin
     * and styleAttr get their own copies. bindParamsData is not copied and stays shared between
     * the copy and its source.
     */
    public override open fun clone(): Any {
        val card = super.clone() as MINICardTemplate
        card.styleData = styleData?.clone()
        card.dynamicActionParams = dynamicActionParams?.clone()
        card.padding = padding?.clone()
        card.styleAttr = styleAttr?.clone()
        card.margin = margin?.clone()
        card.longClickActionParams = longClickActionParams?.clone()
        return card
    }

    /**
     * Only some fields are printed; styleAttr, margin, bindParams, longClickAction, gestureType,
     * checkMode and gravityInParent are left out.
     */
    override fun toString(): String {
        return "MINICardTemplate(cardType=$cardType, style=$style, styleData=$styleData, action=$action, dynamicActionParams=$dynamicActionParams, padding=$padding, height='$height', width='$width', weight=$weight, id=$id, cardName=$cardName, logParams=$logParams, visibility='$visibility', persistentKey=$persistentKey)"
    }
}
