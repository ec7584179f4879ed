/*
 * Shows a settings screen for AI greeting replies. It loads the greetings, a card flag and an item
 * limit from the server, then lets the user pick the single enabled greeting, add or edit custom
 * ones, and toggle the card. onCreateView builds the views and an adapter over mList, and
 * onActivityCreated then wires listeners and starts the first load. Every change goes through one
 * shared SaveAIGreetInfoTask that is reconfigured for each call: greeting saves send the whole
 * list with card value -1, and card toggles send a card value with no list. Server replies refill
 * mList in place and refresh the add button against mLimitNum.
 */
package com.dortefen.bangjob.common.im.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.loading.LoadingHelper;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.vo.AIGreetInfoVo;
import com.dortefen.bangjob.common.im.vo.AIGreetVo;
import com.dortefen.bangjob.common.im.vo.AIResultInfoVo;
import com.dortefen.bangjob.job.component.AiHrReplayEditDialog;
import com.dortefen.bangjob.job.task.GetAIGreetInfoTask;
import com.dortefen.bangjob.job.task.SaveAIGreetInfoTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.base.adapter.BaseListAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * AI 回复问候设置
 *
 */
public class AIGreetSettingFragment extends RxFragment {

    private ListView mListView;
    private IMHeadBar mHeadBar;
    private IMTextView mTxtCardEnable;
    private IMTextView mTxtAdd;

    /**
     * Created once in initData and reused for the first load, the retry tap and every resync.
     */
    private GetAIGreetInfoTask greetInfoTask;
    /**
     * Shared by both save paths. Each path sets both the card value and the JSON list before
     * submitting, so nothing from the previous save is carried over.
     */
    private SaveAIGreetInfoTask saveGreetInfoTask;

    /**
     * This is the list held by the adapter. It is cleared and refilled in place rather than
     * replaced, so notifyDataSetChanged sees the new items.
     */
    private ArrayList<AIGreetVo> mList;
    private LoadingHelper loadingHelper;

    private BaseListAdapter<AIGreetVo> mAdapter;
    /**
     * The last loaded info, kept so that a successful card toggle can update its cardenable as
     * well.
     */
    private AIGreetInfoVo mAiReplyInfoVo;

    /**
     * 0 means the card is off and any other value means it is on. It drives the selected state of
     * mTxtCardEnable and the value onClick sends.
     */
    private int mCardEnable;
    /**
     * Stays 0 until the first load arrives. updateFooterView hides the add button once mList
     * reaches this count.
     */
    private int mLimitNum;

    public static AIGreetSettingFragment newInstance() {
        AIGreetSettingFragment fragment = new AIGreetSettingFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must run after onCreateView, which created the views these listeners attach to. initData
        // then creates the tasks and starts loading.
        initListener();
        initData();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ai_greet_setting, container, false);

        initView(view);

        return view;
    }

    private void initView(View view) {

        mHeadBar = (IMHeadBar) view.findViewById(R.id.ai_reply_setting_head_bar);
        mHeadBar.setOnBackClickListener(backView -> getActivity().finish());

        mListView = (ListView) view.findViewById(R.id.ai_greet_setting_lv_greet);

        // Only the failed layout gets a click handler, and that handler reloads the greeting info.
        loadingHelper = new LoadingHelper(getActivity(), (ViewGroup) view.findViewById(R.id.layout_loading), new LoadingHelper.OnViewInflateListener() {
            @Override
            public void onViewInflate(LoadingHelper loadingHelper, View view, int layoutId) {
                if (layoutId == loadingHelper.getFailedLayoutId()) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getAIGreetInfo();
                        }
                    });
                }
            }
        });

        View headerView = getLayoutInflater().inflate(R.layout.header_ai_greet_setting, null);
        View footerView = getLayoutInflater().inflate(R.layout.footer_ai_greet_setting, null);

        // Header and footer are added as non-selectable before setAdapter, which older ListView
        // versions require. The header shifts item positions, which onItemClick corrects by
        // subtracting the header count.
        mListView.addHeaderView(headerView, null, false);
        mListView.addFooterView(footerView, null, false);

        initHeaderView(headerView);
        initFooterView(footerView);

        mList = new ArrayList<>();
        // Each greeting row is built from ai_greet_data_item and bound by the ViewHolder below.
        mAdapter = new BaseListAdapter<AIGreetVo>(pageInfo(), getActivity(), mList) {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.ai_greet_data_item, parent, false);
                ViewHolder viewHolder = new ViewHolder(view);
                return viewHolder;
            }
        };

        mListView.setAdapter(mAdapter);

    }

    private void initFooterView(View view) {

        mTxtAdd = (IMTextView) view.findViewById(R.id.ai_greet_setting_edit_txt_add);

    }

    private void initHeaderView(View view) {

        mTxtCardEnable = (IMTextView) view.findViewById(R.id.ai_reply_greet_txt_card);
    }

    private void initData() {

        greetInfoTask = new GetAIGreetInfoTask();
        saveGreetInfoTask = new SaveAIGreetInfoTask();

        getAIGreetInfo();


    }

    private void initListener() {

        // Both clicks are handled by the fragment's own onClick.
        mTxtCardEnable.setOnClickListener(this);
        mTxtAdd.setOnClickListener(this);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {

                WmdaAgent.onItemClick(adapterView, view, pos, l);
                int headerCount = mListView.getHeaderViewsCount();
                // With one header, position 1 maps to mList index 0. Positions below the header
                // count belong to the header and are ignored.
                if (pos >= headerCount) {
                    AIGreetVo aiReplyVo = mList.get(pos - headerCount);
                    // Tapping the greeting that is already enabled sends nothing.
                    if (aiReplyVo.enable == 1)
                        return;

                    // Exactly one item ends up enabled. The flags are written on the objects mList
                    // holds, and the list is refilled from the server after the save, whether it
                    // succeeds or fails.
                    ArrayList<AIGreetVo> list = new ArrayList<AIGreetVo>();
                    for (AIGreetVo vo : mList) {
                        if (vo != aiReplyVo) {
                            vo.enable = 0;
                        } else {
                            vo.enable = 1;
                        }
                        list.add(vo);
                    }
                    saveAIGreetInfo(list);
                }
            }
        });

    }

    /**
     * Opens the edit dialog for a custom greeting, reached from its row's edit button. The new
     * text is written straight onto the item object in mList before saving. If the save fails, a
     * reload restores the server's text whenever the server returns items.
     */
    public void onItemClick(View view, AIGreetVo aiReplyVo) {

        ZCMTrace.trace(pageInfo(), "aihr_say_page_cell_clk");
        AiHrReplayEditDialog.show(mActivity, 3, "", aiReplyVo.content, "取消", new AiHrReplayEditDialog.CallBack() {

            @Override
            public void save(CharSequence title, CharSequence content) {

                // Empty text leaves the greeting unchanged and sends nothing.
                if (!StringUtils.isEmpty(content)) {

                    aiReplyVo.content = content.toString();
                    // A copy is sent, but it holds the same item objects, so the edited content is
                    // already visible in mList.
                    ArrayList<AIGreetVo> list = new ArrayList<AIGreetVo>(mList);
                    saveAIGreetInfo(list);
                }
            }

            @Override
            public void cancel() {

            }
        }, false, 200);
    }

    /**
     * Sets the card value to -1, replacing any value an earlier card toggle left on the shared
     * task. The whole list is serialized to JSON, so the server receives every greeting on each
     * save.
     */
    private void saveAIGreetInfo(ArrayList<AIGreetVo> list) {

        saveGreetInfoTask.setCardenable(-1);
        String json = JsonUtils.toJson(list);
        saveGreetInfoTask.setJsonList(json);

        addSubscription(submitForObservableWithBusy(saveGreetInfoTask)
                .subscribe(new SimpleSubscriber<AIResultInfoVo>() {
                    @Override
                    public void onNext(AIResultInfoVo vo) {
                        // Success needs code 0 and a non-empty list, and then mList takes the
                        // server's list. Any other reply shows the server message in the other
                        // toast style and reloads, so the local enable flags and edits are
                        // replaced when the reload returns items.
                        if (vo.code == 0 && vo.list != null && vo.list.size() > 0) {

                            mList.clear();
                            mList.addAll(vo.list);

                            mAdapter.notifyDataSetChanged();
                            updateFooterView();

                            IMCustomToast.makeText(getContext(), vo.msg, 2000, 1).show();
                        } else {
                            IMCustomToast.makeText(getContext(), vo.msg, 2000, 2).show();
                            getAIGreetInfo();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrormsg(e);
                        // A failed request also reloads, so the screen goes back to the server's
                        // state.
                        getAIGreetInfo();
                    }
                })
        );

    }

    /**
     * Sends only the card flag. The list is set to null on the shared task, so an earlier greeting
     * list is not resent.
     */
    private void saveAIGreetCardEnable(int cardenable) {

        saveGreetInfoTask.setCardenable(cardenable);
        saveGreetInfoTask.setJsonList(null);
        addSubscription(submitForObservableWithBusy(saveGreetInfoTask)
                .subscribe(new SimpleSubscriber<AIResultInfoVo>() {
                    @Override
                    public void onNext(AIResultInfoVo vo) {
                        if (vo.code == 0) {

                            IMCustomToast.makeText(getContext(), vo.msg, 2000, 1).show();
                            // Local state changes only after code 0, so a rejected toggle keeps
                            // the old selection and mCardEnable.
                            mCardEnable = cardenable;
                            if (mAiReplyInfoVo != null)
                                mAiReplyInfoVo.cardenable = mCardEnable;
                            if (mCardEnable == 0) {
                                mTxtCardEnable.setSelected(false);
                            } else {
                                mTxtCardEnable.setSelected(true);
                            }
                        } else {
                            IMCustomToast.makeText(getContext(), vo.msg, 2000, 2).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrormsg(e);
                    }
                })
        );
    }

    /**
     * Serves the first load, the retry tap and the resync after failed saves. Each call adds a new
     * subscription through addSubscription.
     */
    public void getAIGreetInfo() {

        addSubscription(submitForObservableWithBusy(greetInfoTask)
                .subscribe(new SimpleSubscriber<AIGreetInfoVo>() {
                    @Override
                    public void onNext(AIGreetInfoVo vo) {

                        if (loadingHelper != null)
                            loadingHelper.onSucceed();

                        // The limit, card flag and info are taken from every reply. The list is
                        // taken only when it is non-empty, so an empty reply keeps the greetings
                        // already shown.
                        mLimitNum = vo.limit;
                        mAiReplyInfoVo = vo;
                        mCardEnable = vo.cardenable;
                        if (mCardEnable == 0) {
                            mTxtCardEnable.setSelected(false);
                        } else {
                            mTxtCardEnable.setSelected(true);
                        }

                        List<AIGreetVo> list = vo.list;

                        if (list != null && list.size() > 0) {
                            mList.clear();
                            mList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        }
                        // Runs whether or not the list changed, since mLimitNum may have changed.
                        updateFooterView();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrormsg(e);

                        // On failure only the loading view changes. Its failed layout's click
                        // handler lets the user retry.
                        if (loadingHelper != null)
                            loadingHelper.onFailed();
                    }
                })
        );

    }

    @Override
    public void onClick(View v) {

        WmdaAgent.onViewClick(v);
        super.onClick(v);

        int id = v.getId();
        if (id == R.id.ai_reply_greet_txt_card) {
            // Toggles between 0 and 1: a current value of 0 sends 1, and any non-zero value sends
            // 0.
            int cardEnable = mCardEnable == 0 ? 1 : 0;
            saveAIGreetCardEnable(cardEnable);

        } else if (id == R.id.ai_greet_setting_edit_txt_add) {
            // New greetings get type 1, which makes ViewHolder.onBind show their edit control. The
            // list sent is a copy of mList plus the new item, so mList itself changes only when
            // the server replies.
            AiHrReplayEditDialog.show(mActivity, 3, "", "", "取消", new AiHrReplayEditDialog.CallBack() {

                @Override
                public void save(CharSequence title, CharSequence content) {
                    if (!StringUtils.isEmpty(content)) {
                        AIGreetVo aiReplyVo = new AIGreetVo();
                        aiReplyVo.content = content.toString();
                        aiReplyVo.type = 1;
                        ArrayList<AIGreetVo> list = new ArrayList<AIGreetVo>(mList);
                        list.add(aiReplyVo);
                        saveAIGreetInfo(list);
                    }
                }

                @Override
                public void cancel() {

                }
            }, false, 100);
        }
    }


    /**
     * For example, a limit of 5 with 5 greetings hides the add button, and 4 greetings show it.
     */
    private void updateFooterView() {

        if (mList.size() >= mLimitNum) {

            mTxtAdd.setVisibility(View.GONE);
        } else {
            mTxtAdd.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Binds one greeting row: its text, a selected state taken from enable, and the custom area
     * with an edit button only for items whose type is not 0.
     */
    private class ViewHolder extends BaseViewHolder<AIGreetVo> {

        TextView txtDec;
        LinearLayout lyCustom;
        TextView txtEdit;

        public ViewHolder(View itemView) {
            super(itemView);

            txtDec = (TextView) itemView.findViewById(R.id.ai_greet_data_item_txt_dec);
            lyCustom = (LinearLayout) itemView.findViewById(R.id.ai_greet_data_item_layout_custom);
            txtEdit = (TextView) itemView.findViewById(R.id.ai_greet_data_item_txt_edit);
        }

        @Override
        public void onBind(final AIGreetVo aiReplyVo, int position) {
            String dec = aiReplyVo.content;

            if (!StringUtils.isEmpty(dec)) {
                txtDec.setText(dec);
            } else {
                txtDec.setText("");
            }

            // Any non-zero enable value shows the row as selected.
            if (aiReplyVo.enable == 0) {
                txtDec.setSelected(false);
            } else {
                txtDec.setSelected(true);
            }

            if (aiReplyVo.type == 0) {
                lyCustom.setVisibility(View.GONE);
            } else {
                lyCustom.setVisibility(View.VISIBLE);
                // The listener is set again on every bind, so a recycled row always edits the
                // greeting it now shows.
                txtEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        WmdaAgent.onViewClick(view);
                        onItemClick(view, aiReplyVo);
                    }
                });
            }
        }
    }

}
