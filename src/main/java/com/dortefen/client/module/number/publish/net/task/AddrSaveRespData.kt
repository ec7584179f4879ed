/*
 * Reply type of ZpAddrSaveTask: a result code plus optional message, address id and dialog text.
 */
package com.dortefen.client.module.number.publish.net.task

data class AddrSaveRespData(val code: Int, var bizMsg: String? = null, var workAddressId: String? = null,
                            var newAddressDialog: String? = null)
