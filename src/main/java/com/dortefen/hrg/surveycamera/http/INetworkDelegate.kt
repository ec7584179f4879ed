/*
 * Abstracts a POST request whose response is parsed into a typed Observable.
 */
package com.dortefen.hrg.surveycamera.http

import io.reactivex.Observable

interface INetworkDelegate {

    fun <T> post(url: String, params: MutableMap<String, String>, cmd: String, dataClazz: Class<T>): Observable<T>
}
