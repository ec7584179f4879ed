/*
 * Receives resume, pause and window attach and detach events from a lifecycle owner.
 */
package com.dortefen.hrg.minicard.adapter.view

import android.content.Context

interface IMINICardLifecycleCallback {
    fun onResume()
    fun onPause()
    fun onAttachWindow(context: Context)
    fun onDetachWindow()
}
