/*
 * Holds the fast-detail response fields: delivery status, phone number and blocking route.
 */
package com.dortefen.zpb.imchatquick.tasks

class MesFlowFastDetailData {
    var deliveryReceivedStatus: String? = null


    var phoneNumber: String? = null

    var phoneBlockingRoute: String? = null


}
