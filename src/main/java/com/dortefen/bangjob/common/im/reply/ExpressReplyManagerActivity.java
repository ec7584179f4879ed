/*
 * Manager screen for the saved quick replies: the user can edit, delete, add and reorder them, and
 * the whole list is written back to ExpressReplyRepository after each change. currentModel
 * switches between normal mode (plain rows, dragging off) and sort mode (edit rows, dragging on,
 * plus an add row while below MAX_COUNT). The head bar's right button enters sort mode and, from
 * sort mode, saves. Edits and additions go through ExpressReplyEditActivity and return in
 * onActivityResult. listData is the one list shared by the adapter, the drag callback and every
 * save; it is changed in place and the adapter is notified afterwards.
 */
package com.dortefen.bangjob.common.im.reply;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangbang.uicomponents.CustomDialog;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.recyclerview.OnItemMoveListener;
import com.dortefen.bangbang.uicomponents.recyclerview.VerticalDragTouchCallback;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.IMUserDaoMgr;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.OnItemClickListener;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;

public class ExpressReplyManagerActivity extends RxActivity implements ReplyManagerListener
        , View.OnClickListener, IMHeadBar.IOnRightBtnClickListener, IMHeadBar.IOnBackClickListener, OnItemClickListener<String> {
    public static final String EXTRA_SELECT_DATA = "extra_select_data";
    public static final int REQUEST_CODE_MODIFY = 1;
    public static final int REQUEST_CODE_ADD = 2;
    /**
     * Cap on the number of replies. At this size the add row disappears and onAddClick refuses.
     */
    public static final int MAX_COUNT = 10;
    /**
     * Changed in place by drag, add, edit and delete. getItemCount and getItemViewType read it
     * directly.
     */
    List<String> listData = new ArrayList<>();
    private RecyclerView recyclerView;
    private ItemTouchHelper mItemTouchHelper;
    private BaseRecyclerAdapter<String> adapter;
    private IMHeadBar headbar;
    private final int NORMAL_MODEL = 1;
    private final int EDIT_MODEL = 2;
    /**
     * Holds NORMAL_MODEL or EDIT_MODEL once onCreate has called updateStatus.
     */
    private int currentModel = 0;
    private VerticalDragTouchCallback touchCallback;

    public static String getSelectData(Intent data) {
        return data.getStringExtra(EXTRA_SELECT_DATA);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_express_reply_manager);
        // A null result from the repository becomes an empty list, so later size checks and adds
        // work.
        listData = ExpressReplyRepository.getReplys();
        if (listData == null) {
            listData = new ArrayList<>();
        }
        headbar = (IMHeadBar) findViewById(R.id.head_bar);
        headbar.setOnBackClickListener(this);
        headbar.setOnRightBtnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        touchCallback = new VerticalDragTouchCallback(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(int fromPos, int toPos) {
                // A fromPos at or past the list end is the add row, which is never moved.
                if (fromPos >= listData.size()) {
                    return true;
                }
                // A drop onto the add row is clamped to the last reply. For example, with 3
                // replies a drag from 0 to 3 becomes 0 to 2 and puts the first reply last.
                if (toPos >= listData.size()) {
                    toPos = listData.size() - 1;
                }

                if (fromPos == toPos) {
                    return true;
                }
                // The reply moves to the target and those between shift by one, as notifyItemMoved
                // shows it, also when a fast drag skips positions.
                listData.add(toPos, listData.remove(fromPos));
                adapter.notifyItemMoved(fromPos, toPos);
                return true;
            }
        });
        mItemTouchHelper = new ItemTouchHelper(touchCallback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        adapter = new BaseRecyclerAdapter<String>(pageInfo(), this) {
            @Override
            public int getItemViewType(int position) {
                // View types are keyed by the holder class's hashCode: edit rows in sort mode,
                // plain rows otherwise. In either mode, position == size, reachable only when size
                // < MAX_COUNT, gets the add row.
                int size = listData.size();
                if (currentModel == EDIT_MODEL) {
                    if (size >= MAX_COUNT) {
                        return ExpressReplyEditViewHolder.class.hashCode();
                    } else {
                        return position < size ? ExpressReplyEditViewHolder.class.hashCode() : ExpressReplyAddViewHolder.class.hashCode();
                    }
                }
                if (size >= MAX_COUNT) {
                    return ExpressReplyViewHolder.class.hashCode();
                } else {
                    return position < size ? ExpressReplyViewHolder.class.hashCode() : ExpressReplyAddViewHolder.class.hashCode();
                }
            }

            @Override
            public int getItemCount() {

                // Normal mode shows only the replies. Otherwise one extra add row is shown, unless
                // the list is already at MAX_COUNT. For example, 4 replies give 4 rows normally
                // and 5 in sort mode; 10 replies give 10 rows in both.
                return currentModel == NORMAL_MODEL ? listData.size() : (listData.size() >= MAX_COUNT ? listData.size() : listData.size() + 1);
            }

            @Override
            protected int getItemViewLayoutId(int viewType) {

                if (viewType == ExpressReplyViewHolder.class.hashCode()) {
                    return R.layout.im_express_reply_item;
                } else if (viewType == ExpressReplyEditViewHolder.class.hashCode()) {
                    return R.layout.im_express_reply_edit_item;
                } else {
                    // Any type not matched above falls through to the add-row layout, as in
                    // createViewHolder.
                    return R.layout.im_express_reply_add_item;
                }
            }

            @Override
            protected BaseViewHolder createViewHolder(View view, int viewType) {
                BaseViewHolder viewHolder = null;
                if (viewType == ExpressReplyViewHolder.class.hashCode()) {
                    viewHolder = new ExpressReplyViewHolder(view, ExpressReplyManagerActivity.this);
                } else if (viewType == ExpressReplyEditViewHolder.class.hashCode()) {
                    viewHolder = new ExpressReplyEditViewHolder(view, ExpressReplyManagerActivity.this);
                } else {
                    // The add row's clicks go to onAddClick instead of onItemClick.
                    viewHolder = new ExpressReplyAddViewHolder(view, ExpressReplyManagerActivity.this::onAddClick);
                }
                return viewHolder;
            }
        };
        adapter.setData(listData);
        recyclerView.setAdapter(adapter);
        // Sets the head bar text, turns dragging off and redraws. It has to run after the adapter
        // is created, because updateStatus notifies it.
        updateStatus(NORMAL_MODEL);
        ZCMTrace.trace(pageInfo(), "replylist_page_create");
    }

    @Override
    public void onBackClick(View headbar) {
        ZCMTrace.trace(pageInfo(), "replylist_page_back_btn_clk");
        onBackPressed();
    }

    /*
    * 右侧按钮排序与保存
    * */
    @Override
    public void onRightBtnClick(View view) {
        // The first tap enters sort mode. The next tap saves, and the default saveData subscriber
        // returns to normal mode only after the store succeeds.
        if (currentModel == NORMAL_MODEL) {
            ZCMTrace.trace(pageInfo(), "zcm_reply_manage_page_sort_button_click");
            updateStatus(EDIT_MODEL);
        } else {
            ZCMTrace.trace(pageInfo(), "zcm_reply_manage_page_save_button_click");
            saveData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        IMUserDaoMgr.getInstance().clearSession();
    }

    /**
     * Every mode change redraws the whole list, because both the row types and the item count
     * depend on currentModel.
     */
    private void updateStatus(int newStatus) {
        currentModel = newStatus;
        switch (currentModel) {
            case NORMAL_MODEL:
                headbar.setRightButtonText("排序");
                touchCallback.setEnable(false);
                break;
            case EDIT_MODEL:
                headbar.setRightButtonText("完成");
                touchCallback.setEnable(true);
                break;
            default:
                break;
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * On success, leaves sort mode. On failure, clears busy, shows the error and stays in sort
     * mode so the user can try again. Returns false when nothing was stored.
     */
    private boolean saveData() {
        return saveData(new SimpleSubscriber<Void>() {
            @Override
            public void onNext(Void unused) {
                setOnBusy(false);
                if (currentModel == EDIT_MODEL) {
                    updateStatus(NORMAL_MODEL);
                }
            }

            @Override
            public void onError(Throwable e) {
                setOnBusy(false);
                showErrormsg(e);
            }
        });
    }

    /**
     * Stores only if every reply is non-empty. One empty entry shows a toast, skips the store and
     * returns false, and busy is not set. The subscription is added to the activity's composite
     * subscription, and each subscriber passed in clears busy itself.
     */
    private boolean saveData(Subscriber<Void> subscriber) {
        if (listData == null) {
            return false;
        }

        for (String data : listData) {
            if (TextUtils.isEmpty(data)) {
                IMCustomToast.makeText(this, "快捷消息不能为空, 请重新编辑", IMCustomToast.TYPE_FAIL).show();
                return false;
            }
        }
        setOnBusy(true);
        ExpressReplyRepository.store(listData, getCompositeSubscription(), subscriber);
        return true;
    }

    @Override
    public boolean isEditModel() {
        return currentModel == EDIT_MODEL;
    }

    /**
     * position and data are not used. The cap is checked here as well as by hiding the add row at
     * MAX_COUNT.
     */
    final void onAddClick(View view, int position, String data) {
        if (listData.size() >= MAX_COUNT) {
            IMCustomToast.showAlert(this, "常用语已达上限，您可以编辑或删除后重新添加");
            return;
        }
        ExpressReplyEditActivity.startForResult(this, REQUEST_CODE_ADD);
        ZCMTrace.trace(pageInfo(), "zcm_im_chat_new_fast_reply_click");
    }


    /**
     * Deletion happens only after the dialog is confirmed; cancelling does nothing.
     */
    private void onDeleteClick(int position) {
        ZCMTrace.trace(pageInfo(), "editreply_page_delete_btn_clk");
        new CustomDialog.Builder(this)
                .setLayout(R.layout.dialog_horizontal_view)
                .setMessage("确定删除本条吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WmdaAgent.onDialogClick(dialog, which);
                        ZCMTrace.trace(pageInfo(), "zcm_reply_manage_page_delete_dialog_confirm_button_click");
                        delete(position);
                    }
                })
                .create().show();
    }


    @Override
    public void onItemClick(View v, int position, String s) {
        // The text and the icon of each action lead to the same handler. Taps on other views in
        // the row are ignored.
        if (v.getId() == R.id.txt_reply_edit || v.getId() == R.id.txt_reply_edit_icon) {
            ZCMTrace.trace(pageInfo(), "replylist_page_edit_btn_clk");
            ExpressReplyEditActivity.startForResult(this, position, listData.get(position), REQUEST_CODE_MODIFY);
        } else if (v.getId() == R.id.txt_reply_delete || v.getId() == R.id.txt_reply_delete_icon) {
            onDeleteClick(position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing, including a discard from the edit screen's dialog.
        if (requestCode == REQUEST_CODE_MODIFY && resultCode == RESULT_OK) {
            onModifyResult(ExpressReplyEditActivity.getPosition(data), ExpressReplyEditActivity.getContent(data));
        } else if (requestCode == REQUEST_CODE_ADD && resultCode == RESULT_OK) {
            onAddResult(ExpressReplyEditActivity.getContent(data));
        }
    }

    /**
     * Appends at the end and stores through the default saveData, which also leaves sort mode on
     * success. The add row appears only in sort mode.
     */
    private void onAddResult(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        listData.add(content);
        adapter.notifyDataSetChanged();
        saveData();
    }

    /**
     * position is the one the edit screen sent back. Empty content deletes the entry; a position
     * past the end appends instead of replacing. This subscriber only clears busy, so the current
     * mode is kept.
     */
    private void onModifyResult(int position, String content) {
        if (TextUtils.isEmpty(content)) {
            delete(position);
        } else {
            if (position < listData.size()) {
                listData.set(position, content);
            } else {
                listData.add(content);
            }
        }
        adapter.notifyDataSetChanged();
        saveData(new SimpleSubscriber<Void>() {
            @Override
            public void onNext(Void unused) {
                setOnBusy(false);
            }

            @Override
            public void onError(Throwable e) {
                setOnBusy(false);
                showErrormsg(e);
            }
        });
    }

    /**
     * Out-of-range positions are ignored: no store and no toast.
     */
    private void delete(int position) {
        if (position < listData.size()) {
            listData.remove(position);
            adapter.notifyDataSetChanged();
            saveData(new SimpleSubscriber<Void>() {
                @Override
                public void onNext(Void unused) {
                    setOnBusy(false);
                    IMCustomToast.showSuccess(App.getApp(), "已成功删除");
                    // The list is redrawn again after the store succeeds.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Throwable e) {
                    setOnBusy(false);
                    showErrormsg(e);
                }
            });
        }
    }

}
