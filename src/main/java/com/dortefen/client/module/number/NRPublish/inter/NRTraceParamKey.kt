/*
 * Key names for trace parameters; renaming a constant is harmless, but changing its string changes
 * the key.
 */
package com.dortefen.client.module.number.NRPublish.inter

object NRTraceParamKey {
    // 管控key
    const val KEY_NR_ONLY_ID = "contentPolicyAlertUniqId"

    // 类目Id
    const val KEY_NR_CATE_ID = "cate4Id"

    // 类目名字
    const val KEY_NR_CATE_NAME = "cate4name"

    // 发布入口来源
    const val KEY_PUBLISH_SOURCE_TYPE = "publish_source_type"
}
