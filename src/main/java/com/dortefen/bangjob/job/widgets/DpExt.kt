package com.dortefen.bangjob.job.widgets

import android.content.res.Resources

fun getDp(value: Int): Float = value * Resources.getSystem().displayMetrics.density
