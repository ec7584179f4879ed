/*
 * Shows an insurance tip, its description and an optional arrow, filled from an InsuranceVo, and
 * hides the whole view when given null. Tapping the row hands the item's insuranceAction to the
 * caller's callback.
 */
package com.dortefen.bangjob.job.talents

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dortefen.bangjob.R

class InsuranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val mTvTagName: TextView
    private val mTvTagDesc: TextView
    private val mSlRootView: LinearLayout
    private val mArrowImageView: ImageView


    init {
        LayoutInflater.from(context).inflate(R.layout.view_insurance, this)
        mTvTagName = findViewById(R.id.tvTagName)
        mTvTagDesc = findViewById(R.id.tvTagDesc)
        mSlRootView = findViewById(R.id.slRootView)
        mArrowImageView = findViewById(R.id.arrowImageView)
    }


    fun setData(insuranceVo: InsuranceVo?, callback: (String?) -> Unit) {
        if (insuranceVo != null) {
            mTvTagName.text = insuranceVo.insuranceTip
            mTvTagDesc.text = insuranceVo.insuranceDes
            // Each call replaces the listener, so only the latest callback and action are used.
            mSlRootView.setOnClickListener { callback.invoke(insuranceVo.insuranceAction) }
            // A null or empty tip hides only the tip label, while the description still shows.
            mTvTagName.visibility = if (TextUtils.isEmpty(insuranceVo.insuranceTip ?: ""))  View.GONE else View.VISIBLE
            // Only hasArrow equal to 1 shows the arrow; any other value, including null, hides it.
            mArrowImageView.visibility = if (insuranceVo.hasArrow == 1) View.VISIBLE else View.GONE
            this.visibility = View.VISIBLE
        } else {
            this.visibility = View.GONE
        }
    }

}
