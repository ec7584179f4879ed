/*
 * Edits an AI auto-reply or auto-ask list for one info record and saves it back through a task
 * request. The caller launches the page with the record, a type and a title via
 * startActivityForResult; parseIntent copies the record's list into mList, and that same list
 * backs the adapter. Toggles, edits, additions and deletions all mutate mList in place and then
 * refresh the adapter and the footer. The save button serializes mList and submits it. A
 * successful response, or a response carrying an error code, returns RESULT_OK to the caller and
 * closes the page.
 */
package com.dortefen.bangjob.common.im.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.vo.AIReplyInfoVo;
import com.dortefen.bangjob.common.im.vo.AIReplyVo;
import com.dortefen.bangjob.common.im.vo.AIResultInfoVo;
import com.dortefen.bangjob.job.component.AiHrReplayEditDialog;
import com.dortefen.bangjob.job.task.SaveAIReplyInfoTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

public class AIReplySettingEditActivity extends RxActivity implements IMHeadBar.IOnBackClickListener {

    public static final String EXTRA_AI_REPLY_INFO_VO = "extra_ai_reply_info_vo";
    public static final String EXTRA_TITLE = "title";

    private IMTextView mTxtJob;
    private IMTextView mTxtAdd;
    private IMTextView mTxtLimit;
    private IMButton mBtnSave;

    private ListView mListView;
    private AIReplyInfoVo mAIReplyInfoVo;
    private View mFooterView;


    AIReplyEditAdapter mAdapter;
    ArrayList<AIReplyVo> mList;

    private SaveAIReplyInfoTask mTask;

    /**
     * 1表示打开自动回复页面，2表示打开自动问微信页面
     */
    int mType;

    private String mInfoName;

    /**
     * -1 means no limit was read: it is only replaced when the type is 2, and it gates whether the
     * footer exists at all.
     */
    private int mJobAskLimitNum = -1;

    private String mTitle;

    /**
     * The type travels under the literal key "type" rather than a constant; parseIntent reads that
     * same key.
     */
    public static void startActivityForResult(Activity context, AIReplyInfoVo replyInfoVo, int type, String title, int requestCode) {
        Intent intent = new Intent(context, AIReplySettingEditActivity.class);
        intent.putExtra(EXTRA_AI_REPLY_INFO_VO, replyInfoVo);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_reply_setting_edit);
        // The order matters: initData builds mAdapter and the footer, which initListener and
        // updateFooterView then use.
        parseIntent();
        initView();
        initData();
        initListener();
        // The task is built only when a record arrived; the save click path checks the same
        // condition before calling saveAIDataList, so mTask is set whenever it is used.
        if (mAIReplyInfoVo != null)
            mTask = new SaveAIReplyInfoTask(mType, mAIReplyInfoVo.getInfoid());
    }


    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            mAIReplyInfoVo = (AIReplyInfoVo) intent.getSerializableExtra(EXTRA_AI_REPLY_INFO_VO);
            mTitle = intent.getStringExtra(EXTRA_TITLE);
            // A missing type defaults to 1, the auto-reply mode.
            mType = intent.getIntExtra("type", 1);
            if (mAIReplyInfoVo != null) {
                // mList refers to the record's own list, so edits made on this page also show up
                // in mAIReplyInfoVo.
                mList = mAIReplyInfoVo.getList();
                mInfoName = mAIReplyInfoVo.getTitle();
                if (mType == 2)
                    mJobAskLimitNum = mAIReplyInfoVo.getJobaskcntlimit();
            }
        }
    }

    private void initView() {
        IMHeadBar ai_reply_setting_edit_head_bar = (IMHeadBar) findViewById(R.id.ai_reply_setting_edit_head_bar);
        ai_reply_setting_edit_head_bar.setOnBackClickListener(this);
        if (!StringUtils.isEmpty(mTitle)) {
            ai_reply_setting_edit_head_bar.setTitle(mTitle);
        }
        mTxtJob = (IMTextView) findViewById(R.id.ai_reply_setting_edit_txt_job);
        mListView = (ListView) findViewById(R.id.ai_reply_setting_edit_lv_reply);
        mBtnSave = (IMButton) findViewById(R.id.ai_reply_setting_edit_btn_save);

    }

    private void initData() {
        // An empty list keeps the adapter and the size checks in updateFooterView working when the
        // record had no list.
        if (mList == null)
            mList = new ArrayList<AIReplyVo>();

        if (!StringUtils.isEmpty(mInfoName)) {
            mTxtJob.setText(mInfoName);
        }
        // The footer, with its add and limit texts, exists only for type 2 with a limit read from
        // the record. In every other case mTxtAdd and mTxtLimit stay null.
        if (mType == 2 && mJobAskLimitNum != -1) {
            mFooterView = getLayoutInflater().inflate(R.layout.footer_ai_reply_setting_edit, null);
            initFooterView(mFooterView);
            // The footer is registered as not selectable, so tapping it does not reach the item
            // click listener, whose position would fall outside mList.
            mListView.addFooterView(mFooterView, null, false);
        }

        // This sets the initial footer state before the list is first shown.
        updateFooterView();
        mAdapter = new AIReplyEditAdapter(mContext, mList, mType);
        mListView.setAdapter(mAdapter);
    }

    /**
     * 更新尾布局
     */
    final void updateFooterView() {
        // The same guard as initData protects the null footer views. For example, with a limit of
        // 3 and 3 entries, the limit text shows and the add text hides; after one delete, the add
        // text returns.
        if (mType == 2 && mJobAskLimitNum != -1) {
            int size = mList.size();
            if (size >= mJobAskLimitNum) {
                mTxtLimit.setVisibility(View.VISIBLE);
                mTxtAdd.setVisibility(View.GONE);
            } else {
                mTxtLimit.setVisibility(View.GONE);
                mTxtAdd.setVisibility(View.VISIBLE);
            }

        }
    }

    private void initFooterView(View view) {
        mTxtAdd = (IMTextView) view.findViewById(R.id.ai_reply_setting_edit_txt_add);
        mTxtLimit = (IMTextView) view.findViewById(R.id.ai_reply_setting_edit_txt_limit);
        mTxtAdd.setOnClickListener(this);
    }

    private void initListener() {
        mBtnSave.setOnClickListener(this);
        // The switch flips status 0 to 1 and any other value to 0, so a status of 2 becomes 0.
        mAdapter.setOnSwitchClickListener((view, position) -> {
            AIReplyVo aiReplyVo = mList.get(position);
            if (aiReplyVo.getStatus() == 0) {
                aiReplyVo.setStatus(1);
            } else {
                aiReplyVo.setStatus(0);
            }
            mAdapter.notifyDataSetChanged();
            if (mType == 1) {
                ZCMTrace.trace("job_aihr_zdhf_module_switch_click", (aiReplyVo.getId() + ""));
            } else {
                ZCMTrace.trace("job_aihr_zdwx_module_switch_click", (aiReplyVo.getId() + ""));
            }
        });
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            if (mType == 1) {
                ZCMTrace.trace("job_aihr_zdhf_module_edit_click");
            } else {
                ZCMTrace.trace("job_aihr_zdwx_module_edit_click");
            }
            // This keeps a reference to the activity for the alert builder, because inside the
            // anonymous callback, this would refer to the callback itself.
            AIReplySettingEditActivity activity = this;
            AIReplyVo vo = mList.get(position);
            // Entries of type 1 open the dialog with a delete action that leads to a confirm
            // alert. Other entries only get cancel, so they can be edited but not removed.
            if (vo.getType() == 1) {
                AiHrReplayEditDialog.show(mContext, mType, vo.getTitle(), vo.getContent(), "删除", new AiHrReplayEditDialog.CallBack() {
                    public void cancel() {
                        IMAlert alert = new IMAlert.Builder(activity).setEditable(false).setTitle("确认删除询问?")
                                .setPositiveButton("确认", new IMAlert.IOnClickListener() {

                                    @Override
                                    public void onClick(View v, int type) {
                                        // ArrayList.remove(Object) drops the first element equal
                                        // to the tapped entry. After that, the footer is
                                        // recomputed so the add text can reappear once the list is
                                        // under the limit.
                                        mList.remove(vo);
                                        mAdapter.notifyDataSetChanged();
                                        updateFooterView();
                                    }
                                })
                                .setNegativeButton("取消", new IMAlert.IOnClickListener() {

                                    @Override
                                    public void onClick(View v, int type) {

                                    }
                                })
                                .create();
                        // The alert is not shown while the activity is finishing.
                        if (!isFinishing()) {
                            alert.show();
                        }
                        ZCMTrace.trace("job_aihr_zdwx_module_edit_delete_btn_click");
                    }

                    public void save(CharSequence title, CharSequence content) {
                        if (mType == 1) {
                            ZCMTrace.trace("job_aihr_zdhf_module_edit_save_btn_click");
                        } else {
                            ZCMTrace.trace("job_aihr_zdwx_module_edit_save_btn_click");
                        }
                        // The entry is changed in place in mList, so the next save sends the new
                        // text.
                        vo.setTitle(title.toString());
                        vo.setContent(content.toString());
                        mAdapter.notifyDataSetChanged();
                    }
                }, true);
            } else {
                AiHrReplayEditDialog.show(mContext, mType, vo.getTitle(), vo.getContent(), "取消", new AiHrReplayEditDialog.CallBack() {
                    public void cancel() {
                        if (mType == 1) {
                            ZCMTrace.trace("job_aihr_zdhf_module_edit_cancel_btn_click");
                        } else {
                            ZCMTrace.trace("job_aihr_zdwx_module_edit_cancel_btn_click");
                        }
                    }

                    public void save(CharSequence title, CharSequence content) {
                        if (mType == 1) {
                            ZCMTrace.trace("job_aihr_zdhf_module_edit_save_btn_click");
                        } else {
                            ZCMTrace.trace("job_aihr_zdwx_module_edit_save_btn_click");
                        }
                        vo.setTitle(title.toString());
                        vo.setContent(content.toString());
                        mAdapter.notifyDataSetChanged();
                    }
                }, false);
            }
        });
    }

    /**
     * Both switch flags for the current mode are set to 1 before the list is attached, so saving
     * always turns the feature on.
     */
    private void saveAIDataList(AIReplyInfoVo replyInfoVo) {
        //改变开关和列表信息
        mTask.setInfoId(replyInfoVo.getInfoid());
        if (mType == 1) {
            mTask.addValue("replystate", 1);
            mTask.addValue("jobreplystate", 1);
        } else {
            mTask.addValue("askstate", 1);
            mTask.addValue("jobaskstate", 1);
        }
        // The request list is serialized from mList, the list the page edits.
        String param = JsonUtils.toJson(mList);
        mTask.addValue("list", param);
        addSubscription(
                submitForObservableWithBusy(mTask)
                        .subscribe(new SimpleSubscriber<AIResultInfoVo>() {
                            @Override
                            public void onNext(AIResultInfoVo result) {
                                // Both branches show a toast and then return RESULT_OK and finish.
                                // A non-zero code only changes the message, which then comes from
                                // the server.
                                if (result.code == 0) {
                                    IMCustomToast.makeText(getApplicationContext(), "修改成功，已更新自动回复语", 1).show();
                                } else {
                                    IMCustomToast.makeText(getApplicationContext(), result.msg, 2).show();
                                }
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // On error the page stays open and no result is set.
                                showErrormsg(e);
                            }
                        })
        );
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Both the save button and the footer add text use the activity as their click listener,
        // so this method tells them apart by view id.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.ai_reply_setting_edit_btn_save) {
            if (mType == 1) {
                ZCMTrace.trace("job_aihr_zdhf_save_setting_btn_click");
            } else {
                ZCMTrace.trace("job_aihr_zdwx_save_setting_btn_click");
            }
            // Without a record there is no task, so the save click only logs a trace.
            if (mAIReplyInfoVo != null) saveAIDataList(mAIReplyInfoVo);
        } else if (id == R.id.ai_reply_setting_edit_txt_add) {
            ZCMTrace.trace("job_aihr_zdwx_add_custom_question_click");
            // The add dialog opens with an empty title and empty content.
            AiHrReplayEditDialog.show(mContext, mType, "", "", "取消", new AiHrReplayEditDialog.CallBack() {
                public void cancel() {
                    if (mType == 1) {
                        ZCMTrace.trace("job_aihr_zdhf_module_edit_cancel_btn_click");
                    } else {
                        ZCMTrace.trace("job_aihr_zdwx_module_edit_cancel_btn_click");
                    }
                }

                public void save(CharSequence title, CharSequence content) {
                    if (mType == 1) {
                        ZCMTrace.trace("job_aihr_zdhf_module_edit_save_btn_click");
                    } else {
                        ZCMTrace.trace("job_aihr_zdwx_module_edit_save_btn_click");
                    }
                    AIReplyVo replyVo = new AIReplyVo();
                    replyVo.setTitle(title.toString());
                    replyVo.setContent(content.toString());
                    // New entries get type 1 and status 1, so they start enabled and later open
                    // the deletable edit dialog.
                    replyVo.setType(1);
                    replyVo.setStatus(1);
                    mList.add(replyVo);
                    mAdapter.notifyDataSetChanged();
                    // Adding can reach the limit, which hides the add text and shows the limit
                    // text.
                    updateFooterView();
                }
            }, true);
        }
    }

    @Override
    public void onBackClick(View view) {
        IMAlert alert = new IMAlert.Builder(this).setEditable(false).setTitle("退出前是否保存当前设置？")
                .setPositiveButton("保存", new IMAlert.IOnClickListener() {

                    @Override
                    public void onClick(View v, int type) {
                        // performClick sends the tap through onClick, so this choice runs the same
                        // tracing and save request as the save button.
                        mBtnSave.performClick();
                    }
                })
                .setNegativeButton("不保存", new IMAlert.IOnClickListener() {

                    @Override
                    public void onClick(View v, int type) {
                        // Leaving without saving finishes without calling setResult, so the caller
                        // receives the default canceled result.
                        finish();
                    }
                })
                .create();
        if (!isFinishing()) {
            alert.show();
        }
    }
}
