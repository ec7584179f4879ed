package com.dortefen.zpb.resume.common.base;

import androidx.lifecycle.ViewModel;

/**
 * 简历模块页面ViewModel的基类
 */
public class BaseViewModel extends ViewModel {
}
