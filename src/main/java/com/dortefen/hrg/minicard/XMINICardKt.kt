/*
 * Application context stored by XMINICard.initialize; null until initialize runs.
 */
package com.dortefen.hrg.minicard

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
internal var appContext: Context? = null
