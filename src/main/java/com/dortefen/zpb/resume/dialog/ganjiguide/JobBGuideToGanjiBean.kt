/*
 * Holds one guide popup's text, button target, repeat interval in days and blocking flag, plus its
 * source.
 */
package com.dortefen.zpb.resume.dialog.ganjiguide

data class JobBGuideToGanjiBean(
    val topBgUrl: String?,   // 顶部动图
    val title: String?,   // 标题
    val subTitle: String?,   // 副标题
    val btnText: String?,   // 主按钮
    val btnActionUrl: String?,   // 主按钮跳转地址
    val frequencyDays: Int? = 0, // 自然日
    val isBlocking: Int? = 0,   // 可否关闭，1 不能关闭，强制
) {
    // 弹窗类型，也表示了来源
    @Transient
    var source: JobBGuideToGanjiDialog.GuideGanjiSource? = null

    // 是否强引导
    fun isStrongBlocking(): Boolean {
        // Only exactly 1 is strong; null, 0 or any other value gives a weak guide.
        return this.isBlocking == 1
    }
}
