/*
 * Debug screen showing recent encrypted HTTP records kept in a static queue that other code fills
 * through addEncrptyHttpInfoModel. On create, initData takes a copy of the queue via getData and
 * shows one row per record labelled with its cmd; tapping a row serializes the whole record to
 * JSON and opens it in JsonViewActivity. Both static methods lock on the class, so a snapshot
 * never sees a half-finished add.
 */
package com.dortefen.client.framework.qa;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.qa.model.EncrptyHttpInfoModel;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

public class DebugNetWorkInfoActivity extends RxActivity implements IMHeadBar.IOnBackClickListener {

    private IMHeadBar imHeadBar;
    /**
     * Shared by all instances and created on the first add; holds at most 20 records, oldest
     * first.
     */
    private static Queue<EncrptyHttpInfoModel> httpInfoModelQueue;
    private ArrayList<EncrptyHttpInfoModel> list;
    private RecyclerView recyclerView;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.client_framework_qa_activity_debug_network);
        imHeadBar = (IMHeadBar) findViewById(R.id.qatest_debug_header);
        imHeadBar.setOnBackClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.qatest_file_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        emptyView = findViewById(R.id.qatest_nolist);

        initData();
    }

    private void initData() {
        list = getData();
        // getData gives null for a missing or empty queue, which is what shows the empty view.
        if(list == null){
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else{
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        MyAdapater myAdapater = new MyAdapater(this, list);
        recyclerView.setAdapter(myAdapater);
    }

    /**
     * Adapter, View Holder
     */
    class MyAdapater extends RecyclerView.Adapter<ViewHolder> {

        Context context;
        ArrayList<EncrptyHttpInfoModel> list;

        public MyAdapater(Context context, ArrayList<EncrptyHttpInfoModel> data) {
            this.context = context;
            list = data;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Positions index the snapshot taken in initData, not the live queue.
            holder.bind(list.get(position));
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.client_framework_item_view_layout, parent, false);
            return new ViewHolder(view);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.company_name);
        }

        void bind(EncrptyHttpInfoModel encrptyHttpInfoModel) {
            // The row label is only the cmd field; the other fields appear after a tap.
            name.setText(encrptyHttpInfoModel.cmd);
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // Serializes the record when tapped, so the JSON reflects the object's fields
                    // at that moment.
                    JsonViewActivity.startActivity(DebugNetWorkInfoActivity.this,
                            JsonUtils.toJson(encrptyHttpInfoModel));
                }
            });
        }
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }

    /**
     * 添加请求，最多保留20条
     */
    public synchronized static void addEncrptyHttpInfoModel(EncrptyHttpInfoModel model) {
        // Lazily created here, so getData returns null until something is added.
        if (httpInfoModelQueue == null) {
            httpInfoModelQueue = new LinkedList<>();
        }
        // At exactly 20 the oldest record is polled before the new one is offered, so the 21st add
        // drops the first and size stays 20.
        if (httpInfoModelQueue.size() == 20) {
            httpInfoModelQueue.poll();
            httpInfoModelQueue.offer(model);
        } else {
            httpInfoModelQueue.offer(model);
        }
    }


    /**
     * 获取请求数据
     */
    public synchronized static ArrayList<EncrptyHttpInfoModel> getData() {
        // Copies the queue into a new list in FIFO order, oldest to newest, so later adds do not
        // change a list already handed to an adapter.
        ArrayList<EncrptyHttpInfoModel> arrayList = null;
        if (httpInfoModelQueue != null && httpInfoModelQueue.size() > 0) {
            arrayList = new ArrayList<>();
            for (EncrptyHttpInfoModel encrptyHttpInfoModel : httpInfoModelQueue) {
                arrayList.add(encrptyHttpInfoModel);
            }
        }
        return arrayList;
    }

}
