/*
 * A single-method factory, usable as a lambda, that builds an overflow for an activity
 * synchronously.
 */
package com.dortefen.client.framework.dialogctr

import android.app.Activity

fun interface IOverflowCreate:ICreate {

    fun createView(activity: Activity): IOverflow
}
