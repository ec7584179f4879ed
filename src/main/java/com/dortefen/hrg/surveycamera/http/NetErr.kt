/*
 * Unchecked exception for network failures, with or without an underlying cause.
 */
package com.dortefen.hrg.surveycamera.http

class NetErr : RuntimeException {

    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
}
