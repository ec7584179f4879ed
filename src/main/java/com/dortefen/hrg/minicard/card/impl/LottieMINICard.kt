/*
 * Renders a card as an animation. The view comes from the animation factory in XMINICard.config,
 * ScaleCalculateUtils sizes it during measure, and binding sets the URL and repeat count and then
 * starts playback. onCreateCardView must run before onBindData, because it stores the
 * IAnimationView that binding drives. If no factory is configured, a plain View is returned and
 * the animation stays null, so every later call on it does nothing.
 */
package com.dortefen.hrg.minicard.card.impl

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dortefen.hrg.minicard.XMINICard
import com.dortefen.hrg.minicard.adapter.lottie.IAnimationView
import com.dortefen.hrg.minicard.adapter.lottie.IAnimationViewFactory
import com.dortefen.hrg.minicard.beans.LottieMINICardTemplate
import com.dortefen.hrg.minicard.card.MINICard
import com.dortefen.hrg.minicard.utils.XMINICardLog

class LottieMINICard : MINICard<LottieMINICardTemplate, View>() {

    override var cardType: String = "lottie"

    /**
     * Set only by onCreateCardView, and null when no factory is configured.
     */
    private var animationView: IAnimationView? = null

    override fun onCreateCardView(context: Context, parent: ViewGroup?): View? {
        val animationViewAdapter: IAnimationViewFactory? =
            XMINICard.config.animationViewAdapter
        if (animationViewAdapter == null) {
            XMINICardLog.e("渲染${cardType}失败，没有找到可用的AnimationViewAdapter,请在初始化时设置 IAnimationViewFactory 实现！！！")
            return View(context)
        }
        this.animationView = animationViewAdapter.createAnimationView(context)
        return animationView?.getAnimationView(context)
    }

    override fun onMeasure(rootView: View, data: LottieMINICardTemplate) {
        super.onMeasure(rootView, data)
        ScaleCalculateUtils.onMeasure(rootView, data.scale, data.height, data.width)
    }

    override fun onBindData(rootView: View, data: LottieMINICardTemplate, deep: Int) {
        super.onBindData(rootView, data, deep)
        // A null or empty URL stops any animation that is running and hides the card.
        if (data.url.isNullOrEmpty()) {
            animationView?.stopAnimation()
            rootView.visibility = View.GONE
            return
        }
        rootView.visibility = View.VISIBLE
        animationView?.setAnimationUrl(data.url ?: "")
        // A null or non-numeric repeatCount becomes 0.
        val count = data.repeatCount?.toIntOrNull() ?: 0
        // negative means repeat forever, everything else is passed as 0
        val repeatCount = if (count <= 0) {
            if (count < 0) -1 else count
        } else {
            0
        }
        animationView?.repeatCount = repeatCount
        animationView?.playAnimation()
    }
}
