/*
 * Inflates a tab strip bound to a ViewPager of address pages, and hands paging, data and item
 * callbacks to one ViewPagerAdapter. Selecting a tab restyles its label, maps the label text to an
 * AddrType, calls onTabSelectedCb and sends tracking events. A fresh selection also asks the
 * matching page to check its automatic refresh, while a reselection only reports and traces. The
 * tracePageType and addrListArg setters and the public methods pass their values straight into the
 * adapter. The file also adds helpers for iterating a ViewGroup's children, showing a tab icon,
 * finding tab views, registering disposables and setting text colours.
 */
package com.dortefen.client.module.number.publish.address

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.bean.address.JobWorkAddress
import com.dortefen.client.module.number.publish.trace.AddrTrace
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity

import io.reactivex.disposables.Disposable

class AddrTabList : LinearLayout {

    /**
     * Every constructor calls setupAttr in its body, and constructor bodies run after all property
     * initializers. That means the itemUiType, tracePage and adapter values set there are not
     * overwritten by the field declarations below.
     */
    constructor(context: Context?) : super(context) {
        setupAttr(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setupAttr(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupAttr(context, attrs)
    }

    constructor(
        context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        setupAttr(context, attrs)
    }

    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout
    private var _tracePageType: String? = null
    private var _addrListArg: AddrListArg? = null
    /**
     * This default equals the styled attribute's fallback of 1, and it stays in place when no
     * attributes are given.
     */
    private var itemUiType: Int = ITEM_UI_TYPE_PUBLISH

    /**
     * Setting this also copies the value and the current tracePage into the adapter. trace()
     * depends on this when it swaps a null value for an empty string.
     */
    var tracePageType
        get() = _tracePageType
        set(value) {
            _tracePageType = value
            adapter.tracePageType = value
            adapter.tracePage = tracePage
        }

    var addrListArg
        get() = _addrListArg
        set(value) {
            _addrListArg = value
            adapter.addrListArg = value
        }

    private fun setupAttr(context: Context?, attrs: AttributeSet?) {
        if (context != null && attrs != null) {
            // The typed array must be recycled after the value is read, which is why recycle
            // follows getInt inside the same block.
            context.obtainStyledAttributes(
                attrs, R.styleable.AddrTabList
            ).apply {
                itemUiType = getInt(R.styleable.AddrTabList_item_ui_type, 1)
                recycle()
            }
        }
        // A context that implements ITracePage is used as the trace page; any other context gets a
        // lambda that returns a fixed page name.
        tracePage = if (context is ITracePage) context else ITracePage { "AddrTabList" }
        initViews()
    }

    private fun traceTab(type: AddrType, isReSelected: Boolean) {
        // The click event is sent on every call for the verified or unverified tab. The matching
        // show event is sent only on a fresh selection. Any other type sends nothing.
        when (type) {
            AddrType.VERIFY_SUCCEED -> {
                trace(this, "zp_b_publish_address_verified_tab_click")
                if (!isReSelected) {
                    trace(this, "zp_b_publish_address_verified_tab_show")
                }
            }
            AddrType.UN_VERIFY -> {
                trace(this, "zp_b_publish_address_no_verified_tab_click")
                if (!isReSelected) {
                    trace(this, "zp_b_publish_address_no_verified_tab_show")
                }
            }
            else -> { }
        }
    }

    private fun trace(tabList: AddrTabList, key: String) {
        // Defaults are filled in first, so the event is always built with a page and a non-null
        // page type, plus the scene from addrListArg.
        if (tabList.tracePage == null) {
            tabList.tracePage = ITracePage { "AddrTabList" }
        }
        if (tabList.tracePageType == null) {
            tabList.tracePageType = ""
        }
        AddrTrace.build(tabList.addrListArg?.scene, tabList.tracePage, key, tabList.tracePageType).trace()
    }

    //修改选中Tab的状态
    private fun checkStatus(tab: TabLayout.Tab) {
        // Tabs without a custom text view are left unstyled. Selected text turns bold in the d1
        // colour, and other text turns normal in the d2 colour.
        tab.tv()?.let {
            if (it.isSelected) {
                it.setTextColor(it.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color))
                it.setTypeface(null, Typeface.BOLD)
            } else {
                it.setTextColor(it.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d2_color))
                it.setTypeface(null, Typeface.NORMAL)
            }
        }
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.cm_number_layout_addr_tab_list, this)
        viewPager = findViewById(R.id.viewPager)
        // Keeps one page on each side of the current page alive.
        viewPager.offscreenPageLimit = 1
        tabLayout = findViewById(R.id.tab_layout)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { checkStatus(it) }

                // tv() returns null until setCustomTabs installs the custom view, and in that case
                // the label passed to formText is an empty string.
                val text = tab?.tv()?.text ?: ""
                val type = AddrType.formText(text.toString())
                onTabSelectedCb?.invoke(tab, type, false)
                traceTab(type, false)

                // Only a fresh selection asks the matching page to check its automatic refresh;
                // onTabReselected skips this step.
                adapter.getPageAdapterWithType(type)?.checkAutoRefresh()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { checkStatus(it) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.let { checkStatus(it) }
                val text = tab?.tv()?.text ?: ""
                val type = AddrType.formText(text.toString())
                onTabSelectedCb?.invoke(tab, type, true)
                traceTab(type, true)
            }
        })
        // The adapter uses this callback to move the pager, and the position check avoids setting
        // the page that is already shown.
        adapter = ViewPagerAdapter(
            context, tabLayout, itemUiType
        ) { pos ->
            if (viewPager.currentItem != pos) {
                viewPager.setCurrentItem(pos, true)
            }
        }
        viewPager.adapter = adapter
        // setupWithViewPager creates the tabs from the adapter, so the custom tab views can only
        // be installed after this call.
        tabLayout.setupWithViewPager(viewPager)
        setCustomTabs()
    }

    private fun setCustomTabs() {
        val tabCount = tabLayout.tabCount
        for (i in 0 until tabCount) {
            tabLayout.getTabAt(i)?.let { tab ->
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.cm_number_custom_tab_layout, null)
                // The custom view replaces the default label, so the title is copied into it and
                // the selected or unselected style is applied at once.
                view.findViewById<TextView>(R.id.tabText).text = tab.text
                tab.customView = view
                checkStatus(tab)
            }
        }
    }

    private lateinit var adapter: ViewPagerAdapter
    var onTabSelectedCb: ((tab: TabLayout.Tab?, type: AddrType, isRepeat: Boolean) -> Unit)? = null

    fun loadData(isFirstPage: Boolean, selectAddrId: String? = null, hrEntId: String? = null) {
        adapter.setSelectAddrId(selectAddrId)
        adapter.hrEntId = hrEntId

        // The selected id and hrEntId take effect immediately, while the page load runs 300 ms
        // later through the pager's message queue.
        viewPager.postDelayed({
            adapter.loadData(isFirstPage)
        }, 300)
    }

    fun setOnItemSelectCb(cb: ((type: AddrType, item: JobWorkAddress?) -> Unit)?) {
        adapter.onSelectItemCb = cb
    }

    fun setOnItemBtnClickCb(cb: ((type: AddrType, btnType: BtnType, item: JobWorkAddress?) -> Unit)?) {
        adapter.onItemBtnClickCb = cb
    }

    fun getCurSelectItem() = adapter.curSelect

    var tracePage: ITracePage? = null

    fun delItem(
        item: JobWorkAddress?
    ) {
        adapter.delItem(item)
    }

    fun selectTabByType(type: AddrType) {
        adapter.selectPageByType(type)
    }

    companion object {
        const val ITEM_UI_TYPE_PUBLISH = 1
        const val ITEM_UI_TYPE_ADDR_MGR = 2
    }
}

/**
 * Wraps the iterator below as a lazy sequence of this group's children.
 */
private fun ViewGroup.getChildren(): Sequence<View> = Sequence { iterator() }
private operator fun ViewGroup.iterator(): MutableIterator<View> = object : MutableIterator<View> {

    private var index: Int = 0
    override fun hasNext(): Boolean {
        return index < childCount
    }

    override fun next(): View {
        // getChildAt returns null past the last child, and that null is turned into
        // IndexOutOfBoundsException.
        return getChildAt(index++) ?: throw IndexOutOfBoundsException()
    }

    override fun remove() {
        // Moving index back after the removal makes the next call return the child that shifted
        // into the freed slot. For example, once next() has returned child 2, index is 3; remove()
        // deletes child 2 and sets index to 2, which now points at the former child 3.
        removeViewAt(--index)
    }
}

//显示对应Tab的图标并设置点击
internal fun TabLayout.iconClick(type: AddrType, onClickFn: () -> Unit) {
    for (i in 0 until tabCount) {
        // Tabs are matched by passing their plain tab text through AddrType.formText, and every
        // matching tab shows its icon and gets the click handler.
        val text = getTabAt(i)?.text?.toString() ?: ""
        if (AddrType.formText(text) == type) {
            getTabAt(i)?.icon()?.run {
                setVisibility(View.VISIBLE)
                setOnClickListener { onClickFn() }
            }
        }
    }
}

/**
 * Returns null while the tab has no custom view.
 */
internal fun TabLayout.Tab.tv() = customView?.findViewById<TextView>(R.id.tabText)

private fun TabLayout.Tab.icon(): ImageView? {
    return customView?.findViewById(R.id.tabIcon)
}

fun Context?.addDisposable(disposable:Disposable){
    // A context that is not a BaseActivity neither keeps nor disposes the disposable here.
    if (this is BaseActivity) {
        this.addDisposable(disposable)
    }
}

fun TextView?.colorRes(@ColorRes res: Int) {
    // A null receiver does nothing. A failed lookup, such as a missing colour resource, is printed
    // and swallowed, and the colour stays unchanged.
    try {
        this?.resources?.getColor(res)?.let {
            this?.setTextColor(it)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
