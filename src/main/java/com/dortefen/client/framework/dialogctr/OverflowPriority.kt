package com.dortefen.client.framework.dialogctr

/**
 * This marker is kept only in source and checks no value at run time.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class OverflowPriority
