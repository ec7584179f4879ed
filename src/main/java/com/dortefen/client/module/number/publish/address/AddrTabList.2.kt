package com.dortefen.client.module.number.publish.address

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes

import com.google.android.material.tabs.TabLayout
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.trace.AddrTrace
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity

import io.reactivex.disposables.Disposable

/**
 * Missing trace page and type are filled with defaults and written back, so later calls reuse
 * "AddrTabList" and the empty type.
 */
private fun AddrTabList.trace(key: String) {
    if (tracePage == null) {
        tracePage = { "AddrTabList" }
    }
    if (tracePageType == null) {
        tracePageType = ""
    }
    AddrTrace.build(addrListArg?.scene, tracePage, key, tracePageType).trace()
}

/**
 * Same defaults as the AddrTabList version, applied to the adapter's own trace fields.
 */
private fun ViewPagerAdapter.trace(key: String) {
    if (tracePage == null) {
        tracePage = { "AddrTabList" }
    }
    if (tracePageType == null) {
        tracePageType = ""
    }
    AddrTrace.build(addrListArg?.scene, tracePage, key, tracePageType).trace()
}

/**
 * Each iteration of the sequence starts a fresh iterator at child 0.
 */
private fun ViewGroup.getChildren(): Sequence<View> = Sequence { iterator() }
private operator fun ViewGroup.iterator(): MutableIterator<View> = object : MutableIterator<View> {

    private var index: Int = 0
    override fun hasNext(): Boolean {
        return index < childCount
    }

    override fun next(): View {
        return getChildAt(index++) ?: throw IndexOutOfBoundsException()
    }

    // Steps the index back so the next call to next() returns the child that moved into the
    // removed slot.
    override fun remove() {
        removeViewAt(--index)
    }
}

//显示对应Tab的图标并设置点击
internal fun TabLayout.iconClick(type: AddrType, onClickFn: () -> Unit) {
    // Every tab whose text maps to the type gets the icon. Unknown text maps to UN_VERIFY, so such
    // tabs also match UN_VERIFY.
    for (i in 0 until tabCount) {
        val text = getTabAt(i)?.text?.toString() ?: ""
        if (AddrType.formText(text) == type) {
            getTabAt(i)?.icon()?.run {
                setVisibility(View.VISIBLE)
                setOnClickListener { onClickFn() }
            }
        }
    }
}

internal fun TabLayout.Tab.tv() = customView?.findViewById<TextView>(R.id.tabText)

//修改选中Tab的状态
internal fun TabLayout.Tab.checkStatus() {
    tv()?.let {
        // Selected tab gets the d1 color in bold; all others get d2 in normal weight.
        if (it.isSelected) {
            it.setTextColor(it.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color))
            it.setTypeface(null, Typeface.BOLD)
        } else {
            it.setTextColor(it.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d2_color))
            it.setTypeface(null, Typeface.NORMAL)
        }
    }
}

private fun TabLayout.Tab.icon(): ImageView? {
    return customView?.findViewById(R.id.tabIcon)
}

fun Context?.addDisposable(disposable:Disposable){
    // Only a BaseActivity keeps the disposable; for any other context, or null, it is dropped.
    if (this is BaseActivity) {
        this.addDisposable(disposable)
    }
}

fun TextView?.colorRes(@ColorRes res: Int) {
    // A failed color lookup is printed and ignored, leaving the text color unchanged.
    try {
        this?.resources?.getColor(res)?.let {
            this?.setTextColor(it)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
