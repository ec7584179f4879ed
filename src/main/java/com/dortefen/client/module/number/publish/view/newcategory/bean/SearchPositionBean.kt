/*
 * Holds a position search result: matching NewCateItem categories plus tips and logParam text.
 */
package com.dortefen.client.module.number.publish.view.newcategory.bean

class SearchPositionBean {
    var jobCates: ArrayList<NewCateItem>? = null

    var tips: String? = null

    var logParam: String? = null
}
