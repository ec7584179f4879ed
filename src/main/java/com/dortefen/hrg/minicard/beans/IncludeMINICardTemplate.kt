/*
 * Template that includes another card by name, with a binding map and a raw data source whose
 * parsed wrapper is kept in dataSourceParsed.
 */
package com.dortefen.hrg.minicard.beans

import com.dortefen.hrg.minicard.bean.MINICardDataWrapper
import com.dortefen.hrg.minicard.card.value.ValueMapping

class IncludeMINICardTemplate: MINICardTemplate() {
    var dataBindMapping: LinkedHashMap<String, String>? = null
    var includeCardName: String? = null
    @ValueMapping("dataSourceParsed")
    var dataSource: String? = null
    var dataSourceParsed: MINICardDataWrapper? = null

    /**
     * The copy gets its own binding map and a cloned wrapper, so mutating either stays local;
     * other fields keep super.clone's shallow copy.
     */
    public override fun clone(): Any {
        return (super.clone() as IncludeMINICardTemplate).also { template ->
            dataBindMapping?.run {
                val dataBindMapping = LinkedHashMap<String, String>()
                dataBindMapping.putAll(this)
                template.dataBindMapping = dataBindMapping
            }
            template.dataSourceParsed = dataSourceParsed?.clone()
        }
    }
}
