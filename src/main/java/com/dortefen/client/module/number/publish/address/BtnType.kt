package com.dortefen.client.module.number.publish.address

/**
 * Description:按钮状态
 */
enum class BtnType {
    /** 删除 */
    DEL,
    /** 编辑 */
    MODIFY,
    /** 核验 */
    TRUTH,
    /** 提示 */
    TIP
}
