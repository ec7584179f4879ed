/*
 * Debug screen listing every domain id that DomainConfig returns, one row per id with a toggle
 * bound to that domain's encryption flag. onCreate wires the views, then initData fetches the id
 * set and builds the adapter, which copies the set into a list so rows can be addressed by
 * position. Flipping a toggle writes the new state straight back through
 * DomainConfig.setEncryptDomain.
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
import com.dortefen.bangbang.uicomponents.togglebutton.IMToggleButton;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.protoconfig.constant.config.DomainConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DebugEncryptSwitchActivity extends RxActivity implements IMHeadBar.IOnBackClickListener {

    private IMHeadBar imHeadBar;
    /**
     * A Set of domain ids despite the name; row order follows its iteration order.
     */
    private Set<Integer> list;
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
        list = DomainConfig.getDomainList();
        // Only null shows the empty view; an empty set still shows the list, which then has zero
        // rows.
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
        List<Integer> list;

        public MyAdapater(Context context, Set<Integer> data) {
            this.context = context;
            // Copying into an ArrayList gives index access for onBindViewHolder; null stays null
            // and getItemCount then reports zero.
            list = data == null ? null : new ArrayList<>(data);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.bind(list.get(position));
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext)
                                      .inflate(R.layout.client_framework_encrypt_item_view_layout, parent, false);
            return new ViewHolder(view);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        IMToggleButton mSwitch;

        public ViewHolder(View itemView) {
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.company_name);
            mSwitch = (IMToggleButton) itemView.findViewById(R.id.toggle_button);
        }

        void bind(Integer integer) {
            // Shows only the host part between "://" and a fixed suffix; the start is
            // indexOf("://") + 3, so for an https address the text begins at index 8.
            String domain = DomainConfig.getDomain(integer);
            name.setText(domain.substring(domain.indexOf("://") + "://".length(), domain.indexOf(".58.com")));

            // The toggle starts from the stored flag, then each bind installs a listener for this
            // row's id, so a recycled holder writes to the id it now shows.
            mSwitch.initToggleState(DomainConfig.isEncryptDomain(integer));
            mSwitch.setIOnToggleStateChangeListener((toggleButton, on) -> DomainConfig.setEncryptDomain(integer, on));

        }
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }
}
