/*
 * Holds the fixed endpoint strings and the scene key used by the dynamic dialog code.
 */
package com.dortefen.hrg.dialogctr.dynamic

object DyDialogConstants {
    const val DYNAMIC_PATH = "https://service.example/dynamic/path"
    const val DYNAMIC_TEMPLETE_PATH = "https://service.example/obtainPopupLayoutInfos"

    /**
     * 弹窗场景值
     */
    const val SCENE_DIALOG = "scene_job_dialog"
}
