/*
 * Two side-by-side lists for a two-level filter. The first column shows the first-level items of
 * listsData, and tapping one looks up its children through a data handler and fills the second
 * column. Picks are gathered in one shared DoubleListSelectedData and reported to the listener:
 * firstListOnclick on a first-column tap, and callback on a second-column tap or when a first item
 * has no child list. setListsData and clear reload both columns, and the display and filter fields
 * pass through to the adapters and the handler.
 */
package com.dortefen.bangjob.common.view.component.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.dortefen.bangbang.uicomponents.IMFrameLayout;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.filtercomponent.ViewBaseAction;
import com.dortefen.bangjob.R;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class BaseFilterDoubleListView <T> extends IMFrameLayout implements ViewBaseAction{


    private Context mContext;
    private IMListView firstList;
    private IMListView secondList;
    protected IFilterDoubuleListAdapter firstAdapter ;
    protected IFilterDoubuleListAdapter secondAdapter ;
    private IFilterDoubleListerListener listener;
    private View middleDivider;

    protected String filterField;
    protected String displayField ;

    private IFilterDoubleListDataHandler dataHandler;
    private FilterDoubleListViewData listsData;
    private DoubleListSelectedData selectedData;

    public BaseFilterDoubleListView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    /**
     * The order matters: the list views must exist before adapters attach, and the adapters must
     * exist before initData feeds them.
     */
    private void init() {
        initView();
        initAdapter();
        initData();
        initListener();
    }

    protected void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_base_double_list_filter, this, true);
        firstList = (IMListView) findViewById(R.id.filter_frist_list);
        firstList.setOverScrollMode(IMListView.OVER_SCROLL_NEVER);
        firstList.setSelector(R.color.filter_double_select);
        secondList = (IMListView) findViewById(R.id.filter_second_list);
        secondList.setOverScrollMode(IMListView.OVER_SCROLL_NEVER);
        secondList.setSelector(R.color.filter_double_select);
        middleDivider = findViewById(R.id.filter_frist_list_divier);
    }

    protected void initAdapter(){
        // During construction displayField is still null, so both adapters fall back to the "id"
        // field until setDisplayField is called.
        firstAdapter =  new BaseFilterDoubleListAdapter(mContext ,0);
        firstAdapter.setDisplayField(displayField);
        secondAdapter =  new BaseFilterDoubleListAdapter(mContext ,1);
        secondAdapter.setDisplayField(displayField);
        // The adapters are held through the interface and cast back to ListAdapter. The cast works
        // because BaseFilterDoubleListAdapter extends BaseAdapter.
        firstList.setAdapter((ListAdapter)firstAdapter);
        secondList.setAdapter((ListAdapter)secondAdapter);
    }

    protected void initData() {
        // With no first-level data both columns are emptied. Otherwise the handler gets the new
        // data, which clears its cached lookup, and the second column stays empty until a first
        // item is tapped.
        if(listsData == null || listsData.getFirstListData() == null){
            firstAdapter.setData(new ArrayList());
            secondAdapter.setData(new ArrayList());
        }
        else {
            if(dataHandler != null){
                dataHandler.setListsData(listsData);
            }
            firstAdapter.setData(listsData.getFirstListData());
            secondAdapter.setData(new ArrayList());
        }
    }

    protected void initListener(){
        firstList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WmdaAgent.onItemClick(parent, view, position, id);
                // Created on the first tap and reused after that, so the second pick survives
                // between taps.
                if(selectedData == null){
                    selectedData = new DoubleListSelectedData();
                }
                Object firstData = listsData.getFirstListData().get(position);
                // Tapping a different first item, or a null one, drops the earlier second pick.
                // Tapping the same item again keeps it.
                if(firstData == null || !firstData.equals(selectedData.getFirstData())){
                    selectedData.setSecondData(null);
                }
                selectedData.setFirstData(firstData);
                // When no handler was set, one is built here from the current listsData and
                // filterField.
                if(dataHandler == null){
                    dataHandler = new FilterDoubleListDataHandler( listsData, filterField);
                }
                List<T> data = dataHandler.getSecondListData( selectedData.getFirstData());
                // With no child list, the first item is the final pick, so callback follows
                // firstListOnclick. All four steps in this branch run only when a listener is set.
                if(data == null ){
                    if(listener != null){
                        listener.firstListOnclick(selectedData, position);
                        listener.callback(selectedData);
                        firstAdapter.notifyDataSetChanged(position);
                        secondAdapter.setData(new ArrayList());
                    }
                }
                else {
                    // The children fill the second column, and the divider and second column are
                    // made visible.
                    secondAdapter.setData(data);
                    if(listener != null){
                        listener.firstListOnclick(selectedData, position);
                    }
                    firstAdapter.notifyDataSetChanged(position);
                    middleDivider.setVisibility(View.VISIBLE);
                    secondList.setVisibility( View.VISIBLE);
                }
            }
        });


        secondList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WmdaAgent.onItemClick(parent, view, position, id);
                // Taps before any first item is picked are ignored. Asking again for the same
                // first item returns the handler's cached list, so position indexes the list shown
                // in the second column.
                if(dataHandler != null && selectedData != null){
                    List<T> data = dataHandler.getSecondListData( selectedData.getFirstData());
                    selectedData.setSecondData(data.get(position));
                    if(listener != null){
                        listener.callback(selectedData);
                    }
                    secondAdapter.notifyDataSetChanged(position);
                }
            }
        });
    }

    @Override
    public void hideMenu() {

    }

    @Override
    public void showMenu() {

    }

    /**
     * Replacing the data reloads both columns and clears their highlights.
     */
    public void setListsData(FilterDoubleListViewData<T> listsData) {
        this.listsData = listsData;
        initData();
    }

    public void setDisplayField(String displayField ){
        this.displayField = displayField;
        if(firstAdapter != null){
            firstAdapter.setDisplayField(displayField);
        }
        if(secondAdapter != null){
            secondAdapter.setDisplayField(displayField);
        }
    }

    /**
     * If no handler exists yet, the field is used when one is created on the first tap.
     */
    public void setFilterField(String filed){
        this.filterField = filed;
        if(dataHandler != null){
            dataHandler.setFilterField(filed);
        }
    }

    /**
     * A handler set after setListsData receives the data only on the next setListsData call that
     * carries a non-null first list.
     */
    public void setDataHandler(IFilterDoubleListDataHandler<T> dataHandler) {
        this.dataHandler = dataHandler;
    }

    public void setListener(IFilterDoubleListerListener listener) {
        this.listener = listener;
    }


    /**
     * A new FilterDoubleListViewData has a null first list, so initData empties both columns.
     */
    public void clear(){
        setListsData(new FilterDoubleListViewData<T>());
    }
}
