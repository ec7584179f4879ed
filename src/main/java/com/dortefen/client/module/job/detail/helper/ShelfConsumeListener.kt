package com.dortefen.client.module.job.detail.helper

import android.text.TextUtils
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast
import com.dortefen.client.framework.base.BaseActivity
import com.dortefen.client.framework.protoconfig.module.jobdetail.listener.ConsumeListener
import com.dortefen.client.framework.protoconfig.module.jobdetail.vo.JobWubaShelfConsumeVo

/**
 * 58新业务消耗结果：有提示就提示，然后让页面重新加载上下架状态
 */
class ShelfConsumeListener(private val activity: BaseActivity, private val viewModel: ShelfViewModel) : ConsumeListener {

    override fun onConsume(vo: JobWubaShelfConsumeVo?) {
        if (vo == null) {
            return
        }
        if (!TextUtils.isEmpty(vo.publishResMsg)) {
            IMCustomToast.showAlert(activity, vo.publishResMsg)
        }
        viewModel.shelfLiveData.postValue(true)
    }
}
