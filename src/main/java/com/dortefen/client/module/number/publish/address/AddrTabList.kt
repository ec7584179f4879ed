package com.dortefen.client.module.number.publish.address

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.bean.address.JobWorkAddress

class AddrTabList : LinearLayout {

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
    private var itemUiType: Int = ITEM_UI_TYPE_PUBLISH

    var tracePageType
        get() = _tracePageType
        set(value) {
            _tracePageType = value
            adapter.setTracePageType(value)
            adapter.setTracePage(tracePage)
        }

    var addrListArg
        get() = _addrListArg
        set(value) {
            _addrListArg = value
            adapter.setAddrListArg(value)
        }

    private fun setupAttr(context: Context?, attrs: AttributeSet?) {
        if (context != null && attrs != null) {
            context.obtainStyledAttributes(
                attrs, R.styleable.AddrTabList
            ).apply {
                // The default of 1 equals ITEM_UI_TYPE_PUBLISH. This must be read before initViews
                // because the adapter is built with it.
                itemUiType = getInt(R.styleable.AddrTabList_item_ui_type, 1)
                recycle()
            }
        }
        // This runs after the property initializers, so the null initializer on tracePage does not
        // overwrite it.
        tracePage = if (context is ITracePage) context else ITracePage { "AddrTabList" }
        initViews()
    }

    private fun traceTab(type: AddrType, isReSelected: Boolean) {
        when (type) {
            AddrType.VERIFY_SUCCEED -> {
                trace(this, "zp_b_publish_address_verified_tab_click")
                // A click is always traced. A show is traced only on the first selection, not when
                // the tab is tapped again.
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

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.cm_number_layout_addr_tab_list, this)
        viewPager = findViewById(R.id.viewPager)
        viewPager.offscreenPageLimit = 1
        tabLayout = findViewById(R.id.tab_layout)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { checkStatus(it) }

                // The address type comes from the label shown in the tab. A missing label is
                // passed on as an empty string.
                val text = tab?.tv()?.text ?: ""
                val type = AddrType.formText(text.toString())
                onTabSelectedCb?.invoke(tab, type, false)
                traceTab(type, false)

                // Only a real selection asks the page to refresh. Reselecting the tab does not.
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
        // The callback moves the pager only when it is on a different page.
        adapter = ViewPagerAdapter(
            context, tabLayout, itemUiType
        ) { pos ->
            if (viewPager.currentItem != pos) {
                viewPager.setCurrentItem(pos, true)
            }
        }
        viewPager.adapter = adapter
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views must be
        // applied after it.
        tabLayout.setupWithViewPager(viewPager)
        setCustomTabs()
    }

    private fun setCustomTabs() {
        val tabCount = tabLayout.tabCount
        for (i in 0 until tabCount) {
            tabLayout.getTabAt(i)?.let { tab ->
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.cm_number_custom_tab_layout, null)
                // The custom view copies the tab's title, which the selection listener then reads
                // back.
                view.findViewById<TextView>(R.id.tabText).text = tab.text
                tab.customView = view
                checkStatus(tab)
            }
        }
    }

    private lateinit var adapter: ViewPagerAdapter
    var onTabSelectedCb: ((tab: TabLayout.Tab?, type: AddrType, isRepeat: Boolean) -> Unit)? = null

    fun loadData(isFirstPage: Boolean, selectAddrId: String? = null, hrEntId: String? = null) {
        // Both ids are set right away, so the delayed load already sees them.
        adapter.setSelectAddrId(selectAddrId)
        adapter.setHrEntId(hrEntId)

        // Loading is posted to run 300 ms later rather than inside this call.
        viewPager.postDelayed({
            adapter.loadData(isFirstPage)
        }, 300)
    }

    fun setOnItemSelectCb(cb: ((type: AddrType, item: JobWorkAddress) -> Unit)?) {
        adapter.setOnSelectItemCb(cb)
    }

    fun setOnItemBtnClickCb(cb: ((type: AddrType, btnType: BtnType, item: JobWorkAddress) -> Unit)?) {
        adapter.setOnItemBtnClickCb(cb)
    }

    fun getCurSelectItem() = adapter.getCurSelect()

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
