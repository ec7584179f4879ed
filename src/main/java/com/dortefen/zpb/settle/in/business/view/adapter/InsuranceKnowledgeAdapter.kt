/*
 * Supplies the rows of the insurance knowledge list, each with an icon and a line of text.
 * onCreateViewHolder inflates the item layout, and each ViewHolder looks up its two views once
 * when it is constructed. onBind loads the icon through Fresco and sets the text. When the image
 * arrives, the listener resizes the icon's width from the image's aspect ratio.
 */
package com.dortefen.zpb.settle.`in`.business.view.adapter

import android.content.Context
import android.graphics.drawable.Animatable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.dortefen.zpb.settle.`in`.R
import com.dortefen.zpb.settle.`in`.business.bean.InsuranceKnowListBean
import com.dortefen.zpb.settle.`in`.common.view.adapter.base.BaseRecyclerAdapter
import com.dortefen.zpb.settle.`in`.common.view.adapter.base.BaseViewHolder
import com.dortefen.zpb.settle.`in`.util.FrescoUtils
import com.dortefen.zpb.settle.`in`.util.ScreenUtils

class InsuranceKnowledgeAdapter(var context: Context):BaseRecyclerAdapter<InsuranceKnowListBean>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<InsuranceKnowListBean> {
        val view: View = mInflater.inflate(R.layout.zpb_settle_insurance_knowledge_item, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(item: View) : BaseViewHolder<InsuranceKnowListBean>(item) {
        var item: View = item
        var image: SimpleDraweeView? = null
        var content: TextView? = null

        init {
            image = item.findViewById(R.id.item_image)
            content = this.item.findViewById(R.id.item_text)
        }

        override fun onBind(data: InsuranceKnowListBean?, position: Int) {

            super.onBind(data, position)
            FrescoUtils.displayImageStretchHeight(data?.icon,image, object :BaseControllerListener<ImageInfo>(){
                  override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                    super.onFinalImageSet(id, imageInfo, animatable)

                      val width = imageInfo?.width?:null
                      val height = imageInfo?.height?:null

                      // A missing or zero dimension stops the resize. This also prevents dividing
                      // by a zero width below.
                      if((width==null || width == 0) || (height ==null || height == 0)){
                          return
                      }
                      var lp = image?.layoutParams
                      // Example: a 60×30 image gives a rate of 0.5, so the width becomes
                      // dp2px(15)/0.5, twice the 15dp size. A 30×60 image gives 2.0, which halves
                      // it.
                      var rate: Double = height.toDouble() / width
                      if(rate == 0.00){
                          return
                      }
                      if(lp != null){
                          lp.width = (ScreenUtils.dp2px(15f) / rate).toInt()
                      }
                      image?.setLayoutParams(lp)

                }

                override fun onFailure(id: String, throwable: Throwable) {
                    super.onFailure(id, throwable)

                }

            })

            // The text is set at once and does not wait for the image. A null item sets null text.
            content?.setText(data?.content)
        }
    }
}
