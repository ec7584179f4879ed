/*
 * A list card template that keeps its raw and parsed data source, its item card definitions, an
 * item-type key and a vertical alignment, and copies its mutable parts when cloned.
 */
package com.dortefen.hrg.minicard.beans

import com.google.gson.annotations.SerializedName
import com.dortefen.hrg.minicard.card.value.SupportExpression
import com.dortefen.hrg.minicard.card.value.ValueMapping
import com.dortefen.hrg.minicard.utils.clone
import org.json.JSONArray

open class ListMINICardTemplate : MINICardTemplate() {

    @ValueMapping("dataSourceParsed")
    var dataSource: String? = null

    var dataSourceParsed: JSONArray? = null

    @SupportExpression
    var itemCards: List<ItemCard>? = null

    var itemCardTypeKey: String? = null

    @SerializedName("v-align")
    var verticalAlign: String = "top"

    /**
     * super.clone() copies fields shallowly, so the parsed array is cloned again and itemCards is
     * rebuilt from per-item clones; a null itemCards becomes an empty list in the copy.
     */
    public override fun clone(): Any {
        return (super.clone() as ListMINICardTemplate).also {

            it.dataSourceParsed = it.dataSourceParsed.clone()

            val itemCardsCopy: ArrayList<ItemCard> = ArrayList()
            itemCards?.forEach {
                itemCardsCopy.add(it.clone())
            }
            it.itemCards = itemCardsCopy
        }
    }

    data class ItemCard(val itemCardType: String?,
                        val cardName: String?,
                        val cardTemplate: LinkedHashMap<Any?, Any?>?) : Cloneable {
        /**
         * This copy is shallow: the original and the clone share the same cardTemplate map.
         */
        public override fun clone(): ItemCard {
            return super.clone() as ItemCard
        }
    }
}
