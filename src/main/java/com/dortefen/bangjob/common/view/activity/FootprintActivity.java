/*
 * Shows the list of footprint entries fetched through FootprintActivityProxy, whose results come
 * back later through onResponse and are told apart by an action string. onCreate runs init to wire
 * the views and a swipe-to-delete list, then builds the proxy, and onResume asks the proxy for the
 * footprints and the tip data each time the screen returns to the foreground. A row tap opens a
 * chat with that entry's sender and asks the proxy to mark the entry read. A swipe delete asks the
 * proxy to delete by show name. mArrayList and mStates are shared with FootPrintAdapter and
 * replaced when new results arrive, and leaving the screen asks the proxy to update unread state
 * first.
 */
package com.dortefen.bangjob.common.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.other.IActionSheetListener;
import com.dortefen.bangbang.uicomponents.swipe.SwipeMenu;
import com.dortefen.bangbang.uicomponents.swipe.SwipeMenuCreator;
import com.dortefen.bangbang.uicomponents.swipe.SwipeMenuItem;
import com.dortefen.bangbang.uicomponents.swipe.SwipeMenuListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.bin.ChatHelper;
import com.dortefen.bangjob.common.model.binder.CornerNumberObeserver;
import com.dortefen.bangjob.common.model.config.ReportLogData;
import com.dortefen.bangjob.common.model.imservice.ConversationService;
import com.dortefen.bangjob.common.model.orm.ClientFootprint;
import com.dortefen.bangjob.common.proxy.FootprintActivityProxy;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.adapter.FootPrintAdapter;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.client.hotfix.Hack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FootprintActivity extends BaseActivity implements
        IActionSheetListener, IMHeadBar.IOnBackClickListener,
        AdapterView.OnItemClickListener, FootPrintAdapter.IItemClick {

    /**
     * Static, so the edit flag and the selected row outlive any one instance; finish resets both,
     * so the next opening starts unedited with no selection (-1).
     */
    public static boolean mIsEdit = false;
    public static int mItemPosition = -1;
    private IMHeadBar mHeadBar;
    private SwipeMenuListView mListView;
    private FootPrintAdapter mListAdapter;
    private Resources mResources;
    private FootprintActivityProxy mProxy;
    /**
     * Rows of the list, replaced by the list in each non-empty footprint result and handed to the
     * adapter, so click handlers index the same list the adapter shows.
     */
    private ArrayList<ClientFootprint> mArrayList;
    private LinearLayout mDefaultLayout;
    private IMTextView mDefaultInvite;
    /**
     * Per-entry flags keyed by a long id and given to the adapter; a GET_STATE_ACTION result
     * replaces the whole map.
     */
    private Map<Long, Boolean> mStates;
    private IMTextView mFootNum;
    private IMTextView mFunctionIntroduce;
    private IMTextView tv_footprint_no_qqmomo;

    public FootprintActivity() {
        // Hotfix class-reference hook
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onDestroy() {
        // The proxy is released here and the field set to null, so no handler in this class may
        // run after destruction.
        ReportHelper.report("8df6bf98cdd21e6df7fe1b5c499bf169");
        super.onDestroy();
        mProxy.destroy();
        mProxy = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ReportHelper.report("e21a5ba1a06fc9455220e5eafacb1afb");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_foot_print_list);
        // init must run before the proxy is built and before onResume, because the result handlers
        // use the views and the adapter it creates.
        init();
        mProxy = new FootprintActivityProxy(getProxyCallbackHandler(), this);

        // Clears the unread count held by ConversationService as soon as the screen opens.
        ConversationService.getInstance().clearUnread(0L, 4);
    }

    @Override
    protected void onResume() {
        ReportHelper.report("dccbcff74cfa94b4f4a47cfb93db9244");
        super.onResume();
        // Both requests are sent again on every resume, so returning from a chat opened by a row
        // tap reloads the list; the results arrive later in onResponse.
        mProxy.getFootPrints();
        mProxy.getQQAndMomoFoot();
    }

    @SuppressLint("UseSparseArrays")
    private void init() {
        ReportHelper.report("8b2d83a8d51735de54ba98373337b949");
        mResources = this.getResources();
        mHeadBar = (IMHeadBar) findViewById(R.id.common_foot_print_headbar);
        mHeadBar.setOnBackClickListener(this);
        mFunctionIntroduce = (IMTextView) findViewById(R.id.function_introduce);
        mDefaultLayout = (LinearLayout) findViewById(R.id.common_foot_print_default_remind_text);
        mDefaultInvite = (IMTextView) findViewById(R.id.up_invite);
        // The invite view in the empty-state layout sends its clicks to this activity's onClick,
        // which opens the main job screen.
        mDefaultInvite.setOnClickListener(this);

        mListView = (SwipeMenuListView) findViewById(R.id.common_foot_print_list);


        // Every row gets the same single delete item, so the only menu index the click listener
        // can receive is 0.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void create(SwipeMenu menu) {
                ReportHelper.report("48603949f9bb7e5bb64e8aa1ef8ae175");
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(FootprintActivity.this);
                // set item background
                deleteItem.setBackground(getResources().getDrawable(R.color.ui_delete_menu_bg_color));
                // set item width
                deleteItem.setWidth((int) getResources().getDimension(R.dimen.ui_delete_menu_width_dimen));
                // set item icon
                deleteItem.setIcon(R.drawable.swipe_menu_delete);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };

        mListView.setMenuCreator(creator);
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                ReportHelper.report("cbfb14eaf1742eb54605578992a0c6c0");
                // Deletion is keyed by the show name of the swiped row, not by its position; this
                // handler changes no local state, so the row leaves the screen only when a later
                // footprint result replaces the list.
                mProxy.deleteFootPrint(mArrayList.get(position).getShowname());
                return false;
            }
        });

        mListView.setOnItemClickListener(this);
        mArrayList = new ArrayList<ClientFootprint>();
        mStates = new HashMap<Long, Boolean>();
        // The adapter starts with the same list and map objects held in the fields; later results
        // hand it their replacements through setList.
        mListAdapter = new FootPrintAdapter(this,
                R.layout.common_foot_print_list_item, mArrayList, mStates);
        mFootNum = (IMTextView) findViewById(R.id.print_foot_numbers);
        // 找到提示控件
        tv_footprint_no_qqmomo = (IMTextView) findViewById(R.id.tv_footprint_no_qqmomo);
        // 显示提示
        updateTopLabel();


        mListView.setAdapter(mListAdapter);
    }

    /**
     * 设置提示的语句
     */
    private void updateTopLabel() {
        ReportHelper.report("725cd5eb8a3b8d0180d718786cfac42c");
        // Resets the tip to the fixed string resource; in this class, handQAndMoFootData is the
        // only other code that overwrites it.
        tv_footprint_no_qqmomo.setText(getString(R.string.footprint_toptip_othre));
    }

    @Override
    protected void onResponse(ProxyEntity response) {
        ReportHelper.report("c6cfa1ca40d2b5639116ecf4b096ffdf");
        String action = response.getAction();
        // Results are told apart only by their action string, and an action that matches none of
        // the branches is ignored.
        if (action.equals("GET_ALL_FANGKEZUJI_MESSAGES_RESULT")) {
            mArrayList = (ArrayList<ClientFootprint>) response.getData();
            if (mArrayList != null && mArrayList.size() > 0) {
                mListView.setVisibility(View.VISIBLE);
                mDefaultLayout.setVisibility(View.GONE);
                mListAdapter.setList(mArrayList);
                mListAdapter.notifyDataSetChanged();
                // The count is put into the resource string by replacing the literal text num, and
                // the string is then parsed as HTML; with 3 entries, each num becomes 3.
                mFootNum.setText(Html.fromHtml(getString(R.string.common_foot_num).replace("num", mArrayList.size() + "")));
            } else {
                // A null or empty result hides the list, shows the default layout with the invite
                // link and sets the count to 0; the adapter is not given the new list in this
                // case.
                mListView.setVisibility(View.GONE);
                mDefaultLayout.setVisibility(View.VISIBLE);
                mFootNum.setText(Html.fromHtml(getString(R.string.common_foot_num).replace("num", 0 + "")));
            }
        } else if (action.equals("GET_STATE_ACTION")) {
            // Only the state map changes here; the rows stay as they are and are redrawn with the
            // new flags.
            mStates = (HashMap<Long, Boolean>) response.getData();
            mListAdapter.setList(mStates);
            mListAdapter.notifyDataSetChanged();
        } else if (action.equals("FootprintActivityProxy.action_get_qmo_footdata")) {
        }
    }

    /**
     * 处理查询数据
     */
    private void handQAndMoFootData(ProxyEntity proxyEntity) {
        ReportHelper.report("2371e9a6954ca854f99a22d858a31f7d");
        // Only a zero error code updates the tip, prefixing the result's text; any other code
        // leaves the current tip in place.
        int errorCode = proxyEntity.getErrorCode();
        if (errorCode == 0) {
            tv_footprint_no_qqmomo.setText("注：" + proxyEntity.getData().toString());
        }
    }

    @Override
    public void onDismiss(Fragment actionSheet, boolean isCancle) {

    }

    @Override
    public void onOtherButtonClick(Fragment actionSheet, final int index) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        ReportHelper.report("cf9971c877bc3d670fe7aea4e786eca9");

        ClientFootprint vo = mArrayList.get(position);

        Logger.trace(ReportLogData.CLICK_FOOTPRINT);

        // The chat opens first, then the proxy is asked to mark this entry read and refresh.
        ChatHelper.openChat(this, vo.getFromuid(), vo.getShowname());
        mProxy.setReadAndRefresh(vo);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        ReportHelper.report("b5704c229fb11487d1d817b6e910a815");
        // The hardware back key requests the unread update but, unlike onBackClick, does not
        // recheck CornerNumberObeserver; super still handles the key afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackClick(View view) {
        ReportHelper.report("f01d0a469a03d747cf919a4c43d98a7e");
        back();
        // After the unread update is requested, the corner-number watchers for CLIENT_FOOTPRINT
        // are rechecked before the screen closes.
        CornerNumberObeserver.checkNumberWatcherByType("CLIENT_FOOTPRINT");
        finish();

    }

    /**
     * Both exit paths share this call, so the proxy updates unread state while mProxy is still
     * set, before finish and onDestroy.
     */
    private void back() {
        ReportHelper.report("ef75d120ba6fa5b5d78452c32bc3c299");
        mProxy.setUnread();
    }

    @Override
    public void finish() {
        ReportHelper.report("8271e510d66bc3b70e04d8a87b3ce5be");
        // Both exit paths end in finish, the hardware back key through the default back handling,
        // so the shared statics are reset on every exit.
        mIsEdit = false;
        mItemPosition = -1;
        super.finish();
    }

    @Override
    public void itemClick() {

    }

    @Override
    public void onClick(View view) {
        ReportHelper.report("22dfe7c22296d341b20daaaddde57ae2");
        switch (view.getId()) {
            case R.id.up_invite:
                Intent intent = new Intent(FootprintActivity.this, JobMainInterfaceActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing main screen in the task and closes
                // the activities above it, this one included; the extra names the tab to switch
                // to.
                intent.putExtra(JobMainInterfaceActivity.ACTION_CHANGE_TAB, "tanlent");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            default:
                // Any other view id falls through to BaseActivity's click handling.
                super.onClick(view);
        }
    }
}
