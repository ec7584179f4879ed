package com.dortefen.hrg.minicard.beans

/**
 * 文件名: SpaceMINICardTemplate
 */
class SpaceMINICardTemplate : MINICardTemplate()
