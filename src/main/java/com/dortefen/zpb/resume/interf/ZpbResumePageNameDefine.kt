/*
 * Names the resume pages as string constants; main collects the four main tab names into one set.
 */
package com.dortefen.zpb.resume.interf

/**
 * 注册新的简历页面的时候请在此增加页面的定义
 */
object ZpbResumePageNameDefine {
    const val main_find = "main_find"
    const val main_post = "main_post"
    const val main_im = "main_im"
    const val main_mine = "main_mine"

    const val im_detail = "im_detail"

    val main = setOf(main_find, main_im, main_mine, main_post)
}
