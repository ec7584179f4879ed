/*
 * Binds a "no more results" footer row in a RecyclerView. It hides the row unless the bound item
 * carries an empty-message payload. Otherwise it shows the payload's text on a rounded white
 * button, sends button clicks to the payload's action, and logs view and click events under this
 * holder's trace page name.
 */
package com.dortefen.zpb.resume.talent.holder

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.api.router.ZPRouterProvider
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.wmda.autobury.WmdaAgent
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.resume.common.log.PageInfo
import com.dortefen.zpb.resume.talent.bean.ZpbTalentNoMoreBean
import com.dortefen.zpb.resume.util.DrawableGetUtil
import com.dortefen.zpb.resume.util.TextViewUtil
import com.dortefen.zpb.resume.util.extension.getDp
import java.util.HashMap

class TalentNoMoreHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ITracePage {
    private var contentTv: TextView? = null
    private var btTv: TextView? = null

    init {
        contentTv = itemView.findViewById(R.id.no_more_content)
        btTv = itemView.findViewById(R.id.no_more_bt)
    }

    fun getItemView(): View {
        return itemView
    }


    fun onBindViewHolder(item: ZpbTalentNoMoreBean?) {
        // Hiding first means a recycled row stays hidden when the item or its emptyMsg is null,
        // since the early return leaves it GONE.
        itemView.visibility = View.GONE
        if (item != null) {
            val emptyMsg = item.emptyMsg ?: return
            val logParamMap = HashMap<String, Any?>()
            // The same map is serialized for both the view and click events, so both carry
            // identical logParam.
            logParamMap["logParam"] = emptyMsg.logParam

            itemView.visibility = View.VISIBLE
            TextViewUtil.setText(contentTv, emptyMsg.content)
            TextViewUtil.setText(btTv, emptyMsg.buttonTitle)
            btTv?.background  = DrawableGetUtil.getNeedDrawable(
                DrawableGetUtil.getCornersByType(0, 15.getDp()),
                ContextCompat.getColor(itemView.context, R.color.zpb_resume_white)
            )

            // Each bind replaces the previous listener, so a click always uses the emptyMsg from
            // the latest bind.
            btTv?.setOnClickListener { v ->
                WmdaAgent.onViewClick(v)
                ZPRouterProvider.jump(itemView.context, emptyMsg.buttonAction)
                ZpTrace.build(this, "zp_b_load_no_more_bt_click", "zp_b_find_talents")
                    .withEx1(JsonUtils.toJson(logParamMap)).trace()
            }

            // This fires on every bind, so a row scrolled back into view is reported again.
            ZpTrace.build(this, "zp_b_load_no_more_bt_view", "zp_b_find_talents")
                .withEx1(JsonUtils.toJson(logParamMap)).trace()
        }
    }

    override fun getTracePageName(): String {
        // Built from the row's context and this holder's class name, and passed through `this` to
        // every ZpTrace.build call above.
        return PageInfo(itemView.context, PageInfo.getClassName(this)).toPageInfoName()
    }
}
