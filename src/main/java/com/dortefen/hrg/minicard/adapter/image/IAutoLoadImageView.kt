/*
 * Image view abstraction: loadImage takes a url plus ImageConfigs, and getView returns the View.
 */
package com.dortefen.hrg.minicard.adapter.image

import android.content.Context
import android.view.View

interface IAutoLoadImageView {
    fun loadImage(url: String, configs: ImageConfigs)
    fun getView(context: Context): View
}
