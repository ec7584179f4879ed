/*
 * Shows the user's quick-reply messages and lets them be edited, added and deleted in two modes,
 * normal and edit. The list comes from FastMsgProxy, and the same List object goes to
 * FastMsgAdapter, so a removal or addition made here appears once notifyDataSetChanged runs.
 * updateStatus sets the mode, the adapter's editability and the headbar texts, then checkData
 * shows or hides the add entry. The right headbar button enters edit mode or saves.
 * saveFastMessage refuses to save while any item with an id has empty content, and closing the
 * screen also clears the IMUserDaoMgr session.
 */
package com.dortefen.bangjob.common.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.swipe.SwipeMenu;
import com.dortefen.bangbang.uicomponents.swipe.SwipeMenuCreator;
import com.dortefen.bangbang.uicomponents.swipe.SwipeMenuItem;
import com.dortefen.bangbang.uicomponents.swipe.SwipeMenuListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.IMUserDaoMgr;
import com.dortefen.bangjob.common.model.orm.ChatFastReply;
import com.dortefen.bangjob.common.proxy.FastMsgProxy;
import com.dortefen.bangjob.common.view.adapter.FastMsgAdapter;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class FastMsgActivity extends BaseActivity implements FastMsgAdapter.FastMsgListener, View.OnClickListener {

    /**
     * 一般模式
     */
    private final int NORMAL_MODEL = 1;
    /**
     * 编辑模式
     */
    private final int EDIT_MODEL = 2;
    private IMHeadBar headbar;
    private SwipeMenuListView listView;
    private FastMsgAdapter adapter;
    private List<ChatFastReply> listData;
    private FastMsgProxy proxy;
    /**
     * Hidden focus target. Moving focus here takes it off any row's EditText, whose focus-loss
     * listener in the adapter then copies the typed text into its item.
     */
    private EditText etFocus;

    /**
     * 当前状态
     */
    private int currentModel = 0;

    private IMRelativeLayout addLayout;

    /**
     * 是否自动保存
     */
    private boolean autoSave = false;

    public FastMsgActivity() {
        super();
        // The proxy is built in the constructor, so it already exists when onCreate asks it for
        // the list.
        proxy = new FastMsgProxy(getProxyCallbackHandler(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_fast_msg_list);
        listData = this.proxy.getFastMsgList();
        adapter = new FastMsgAdapter(this, listData, this);
        headbar = (IMHeadBar) findViewById(R.id.fast_msg_headbar);
        headbar.setOnBackClickListener(new IMHeadBar.IOnBackClickListener() {

            @Override
            public void onBackClick(View view) {
                finish();
            }
        });
        // In normal mode this enters edit mode. In edit mode it first moves focus to etFocus so
        // pending row text is stored, then saves. With autoSave a successful save closes the
        // screen; otherwise the screen returns to normal mode. A failed save stays in edit mode.
        headbar.setOnRightBtnClickListener(new IMHeadBar.IOnRightBtnClickListener() {

            @Override
            public void onRightBtnClick(View view) {
                if (currentModel == NORMAL_MODEL) {
                    updateStatus(EDIT_MODEL);
                } else {
                    etFocus.requestFocus();
                    if (autoSave) {
                        if (saveFastMessage()) {
                            finish();
                        }
                    } else {
                        if (saveFastMessage()) {
                            updateStatus(NORMAL_MODEL);
                        }
                    }
                }
            }
        });
        addLayout = (IMRelativeLayout) findViewById(R.id.fast_msg_add_layout);
        addLayout.setOnClickListener(this);
        listView = (SwipeMenuListView) findViewById(R.id.fast_mag_list);
        // Every row gets one swipe menu item: the delete button.
        listView.setMenuCreator(new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(FastMsgActivity.this);
                deleteItem.setBackground(getResources().getDrawable(R.color.ui_delete_menu_bg_color));
                deleteItem.setWidth((int) getResources().getDimension(R.dimen.ui_delete_menu_width_dimen));
                deleteItem.setIcon(R.drawable.swipe_menu_delete);
                menu.addMenuItem(deleteItem);
            }
        });
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Removes the row from the shared list, deletes it through the proxy, then
                // recomputes the add entry and refreshes the list.
                ChatFastReply item = listData.remove(position);
                proxy.delFastMsg(item);
                checkData(listData, true);
                return false;
            }
        });
        listView.setAdapter(adapter);

        Intent intent = getIntent();
        // Without the "editMode" extra the screen opens in normal mode.
        boolean isEditMode = intent.getBooleanExtra("editMode", false);

        if (isEditMode) {
            updateStatus(EDIT_MODEL);
        } else {
            updateStatus(NORMAL_MODEL);
        }

        // autoSave is read only when the right button is clicked, so reading it after updateStatus
        // is fine.
        autoSave = intent.getBooleanExtra("autoSave", false);

        etFocus = (EditText) findViewById(R.id.et_focus);
    }

    @Override
    public void onClickAddItem(int position) {

    }

    @Override
    public void onDeleteIconClick(int position) {
        // The row's delete icon opens the same swipe menu that swiping reveals.
        listView.smoothOpenMenu(position);
    }

    /**
     * Switches to edit mode if needed and appends a placeholder row. The adapter and
     * saveFastMessage only handle items with a non-null id, so the row gets id 100. Its type "new"
     * makes the adapter focus the row's field and show the keyboard.
     */
    private void addNewItem() {
        if (currentModel != EDIT_MODEL) {
            updateStatus(EDIT_MODEL);
        }
        if (listData == null) {
            listData = new ArrayList<>();
        }

        ChatFastReply reply = new ChatFastReply();
        reply.setId(Long.valueOf(100));
        reply.setType("new");

        listData.add(reply);
        checkData(listData, true);
    }

    /**
     * 根据当前模式和条数显示或隐藏添加入口
     *
     * @param data data
     */
    private void checkData(List<ChatFastReply> data) {
        // In normal mode the add entry shows only for an empty list. In edit mode it shows while
        // there are fewer than 4 items: 3 items means visible, 4 means gone. Any other mode, such
        // as the initial 0, leaves visibility as it is.
        switch (currentModel) {
            case NORMAL_MODEL:
                if (data.size() <= 0) {
                    addLayout.setVisibility(View.VISIBLE);
                } else {
                    addLayout.setVisibility(View.GONE);
                }
                break;
            case EDIT_MODEL:
                if (data.size() < 4) {
                    addLayout.setVisibility(View.VISIBLE);
                } else {
                    addLayout.setVisibility(View.GONE);
                }
                break;
            default:

                break;
        }
    }

    /**
     * 检测参数并刷新Adapter
     *
     * @param data    data
     * @param refresh refresh
     */
    private void checkData(List<ChatFastReply> data, boolean refresh) {
        // Same visibility check, plus an optional adapter refresh.
        checkData(data);
        if (refresh) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 保存全部快捷消息，存在空内容时提示并返回false
     *
     * @return boolean
     */
    private boolean saveFastMessage() {

        if (listData != null) {

            // Items with a null id are skipped. The first empty content shows a toast and aborts
            // before anything is saved.
            for (ChatFastReply item : listData) {
                if (item.getId() != null) {

                    if (StringUtils.isNullOrEmpty(item.getContent())) {
                        IMCustomToast.makeText(this, "快捷消息不能为空, 请重新编辑", IMCustomToast.TYPE_FAIL).show();
                        return false;
                    }
                }
            }

            proxy.saveAllFastMessage(listData);
            return true;
        }
        return false;
    }

    /**
     * update ui status
     *
     * @param model model
     */
    private void updateStatus(int model) {
        // currentModel is set before checkData, which reads it.
        currentModel = model;
        switch (model) {
            case NORMAL_MODEL:
                adapter.setEditable(false);
                headbar.showBackButtonIcon(true);
                headbar.setBackButtonText("返回");
                headbar.setRightButtonText("编辑");
                break;
            case EDIT_MODEL:
                adapter.setEditable(true);
                headbar.showBackButtonIcon(false);
                headbar.setBackButtonText("取消");
                headbar.setRightButtonText("完成");
                break;
            default:

                break;
        }
        checkData(listData);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every close path, including the back button and a successful auto-save.
        IMUserDaoMgr.getInstance().clearSession();
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.fast_msg_add_layout:
                addNewItem();
                break;
            default:
                break;
        }
    }
}
