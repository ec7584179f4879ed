package com.dortefen.bangbang.uicomponents.webchromeclient;

import androidx.core.content.FileProvider;

/**
 * 图片存储的Provider
 */
public class ImgProvider extends FileProvider {
}
