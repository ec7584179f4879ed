/*
 * Debug hub screen listing entries from a static map of activity class to title; tapping a row
 * starts that activity. onCreate adds the four built-in debug screens, and addQASettingActivity
 * lets other code register more entries into the same map, shown the next time the list is built.
 * Because the map is keyed by class, putting a class again replaces its title instead of adding a
 * row.
 */
package com.dortefen.client.framework.qa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

public class DebugInfoActivity extends BaseActivity implements IMHeadBar.IOnBackClickListener {

    private IMHeadBar mHeader;
    private RecyclerView recyclerView;

    /**
     * Static, so entries outlive any single screen; being a HashMap, rows appear in its iteration
     * order, not in insertion order.
     */
    public static Map<Class, String> data = new HashMap();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.client_framework_qa_activity_debug_info);
        mHeader = (IMHeadBar) findViewById(R.id.qatest_debug_info_header);
        mHeader.setOnBackClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        data.put(DebugLogInfoActivity.class, "崩溃日志列表");
        data.put(DebugNetWorkInfoActivity.class, "网络请求日志");
        data.put(DebugTestRequestActivity.class, "测试请求");
        data.put(DebugEncryptSwitchActivity.class, "域名加密开关");

        MyAdapater myAdapater = new MyAdapater(this, data);
        recyclerView.setAdapter(myAdapater);
    }


    /**
     * Adapter, View Holder
     */
    class MyAdapater extends RecyclerView.Adapter<ViewHolder> {

        Context context;
        Map<Class, String> list;
        public MyAdapater(Context context, Map<Class, String> data) {
            this.context = context;
            list = data;
        }
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int index = 0;
            // Walks entries until the counter equals position, so row n shows the n-th entry of
            // the map's iteration; the loop still runs over the rest without binding again.
            for(Map.Entry<Class, String> classBundleEntry : list.entrySet()){
                if(index == position){
                    holder.bind(classBundleEntry.getKey(),classBundleEntry.getValue());
                }
                ++index;
            }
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
            // Styling is applied once when the holder is created, so every recycled row keeps it.
            name.setBackgroundResource(R.drawable.yellow_button_background);
            name.setTextColor(mContext.getResources().getColor(R.color.white_button_normal_background));
        }


        void bind(Class activity,String title) {
            name.setText(title);
            // Each bind replaces the click listener, so a recycled row opens the class it
            // currently shows.
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // The class must be an Activity declared in the manifest for startActivity to
                    // launch it.
                    startActivity(new Intent(DebugInfoActivity.this, activity));
                }
            });
        }
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }

    /**
     * 添加QA设置页入口，标题为空时使用类名
     */
    public static void addQASettingActivity(String name, @NonNull Class activityClass) {
        String title = name;
        // Both null and an empty name fall back to the simple class name, e.g. a class named
        // FooActivity gets the title "FooActivity".
        if (TextUtils.isEmpty(name)) {
            title = activityClass.getSimpleName();
        }
        data.put(activityClass, title);
    }
}
