/*
 * Hosts two side-by-side ListViews that let the user pick a first-level item and then, optionally,
 * one of its second-level items. Data arrives through setListsData, which fills the first column
 * and empties the second. A first-column click asks the data handler for the matching children and
 * either shows them or, when there are none, reports the choice as complete. Both click paths
 * update one shared selection object that is handed to the listener.
 */
package com.dortefen.zpb.resume.search.view.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.resume.R;

import java.util.ArrayList;
import java.util.List;

public class ZpbBaseFilterDoubleListView<T> extends FrameLayout implements ZpbViewBaseAction {

    protected String displayField;
    protected String filterField;
    protected IZpbFilterDoubuleListAdapter secondAdapter;
    protected IZpbFilterDoubuleListAdapter firstAdapter;
    private Context mContext;
    private ListView firstList;
    private ListView secondList;
    private IZpbFilterDoubleListerListener<T> listener;
    private ZpbFilterDoubleListViewData<T> listsData;
    private IZpbFilterDoubleListDataHandler<T> dataHandler;
    private ZpbDoubleListSelectedData<T> selectedData;
    private View middleDivider;

    public ZpbBaseFilterDoubleListView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * Views must exist before the adapters attach to them, and the adapters must exist before
     * initData fills them.
     */
    private void init() {
        initView();
        initAdapter();
        initData();
        initListener();
    }

    protected void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.zpb_resume_job_b_double_list_filter_view, this, true);
        firstList = (ListView) findViewById(R.id.filter_frist_list);
        firstList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        firstList.setSelector(R.color.zpb_resume_white);
        secondList = (ListView) findViewById(R.id.filter_second_list);
        secondList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        secondList.setSelector(R.color.zpb_resume_white);
        middleDivider = findViewById(R.id.filter_frist_list_divier);

    }

    protected void initAdapter() {

        firstAdapter = new ZpbBaseFilterDoubleListAdapter(mContext, 0);
        // displayField is still null during construction, so rows show the "id" field until
        // setDisplayField is called.
        firstAdapter.setDisplayField(displayField);
        secondAdapter = new ZpbBaseFilterDoubleListAdapter(mContext, 1);
        secondAdapter.setDisplayField(displayField);
        firstList.setAdapter((ListAdapter) firstAdapter);
        secondList.setAdapter((ListAdapter) secondAdapter);
    }

    protected void initData() {
        // Without data or a first list, both columns are emptied; this is how clear() resets the
        // view.
        if (listsData != null && listsData.getFirstListData() != null) {
            if (dataHandler != null) {
                // Only a handler that already exists gets the data here; the default handler is
                // built lazily from listsData on the first click.
                dataHandler.setListsData(listsData);
            }

            firstAdapter.setData(listsData.getFirstListData());
            secondAdapter.setData(new ArrayList());
        } else {
            firstAdapter.setData(new ArrayList());
            secondAdapter.setData(new ArrayList());
        }

    }

    protected void initListener() {
        firstList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WmdaAgent.onItemClick(parent, view, position, id);

                if (selectedData == null) {
                    selectedData = new ZpbDoubleListSelectedData<T>();
                }

                T t = listsData.getFirstListData().get(position);
                // Switching to another first-level item drops the previous second-level choice
                if (t == null || !t.equals(selectedData.getFirstData())) {
                    selectedData.setSecondData(null);
                }
                selectedData.setFirstData(t);
                if (dataHandler == null) {
                    // Built lazily from the current data and filterField; later setListsData calls
                    // reach it through initData.
                    dataHandler = new ZpbFilterDoubleListDataHandler<T>(listsData, filterField);
                }
                List<T> secondListData = dataHandler.getSecondListData(selectedData.getFirstData());
                // A null child list means the first item is a leaf: when a listener is set, the
                // selection is reported as complete at once through both callbacks, and the second
                // column is emptied.
                if (secondListData == null) {
                    if (listener != null) {
                        listener.firstListOnclick(selectedData, position);
                        listener.callback(selectedData);
                        firstAdapter.notifyDataSetChanged(position);
                        secondAdapter.setData(new ArrayList());
                    }
                } else {
                    // Children exist: the second column shows them with no highlight, and only
                    // firstListOnclick fires; callback waits for a second-column click.
                    secondAdapter.setData(secondListData);
                    if (listener != null) {
                        listener.firstListOnclick(selectedData, position);
                    }
                    firstAdapter.notifyDataSetChanged(position);
                    middleDivider.setVisibility(View.VISIBLE);
                    secondList.setVisibility(View.VISIBLE);
                }
            }
        });
        secondList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WmdaAgent.onItemClick(parent, view, position, id);
                // Ignores clicks until a first-column click has set up both the handler and the
                // selection.
                if (dataHandler != null && selectedData != null) {
                    // Re-fetched rather than read from the adapter; the handler returns its cached
                    // list while the first item is unchanged, so positions match the displayed
                    // rows.
                    List<T> secondList = dataHandler.getSecondListData(selectedData.getFirstData());
                    selectedData.setSecondData(secondList.get(position));
                    if (listener != null) {
                        listener.callback(selectedData);
                    }
                    secondAdapter.notifyDataSetChanged(position);
                }
            }
        });
    }

    public void setListsData(ZpbFilterDoubleListViewData<T> viewData) {
        listsData = viewData;
        initData();
    }

    public void setDisplayField(String displayField) {
        this.displayField = displayField;
        if (null != firstAdapter) {
            firstAdapter.setDisplayField(displayField);
        }
        if (null != secondAdapter) {
            secondAdapter.setDisplayField(displayField);
        }
    }

    public void setFilterField(String filterField) {
        this.filterField = filterField;
        // A handler not yet created picks up filterField when it is built on the first click.
        if (dataHandler != null) {
            dataHandler.setFilterField(filterField);
        }
    }

    public void setDataHandler(IZpbFilterDoubleListDataHandler<T> dataHandler) {
        this.dataHandler = dataHandler;
    }

    public void setListener(IZpbFilterDoubleListerListener listener) {
        this.listener = listener;
    }

    @Override
    public void showMenu() {

    }

    @Override
    public void hideMenu() {

    }

    public void clear() {
        // Empty view data has a null first list, so initData empties both columns.
        setListsData(new ZpbFilterDoubleListViewData<T>());
    }

}
