package com.dortefen.client.module.number.NRPublish.inter

/**
 * 多页面跳转参数
 *
 */
object NRPageKey {
    // 类目一级级页面
    const val KEY_CATE_PAGE = "catePage"

    // 类目二三级页面
    const val KEY_CATE_TWO_PAGE = "catePage2"

    // 工作地址页面
    const val KEY_WORK_ADDRESS_PAGE = "workAddressPage"

    // 标签页面
    const val KEY_JOB_TAG_PAGE = "jobTagPage"

    // 职位要求页面
    const val KEY_JOB_REQUIRE_PAGE = "jobRequirePage"

    // 职位描述页面
    const val KEY_CONTENT_PAGE = "contentPage"

    // 薪资页面
    const val KEY_SALARY_PAGE = "salaryPage"

    // 联系方式页面
    const val KEY_CONTACT_PAGE = "contactPage"
}
