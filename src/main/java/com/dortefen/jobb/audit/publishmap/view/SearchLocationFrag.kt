/*
 * Runs a place search: each edit of the search box asks MapEditVM for matching points of interest,
 * and results come back through searchPoiListData as a (keyword, list) pair. A change in
 * curCityData shows the new city name and reruns the search for the current text. Picking a row or
 * pressing OK passes the adapter's lastSelected to the host PublishMapEditActivity. That activity
 * also handles the keyboard and the return to the map. Under any other host these calls do
 * nothing.
 */
package com.dortefen.jobb.audit.publishmap.view

import android.content.Context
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.jobb.audit.R
import com.dortefen.jobb.audit.base.page.PageInfo
import com.dortefen.jobb.audit.publishmap.adapter.SearchPoiAdapter
import com.dortefen.jobb.audit.publishmap.vm.MapEditVM
import com.dortefen.jobb.audit.utils.JsonUtils
import java.util.Collections
import java.util.HashMap

class SearchLocationFrag : Fragment(), ITracePage {


    private var mSearchRv: RecyclerView? = null
    private var mSearchEdit: EditText? = null
    private var mSearchBarTv: TextView? = null
    private var mAdapter: SearchPoiAdapter? = null
    private var mNoData: View? = null
    /**
     * Read from the arguments in onAttach, empty when missing; sent to the city list screen and
     * into the OK click trace.
     */
    private var bussFrom = ""

    /**
     * Created on first use, which is the first observe call in initObserve during onCreateView.
     */
    private val vm: MapEditVM by lazy {
        MapEditVM.getVM(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            bussFrom = it.getString("bussFrom", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.zpb_audit_number_frag_map_search_location, container, false)
        initView(view)
        initObserve()
        return view
    }

    private fun initObserve() {
        vm.searchPoiListData.observe(viewLifecycleOwner) {
            val list = it.second
            val keyword = it.first
            // A result whose keyword is empty is dropped, as are results whose keyword differs
            // from the current box text. So a slow reply for "ab" arriving after the user typed
            // "abc" cannot overwrite the list.
            if (!TextUtils.isEmpty(keyword)) {
                // Ignore results for a keyword that is no longer in the search box
                if (TextUtils.equals(mSearchEdit?.text, keyword)) {
                    mAdapter?.setData(list)
                    mAdapter?.setHightlight(keyword)
                    mAdapter?.notifyDataSetChanged()
                    // An empty list shows the no-data view. Otherwise row 0 is passed to
                    // onSelect(0, false) and the list scrolls back to the top.
                    if (list.isEmpty()) {
                        mNoData?.visibility = View.VISIBLE
                    } else {
                        mNoData?.visibility = View.GONE
                        mAdapter?.onSelect(0, false)
                        mSearchRv?.scrollToPosition(0)
                    }
                }
            }
        }

        vm.curCityData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            mSearchBarTv?.text = it.name
            // With empty text this only clears the list; see searchKeyword.
            searchKeyword(mSearchEdit?.text?.toString())
        }
    }

    private fun initView(view: View) {
        mSearchBarTv = view.findViewById(R.id.search_bar_location)
        mSearchEdit = view.findViewById(R.id.search_bar_edit)
        mSearchRv = view.findViewById(R.id.search_location_list)
        mNoData = view.findViewById(R.id.search_location_no_data)
        mSearchRv?.layoutManager = LinearLayoutManager(context)
        mAdapter = SearchPoiAdapter(context)
        mSearchRv?.adapter = mAdapter
        // The page closes only when the callback reports selected as true, so the onSelect(0,
        // false) call made after a search does not close it.
        mAdapter?.setItemSelectCallback { item, selected ->
            if (selected) {
                onSelectAndFinish()
            }
        }

        // The selection is handed off before tracing; ex1 carries JSON with a single "from" key
        // holding bussFrom.
        view.findViewById<View>(R.id.map_location_ok_btn).setOnClickListener {
            onSelectAndFinish()
            val map = HashMap<String, String>()
            map["from"] = bussFrom
            ZpTrace.build(this, "zpb_audit_choose_work_place_sure_click", "zp_b_enterprise_audit")
                .withEx1(JsonUtils.toJson(map))
                .trace()
        }

        mSearchBarTv?.setOnClickListener {
            // 100 is the request code for the city list activity.
            PublishCityListActivity.start(activity, bussFrom, 100)
        }

        mSearchEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs on every change with no delay. Repeated queries are handled by the keyword
                // check in initObserve.
                searchKeyword(s?.toString())
            }
        })
        mSearchEdit?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                hideKeyboard()
            }
        }
        mSearchEdit?.requestFocus()
        // Posting waits until the edit box has been attached, so the keyboard request targets a
        // view that is on screen.
        mSearchEdit?.post {
            showKeyboard(mSearchEdit)
        }

        mSearchRv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Dragging or settling hides the keyboard; returning to idle leaves it hidden.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    hideKeyboard()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        // Cancel only switches the host back to its map page; the typed text and the list are left
        // as they are.
        view.findViewById<View>(R.id.search_bar_cancel).setOnClickListener {
            if (activity is PublishMapEditActivity) {
                (activity as PublishMapEditActivity).gotoMapPage();
            }
        }
    }

    /**
     * Null or empty text clears the list and hides the no-data view without querying the VM.
     * Because TextUtils.isEmpty counts null as empty, the !! below only ever sees a non-empty
     * string.
     */
    private fun searchKeyword(keyword: String?) {
        if (TextUtils.isEmpty(keyword)) {
            mAdapter?.setData(Collections.emptyList())
            mAdapter?.notifyDataSetChanged()
            mNoData?.visibility = View.GONE
        } else {
            vm.searchPoi(keyword!!)
        }
    }

    /**
     * Passes null when the adapter was never created.
     */
    private fun onSelectAndFinish() {

        if (activity is PublishMapEditActivity) {
            (activity as PublishMapEditActivity).selectLocationAndFinishPage(mAdapter?.lastSelected);
        }

    }

    private fun showKeyboard(edit: EditText?) {
        if (edit == null) return
        if (activity is PublishMapEditActivity) {
            (activity as PublishMapEditActivity).showKeyboard(edit);
        }
    }

    private fun hideKeyboard() {
        if (activity is PublishMapEditActivity) {
            (activity as PublishMapEditActivity).hideKeyboard()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Uses the host activity's page name so events from this fragment report under it; any other
     * host falls back to PageInfo.
     */
    override fun getTracePageName(): String {
        if (activity is PublishMapEditActivity) {
            return (activity as PublishMapEditActivity).tracePageName
        } else
            return PageInfo.get(context).getPageName()
    }

}
