package com.dortefen.hrg.minicard.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * DefaultSp
 *
 * SharedPreferences的封装
 *
 */

internal class DefaultSp(context: Context) :
    SharedPreferences by context.getSharedPreferences("minicard_kv", Context.MODE_PRIVATE)
