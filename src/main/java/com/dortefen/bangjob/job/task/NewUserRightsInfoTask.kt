package com.dortefen.bangjob.job.task

import com.dortefen.client.framework.rx.task.AbsEncryptTask

/**
 * 新用户权益——》访问新手帮助引导
 */
class NewUserRightsInfoTask : AbsEncryptTask<RightsResultData>("https://workbench.example", "/newcustomer/newcustomerGuideInfo")
