/*
 * Contract for expression handlers: match tests the text, invoke evaluates it against the data.
 */
package com.dortefen.hrg.xexpression

import com.dortefen.hrg.minicard.bean.MINICardDataWrapper

interface IExpression {
    fun match(expression: String): Boolean

    fun invoke(expression: String, dataWrapper: MINICardDataWrapper): Any?
}
