package com.dortefen.client.module.number.NRPublish.utils

fun <T> Collection<T>?.isNotNullOrEmpty(): Boolean = this != null && this.isNotEmpty()
