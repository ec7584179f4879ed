/*
 * Holds six nullable callback strings, all null until assigned. It has no checks or behaviour of
 * its own.
 */
package com.dortefen.client.module.number.common.bean.jd

class JbnFeedbackExtMap {

    var callbackUrl: String? = null

    var callbackKey: String? = null

    var callbackValue: String? = null

    var callbackButText: String? = null

    var callbackTitle: String? = null

    var callbackContent: String? = null

}
