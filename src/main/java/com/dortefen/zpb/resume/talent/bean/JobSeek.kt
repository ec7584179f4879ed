/*
 * Mutable data class pairing nullable text and image URL with an action URL.
 */
package com.dortefen.zpb.resume.talent.bean

data class JobSeek(
    var actionUrl: String?,
    var text: String?,
    var imgUrl: String?
)
