/*
 * Names each match-feedback status code from 0 to 5 as a compile-time Int constant.
 */
package com.dortefen.zpb.imchatquick.vo

/**
 * 职位匹配状态
 * 0：未反馈；1：可以面试；2：待确定；3：不合适；4，感兴趣；5，未接通
 *
 */
object StatusMarkType {
    const val TYPE_UN_FEEDBACK: Int = 0
    const val TYPE_INTERVIEW: Int = 1
    const val TYPE_DETERMINE: Int = 2
    const val TYPE_UNSUITABLE: Int = 3
    const val TYPE_INTERESTED: Int = 4
    const val TYPE_UNCONNECTED: Int = 5
}
