package com.dortefen.zpb.resume.talent.holder

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.api.router.ZPRouterProvider
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.resume.common.log.PageInfo
import com.dortefen.zpb.resume.talent.bean.ZpbTalentNoMoreBean
import com.dortefen.zpb.resume.util.DrawableGetUtil
import com.dortefen.zpb.resume.util.TextViewUtil
import com.dortefen.zpb.resume.util.extension.getDp

class ZpbTalentNoMoreHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ITracePage {

    private val contentTv: TextView? = itemView.findViewById(R.id.no_more_content)
    private val btTv: TextView? = itemView.findViewById(R.id.no_more_bt)


    fun onBindViewHolder(item: ZpbTalentNoMoreBean?) {
        itemView.visibility = View.GONE
        if (item == null) return
        val emptyMsg = item.emptyMsg ?: return
        val logParamMap = HashMap<String, Any?>()
        logParamMap["logParam"] = emptyMsg.logParam
        itemView.visibility = View.VISIBLE
        TextViewUtil.setText(contentTv, emptyMsg.content)
        TextViewUtil.setText(btTv, emptyMsg.buttonTitle)
        btTv?.background = DrawableGetUtil.getNeedDrawable(DrawableGetUtil.getCornersByType(0, getDp(15)),
                ContextCompat.getColor(itemView.context, R.color.zpb_resume_white))
        btTv?.setOnClickListener {
            ZPRouterProvider.jump(itemView.context, emptyMsg.buttonAction)
            ZpTrace.build(this, "zp_b_load_no_more_bt_click", "zp_b_find_talents")
                    .withEx1(JsonUtils.toJson(logParamMap))
                    .trace()
        }
        ZpTrace.build(this, "zp_b_load_no_more_bt_view", "zp_b_find_talents")
                .withEx1(JsonUtils.toJson(logParamMap))
                .trace()
    }

    override fun getTracePageName(): String {
        return PageInfo(itemView.context, PageInfo.getClassName(this)).toPageInfoName()
    }

}
