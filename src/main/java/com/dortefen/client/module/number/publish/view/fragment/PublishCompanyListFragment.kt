/*
 * Shows the companies held in a shared PublishAddressManagerViewModel as a single-choice list and
 * reports the user's choice back through that view model. onCreateView first binds the views in
 * initView and then starts observing companyList in initData. That order matters because
 * loadListData writes to lateinit views. Each list update either fills the adapter and shows the
 * list with its confirm button, or shows the error panel. Tapping a row stores it in
 * companyNameVo. The confirm and refresh buttons only post command strings to navigationCommand
 * and leave the actual navigation or reload to whoever observes it.
 */
package com.dortefen.client.module.number.publish.view.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.bean.PublishCompanyNameVo
import com.dortefen.client.module.number.publish.view.adapter.base.BaseRecyclerAdapter
import com.dortefen.client.module.number.publish.view.adapter.base.BaseViewHolder
import com.dortefen.client.module.number.publish.view.fragment.base.ZPBPublishBaseFragment
import com.dortefen.client.module.number.publish.view.viewmodel.NumberPublishViewModelHelper
import com.dortefen.client.module.number.publish.view.viewmodel.PublishAddressManagerViewModel
import com.dortefen.client.module.number.publish.view.widgets.PublishBottomView
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.hrg.utils.log.Logger

class PublishCompanyListFragment : ZPBPublishBaseFragment() {

    /**
     * The view model comes from NumberPublishViewModelHelper with the host activity, so its
     * companyList, companyNameVo and navigationCommand are the channel to the rest of the publish
     * flow.
     */
    private val viewModel: PublishAddressManagerViewModel by lazy {
        NumberPublishViewModelHelper.getVM(activity, PublishAddressManagerViewModel::class.java)
    }

    private lateinit var selectTxt: TextView
    private lateinit var recycleView: RecyclerView
    private lateinit var bottomButton: PublishBottomView
    private lateinit var dataLayout: LinearLayout
    private lateinit var errorLayout: LinearLayout
    private lateinit var refreshTxt: TextView

    private val adapter: BaseRecyclerAdapter<PublishCompanyNameVo> by lazy {
        object : BaseRecyclerAdapter<PublishCompanyNameVo>(activity) {
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): CompanyViewHolder {
                // The adapter's row factory wires every holder to the same click handler below.
                val itemView = mInflater.inflate(
                    R.layout.cm_number_publish_company_item,
                    parent,
                    false
                )
                // Single selection: only the clicked company stays marked
                return CompanyViewHolder(itemView) { _, position, data ->
                    adapter.data?.forEach { it.isSelected = (it == data) }
                    // Storing the choice in the view model lets the confirm button report it
                    // without reading the adapter.
                    viewModel.companyNameVo = data
                    // A full refresh is used because the previously marked row also changes. For
                    // example, with three rows where row 0 was marked, clicking row 2 rebinds all
                    // three so row 0 is cleared and row 2 is marked.
                    adapter.notifyDataSetChanged()
                    ZpTrace.build(
                        this@PublishCompanyListFragment as ITracePage,
                        "zp_b_publish_company_item_click",
                        "zp_b_publish_company_list"
                    ).trace()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.cm_number_publish_company_list_fragment,
            container,
            false
        )

        initView(view)
        initData()
        return view
    }

    private fun initView(view: View) {

        // The show event is traced on every view creation, not once per fragment instance.
        ZpTrace.build(this, "zp_b_publish_company_show", "zp_b_publish_company_list").trace()
        viewModel.setTitle("地址管理")

        selectTxt = view.findViewById(R.id.company_select_txt)
        setBold(selectTxt)

        recycleView = view.findViewById(R.id.publish_company_recycle_view)
        recycleView.adapter = adapter
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recycleView.layoutManager = layoutManager

        bottomButton = view.findViewById(R.id.company_list_bottom_container)
        bottomButton.setBottomTv("确认选择")
        // Confirm does not read the selection itself. It traces the click and posts "company" for
        // the observer of navigationCommand, and logs the current companyNameVo as JSON.
        bottomButton.setBottomListener {

            ZpTrace.build(
                this@PublishCompanyListFragment,
                "zp_b_publish_company_confirm",
                "zp_b_publish_company_list"
            ).trace()
            viewModel.navigationCommand.postValue("company")
            Logger.d("PublishAddressManagerV", "选中的公司信息是" + JsonUtils.toJson(viewModel.companyNameVo))
        }

        dataLayout = view.findViewById(R.id.company_data_layout)
        errorLayout = view.findViewById(R.id.company_error_layout)
        refreshTxt = view.findViewById(R.id.company_refresh_btn)
        // Refresh only asks for a reload. The new list arrives through the companyList observer
        // set up in initData.
        refreshTxt.setOnClickListener {
            viewModel.navigationCommand.postValue("loadCompanyList")
        }
    }

    /**
     * Combines fake bold with a 1.1 horizontal stretch, so the header looks heavier without
     * changing the font.
     */
    private fun setBold(textView: TextView) {
        val paint = textView.paint
        paint.isFakeBoldText = true
        paint.textScaleX = 1.1f
    }

    private fun initData() {
        activity?.let {
            // The view lifecycle is the owner here, so each recreated view observes only once,
            // and each change re-reads the current value rather than the emitted one.
            viewModel.companyList
                .observe(viewLifecycleOwner) {
                    loadListData()
                }
        }
    }

    private fun loadListData() {
        // Reads the live value instead of the observer's argument, so it always shows the latest
        // list.
        val companyList: List<PublishCompanyNameVo>? = viewModel.companyList.value
        val hasData = !companyList.isNullOrEmpty()
        // On a null or empty list the adapter keeps its old rows. They are hidden anyway, because
        // hasData turns off the list and the confirm button and shows the error panel.
        if (!companyList.isNullOrEmpty()) {
            adapter.data = companyList
            adapter.notifyDataSetChanged()
        }
        errorLayout.visibility = if (hasData) View.GONE else View.VISIBLE
        recycleView.visibility = if (hasData) View.VISIBLE else View.GONE
        bottomButton.visibility = if (hasData) View.VISIBLE else View.GONE
    }

    /**
     * Holds one company row. The click listener is set once in init, while the row's data is
     * swapped on each bind.
     */
    class CompanyViewHolder(
        private val rootView: View,
        onItemClicked: (view: View, position: Int, data: PublishCompanyNameVo?) -> Unit
    ) : BaseViewHolder<PublishCompanyNameVo>(rootView) {
        private val selectedView: View = itemView.findViewById(R.id.company_selected)
        private val nameTxt: TextView = itemView.findViewById(R.id.company_name_txt)
        private val tipTxt: TextView = itemView.findViewById(R.id.company_tip)

        override fun onBind(data: PublishCompanyNameVo?, position: Int) {
            // The tag carries the currently bound item, so the click listener, created once in
            // init, reports whichever company the recycled row now shows.
            rootView.tag = data
            // The selected indicator is driven by its enabled state. A null item counts as not
            // selected.
            selectedView.isEnabled = data?.isSelected ?: false
            nameTxt.text = data?.entName
            tipTxt.text = data?.tip
            // The tip line takes space only when the tip is non-empty. Null and "" both hide it.
            if (!TextUtils.isEmpty(data?.tip)) {
                tipTxt.visibility = View.VISIBLE
            } else {
                tipTxt.visibility = View.GONE
            }
        }

        init {
            rootView.setOnClickListener {
                onItemClicked(
                    itemView,
                    position,
                    rootView.tag as PublishCompanyNameVo?
                )
            }
        }
    }

}
