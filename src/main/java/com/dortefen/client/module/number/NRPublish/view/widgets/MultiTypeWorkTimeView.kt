/*
 * A LinearLayout widget for one work-time question. It shows a three-column grid of work-time
 * types, and under it either a two-column list of self-chosen time ranges or a three-column list
 * of shift options, depending on the selected type. setData stores the MultiTypeWorkTime model and
 * feeds each adapter from it. Click handlers change that shared model directly (uiSelected flags,
 * curOption/curOptionPos, curZixuanData), then refresh the affected adapter and notify the
 * listener. Adding a range opens a double-wheel dialog, rejects duplicate or equal-ended picks,
 * appends the pick and rebuilds the list, which keeps an add entry at index 0 while under the
 * limit.
 */
package com.dortefen.client.module.number.NRPublish.view.widgets

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortefen.client.module.number.NRPublish.bean.dynamics.DynBaseVo
import com.dortefen.client.module.number.NRPublish.bean.dynamics.doublepick.DnyDoubleWheelVo
import com.dortefen.client.module.number.NRPublish.bean.require.ChooseWorkTime
import com.dortefen.client.module.number.NRPublish.inter.NRDynCallBack
import com.dortefen.client.module.number.NRPublish.view.dialog.DnyDoubleWheelDialog
import com.dortefen.client.module.number.common.bean.PublishJobRequireVo
import com.dortefen.client.module.number.common.bean.PublishJobRequireVo.MultiTypeWorkTime
import com.dortefen.client.module.number.common.bean.PublishJobRequireVo.OptionItem
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.util.ArrayUtils
import com.dortefen.client.module.number.publish.utils.DialogUtils
import com.dortefen.client.module.number.publish.utils.DrawableGetUtil
import com.dortefen.client.module.number.publish.view.adapter.base.BaseRecyclerAdapter
import com.dortefen.client.module.number.publish.view.adapter.base.BaseViewHolder
import com.dortefen.hrg.utils.ui.ScreenUtils
import com.dortefen.zpb.platform.api.toast.ZPToast

/**
 * 多类型的工作时间
 */
class MultiTypeWorkTimeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr)  {

    private var titleTv: TextView? = null                       //标题
    private var isMustTv: TextView? = null                      //是否必填
    private var workTypeRv: RecyclerView? = null                //工作类型列表（灵活排班，周期排班，自选时间）
    var workTypeAdapter: BaseRecyclerAdapter<OptionItem>? = null
    private var selfTimeValueRv: RecyclerView? = null           //自选时间的具体值
    var chooseTimeValueAdapter: BaseRecyclerAdapter<ChooseWorkTime>? = null
    private var banciTimeValueRv: RecyclerView? = null          //班次时间的具体值
    var banciTimeValueAdapter: BaseRecyclerAdapter<OptionItem>? = null

    /**
     * Read from the XML attribute ui_type in setupAttr and defaults to UI_TYPE_PUBLISH. initView
     * uses it for title styling, and setData uses it again to decide whether the required marker
     * shows.
     */
    private var attrUiType = UI_TYPE_PUBLISH                    //区分在什么页面使用

    /**
     * The shared model. It is null until setData; until then, every click handler that reads it
     * through safe calls finds nothing to change.
     */
    var workTime: MultiTypeWorkTime? = null                     //工作时间
    var listener: IMultiTypeWorkTimeListener? = null

    /**
     * setupAttr must run first, because initView branches on attrUiType when styling the title.
     */
    init {
        setupAttr(context,attrs)
        initView()
    }

    private fun setupAttr(context: Context?, attrs: AttributeSet?) {
        // A view built in code without attributes keeps UI_TYPE_PUBLISH.
        if (context == null || attrs == null) {
            return
        }
        val array = context.obtainStyledAttributes(attrs, R.styleable.MultiTypeWorkTimeView)
        attrUiType = array.getInt(R.styleable.MultiTypeWorkTimeView_ui_type, UI_TYPE_PUBLISH)
        // Returns the TypedArray for reuse, so the value has to be read before this line.
        array.recycle()
    }

     /**
      * Inflates the layout into this view, styles the title, and builds the three adapters that
      * setData later fills.
      */
     fun initView() {
        inflate(context, R.layout.cm_number_multi_type_worktime_layout, this)
        titleTv = findViewById(R.id.work_time_title)
        isMustTv = findViewById(R.id.work_time_title_must)
        // Publish mode uses a 20dp title with the required marker shown. Any other mode uses a
        // 14dp normal-weight title with the marker hidden. setData later recomputes the marker's
        // visibility.
        if (attrUiType == UI_TYPE_PUBLISH) {
            titleTv?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            titleTv?.setTextColor(ResourcesCompat.getColor(context.resources, com.dortefen.hrg.interfacelayer.R.color.jobb_font_d2_color,null))
            isMustTv?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            isMustTv?.visibility = View.VISIBLE
        } else {
            titleTv?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            titleTv?.setTextColor(ResourcesCompat.getColor(context.resources, com.dortefen.hrg.interfacelayer.R.color.jobb_font_d2_color,null))
            titleTv?.setTypeface(null, Typeface.NORMAL)
            isMustTv?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            isMustTv?.visibility = View.GONE
        }

        //工作时间类型列表
        workTypeRv = findViewById(R.id.work_time_multi_type_rv)
        // Three type buttons per row.
        val workTypeLayoutManager = GridLayoutManager(context, 3)
        workTypeRv?.setLayoutManager(workTypeLayoutManager)
        workTypeAdapter = object : BaseRecyclerAdapter<OptionItem>(context) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<OptionItem> {
                val itemView =mInflater.inflate(R.layout.cm_number_worktime_type_item_layout, parent, false)
                return object : BaseViewHolder<OptionItem>(itemView) {
                    var typeTv : TextView? = null
                    init {
                        typeTv = itemView.findViewById<TextView>(R.id.work_time_type_item)
                    }

                    override fun onBind(data: OptionItem?, position: Int) {
                        super.onBind(data, position)
                        data?: return
                        typeTv?.text = data.dataName
                        // Toggles this type, keeping at most one type selected at a time through
                        // curOption/curOptionPos.
                        typeTv?.setOnClickListener {
                            data.uiSelected = !data.uiSelected
                            workTypeAdapter?.notifyItemChanged(position)
                            if (data.uiSelected) {
                                // If a different type is the current one, it is cleared and its
                                // row redrawn. For example, with curOptionPos 0 and a tap on
                                // position 2, item 0 gets uiSelected false, row 0 is refreshed,
                                // and position 2 becomes current.
                                if (workTime?.data?.curOptionPos != PublishJobRequireVo.DEFAULT_SELECT_POS && workTime?.data?.curOptionPos != position) {
                                    workTime?.data?.curOption?.uiSelected = false
                                    workTime?.data?.curOptionPos?.let {
                                        workTypeAdapter?.notifyItemChanged(it)
                                    }
                                }
                                workTime?.data?.curOption = data
                                workTime?.data?.curOptionPos = position
                                showOrHideSubListVisibility(data)
                            } else {

                                // Deselecting the current type clears the choice and hides both
                                // sublists, whatever type it was.
                                workTime?.data?.curOptionPos = PublishJobRequireVo.DEFAULT_SELECT_POS
                                workTime?.data?.curOption = null

                                selfTimeValueRv?.visibility = View.GONE
                                banciTimeValueRv?.visibility = View.GONE
                            }

                            // Fires after the model is updated, in both branches.
                            listener?.workTypeClick(data)
                        }
                        // Sets the view's selected state from the model, so a reused holder shows
                        // the current flag rather than a stale one.
                        typeTv?.setSelected(data.uiSelected)
                    }
                }
            }
        }
        workTypeRv?.setAdapter(workTypeAdapter)

        //自选时间rv
        selfTimeValueRv = findViewById(R.id.work_time_self_rv)
        // Two ranges per row, with 8dp spacing.
        val selfLayoutManager = GridLayoutManager(context, 2)
        selfTimeValueRv?.setLayoutManager(selfLayoutManager)
        selfTimeValueRv?.addItemDecoration(GridSpaceItemDecoration(2, ScreenUtils.dp2px(8.0f),ScreenUtils.dp2px(8f)))
        chooseTimeValueAdapter = object : BaseRecyclerAdapter<ChooseWorkTime>(context) {
            // The view type is the item's dataType. When ArrayUtils.getItem yields null, the add
            // layout is used.
            override fun getItemViewType(position: Int): Int {
                val item: ChooseWorkTime? = ArrayUtils.getItem(getData(), position)
                return item?.dataType ?: ChooseWorkTime.ZIXUAN_TYPE_ADD
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ChooseWorkTime> {
               return if (viewType == ChooseWorkTime.ZIXUAN_TYPE_ADD) {
                    val itemView =mInflater.inflate(R.layout.cm_number_worktime_zixuan_add_item, parent, false)
                    object : BaseViewHolder<ChooseWorkTime>(itemView) {
                        override fun onBind(data: ChooseWorkTime?, position: Int) {
                            super.onBind(data, position)
                            val zixuan_add_tv = itemView.findViewById<TextView>(R.id.zixuan_add_tv)
                            zixuan_add_tv.background = DrawableGetUtil.getGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,ScreenUtils.dp2px(8f).toFloat(),intArrayOf(0xFFFFFF,0xFFFFFF), ScreenUtils.dp2px(0.5f),
                                ResourcesCompat.getColor(context.getResources(), com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color,null))

                            // The dialog opens only when both wheels have units and the context is
                            // an Activity. Otherwise the tap only reaches the listener.
                            itemView.setOnClickListener {
                                val leftUnitList = workTime?.data?.optionData?.chooseTime?.leftData?.unitDataList
                                val rightUnitList = workTime?.data?.optionData?.chooseTime?.rightData?.unitDataList
                                if (leftUnitList?.isNotEmpty() == true && rightUnitList?.isNotEmpty() == true) {
                                    (context as? Activity)?.let {
                                        val dialog = DnyDoubleWheelDialog(it,workTime?.data?.optionData?.chooseTime?.getDnyDoubleWheelVo(),object : NRDynCallBack {
                                            override fun moduleCallback(baseVo: DynBaseVo?) {
                                                // Any other value type is ignored.
                                                val doubleWheelVo = baseVo as? DnyDoubleWheelVo
                                                doubleWheelVo ?: return
                                                // Each check shows its own toast when it fails, and
                                                // nothing is added.
                                                if (checkZixuanTimeRepeated(doubleWheelVo) || checkZixuanLeftRightEqual(doubleWheelVo)) {
                                                    return
                                                }

                                                val time = ChooseWorkTime(ChooseWorkTime.ZIXUAN_TYPE_DATA,null,doubleWheelVo.leftUnit?.currName,
                                                    doubleWheelVo.rightUnit?.currName,doubleWheelVo.leftUnit?.currValue,doubleWheelVo.rightUnit?.currValue)
                                                // The pick is appended at the end.
                                                // getWorkTimeZixuanList then strips and re-inserts
                                                // the add entry at index 0, and may drop it once the
                                                // limit is reached, so the whole list is refreshed.
                                                workTime?.data?.curZixuanData?.add(time)
                                                chooseTimeValueAdapter?.setData(getWorkTimeZixuanList())
                                                chooseTimeValueAdapter?.notifyDataSetChanged()
                                            }
                                        })
                                        dialog.setWheelDialogListener(object:DnyDoubleWheelDialog.IDoubleWheelDialogListener{
                                            override fun onConfirmSuccess(pickVo: DnyDoubleWheelVo?) {
                                                // Only a successful confirm is forwarded; onConfirm
                                                // and onCancel do nothing.
                                                listener?.confirmAddTimeClick()
                                            }
                                            override fun onConfirm(pickVo: DnyDoubleWheelVo?) {
                                            }

                                            override fun onCancel(pickVo: DnyDoubleWheelVo?) {
                                            }
                                        })
                                        DialogUtils.showDialog(dialog,it)
                                    }
                                }

                                // Fires on every tap, whether or not a dialog was shown.
                                listener?.addTimeClick()
                            }
                            // The bound item is kept in the tag for later lookup.
                            itemView.tag = data
                        }
                    }
                } else {
                    val itemView = mInflater.inflate(R.layout.cm_number_worktime_zixuan_item, parent, false)
                    object : BaseViewHolder<ChooseWorkTime>(itemView) {
                        var timeTv: TextView? = null
                        var timeDelIv: ImageView? = null
                        init {
                            timeTv = itemView.findViewById(R.id.zixuan_time_tv)
                            timeDelIv = itemView.findViewById(R.id.zixuanz_time_del)
                        }

                        override fun onBind(data: ChooseWorkTime?, position: Int) {
                            super.onBind(data, position)
                            timeTv?.setText(data?.getShowTxt())
                            // The item to delete is taken from the tag set at the end of onBind,
                            // so the click removes the entry currently bound to this holder even
                            // after it has moved position.
                            timeDelIv?.setOnClickListener {
                                val curTime = itemView.tag as? ChooseWorkTime
                                curTime?.let { it1 ->
                                    workTime?.data?.curZixuanData?.remove(it1)
                                    chooseTimeValueAdapter?.setData(getWorkTimeZixuanList())
                                    chooseTimeValueAdapter?.notifyDataSetChanged()
                                }
                                // Fires even when the tag holds no ChooseWorkTime.
                                listener?.delTimeClick()
                            }
                            itemView.tag = data
                        }
                    }
                }
            }
        }
        selfTimeValueRv?.adapter = chooseTimeValueAdapter

        //班次时间rv
        banciTimeValueRv = findViewById(R.id.work_time_banci_rv)
        val banciLayoutManager = GridLayoutManager(context, 3)
        banciTimeValueRv?.setLayoutManager(banciLayoutManager)
        // Three shifts per row, with 12dp and 8dp spacing.
        banciTimeValueRv?.addItemDecoration(GridSpaceItemDecoration(3, ScreenUtils.dp2px(12.0f),ScreenUtils.dp2px(8f)))
        banciTimeValueAdapter = object : BaseRecyclerAdapter<OptionItem>(context) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<OptionItem    > {
                val itemView = mInflater.inflate(R.layout.cm_number_worktime_banci_item, parent, false)
                return object : BaseViewHolder<OptionItem>(itemView) {
                    var banciTv: TextView? = null
                    var selectionIv: ImageView? = null
                    init {
                        banciTv = itemView.findViewById(R.id.work_time_banci_tv)
                        selectionIv = itemView.findViewById(R.id.work_time_banci_iv)
                    }

                    override fun onBind(data: OptionItem?, position: Int) {
                        super.onBind(data, position)
                        data?: return
                        // The check mark shows only for selected shifts.
                        selectionIv?.visibility = if(data.uiSelected) View.VISIBLE else View.GONE
                        banciTv?.setText(data.dataName)
                        banciTv?.setSelected(data.uiSelected)
                        banciTv?.setOnClickListener {
                            // The new state is computed first, so only a selection checks the
                            // limit. Deselecting is always allowed.
                            val selected = !data.uiSelected
                            if (selected) {
                                // The tapped item is not yet counted. With maxSize 3, two selected
                                // lets a third through, while three selected blocks the tap.
                                val maxSelectNum = checkBanciSelectedMax()
                                if (maxSelectNum) {
                                    //超出最大选择数目
                                    return@setOnClickListener
                                }
                            }

                            data.uiSelected = selected
                            // The flag lives on the model item itself, so the listener receives
                            // the already-updated item.
                            banciTimeValueAdapter?.notifyItemChanged(position)
                            listener?.banciChooseClick(data)
                        }
                    }
                }
            }
        }
        banciTimeValueRv?.adapter = banciTimeValueAdapter
    }

    //班次选择是否超出最大限制
    fun checkBanciSelectedMax(): Boolean {
        // Without shift data there is nothing to count, and no limit applies.
        val data = workTime?.data?.optionData?.shift?.data
        data ?: return false

        // A missing maxSize defaults to 3.
        val maxSize = workTime?.data?.optionData?.shift?.maxSize ?: 3
        var selectNum = 0
        for (item in data) {
            if (item?.uiSelected == true) {
                selectNum++
            }
            // Checked after each item, so the method stops as soon as the count reaches the limit.
            // For example, with maxSize 2 and items [selected, unselected, selected], it returns
            // true on the third item and shows the toast. With maxSize 0 and any non-empty list,
            // it returns true on the first item.
            if (selectNum >= maxSize) {
                ZPToast.showToast("最多选${maxSize}个班次")
                return true
            }
        }
        return false
    }

    fun setData(data: MultiTypeWorkTime?) {
        // Null hides the whole widget but leaves the previous workTime in place.
        if (data == null) {
            this.visibility = View.GONE
            return
        } else { this.visibility = View.VISIBLE}

        workTime = data

        titleTv?.setText(workTime?.title)
        // The marker is hidden when isMust is true or in edit mode, and shown otherwise.
        isMustTv?.visibility = if (workTime?.isMust == true || attrUiType == UI_TYPE_EDIT) View.GONE else View.VISIBLE
        workTypeAdapter?.setData(getWorkTypeList())
        // getWorkTimeZixuanList edits curZixuanData in place, so this adapter holds the model's
        // own list, with the add entry included.
        chooseTimeValueAdapter?.setData(getWorkTimeZixuanList())
        banciTimeValueAdapter?.setData(getWorkTimeBanciList())

        // Restores sublist visibility from the stored current type. With no current type, both
        // lists keep whatever visibility they already had.
        showOrHideSubListVisibility(workTime?.data?.curOption)
    }

    //根据需求类型来展示工作时间的子列表
    private fun showOrHideSubListVisibility(data: OptionItem?) {
        // A null or unrecognised dataValue leaves both lists unchanged.
        data ?: return
        if (data.dataValue == PublishJobRequireVo.ZIXUAN_CONST_VALUE) {
            selfTimeValueRv?.visibility = View.VISIBLE
            banciTimeValueRv?.visibility = View.GONE
        } else if (data.dataValue == PublishJobRequireVo.BANCI_CONST_VALUE) {
            selfTimeValueRv?.visibility = View.GONE
            banciTimeValueRv?.visibility = View.VISIBLE
        } else if (data.dataValue == PublishJobRequireVo.FLEXIBLE_CONST_VALUE) {
            selfTimeValueRv?.visibility = View.GONE
            banciTimeValueRv?.visibility = View.GONE
        }
    }

    /**
     * Handed straight to the type adapter, so its uiSelected flags are the model's flags.
     */
    private fun getWorkTypeList() = workTime?.data?.options           //线上选择的选项


        //检测自选时间段的 左侧和右侧重复
    fun checkZixuanTimeRepeated(doubleWheelVo: DnyDoubleWheelVo?):Boolean {
        // Compares the picked start and end names against every stored range. Entries with an
        // empty left or right name are skipped.
        doubleWheelVo ?: return false
        val total = workTime?.data?.curZixuanData
        if (total == null || total.isEmpty()) {
            return false
        }
        // Returns true on the first match, after showing the toast.
        for (i in 0 until total.size){
            val time = total[i]
            //为空则过滤掉
            if (TextUtils.isEmpty(time.leftName) || TextUtils.isEmpty(time.rightName)) {
                continue
            }
            if (TextUtils.equals(time.leftName, doubleWheelVo.leftUnit?.currName) &&
                TextUtils.equals(time.rightName,doubleWheelVo.rightUnit?.currName)) {
                ZPToast.showToast("当前时间段已存在，请重新选择")
                return true
            }
        }
        return false
    }
    //检测自选时间段的 左侧和右侧是否相同
    fun checkZixuanLeftRightEqual(doubleWheelVo: DnyDoubleWheelVo?) : Boolean {
        doubleWheelVo?: return false
        // An empty start name never counts as equal, even when the end name is empty too.
        if (!TextUtils.isEmpty(doubleWheelVo.leftUnit?.currName) &&
            TextUtils.equals(doubleWheelVo.leftUnit?.currName,doubleWheelVo.rightUnit?.currName)) {
            ZPToast.showToast("开始时间和结束时间不能相同")
            return true
        }
        return false
    }

    //从数据源中获取要展示的列表
    //     有add的个数是maxSize约束的，如果一个data都没有，则展示add，如果显示满了maxSize个则不显示add
    fun getWorkTimeZixuanList(): ArrayList<ChooseWorkTime> {
        val zixuanList = workTime?.data?.curZixuanData
        zixuanList?.let {
            //先去掉所有add_type
            for (index in it.size-1 downTo 0) {
                if (it[index].dataType == ChooseWorkTime.ZIXUAN_TYPE_ADD) {
                    zixuanList.remove(it[index])
                }
            }
            
            val maxSize = workTime?.data?.optionData?.chooseTime?.maxSize ?: 5
            // At this point the list holds only ranges, because every add entry was just removed.
            if (ArrayUtils.getSize(it) < maxSize) {
                //在最前面添加add_item
                zixuanList.add(0, ADD_CUSTOM_TIME_CONST_VALUE)
            }
            
        }
        return zixuanList ?: arrayListOf()
    }

    /**
     * Returned as-is, so the shift adapter and checkBanciSelectedMax read the same items.
     */
    fun getWorkTimeBanciList() = workTime?.data?.optionData?.shift?.data

    /**
     * Each callback fires after the view has already updated the model and its lists.
     */
    interface IMultiTypeWorkTimeListener{
        fun workTypeClick(optionItem: OptionItem?)              //工作类型列表点击
        fun addTimeClick()                                      //添加时间
        fun delTimeClick()                                      //删除时间
        fun confirmAddTimeClick()                               //选择好时间的点击回调
        fun banciChooseClick(optionData: OptionItem?)           //班次的选择
    }

    companion object {
        /**
         * These values match the ui_type attribute values that setupAttr reads.
         */
        const val UI_TYPE_PUBLISH = 1
        const val UI_TYPE_EDIT = 2

        val ADD_CUSTOM_TIME_CONST = "+ 添加自选时间段"
        /**
         * One shared instance is inserted into every self-chosen list, and removal relies on
         * matching its dataType.
         */
        val ADD_CUSTOM_TIME_CONST_VALUE = ChooseWorkTime(ChooseWorkTime.ZIXUAN_TYPE_ADD,ADD_CUSTOM_TIME_CONST)
    }
}
