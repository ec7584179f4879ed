/*
 * Anything that accepts an IMINICardLifecycleCallback to forward lifecycle events to.
 */
package com.dortefen.hrg.minicard.adapter.view

interface IMINCardLifecycleOwner {
    fun setLifecycleCallback(callback: IMINICardLifecycleCallback)
}
