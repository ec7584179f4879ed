/*
 * Maps form beans to RecyclerView view types and builds the holder for each type. getItemViewType
 * uses the edit mapping or the preview mapping, chosen by isPreview. onCreateViewHolder turns the
 * chosen type into a custom view and wraps it in a holder that receives mListener. Holders send
 * edits back through Listener. mStatusInfo is kept on the adapter for as long as the adapter
 * exists.
 */
package com.dortefen.jobb.audit.view.auditform

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dortefen.jobb.audit.R
import com.dortefen.jobb.audit.base.ZPBAuditBaseFragment
import com.dortefen.jobb.audit.view.auditform.holder.AuditFormAddressHolder
import com.dortefen.jobb.audit.view.auditform.holder.AuditFormAddressPreviewHolder
import com.dortefen.jobb.audit.view.auditform.holder.AuditFormPictureHolder
import com.dortefen.jobb.audit.view.auditform.holder.AuditFormSupportHolder
import com.dortefen.jobb.audit.view.auditform.holder.AuditFormTextHolder
import com.dortefen.jobb.audit.view.auditform.holder.AuditFormTextPreviewHolder
import com.dortefen.jobb.audit.view.auditform.holder.AuditFormUnknownHolder
import com.dortefen.jobb.audit.view.widgets.base.BaseRecyclerAdapter
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder
import com.dortefen.jobb.audit.view.widgets.form.AuditFormTextView
import com.dortefen.jobb.audit.view.widgets.form.support.AuditFormSupportView
import com.dortefen.jobb.audit.view.widgets.picture.AuditImageUploadView
import com.dortefen.jobb.audit.view.widgets.view.AuditAddressView
import com.dortefen.jobb.audit.vo.formbean.AuditFormItemVo
import com.dortefen.jobb.audit.vo.formbean.AuditFormSupportBean
import com.dortefen.jobb.audit.vo.formbean.EnterpriseAddress
import com.dortefen.jobb.audit.vo.formbean.IAuditFormBaseBean

class AuditFormAdapter : BaseRecyclerAdapter<IAuditFormBaseBean> {
    private val mContext: Context
    /**
     * Switches getItemViewType to the preview mapping. Holders that already exist were built for
     * the old types, so a change only shows on rows that are bound again.
     */
    var isPreview: Boolean = false
    /**
     * Read only when a holder is created, so set it before the list first binds; a later
     * assignment does not reach holders that already exist.
     */
    var mListener: Listener? = null
    // 审核中状态内存的缓存信息
    val mStatusInfo = AuditFormStatusInfo()

    constructor(context: Context) : super(context) {
        mContext = context
    }

    constructor(context: Context, data: List<IAuditFormBaseBean>) : super(context, data) {
        mContext = context
    }

    override fun getItemViewType(position: Int): Int {
        return if (isPreview) {
            getPreviewViewType(position)
        } else {
            getItemEditViewType(position)
        }
    }

    /**
     * Edit mapping: an item bean keeps its type only when it is text or picture. A support bean
     * with exactly one content entry is shown as that entry, so a single entry of type 12 gives
     * ITEM_PICTURE. Any other bean, or a position past the end of data, gives ITEM_UNKNOWN.
     */
    private fun getItemEditViewType(position: Int): Int {
        if (position >= data.size) {
            return ITEM_UNKNOWN
        }
        data[position].let {
            if (it is AuditFormItemVo) {
                return when (it.type) {
                    ITEM_PICTURE -> ITEM_PICTURE
                    ITEM_TEXT -> ITEM_TEXT
                    else -> ITEM_UNKNOWN
                }
            } else if (it is AuditFormSupportBean) {
                // 如果这一项多内容项但没有下标值，走选项的展示逻辑
                return if (it.supportContentList?.size == 1) {
                    val itemVo = it.supportContentList[0]
                    when (itemVo.type) {
                        ITEM_PICTURE -> ITEM_PICTURE
                        ITEM_TEXT -> ITEM_TEXT
                        else -> ITEM_UNKNOWN
                    }
                } else {
                    // Reached when supportContentList is null or holds zero or several entries,
                    // because the null-safe size check is then not 1.
                    ITEM_SUPPORT
                }
            } else if (it is EnterpriseAddress) {
                return ITEM_ADDRESS
            }
        }
        return ITEM_UNKNOWN
    }

    /**
     * Preview mapping: item beans get the 1xx preview codes, and a support bean is typed by
     * curSelectSupport rather than by its content list.
     */
    private fun getPreviewViewType(position: Int): Int {
        if (position >= data.size) {
            return ITEM_UNKNOWN
        }
        data[position].let {
            if (it is AuditFormItemVo) {
                return when (it.type) {
                    ITEM_PICTURE -> ITEM_PREVIEW_PICTURE
                    ITEM_TEXT -> ITEM_PREVIEW_TEXT
                    else -> ITEM_UNKNOWN
                }
            } else if (it is AuditFormSupportBean) {
                it.curSelectSupport?.let {
                    when (it.type) {
                        ITEM_PICTURE -> return ITEM_PREVIEW_PICTURE
                        ITEM_TEXT -> return ITEM_PREVIEW_TEXT
                    }
                }
            } else if (it is EnterpriseAddress) {
                return ITEM_PREVIEW_ADDRESS
            }
        }
        // Also reached by a support bean with no current selection, or with a selection that is
        // neither text nor picture.
        return ITEM_UNKNOWN
    }

    /**
     * Most branches build their view in code. The two preview layouts are inflated with
     * attachToRoot false, so the RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<IAuditFormBaseBean> {
        val context = mContext ?: parent.context
        return when (viewType) {
            ITEM_ADDRESS -> {
                AuditFormAddressHolder(AuditAddressView(context), mListener)
            }
            ITEM_SUPPORT -> {
                AuditFormSupportHolder(AuditFormSupportView(context), mListener)
            }
            ITEM_TEXT -> {
                val view = AuditFormTextView(context)
                AuditFormTextHolder(view, mListener)
            }
            ITEM_PREVIEW_TEXT -> {
                val previewView = LayoutInflater.from(mContext)
                        .inflate(R.layout.zpb_audit_layout_audit_edit_text_view_preview, parent, false)
                AuditFormTextPreviewHolder(previewView, mListener)
            }
            ITEM_PICTURE -> {
                // Edit and preview pictures share AuditFormPictureHolder; only the boolean passed
                // to AuditImageUploadView differs.
                val view = AuditImageUploadView(context, false)
                AuditFormPictureHolder(view, mListener)
            }
            ITEM_PREVIEW_PICTURE -> {
                val view = AuditImageUploadView(context, true)
                AuditFormPictureHolder(view, mListener)
            }
            ITEM_PREVIEW_ADDRESS -> {
                val previewView = LayoutInflater.from(mContext)
                        .inflate(R.layout.zpb_audit_layout_audit_address_preview_view, parent, false)
                AuditFormAddressPreviewHolder(previewView, mListener)
            }
            else -> {
                // Any unmapped type gets a bare View, so every position still receives a holder.
                AuditFormUnknownHolder(View(context))
            }
        }
    }

    /**
     * Host callbacks for holders: pushing changed beans back, tracing events, opening address
     * editing and reading the shared status.
     */
    interface Listener {
        fun getBaseFragment(): ZPBAuditBaseFragment?
        fun updateItemData(item: IAuditFormBaseBean?)
        fun doEventTrace(actionType: String, contentId: Int?, contentName: String?)
        fun addressEditClick()
        fun getAndModifyStatus(): AuditFormStatusInfo
    }

    /**
     * View-type codes. 11 and 12 also match the type field of AuditFormItemVo. The preview codes
     * differ from the edit codes, so edit and preview holders never share a type.
     */
    companion object {
        const val ITEM_UNKNOWN = -1
        const val ITEM_ADDRESS = 1
        const val ITEM_SUPPORT = 2
        const val ITEM_TEXT = 11
        const val ITEM_PICTURE = 12
        const val ITEM_PREVIEW_TEXT = 111
        const val ITEM_PREVIEW_PICTURE = 112
        const val ITEM_PREVIEW_ADDRESS = 101
    }
}
