/*
 * Holds the last address list result for a screen, and keeps it across configuration changes
 * through the ViewModel lifecycle.
 */
package com.dortefen.client.module.number.publish.address

import androidx.lifecycle.ViewModel

import com.dortefen.client.module.number.publish.net.task.ZpAddrListTask

/**
 * Description:地址的tabList
 */
class AddrTabListVM: ViewModel() {

    var addrResult: ZpAddrListTask.Result? = null

}
