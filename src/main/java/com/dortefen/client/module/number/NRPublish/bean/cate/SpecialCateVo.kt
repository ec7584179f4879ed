/*
 * Gathers several special job-post options in one Serializable object: a company picker, a store
 * entry, a tag visibility flag, an identity picker and a locally held category choice. The company
 * and identity pickers each hold a list plus the selected id. Their getContent resolves that id to
 * the matching item's name by a linear scan and returns an empty string when nothing matches. Item
 * classes expose id and name through SingleBaseVo's dataValue and dataName.
 */
package com.dortefen.client.module.number.NRPublish.bean.cate

import com.google.gson.annotations.SerializedName
import com.dortefen.client.module.number.NRPublish.bean.single.SingleBaseVo
import java.io.Serializable

/**
 * @description 特殊字段选项vo  这里是多个特殊信息合并都放在这里了
 *                     特殊字段   门店名称  跟单公司名称   身份标签   分类标签
 */
class SpecialCateVo : Serializable {

    @SerializedName("dzCompany")
    var dzCompany: DZCompanyVo? = null

    @SerializedName("store")
    var store: StoreVo? = null

    /**
     * The JSON key "jobtag" fills this Boolean, which stays false when the key is absent.
     */
    @SerializedName("jobtag")
    var tagIsShow: Boolean = false

    @SerializedName("cateIdentity")
    var cateIdentity: CateIdentityVo? = null

    /**
     * Has no annotation, so Gson maps it by its field name, "cate".
     */
    var cate: CateVo? = null

    //更换公司的标志
    var isChangeCompany :Boolean = false

    class DZCompanyVo : Serializable {
        @SerializedName("list")
        var list: List<DZItemVo>? = null

        @SerializedName("placeholder")
        var placeholder: String? = null

        @SerializedName("title")
        var title: String? = null

        @SerializedName("id")
        var id: String? = null

        /**
         * Returns the name of the first item whose id equals id. A null id matches an item with a
         * null id. A null list, no match or a null name all give "".
         */
        fun getContent():String{
            list?.forEach {
                if(it?.id == id){
                    return it?.name ?: ""
                }
            }
            return ""
        }

        fun getIsDZ():Boolean{
            // True when any item with the stored id has flexibile == true. A null list or a null
            // flexibile gives false.
            return list?.any { it?.id == id && it?.flexibile == true } ?: false
        }

        /**
         * Runs the same test against a caller-supplied id, so a choice can be checked before it is
         * stored in id.
         */
        fun getIsDZ(selectId:String?) = list?.any { it?.id == selectId && it?.flexibile == true } ?: false
    }

    class DZItemVo() : SingleBaseVo() ,Serializable{
        @SerializedName("name")
        var name: String? = null

        @SerializedName("id")
        var id: String? = null

        @SerializedName("flexibile")
        var flexibile:Boolean? = null   //true: 灵活用工  false:非灵活用工

        /**
         * Maps id to SingleBaseVo's dataValue and name to dataName.
         */
        override val dataValue: String? get() {
            return id
        }

        override val dataName: String? get() {
            return name
        }
    }

    class StoreVo : Serializable {
        @SerializedName("placeholder")
        var placeholder: String? = null

        @SerializedName("title")
        var title: String? = null

        /**
         * Falls back to Int.MAX_VALUE when the JSON omits it.
         */
        @SerializedName("textMaxLimit")
        var textMaxLimit: Int = Int.MAX_VALUE

        /**
         * Not annotated, so Gson maps these by field name. They start as empty strings, not null.
         */
        var storeId: String? = ""
        var storeName: String? = ""


    }

    class CateIdentityVo : Serializable {
        @SerializedName("identityList")
        var identityList: List<IdentityItemVo>? = null

        @SerializedName("placeholder")
        var placeholder: String? = null

        @SerializedName("title")
        var title: String? = null

        @SerializedName("id")
        var id: String? = null

        /**
         * Same lookup as DZCompanyVo.getContent, run over identityList.
         */
        fun getContent():String{
            identityList?.forEach {
                if(it?.id == id){
                    return it?.name ?: ""
                }
            }
            return ""
        }
    }

    class IdentityItemVo() : SingleBaseVo() ,Serializable{
        @SerializedName("name")
        var name: String? = null

        @SerializedName("id")
        var id: String? = null

        /**
         * Same id-to-dataValue and name-to-dataName mapping as DZItemVo.
         */
        override val dataValue: String? get() {
            return id
        }

        override val dataName: String? get() {
            return name
        }
    }

    class CateVo : Serializable {
        var cateId: String? = null

        var cateName: String? = null

        /**
         * Both fields start with fixed Chinese prompt text, used unless a value with the same
         * field name replaces it.
         */
        var title:String ? = "您想招什么职位？" //职位

        var placeholder:String? = "请选择职位类别"
    }

}
