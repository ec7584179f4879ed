package com.dortefen.client.module.number.publish.view.viewmodel

import androidx.lifecycle.ViewModel

/**
 * 发布模块 ViewModel 基类
 */
open class NumberPublishBaseViewModel : ViewModel()
