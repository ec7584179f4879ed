/*
 * Shows job description templates as a horizontal list of categories above a scrollable text area
 * that shows one text of the selected category at a time. A "换一个 n/m" control steps through that
 * category's texts. The constructor only strips leading newlines from the template texts; views
 * are built in onCreate, where the first category is preselected. currentContent holds the
 * selected category's texts and currentIndex the position within them; both are shared by the
 * adapter listener, the change control and the confirm buttons. CallBack receives save with the
 * chosen text, plus notices for category change, template change and X close.
 */
package com.dortefen.client.module.number.publish.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.jobDetail.JobPublishTemplateVo;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.utils.StringUtils;
import com.dortefen.client.module.number.publish.view.adapter.JobPublishTemplateAdapter;
import com.dortefen.hrg.zpwidgets.ShapeTextView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class JobDescribeTemplateDialog extends RxDialog implements View.OnClickListener, ITracePage {
    private RecyclerView mRvTemplate;
    private List<JobPublishTemplateVo> mData;
    private JobPublishTemplateAdapter mTemplateAdapter;
    private Button mBtnConfirm;
    private TextView mTvChange;
    private View dismiss_view;
    private ImageView mCloseView;
    private TextView mTvContent;
    private ShapeTextView mTvConfirm;
    private View mBottomTwoView;
    private CallBack callBack;
    /**
     * Position in currentContent. It is reset to 0 on a category change and wrapped back to 0 by
     * undateTextAndContent once it runs past the end.
     */
    private int currentIndex;
    private Context mContext;
    /**
     * Stays null when there is no first template, and null makes the dialog show only the single
     * confirm button.
     */
    private List<String> currentContent;

    public JobDescribeTemplateDialog(Context context, List<JobPublishTemplateVo> templateVoList, CallBack callBack) {
        super(context, R.style.cm_number_publish_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.mContext = context;
        this.callBack = callBack;

        // Cleaning happens before onCreate, so the adapter and the first displayed text both see
        // the stripped texts.
        mData = removeFirstWrap(templateVoList);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cm_number_publish_template_dialog);
        initView();
        Window window = getWindow();
        // Resize mode makes the window shrink to fit when a soft keyboard opens, rather than being
        // covered by it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


    private void initView() {
        mBottomTwoView = findViewById(R.id.comm_dialog_btn_layout);
        mBtnConfirm = (Button) findViewById(R.id.btn_describe_confirm_dialog);
        mBtnConfirm.setOnClickListener(this);
        dismiss_view = findViewById(R.id.dismiss_view);
        mCloseView = (ImageView) findViewById(R.id.publish_desc_close_img);
        dismiss_view.setOnClickListener(this);
        mCloseView.setOnClickListener(this);
        mTvContent = (TextView) findViewById(R.id.tv_describe_content_dialog);
        // The scrolling movement method lets long texts scroll inside the TextView;
        // undateTextAndContent scrolls back to the top on each new text.
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        mTvChange = (TextView) findViewById(R.id.tv_describe_change_dialog);
        TextPaint tp = mTvChange.getPaint();
        tp.setFakeBoldText(true);
        tp.setTextScaleX(1.1f);
        mTvChange.setOnClickListener(this);
        // Preselects the first category and takes its texts as the current content; with an empty
        // list, currentContent stays null.
        JobPublishTemplateVo templateVo = ArrayUtils.getItem(mData, 0);
        if (templateVo != null) {
            templateVo.isSelected = true;
            currentContent = templateVo.modelContents;
        }
        undateTextAndContent(currentContent);

        mTvConfirm = (ShapeTextView) findViewById(R.id.comm_dialog_btn_right);
        tp = mTvConfirm.getPaint();
        tp.setFakeBoldText(true);
        tp.setTextScaleX(1.1f);
        mTvConfirm.setOnClickListener(this);

        mRvTemplate = (RecyclerView) findViewById(R.id.rv_describe_template_dialog);
        mRvTemplate.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mTemplateAdapter = new JobPublishTemplateAdapter(getContext(), mData);
        mTemplateAdapter.setOnBtnClickListener(new JobPublishTemplateAdapter.OnBtnClickListener() {
            @Override
            public void onClick(View view, List<String> content) {
                // Switching category restarts at that category's first text before the view and
                // counter are refreshed.
                currentContent = content;
                currentIndex = 0;
                undateTextAndContent(content);
                if (callBack != null) {
                    callBack.changeCate();
                }
            }
        });
        mRvTemplate.setAdapter(mTemplateAdapter);
    }

    /**
     * Shows the text at currentIndex and updates the counter. For example, with 3 texts and
     * currentIndex 3 after a third "换一个" tap, 3+1 > 3 resets it to 0 and the label reads "换一个1/3".
     * An empty list leaves the previous text in place and shows the single confirm button.
     */
    public void undateTextAndContent(List<String> content) {
        if (content == null) {
            mBottomTwoView.setVisibility(View.GONE);
            mBtnConfirm.setVisibility(View.VISIBLE);
            return;
        }

        if (currentIndex + 1 > content.size()) {
            currentIndex = 0;
        }
        if (content.size() > currentIndex) {
            mTvContent.scrollTo(0, 0);
            mTvContent.setText(content.get(currentIndex));
        }
        // The two-button row with the counter appears only when there is more than one text;
        // otherwise the single confirm button is used.
        if (content.size() > 1) {
            mBottomTwoView.setVisibility(View.VISIBLE);
            mBtnConfirm.setVisibility(View.GONE);
            mTvChange.setText("换一个" + (currentIndex + 1) + "/" + content.size());
        } else {
            mBottomTwoView.setVisibility(View.GONE);
            mBtnConfirm.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Replaces each non-null item's modelContents with a new list that drops empty texts and
     * strips leading newlines, so "\n\nabc" becomes "abc". Null items stay in the list, and an
     * item with no texts gets an empty list. Returns the list it was given, changed in place, or a
     * new empty list when the input is empty.
     */
    public List<JobPublishTemplateVo> removeFirstWrap(List<JobPublishTemplateVo> templateVoList) {
        List<JobPublishTemplateVo> result = new ArrayList<>();
        if (ArrayUtils.isEmpty(templateVoList)) {
            return result;
        }
        for (JobPublishTemplateVo vo : templateVoList) {
            List<String> modelContentList = new ArrayList<>();
            if (vo != null && !ArrayUtils.isEmpty(vo.modelContents)) {
                for (String item : vo.modelContents) {
                    if (!StringUtils.isEmpty(item)) {
                        modelContentList.add(item.replaceFirst("^\\n+", ""));
                    }
                }
            }
            if (vo != null) {
                vo.modelContents = modelContentList;
            }
        }
        return templateVoList;
    }


    @Override
    public void onClick(View v) {
        // Reports the click to WmdaAgent before any handling.
        WmdaAgent.onViewClick(v);
        // Both confirm views save the text at currentIndex; the bounds check skips save when there
        // is no current content.
        if (v.getId() == R.id.btn_describe_confirm_dialog || v.getId() == R.id.comm_dialog_btn_right) {
            if (callBack != null) {
                if (currentContent != null && currentIndex < currentContent.size()) {
                    callBack.save(currentContent.get(currentIndex));
                }
                dismiss();
            }

        } else if (v.getId() == R.id.tv_describe_change_dialog) {
            // Incrementing past the end is allowed, because undateTextAndContent wraps the index
            // back to 0.
            currentIndex++;
            undateTextAndContent(currentContent);
            if (callBack != null) {
                callBack.changeTemplate();
            }
        } else if (v.getId() == R.id.dismiss_view) {
            dismiss();
        } else if (v.getId() == R.id.publish_desc_close_img) {
            dismiss();
            if (callBack != null) {
                callBack.xClose();
            }
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public String getTracePageName() {
        return new PageInfo(mContext, this).toPageInfoName();
    }

    /**
     * Receives save with the confirmed text; changeCate, changeTemplate and xClose fire on
     * category switch, on a "换一个" tap and on the X close.
     */
    public interface CallBack {
        void changeCate();

        void changeTemplate();

        void save(CharSequence desc);

        void xClose();
    }
}
