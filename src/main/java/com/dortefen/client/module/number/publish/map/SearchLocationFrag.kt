/*
 * Lets the user search for locations by keyword within the current city and pick one. Each edit of
 * the search field calls searchKeyword, which either clears the list locally or asks the view
 * model from MapEditVM.getVM to search. Results come back through searchPoiListData as a keyword
 * and list pair and are shown only if they still match the field. A change in curCityData reruns
 * the search for the current text. Keyboard handling, returning to the map and finishing with the
 * selection all go to the host activity, and only when it is a PublishMapEditActivity.
 */
package com.dortefen.client.module.number.publish.map

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.trace.AddrTrace
import com.dortefen.zpb.common.business.devtrace.PageInfo
import com.dortefen.client.module.number.publish.view.activity.PublishCityListActivity
import com.dortefen.client.module.number.publish.view.adapter.SearchPoiAdapter
import java.util.Collections

class SearchLocationFrag : Fragment(), ITracePage {

    private var mSearchBarTv: TextView? = null
    private var mSearchEdit: EditText? = null
    private var mNoData: View? = null
    private var mSearchRv: RecyclerView? = null
    private var mAdapter: SearchPoiAdapter? = null

    /**
     * Lazy, so the view model is first fetched in initView through disallowModifyCity, before any
     * observer is registered.
     */
    private val vm by lazy {
        MapEditVM.getVM(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.cm_number_frag_map_search_location, container, false)
        initView(rootView)
        // Must run after initView, because the observers use mSearchEdit, mAdapter and mNoData.
        // They are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        initObserve()
        return rootView
    }

    private fun initObserve() {
        vm.searchPoiListData.observe(viewLifecycleOwner, Observer {
            val text = mSearchEdit?.text
            val lastKeyword = it.first
            val poiList = it.second
            // Empty keywords are skipped because searchKeyword clears the list for empty text
            // itself.
            if (TextUtils.isEmpty(lastKeyword)) return@Observer
            // Drops stale replies. If the user types "ab" and then "abc", a late result for "ab"
            // does not match the field's "abc" and is ignored.
            if (!TextUtils.equals(text, lastKeyword)) return@Observer
            mAdapter?.setData(poiList)
            mAdapter?.setHightlight(lastKeyword)
            mAdapter?.notifyDataSetChanged()
            //无数据展示
            if (poiList.isEmpty()) {
                mNoData?.visibility = View.VISIBLE
                AddrTrace.build(vm.getScene(), this,"b_location_search_no_data_result_expo", "zp_b_publish_address_location").trace()
            } else {
                mNoData?.visibility = View.GONE

                // 默认选择第一个
                mAdapter?.onSelect(0, false)
                // Returns to the top so the first item of the new results is in view.
                mSearchRv?.scrollToPosition(0)
            }
        })

        vm.curCityData.observe(viewLifecycleOwner, Observer {
            // A null city is ignored. Otherwise the label is updated and the current text is
            // searched again so the results match the new city.
            if (it == null) return@Observer
            mSearchBarTv?.text = it.name
            searchKeyword(mSearchEdit?.text?.toString())
        })
    }

    private fun initView(rootView:View)  {
        mSearchBarTv = rootView.findViewById(R.id.search_bar_location)

        // When the city is locked, the label is disabled and loses its down arrow so it does not
        // look tappable.
        val disallowModifyCity = vm.disallowModifyCity()
        mSearchBarTv?.isEnabled = !disallowModifyCity
        if (disallowModifyCity) {
            mSearchBarTv?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            mSearchBarTv?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.cm_number_ic_down_arrow, 0)
        }

        // 搜索
        mSearchEdit = rootView.findViewById(R.id.search_bar_edit)
        mSearchRv = rootView.findViewById(R.id.search_location_list)
        mNoData = rootView.findViewById(R.id.search_location_no_data)

        mSearchRv?.layoutManager = LinearLayoutManager(context)
        mAdapter = SearchPoiAdapter(context)
        mSearchRv?.adapter = mAdapter

        // Only selections with isClickBt true are traced and finish the page. Other selections
        // only change the adapter's state.
        mAdapter?.setItemSelectCallback { item, isClickBt ->
            if (isClickBt) {
                AddrTrace.build(vm.getScene(), this,"b_location_search_result_click", "zp_b_publish_address_location").trace()
                onSelectAndFinish()
            }
        }
        // Finishes with the adapter's lastSelected, which is passed on as it is, even when nothing
        // has been selected.
        rootView.findViewById<View>(R.id.map_location_ok_btn).setOnClickListener {
            onSelectAndFinish()
        }

        mSearchBarTv?.setOnClickListener {
            AddrTrace.build(vm.getScene(), this,"zp_publish_location_page_city_click", "zp_b_publish_address_location").trace()
            PublishCityListActivity.start(activity, 100, vm.addrListArg)
        }
        mSearchEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit starts a search with no delay. Replies for older text are filtered out by
            // the observer above.
            override fun afterTextChanged(s: Editable?) {
                searchKeyword(s?.toString())
            }

        })
        mSearchEdit?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                hideKeyboard()
            }
        }
        // Focuses the field at once. Showing the keyboard is posted so it happens after the view
        // is attached.
        mSearchEdit?.requestFocus()
        mSearchEdit?.post { showKeyboard(mSearchEdit) }
        mSearchRv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any drag or fling hides the keyboard, so the list is not covered while
                // scrolling.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    hideKeyboard()
                }
            }
        })

        rootView.findViewById<View>(R.id.search_bar_cancel).setOnClickListener {
            AddrTrace.build(vm.getScene(), this,"b_location_cancel_click", "zp_b_publish_address_location").trace()
            val activity = activity
            // Cancel does nothing unless the host is a PublishMapEditActivity.
            if(activity is PublishMapEditActivity) {
                activity.gotoMapPage()
            }
        }
    }

    private fun searchKeyword(keyword: String?) {
        // Null or empty input clears the list and hides the no-data view without calling the view
        // model.
        if (TextUtils.isEmpty(keyword)) {
            mAdapter?.setData(Collections.emptyList())
            mAdapter?.notifyDataSetChanged()
            mNoData?.visibility = View.GONE
            return
        }
        vm.searchPoi(keyword)
    }

    private fun onSelectAndFinish() {
        val activity = activity
        if(activity is PublishMapEditActivity) {
            // The selection may be null when the adapter has none.
            activity.selectLocationAndFinishPage(mAdapter?.lastSelected)
        }
    }

    private fun showKeyboard(editText: EditText?) {
        if (editText == null) return
        val activity = activity
        if(activity is PublishMapEditActivity) {
            activity.showKeyboard(editText)
        }
    }

    private fun hideKeyboard() {
        val activity = activity
        if(activity is PublishMapEditActivity) {
            activity.hideKeyboard()
        }
    }

    override fun onResume() {
        super.onResume()
    }


    override fun getTracePageName(): String {
        val activity = activity
        // Uses the host activity's trace page name when it has one, otherwise a name built from
        // PageInfo for this context.
        return if(activity is PublishMapEditActivity) {
            activity.tracePageName
        }else{
            PageInfo(context).toPageInfoName()
        }
    }
}
