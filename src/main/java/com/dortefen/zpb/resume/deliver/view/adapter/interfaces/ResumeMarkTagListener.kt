/*
 * Single-method callback that hands implementers a nullable, untyped item and its position.
 */
package com.dortefen.zpb.resume.deliver.view.adapter.interfaces

interface ResumeMarkTagListener {
    fun onItemMarkTag(item: Any?, position: Int)
}
