/*
 * Shows a bottom-anchored full-screen window listing question texts taken from a player value
 * object, with an optional footer that asks the server about the job's questions. setRecyclerData
 * must be called before the first show, because onCreate builds the adapter from the fields it
 * sets. Tapping the close icon or the outer container dismisses. Tapping the footer posts a
 * request and either toasts a state 0 message or calls the generic error helper.
 */
package com.dortefen.jobb.information.interview.view.dialog;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.RxActivity;
import com.dortefen.jobb.information.interview.task.AIVideoBeforeQuestionPageInfoTask;
import com.dortefen.jobb.information.interview.view.adapter.AIVideoQuestionAdapter;
import com.dortefen.jobb.information.utils.ErrorResultHelper;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoBeforeQuestionPageVo;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoPlayerVo;
import com.dortefen.jobb.information.view.widgets.base.BaseDialog;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AIVideoQuestionDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Replaced by the object's own list in setRecyclerData, so it can become whatever that field
     * holds, null included.
     */
    private List<String> recyclerData = new ArrayList<>();
    private View mContainer;
    private ImageView mCloseImg;
    private TextView mTileTv;
    private View hintView;
    private RecyclerView recyclerView;
    private AIVideoQuestionAdapter aiVideoQuestionAdapter;
    private RxActivity mContext;
    private String questionMoreText;
    private long infoId;
    private TextView questionMoreTextView;

    public AIVideoQuestionDialog(RxActivity context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public void setRecyclerData(AIVideoPlayerVo aiVideoPlayerVo) {
        recyclerData = aiVideoPlayerVo.question;
        // An empty text does not clear an earlier one, so the footer decision in initView uses the
        // last non-empty value.
        if (!TextUtils.isEmpty(aiVideoPlayerVo.questionMoreText)) {
            questionMoreText = aiVideoPlayerVo.questionMoreText;
        }
        // Held for the footer request, which sends it when tapped.
        infoId = aiVideoPlayerVo.jobInfoId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Translucent status needs API 19; fullscreen is added on every version before the layout
        // is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.zpb_information_ai_video_question_dialog);
        initView();
        initListener();
        if (TextUtils.isEmpty(questionMoreText)) {
        }
    }

    private void initView() {
        mContainer = findViewById(R.id.ai_video_set_question_container);
        mCloseImg = findViewById(R.id.ai_video_question_close_img);
        mTileTv = findViewById(R.id.ai_video_title);
        hintView = findViewById(R.id.ai_video_title_hint_view);
        recyclerView = findViewById(R.id.ai_video_question_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Inflating against the list with attachToRoot false gives the footer list-appropriate
        // layout params without adding it directly.
        View footView = getLayoutInflater().inflate(R.layout.zpb_information_video_ai_item_question_more_layout, recyclerView, false);
        questionMoreTextView = footView.findViewById(R.id.video_ai_question_more);
        footView.setOnClickListener(this::onClickQuestionBottomLayout);
        // The adapter is built here in onCreate, so data set after the first show never reaches
        // it.
        aiVideoQuestionAdapter = new AIVideoQuestionAdapter(pageInfo(), mContext);
        // The footer is added only when a more-text was supplied; otherwise it is inflated but
        // never added.
        if (!TextUtils.isEmpty(questionMoreText)) {
            questionMoreTextView.setText(questionMoreText);
            aiVideoQuestionAdapter.addFootView(footView);
        }
        aiVideoQuestionAdapter.setData(recyclerData);
        recyclerView.setAdapter(aiVideoQuestionAdapter);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus arrives after layout, when mTileTv has a real width. The hint view takes the
        // title's width and keeps its own measured height.
        if (hasFocus) {
            if (hintView != null && mTileTv != null) {
                ViewGroup.LayoutParams layoutParams = hintView.getLayoutParams();
                layoutParams.width = mTileTv.getWidth();
                layoutParams.height = hintView.getHeight();
                hintView.setLayoutParams(layoutParams);
            }
        }
    }

    private void initListener() {
        mContainer.setOnClickListener(this);
        mCloseImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        // Clicks on the container or close icon dismiss; other ids reaching here are only
        // recorded.
        if (R.id.ai_video_question_close_img == id || R.id.ai_video_set_question_container == id) {
            dismiss();
        }
    }

    /**
     * The request runs through exec and is observed on the main thread; its subscription goes to
     * addDisposable. Only a response whose data has state 0 shows data.msg, and other states show
     * nothing. Null data or an error calls the generic error helper.
     */
    public void onClickQuestionBottomLayout(View v) {
        addDisposable(new AIVideoBeforeQuestionPageInfoTask(infoId).method("POST").exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<AIVideoBeforeQuestionPageVo>>() {
                    @Override
                    public void accept(IBaseResponse<AIVideoBeforeQuestionPageVo> aiVideoBeforeQuestionPageVoIBaseResponse) throws Exception {
                        AIVideoBeforeQuestionPageVo aiVideoBeforeQuestionPageVo = aiVideoBeforeQuestionPageVoIBaseResponse.getData();
                        if (aiVideoBeforeQuestionPageVo != null) {
                            if (aiVideoBeforeQuestionPageVo.state == 0) {
                                ZPToast.showToast(aiVideoBeforeQuestionPageVo.msg);
                            }
                        } else {
                            ErrorResultHelper.showErrormsg();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorResultHelper.showErrormsg();
                    }
                }));
    }

    /**
     * 在show方法里面调整window的位置与尺寸
     */
    @Override
    public void show() {
        // After super.show the window is anchored to the bottom, made full width and content
        // height, stripped of decor padding, and made to ignore taps outside.
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setAttributes(lp);
                setCanceledOnTouchOutside(false);
            }
        }
    }
}
