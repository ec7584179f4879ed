/*
 * Holds LiveData state for managing company names and addresses: a navigation string, the company
 * name list, the current company and the page title, with string keys kept in the companion.
 */
package com.dortefen.client.module.number.publish.view.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dortefen.client.module.number.publish.bean.PublishCompanyNameVo

class PublishAddressManagerViewModel : NumberPublishBaseViewModel() {

    /**
     * 跳转到当前fragment
     */
    val navigationCommand = MutableLiveData<String>()

    /**
     * 公司名称列表
     */
    var companyList: MutableLiveData<List<PublishCompanyNameVo>> =
        MutableLiveData(arrayListOf<PublishCompanyNameVo>())

    /**
     * Plain property, not LiveData, so changing it notifies no observer.
     */
    var companyNameVo: PublishCompanyNameVo? = null


    /**
     * Starts as an empty string, so observers get "" rather than null before setTitle is called.
     */
    val titleLiveData = MutableLiveData<String>("")

    /**
     * postValue can be called from any thread; if it is called several times before the main
     * thread dispatches, observers see only the last title.
     */
    fun setTitle(title: String) {
        titleLiveData.postValue(title)
    }

    companion object {
        const val TAG = "PublishAddressManagerV"
        /**
         * 公司名称管理Fragment
         */
        const val FRAGMENT_COMPANY_MANAGER = "company"

        /**
         * 地址管理Fragment
         */
        const val FRAGMENT_ADDRESS_MANAGER = "address"

        /**
         * 加载公司名称
         */
        const val LOAD_COMPANY_LIST = "loadCompanyList"
    }
}
