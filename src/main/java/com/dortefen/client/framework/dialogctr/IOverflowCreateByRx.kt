/*
 * A single-method factory, usable as a lambda, that supplies an overflow for an activity through
 * an Rx Observable.
 */
package com.dortefen.client.framework.dialogctr

import android.app.Activity

import rx.Observable

fun interface IOverflowCreateByRx:ICreate {
    fun createView(activity: Activity): Observable<IOverflow>
}
