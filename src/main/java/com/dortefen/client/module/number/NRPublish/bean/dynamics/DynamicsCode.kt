/*
 * Module type codes that DynamicsItemVo.parseBaseVo switches on; codes not listed here produce no
 * item.
 */
package com.dortefen.client.module.number.NRPublish.bean.dynamics

object DynamicsCode {

    const val CODE_DOUBLE_SALARY: Int = 14 // 双轮滑动选择

    const val CODE_CHECK_BOX: Int = 30 // 多选

    const val CODE_DOUBLE_WHEEL: Int = 31 // 文本后缀选择

    const val CODE_SINGLE_WHEEL: Int = 32 // 文本选择

    const val CODE_RANGE_SALARY: Int = 41 // 薪资范围选择

    const val CODE_SINGLE_SALARY: Int = 43 // 单个薪资选择

    const val CODE_CAR:Int = 38 // 职位页面车辆信息
}
