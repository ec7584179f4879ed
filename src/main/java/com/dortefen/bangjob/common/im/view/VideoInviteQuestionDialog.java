/*
 * Dialog that shows up to five AI interview questions for a job and lets the user send an
 * interview invite to a chat friend or edit the question list. onCreate binds the views and fills
 * them from the constructor data through updateQuestion. It also wires the close, send and edit
 * buttons. The send request and an RxBus listener are registered with addSubscription. When an
 * update_ai_room_q_list event carrying a JSON array string arrives, updateQuestionList parses it
 * and refreshes the same five text views.
 */
package com.dortefen.bangjob.common.im.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.view.task.IMAIInterQuesSendInviteTask;
import com.dortefen.bangjob.common.im.vo.AIInterviewQuestionCheckVo;
import com.dortefen.bangjob.common.im.vo.AiInterviewQuestionItemVo;
import com.dortefen.bangjob.job.activity.AIInterviewRoomQuestionListActivity;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class  VideoInviteQuestionDialog extends RxDialog {

    private FrameLayout mContainer;
    private LinearLayout mDialogRoot;
    private TextView mCloseBtn;
    private TextView mQue1;
    private TextView mQue2;
    private TextView mQue3;
    private TextView mQue4;
    private TextView mQue5;
    private List<TextView> mQuestions;

    public static final int FIXED_SOURCE = 1;
    public static final int DYNAMIC_TIPS_SOURCE = 2;

    /**
     * Sent with the send-button trace event; it stays 0 unless a caller assigns it, such as one of
     * the two constants above, before the user taps send.
     */
    public int traceSource = 0;

    private TextView mMoreQueBtn;
    private TextView mInviteBtn;
    private TextView mInviteTips;

    RxActivity mContext;

    private AIInterviewQuestionCheckVo mData;

    private String friendMb;
    private ChatPage mChatPage;

    public VideoInviteQuestionDialog(RxActivity context, AIInterviewQuestionCheckVo data, String mb, ChatPage chatPage) {
        super(context, R.style.dialog_goku);
        mContext = context;
        mData = data;
        friendMb = mb;
        mChatPage = chatPage;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_video_invite_question_layout);
        setCanceledOnTouchOutside(true);

        mContainer = findViewById(R.id.rl_qt_container);
        mDialogRoot = findViewById(R.id.ll_dialog_root);
        mCloseBtn = findViewById(R.id.btn_close);
        mQue1 = findViewById(R.id.tv_que_1);
        mQue2 = findViewById(R.id.tv_que_2);
        mQue3 = findViewById(R.id.tv_que_3);
        mQue4 = findViewById(R.id.tv_que_4);
        mQue5 = findViewById(R.id.tv_que_5);
        mMoreQueBtn = findViewById(R.id.tv_question_more);
        mInviteTips = findViewById(R.id.tv_use_tips);
        mInviteBtn = findViewById(R.id.btn_send_invite);
        if(mData != null) {
            // The usage tip is shown only while aiir_toggle_status is 0; any other value hides it.
            int visible = mData.getAiir_toggle_status() == 0 ? View.VISIBLE : View.GONE;
            if(mInviteTips != null) {
                mInviteTips.setVisibility(visible);
            }

            // The view list is built only when data was given. With null data it stays null, so
            // later bus updates reach updateQuestion with null views and change nothing.
            mQuestions = new ArrayList<>();
            mQuestions.add(mQue1);
            mQuestions.add(mQue2);
            mQuestions.add(mQue3);
            mQuestions.add(mQue4);
            mQuestions.add(mQue5);

            updateQuestion(mData.getQuestionList(), mQuestions);
        }

        // Tapping the outer container closes the dialog.
        mContainer.setOnClickListener(v -> {
            dismiss();
        });

        // The empty listener makes the inner box consume its own taps, so they do not fall through
        // to the container and close the dialog.
        mDialogRoot.setOnClickListener(v -> {

        });

        mCloseBtn.setOnClickListener(v -> {
            ZCMTrace.trace(pageInfo(), "aiinterview_invite_page_close_btn_clk");
            dismiss();
        });

        mInviteBtn.setOnClickListener(v -> {
            ZCMTrace.trace(pageInfo(), "aiinterview_invite_page_send_btn_clk", String.valueOf(traceSource));
            // Sending needs a live activity and a friend identifier; if either is missing or the
            // activity is finishing, the tap only records the trace.
            if(mContext == null) {
                return;
            }
            if(TextUtils.isEmpty(friendMb)) {
                return;
            }
            if(mContext.isFinishing() || mContext.isDestroyed()) {
                return;
            }
            IMAIInterQuesSendInviteTask task = new IMAIInterQuesSendInviteTask(mData.getjobIdStr(), friendMb,
                    mChatPage.getFriendInfo().getRefer());
            addSubscription(task.exeForObservable().subscribe(new SimpleSubscriber<Object>() {
                @Override
                public void onNext(Object resp) {
                    super.onNext(resp);
                    if (resp == null) {
                        return;
                    }
                    // The dialog closes only on a non-null response; a null response leaves it
                    // open.
                    dismiss();
                }
            }));
        });

        mMoreQueBtn.setOnClickListener(v -> {
            ZCMTrace.trace(pageInfo(), "aiinterview_invite_page_edit_btn_clk");

            // The trace above fires even for taps that this debounce then drops.
            if(AndroidUtil.isFastClick()) {
                return;
            }

            if(mData == null) {
                return;
            }
            AIInterviewRoomQuestionListActivity.startForResult(mContext, mData.getJobidLong(),
                    mData.getJobtitle(), mData.getJobCategory(), mData.getWorkplace(), mData.getSalary(),
                    true);
        });

        // Listens on the main thread for edited questions. The event must carry a JSON array
        // string, and a parse failure is only logged, leaving the current questions shown.
        addSubscription(RxBus.getInstance().toObservableOnMain("update_ai_room_q_list").subscribe(new SimpleSubscriber<Event>(){
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                if(event instanceof SimpleEvent) {
                    Object obj = ((SimpleEvent) event).getAttachObj();
                    if(obj != null) {
                        String jsonList = (String)obj;
                        try {
                            JSONArray array  = new JSONArray(jsonList);
                            updateQuestionList(array);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }));
    }

    private void updateQuestion(List<AiInterviewQuestionItemVo> list, List<TextView> textViews) {

        if(textViews == null || textViews.isEmpty()) {
            return;
        }
        // A null or empty list returns before the loop, so previously shown questions stay as they
        // were.
        if(list == null || list.isEmpty()) {
            return;
        }

        // Questions map to text views by index, so only the first five are shown. With three
        // questions, views 1 to 3 become visible and views 4 and 5 are hidden and cleared. A null
        // question or view is skipped. A question with empty content becomes visible but keeps its
        // previous text.
        for(int i = 0; i < textViews.size(); i++) {
            if(i < list.size()) {
                AiInterviewQuestionItemVo question = list.get(i);
                TextView textView = textViews.get(i);
                if(textView == null || question == null) {
                    continue;
                }
                textView.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(question.getContent())) {
                    textView.setText(question.getContent());
                }
            } else {
                TextView textView = textViews.get(i);
                if(textView == null) {
                    continue;
                }
                textView.setVisibility(View.GONE);
                textView.setText("");
            }
        }
    }

    public void updateQuestionList(JSONArray questionArrayArr) {
        if(questionArrayArr == null || questionArrayArr.length() == 0) {
            return;
        }
        List<AiInterviewQuestionItemVo> list = new ArrayList<>();
        // Entries that are not JSON objects are logged and skipped; if none parse, the views are
        // left untouched.
        for(int i = 0; i < questionArrayArr.length(); i++) {
            try {
                JSONObject object = questionArrayArr.getJSONObject(i);
                AiInterviewQuestionItemVo item = new AiInterviewQuestionItemVo();
                item.setContent(object.optString("content"));
                item.setQuestID(object.optString("question_id"));
                list.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if(!list.isEmpty()) {
            updateQuestion(list, mQuestions);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
