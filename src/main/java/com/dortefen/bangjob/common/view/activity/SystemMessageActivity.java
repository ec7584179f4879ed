/*
 * Lists system messages fetched through SystemMessageActivityProxy and lets the user open or
 * delete them. onResume asks the proxy for the messages, and onResponse shows them, creating the
 * adapter on the first result and reusing it after that. The head bar right button switches
 * between view and edit mode, and the button's label is the only record of which mode is on. The
 * mode and the selected row are kept in the public statics mIsEdit and mItemPosition. In edit mode
 * a row tap selects or deselects that row, and the adapter's itemClick callback deletes the
 * selected message.
 */
package com.dortefen.bangjob.common.view.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.model.orm.SystemMsg;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.proxy.SystemMessageActivityProxy;
import com.dortefen.bangjob.common.view.adapter.SystemMessageAdapter;
import com.dortefen.client.hotfix.Hack;

import java.util.ArrayList;

public class SystemMessageActivity extends BaseActivity implements
        IMHeadBar.IOnBackClickListener, AdapterView.OnItemClickListener,
        IMHeadBar.IOnRightBtnClickListener, SystemMessageAdapter.IItemClick {

    /**
     * Intent extra key under which the tapped message is passed to SystemMessageDetailActivity.
     */
    public static final String EXTRA_SYSTEMMSG_KEY = "systemmsg";

    /**
     * Static and public, so they persist across instances; finish and the complete button reset
     * them, and mItemPosition is -1 when no row is selected.
     */
    public static boolean mIsEdit = false;
    public static int mItemPosition = -1;
    private IMHeadBar mHeadBar;
    private ListView mListView;
    private SystemMessageAdapter mListAdapter;
    private Resources mResources;
    private SystemMessageActivityProxy mProxy;
    private ArrayList<SystemMsg> mArrayList;
    private LinearLayout mDefaultTextView;

    public SystemMessageActivity() {
        // Hotfix class-reference hook
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ReportHelper.report("7c24f56161c40153d20e5070e72fd50f");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_system_message);
        mResources = this.getResources();
        mHeadBar = (IMHeadBar) findViewById(R.id.common_system_message_headbar);
        mHeadBar.setOnBackClickListener(this);
        mHeadBar.setOnRightBtnClickListener(this);

        mListView = (ListView) findViewById(R.id.common_system_message_list);
        mListView.setOnItemClickListener(this);
        mDefaultTextView = (LinearLayout) findViewById(R.id.common_system_message_default_tv);
        // The proxy is created after the views its results update have been found; the first fetch
        // happens in onResume.
        mProxy = new SystemMessageActivityProxy(getProxyCallbackHandler(), SystemMessageActivity.this);

    }

    @Override
    protected void onResume() {
        ReportHelper.report("146652c831b9321f753a96f92a1215c0");
        super.onResume();
        mProxy.getSystemMessages();
    }

    @Override
    protected void onDestroy() {
        ReportHelper.report("e863e5dfd06b45510abfc3095e36522b");
        // The proxy is released and the field set to null before the base class's teardown.
        mProxy.destroy();
        mProxy = null;
        super.onDestroy();
    }

    @Override
    protected void onResponse(ProxyEntity response) {
        ReportHelper.report("2047ad74364078af000b8e69546bbf32");
        // Only the full message-list result is handled; other actions are ignored.
        if (response.getAction().equals(
                "com.dortefen.bangjob.universal.proxy.SystemMessageActivityProxy.getAllSystemActivityMessages")) {
            mArrayList = (ArrayList<SystemMsg>) response.getData();
            if (mArrayList != null && mArrayList.size() > 0) {
                mDefaultTextView.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
            } else {
                mDefaultTextView.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
                // An empty or null result shows the default view and also asks the proxy to
                // refresh the system conversation.
                mProxy.refreshSystemConversation();
            }
            // The adapter is built on the first result, so mListAdapter stays null until a
            // response arrives; onRightBtnClick only reaches it after a result has set mArrayList.
            if (mListAdapter == null) {
                mListAdapter = new SystemMessageAdapter(
                        mArrayList, this);
                mListView.setAdapter(mListAdapter);
            } else {
                mListAdapter.setList(mArrayList);
                mListAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        ReportHelper.report("90bf0479c0a0bfb08a8d124d26effa0f");
        Button button = (Button) mHeadBar
                .findViewById(R.id.head_bar_right_button);
        // The button label decides the mode: the edit label means view mode, so the tap opens the
        // detail screen; the complete label means edit mode, so the tap changes the selection.
        if (button.getText().toString()
                .equals(mResources.getString(R.string.edit))) {
            SystemMsg vo = mArrayList.get(position);
            // The message is marked read through the proxy before the detail screen starts.
            mProxy.setReadAndRefresh(mArrayList.get(position));
            Intent intent = new Intent(this,
                    SystemMessageDetailActivity.class);
            intent.putExtra(EXTRA_SYSTEMMSG_KEY, vo);
            startActivity(intent);
        } else if (button.getText().toString()
                .equals(mResources.getString(R.string.complete))) {
            // Tapping the selected row again clears the selection: with row 2 selected, tapping
            // row 2 sets -1 and tapping row 5 moves the selection to 5.
            if (mItemPosition != position) {
                mItemPosition = position;
            } else {
                mItemPosition = -1;
            }
            mListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackClick(View view) {
        ReportHelper.report("53c6f2ffaa0397a8f60b9c8ce7bb2584");
        finish();
    }

    @Override
    public void onRightBtnClick(View view) {
        ReportHelper.report("1d7b9dc03105c937cd2d6fb529c764ad");
        Button button = (Button) mHeadBar
                .findViewById(R.id.head_bar_right_button);
        if (button.getText().toString()
                .equals(mResources.getString(R.string.edit))) {
            // Edit mode is entered only when there are messages; otherwise an alert toast is shown
            // and the label stays as it is.
            if (mArrayList != null && mArrayList.size() > 0) {
                button.setText(mResources.getString(R.string.complete));
                mIsEdit = true;
                mListAdapter.notifyDataSetChanged();
            } else {
                IMCustomToast.makeText(this, getString(R.string.common_system_message_no_message_alert), 2000, IMCustomToast.TYPE_ALERT).show();
            }
        } else if (button.getText().toString()
                .equals(mResources.getString(R.string.complete))) {
            // Leaving edit mode also drops any selection.
            button.setText(mResources.getString(R.string.edit));
            mIsEdit = false;
            mItemPosition = -1;
            mListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void finish() {
        ReportHelper.report("2e8cb992fa4bdcfa51cf82419be335e5");
        // Reset here so that a later instance does not start in edit mode with a stale selection.
        mIsEdit = false;
        mItemPosition = -1;
        super.finish();
    }

    @Override
    public void itemClick() {
        ReportHelper.report("2fece6a7ea9cc6ed8e248e09f0292f34");
        // Deletes only when the selection is a valid index holding a non-null message, then clears
        // the selection; with -1 or an index past the end, nothing happens.
        if (mItemPosition >= 0 && mItemPosition < mArrayList.size() && mArrayList.get(mItemPosition) != null) {
            mProxy.deleteSystemMessages(mArrayList.get(mItemPosition));
            mItemPosition = -1;
        }
    }
}
