/*
 * Shows work addresses in a tabbed pager, with one page per AddrType. Each page is a
 * pull-to-refresh RecyclerView that ZpAddrListTask fills one page of results at a time.
 * instantiateItem creates a MyAdapter for each position and records it in pageAdapters, and the
 * outer adapter sends every select, update and delete to all recorded pages. Selection state lives
 * in the outer adapter: curSelect is the chosen item, and _selectAddrId is a pending id that the
 * first page load turns into a selection and a tab switch. Holders keep their bound address in the
 * root view's tag, and each click reads it back and goes through onSelectItem or onItemBtnClick,
 * which apply the itemUiType rules before calling back.
 */
package com.dortefen.client.module.number.publish.address

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.bean.address.JobWorkAddress
import com.dortefen.client.module.number.publish.trace.AddrTrace
import com.dortefen.client.module.number.publish.net.task.ZpAddrListTask
import com.dortefen.client.module.number.publish.utils.NetUtils
import com.dortefen.client.module.number.publish.utils.ViewUtil
import com.dortefen.client.module.number.publish.view.dialog.MiddleVo
import com.dortefen.client.module.number.publish.view.dialog.PublishCommonCenterDialog
import com.dortefen.client.module.number.publish.view.widgets.AddressTipsView
import com.dortefen.client.module.number.publish.view.widgets.JobDraweeView
import com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color
import com.dortefen.hrg.interfacelayer.R.color.jobb_font_d2_color
import com.dortefen.hrg.interfacelayer.R.color.jobb_font_d3_color
import com.dortefen.hrg.zpwidgets.ShapeTextView
import com.dortefen.zpb.platform.api.toast.ZPToast
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 页面Adapter
 * @param itemUiType 1 表示用于发布信息页面选择工作地址
 *                   2 表示用于发布地址页面管理地址(需要做一些ui上的处理，所以区分)
 */
internal class ViewPagerAdapter(private val context: Context,
                                private val tab: TabLayout,
                                private val itemUiType:Int, switchTabFn: (page: Int) -> Unit) : PagerAdapter(){
    /**
     * Page order follows AddrType.values(), and getPageType maps a position back to its type by
     * passing its title to AddrType.formText.
     */
    private val pageTitles = AddrType.values().map { it.text }
    val switchTabFn : (page:Int)-> Unit = switchTabFn
    /**
     * Keyed by pager position. destroyItem only removes the view, so a position's MyAdapter stays
     * here until instantiateItem replaces it, and the broadcast methods keep reaching it.
     */
    private val pageAdapters: HashMap<Int, MyAdapter> = HashMap()
    /**
     * Supplies infoId and cateId to each list request and the scene to trace.
     */
    var addrListArg:AddrListArg? = null
    private var _selectAddrId:String? = null
    var hrEntId:String? = null
    val selectAddrId get() = _selectAddrId
    /**
     * The selected address, shared by all pages and compared with ==, so one selection is
     * highlighted on every tab that holds an equal item.
     */
    var curSelect: JobWorkAddress? = null

    private fun checkSelect(item: JobWorkAddress?) {
    }

    /**
     * Clearing curSelect makes the next load send this id, and lets the first page that contains
     * the id select it.
     */
    fun setSelectAddrId(id:String?){
        this._selectAddrId = id
        curSelect = null
    }

    var onSelectItemCb: ((type:AddrType, item: JobWorkAddress?)-> Unit)? = null
    var onItemBtnClickCb: ((type:AddrType, btnType: BtnType, item: JobWorkAddress?)-> Unit)? = null
    var tracePageType: String? = null
    var tracePage: ITracePage? = null

    override fun getCount(): Int { return pageTitles.size }
    override fun isViewFromObject(view: View, o: Any): Boolean { return view == o }
    /**
     * 加载数据，1.首次加载，2，加载下一页
     */
    fun loadData(isFirstPage:Boolean){
        pageAdapters.forEach { it.value.load(isFirstPage) }
    }
    /**
     * 由item引起的，公共点选item的逻辑
     */
    fun onSelectItem(item: JobWorkAddress?, page: Int) {
        // Managing addresses never selects, so in mode 2 only the callback path of onItemBtnClick
        // has any effect.
        if (itemUiType  == 2)return //管理地址则不能点击选择地址
        // Re-selecting the current item does nothing, so the callback fires only on a real change.
        if (curSelect == item) return
        if (itemUiType == 1){
            if (item==null) return
            if (item.canSelected()  == false) return
        }
        // Both the old and the new item are refreshed on every page, so the old highlight is
        // cleared wherever it is shown.
        val oldCur = curSelect
        curSelect = item
        //更新页面item ui
        pageAdapters.forEach {
            it.value.updateItem(oldCur)
            it.value.updateItem(curSelect)
        }
        //回调selectItem
        onSelectItemCb?.invoke(getPageType(page), item)
    }
    /**
     * 由item btn 操作而触发的点击
     */
    fun onItemBtnClick(type : BtnType, item: JobWorkAddress?, page: Int){
        // In mode 1, a null item or one that cannot be selected is dropped before the callback; in
        // mode 2 every click is passed on.
        if(itemUiType == 1) {
            if (item==null) return //当发布地址选择入口才简单做控制，管理地址不做
            if (item.canSelected()==false) return
        }
        onItemBtnClickCb?.invoke(getPageType(page),type, item)
        when(type){
            // MODIFY, TRUTH and TIP also select the item, while DEL and other types only reach the
            // callback.
            BtnType.MODIFY  -> {onSelectItem(item, page)}//点击了修改则认为选中该地址，
            BtnType.TRUTH   -> {onSelectItem(item, page)}
            BtnType.TIP     -> {onSelectItem(item, page)}
            else -> { }
        }
    }
    fun updateItem(item: JobWorkAddress?){
        pageAdapters.forEach { (_, adapter) -> adapter.updateItem(item)  }
    }
    fun delItem(item: JobWorkAddress?){
        pageAdapters.forEach {
            (_, adapter) ->
            adapter.delItem(item)
        }
    }
    /**
     * 加载页面
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val pageView = LayoutInflater.from(context)
            .inflate(R.layout.cm_number_layout_addr_tab_list_page, container, false)
        val rv = pageView.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context) }
        val adapter = MyAdapter(position, pageView, rv)
        // A page that is created again replaces the earlier adapter for its position.
        pageAdapters[position] = adapter
        rv.adapter = adapter
        container.addView(pageView)
        return pageView
    }
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
    override fun getPageTitle(position: Int): CharSequence {
        return pageTitles[position]
    }
    fun getPageIndexWithType(type: AddrType):Int{
        // Returns the first position whose title maps back to the type, or -1 when no page has it.
        pageTitles.forEachIndexed { index, title -> if (AddrType.formText(title) == type) return index }
        return  -1
    }
    /**
     * 根据类型选中切换到对应的tab
     */
    fun selectPageByType(type: AddrType){
        val index = getPageIndexWithType(type)
        // An unknown type leaves the current tab unchanged.
        if (index == -1)return
        switchTabFn(index)
    }
    fun getPageType(position:Int):AddrType{
        return  AddrType.formText(getPageTitle(position).toString())
    }
    fun getPageAdapterWithType(type: AddrType):MyAdapter?{
        // Only pages that have been created are searched, so this returns null for a type whose
        // page has not been built yet.
        pageAdapters.forEach { (_, adapter)-> if (getPageType(adapter.page) ==  type) return adapter }
        return null
    }

    /**
     * 每个页面会初始化一个adapter用于处理数据层的操作
     */
    inner class MyAdapter(val page:Int, private val rootView: View, private val rvList: RecyclerView) : RecyclerView.Adapter<VHBase>() {
        private var addrTabListVM: AddrTabListVM? = null
        /**
         * Pulling down reloads from page 1, and loading more asks for the next page.
         */
        val refreshLayout: SmartRefreshLayout = rootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).apply {
            setOnRefreshListener { load(true) }
            setOnLoadMoreListener { load(false) }
        }
        val emptyLayout = rootView.findViewById<View>(R.id.tab_page_empty_layout).apply {  }
        val emptyTv = rootView.findViewById<TextView>(R.id.tab_page_empty_tv).apply {
        }
        private val list = ArrayList<JobWorkAddress>()
        var lastPageIndex = 1
        /**
         * Each new page starts by showing the list area, not the empty view.
         */
        init {
            switchEmptyUI()
        }
        fun switchEmptyUI(showEmpty:Boolean = false){
            if (showEmpty) {
                refreshLayout.visibility = GONE
                emptyLayout.visibility = VISIBLE
                emptyTv.text = getPageType(page).emptyText
            }else{
                refreshLayout.visibility = VISIBLE
                emptyLayout.visibility = GONE
            }
        }
        fun checkAutoRefresh(){
            // Loads only when nothing has been fetched yet, so a page that already holds data
            // keeps it.
            if (list.isEmpty()) { load(true) }
        }
        fun foundItemDataPosition(item: JobWorkAddress?):Int{
            if (item == null)return -1
            // Matching uses equals through indexOf; a null item is never found.
            return list.indexOf(item)
        }
        /**
         * 更新item ui
         */
        fun updateItem(item: JobWorkAddress?): Int {
            val found = foundItemDataPosition(item)
            if (found >=0){
                //找到item,更新ui
                notifyItemChanged(found )
            }
            return found
        }
        /**
         * 删除item
         */
        fun delItem(item: JobWorkAddress?) :Boolean{
            val found = foundItemDataPosition(item)
            if (found >=0){
                // remove deletes the first equal element, which is the one at found, so the
                // removed row and the list stay in step.
                list.remove(item)
                notifyItemRemoved(found)
                // Deleting the last row switches to the empty view with the page type's emptyText.
                if (list.isEmpty()){
                    switchEmptyUI(true)
                }
                return true
            }
            return false
        }
        private fun getPositionData(position: Int):JobWorkAddress? {
            if (list.isEmpty()) return null
            // Guards against positions outside the list, which leaves the holder unbound.
            if (position < 0 || position >= list.size ) return null
            return  list[position]
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHBase {
            // Mode 1 uses the publish item layout with a select icon, and any other mode uses the
            // management layout with a delete button.
            return if (itemUiType == 1){ val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.cm_number_layout_addr_tab_list_page_item, parent, false);VHPublish(itemView, page)
            }else{ val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.cm_number_layout_addr_tab_list_page_item_mgr, parent, false);VHAddrMgr(itemView, page)
            }
        }
        fun finishLoadView(isFirstPage: Boolean){
            if (isFirstPage) refreshLayout.finishRefresh()
            else refreshLayout.finishLoadMore()
        }
        fun load(isFirstPage: Boolean){
            // Example: after page 1 has loaded, lastPageIndex is 1, so loading more asks for page
            // 2.
            val fetchPageIndex = if (isFirstPage) 1 else  lastPageIndex + 1
            val originContext = context
            // A non-empty pending id wins; otherwise the current selection's id is sent, or null
            // when nothing is selected.
            val addrId = if (selectAddrId.isNullOrEmpty()) curSelect?.addressid else selectAddrId
            val disposable = ZpAddrListTask(getPageType(page), addrId, hrEntId, addrListArg?.infoId, addrListArg?.cateId,fetchPageIndex).exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( { info->
                    finishLoadView(isFirstPage)
                    //更新viewModel数据
                    getVm(originContext as? FragmentActivity).addrResult = info?.data
                    //处理页面checkTip
                    onIconTip(info?.data?.auditTipMsg)
                    //刷新页面
                    if (info?.data?.addressList.isNullOrEmpty()){
                        // An empty first page shows the empty view; an empty later page only shows
                        // a toast and keeps the rows already loaded.
                        if (isFirstPage) switchEmptyUI(true)
                        else ZPToast.showToast("没有更多数据了")
                        return@subscribe
                    }
                    switchEmptyUI(false)
                    // The index moves forward only after a non-empty page. If page 2 comes back
                    // empty, lastPageIndex stays 1 and the next load more asks for page 2 again.
                    lastPageIndex = fetchPageIndex
                    // A first-page load replaces the list instead of adding to it.
                    if (isFirstPage) { list.clear(); lastPageIndex = 1 }
                    list.addAll(info.data.addressList!!.toList())
                    // Applies a pending id once: it is cleared before selecting, so later loads do
                    // not select it again, and the pager moves to this page.
                    if (isFirstPage && curSelect ==null && selectAddrId.isNullOrEmpty()==false) {//选中指定的id地址
                        val found = list.find { it.addressid == selectAddrId };
                        if (found!=null)  {
                            setSelectAddrId(null)
                            onSelectItem(found, page)
                            switchTabFn(page)
                        }
                    }
                    // Rows are redrawn after the list changes, including after onSelectItem, which
                    // may have notified items before this.
                    notifyDataSetChanged()
                },{ e->
                    finishLoadView(isFirstPage)
                    NetUtils.netErrorTip(e)
                })
            // The subscription is handed to the context's addDisposable.
            originContext.addDisposable(disposable)
        }
        var _iconTip:String? = null
        fun onIconTip(iconTip: String?){
            // Only the first non-empty tip for this page is kept, so the click handler is
            // registered once.
            if (_iconTip!=null) return
            if (iconTip.isNullOrEmpty()) return
            _iconTip = iconTip
            // The handler reads _iconTip when it is clicked and shows it in a dialog that cannot
            // be cancelled and is closed only by its button.
            tab.iconClick(AddrType.UN_VERIFY) {
                val middleVo =  MiddleVo()
                middleVo.title = "温馨提示"
                middleVo.content  = _iconTip
                middleVo.middleBtn = "我知道了"
                middleVo.isCancelable = false
                middleVo.isCanceledOnTouchOutside = false
                PublishCommonCenterDialog.show(context, middleVo ) {
                    _,_, dialog->
                    dialog.dismiss()
                }
            }
        }
        override fun onBindViewHolder(holder: VHBase, position: Int) {
            val item = getPositionData(position)
            // The tag is set even when item is null, so the click handlers of a recycled holder
            // act on the current row or on nothing.
            holder.rootView.tag  = item
            item ?:return
            holder.titleTv.text = item.address
            holder.addressTv.text = item.areaText
            holder.itemSelectStatus(curSelect == item)
            holder.switchSelectIconUi(item)
            // The second argument decides whether the modify button shows in the publish layout.
            holder.switchBtnUi(item.isAuditDoing(), item.canSelected()) //设置修改地址UI，
            if (item.newWorkAddressCheckTip.isNullOrEmpty()){
                holder.warnTv.visibility = GONE
            }else{
                holder.warnTv.visibility= View.VISIBLE
                holder.warnTv.setTipsTv(item.newWorkAddressCheckTip)
            }
            // Addresses under audit use d3 for both texts; the others use d1 for the title and d2
            // for the address.
            if (item.isAuditDoing()){
                holder.titleTv.colorRes(jobb_font_d3_color)
                holder.addressTv.colorRes(jobb_font_d3_color)
            }else{
                holder.titleTv.colorRes(jobb_font_d1_color)
                holder.addressTv.colorRes(jobb_font_d2_color)
            }
            // The free tag shows only for free items that have an icon. The view may be missing
            // from a layout, hence the safe calls.
            if (item.isFree() && !item.iconChannel.isNullOrEmpty()){
                holder.tvFreeTag?.visibility = View.VISIBLE
                holder.tvFreeTag?.setupViewAutoScale(item.iconChannel)
            }else{
                holder.tvFreeTag?.visibility = View.GONE
            }
            if (item.auditStateTip.isNullOrEmpty()){
                holder.tipTv.visibility = View.GONE
            }else{
                holder.tipTv.visibility = View.VISIBLE
                holder.tipTv.text = item.auditStateTip
            }
        }
        override fun getItemCount(): Int { return list.size }

        fun getVm(activity: FragmentActivity?): AddrTabListVM {
            // Returns the cached model if there is one; otherwise it asks the activity's
            // ViewModelProvider and caches the result. With no activity it returns a new instance
            // each call and caches nothing.
            addrTabListVM?.let { return it }
            if (activity != null) {
                val vm = ViewModelProvider(activity).get(AddrTabListVM::class.java)
                addrTabListVM = vm
                return vm
            }
            return AddrTabListVM()
        }
    }
    inner open class VHBase(val rootView: View, val page:Int) : RecyclerView.ViewHolder(rootView){
         val titleTv = rootView.findViewById<TextView>(R.id.addr_list_item_title)
         val addressTv = rootView.findViewById<TextView>(R.id.addr_list_item_address)
         val tipTv = rootView.findViewById<ShapeTextView>(R.id.addr_list_item_tip).apply{
            // Each listener reads the tag at click time, so the address acted on is the one last
            // bound to this holder.
            setOnClickListener { (this@VHBase.rootView.tag as? JobWorkAddress)?.let { onItemBtnClick(BtnType.TIP, it, page) } }
        }
        val tvFreeTag = rootView.findViewById<JobDraweeView?>(R.id.tv_free_tag)
        val warnTv = rootView.findViewById<AddressTipsView>(R.id.addr_list_item_warn_tip)
        val modifyBtn=rootView.findViewById<ShapeTextView>(R.id.addr_list_item_btn_modify).apply {
            setOnClickListener  { (this@VHBase.rootView.tag as? JobWorkAddress)?.let { onItemBtnClick(BtnType.MODIFY, it, page) } }
        }
        val truthBtn=rootView.findViewById<ShapeTextView>(R.id.addr_list_item_btn_truth).apply{
            setOnClickListener {
                (this@VHBase.rootView.tag as? JobWorkAddress)?.let { onItemBtnClick(BtnType.TRUTH, it, page) }
            }
        }
        init {
            //item 被点击
            rootView.setOnClickListener {
                (rootView.tag as? JobWorkAddress)?.let { onSelectItem(it, page) }
            }
        }
        /**
         * The truth button shows only for items under audit, and the trace event is sent each time
         * such an item is bound.
         */
        open fun switchBtnUi(isTruth:Boolean, canSelected: Boolean ){ //truth按鈕
            if (isTruth){
                truthBtn.visibility=VISIBLE
                this@ViewPagerAdapter.trace("zp_b_publish_address_is_auditing")
            }else{
                truthBtn.visibility=GONE
            }
        }
        open fun switchSelectIconUi(jobWorkAddress: JobWorkAddress){}
        open fun itemSelectStatus(isSelected : Boolean){}
    }
    private inner class VHPublish(rootView: View, page:Int) : VHBase(rootView, page) {
        val selectIcon = rootView.findViewById<View>(R.id.addr_list_item_selected)
        override fun itemSelectStatus(isSelected: Boolean) {
            super.itemSelectStatus(isSelected)
            // The selected look is shown through the icon's enabled state, not its visibility.
            selectIcon.isEnabled = isSelected  //切换选中项ui
        }
        override fun switchSelectIconUi(jobWorkAddress: JobWorkAddress){ //选中按鈕
            super.switchSelectIconUi(jobWorkAddress)
            // The select icon is hidden for addresses that cannot be selected.
            val state = if (jobWorkAddress.canSelected()) VISIBLE else GONE
            ViewUtil.setVisibility(selectIcon, state)
        }
        override fun switchBtnUi(isTruth:Boolean, canSelected: Boolean ){ //truth按鈕
            super.switchBtnUi(isTruth,canSelected)
            // Modify is offered only when the item is not under audit and can be selected.
            if (isTruth==false && canSelected){
                ViewUtil.setVisibility(modifyBtn, VISIBLE)
            }else{
                ViewUtil.setVisibility(modifyBtn, GONE)
            }
        }
    }
    private inner class VHAddrMgr(rootView: View, page:Int) : VHBase(rootView, page) {
        val delBtn = rootView.findViewById<ShapeTextView>(R.id.addr_list_item_btn_del).apply {
            // DEL reaches only onItemBtnClickCb; this holder is used only in management mode,
            // where no item is selected.
            setOnClickListener { (rootView.tag as? JobWorkAddress)?.let { onItemBtnClick(BtnType.DEL, it, page) } }
        }
        override fun switchBtnUi(isTruth: Boolean, canSelected: Boolean) {  //修改、删除按鈕切换
            super.switchBtnUi(isTruth,canSelected)
            // While an item is under audit, both delete and modify are hidden; otherwise both are
            // shown.
            delBtn.visibility = if (isTruth) GONE else VISIBLE  //认证中	不显示删除按钮
            if (isTruth){
                ViewUtil.setVisibility(modifyBtn, GONE)
            }else{
                ViewUtil.setVisibility(modifyBtn, VISIBLE)
            }
        }
    }
}

/**
 * Fills tracePage and tracePageType with defaults the first time it needs them and keeps them on
 * the adapter. It then sends the event built from addrListArg's scene, which is null when
 * addrListArg is not set.
 */
private fun ViewPagerAdapter.trace(key: String) {
    if (tracePage == null) {
        tracePage = ITracePage { "AddrTabList" }
    }
    if (tracePageType == null) {
        tracePageType = ""
    }
    AddrTrace.build(addrListArg?.scene, tracePage, key, tracePageType).trace()
}
