/*
 * A list item that shows a title row and, below it, exactly one of three bodies: a placeholder, a
 * horizontal list of strings, or a row of member images. The constructor inflates the layout into
 * this LinearLayout, and the child views are looked up later in onFinishInflate. The setters
 * null-check those views, so calls made before the lookup return without effect. A tap on the top
 * row is reported to the click tracker and then forwarded to the listener set through
 * setSelectClickListener.
 */
package com.dortefen.bangjob.job.videointerview.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.videointerview.adapter.JobCreateItemStrAdapter;
import com.dortefen.bangjob.job.videointerview.adapter.JobSelectedMemberViewHolder;
import com.dortefen.bangjob.job.videointerview.vo.JobMemberVo;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class JobMultiInterView extends LinearLayout {

    private Context mContext;
    private View topView;
    private IMTextView titleTv;
    private IMTextView personsTv;
    private IMTextView selectorTv;
    private View notView;
    private RecyclerView strRecyclerView;
    private LinearLayout imgContainerView;
    private JobCreateItemStrAdapter jobCreateItemStrAdapter;
    private JobSelectedMemberViewHolder selectedMemberHolder;
    private OnSelectClickListener selectClickListener;

    public JobMultiInterView(Context context) {
        this(context, null);
    }

    public JobMultiInterView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Inflates the item layout with this view as parent, so the layout's children become children
     * of this LinearLayout. The lookups of those children wait for onFinishInflate.
     */
    public JobMultiInterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        inflate(context, R.layout.job_create_multi_inter_item, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        topView = findViewById(R.id.job_create_multi_top_container);
        titleTv = findViewById(R.id.job_create_multi_item_title_tv);
        personsTv = findViewById(R.id.job_create_multi_item_person_tv);
        selectorTv = findViewById(R.id.job_create_multi_item_select_tv);
        notView = findViewById(R.id.job_create_multi_default_container);
        strRecyclerView = findViewById(R.id.job_create_multi_str_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        strRecyclerView.setLayoutManager(layoutManager);
        jobCreateItemStrAdapter = new JobCreateItemStrAdapter(PageInfo.get(this), mContext);
        strRecyclerView.setAdapter(jobCreateItemStrAdapter);
        imgContainerView = (LinearLayout) findViewById(R.id.job_create_multi_img_container);
        selectedMemberHolder = new JobSelectedMemberViewHolder(imgContainerView, mContext, null, R.layout.job_create_multi_img_item, PageInfo.get(this));
        initListener();
    }

    public void initTitle(String title, int iconSrc) {
        initTitle(title, iconSrc, "");
    }

    /**
     * personsStr goes through setPersons, so an empty string hides the persons text. The
     * two-argument form passes "" and therefore always hides it.
     */
    public void initTitle(String title, int iconSrc, String personsStr) {
        setTitle(title, iconSrc);
        setPersons(personsStr);
    }

    /**
     * iconSrc is a drawable resource shown to the left of the title, and it is applied only when
     * the title is non-empty. An empty or null title hides the whole text view, icon included.
     */
    public void setTitle(String title, int iconSrc) {
        if (titleTv == null) {
            return;
        }
        if (!StringUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(VISIBLE);
            titleTv.setCompoundDrawablesWithIntrinsicBounds(iconSrc, 0, 0, 0);
        } else {
            titleTv.setVisibility(GONE);
        }

    }

    /**
     * An empty or null selector leaves the text already shown in place rather than clearing it.
     */
    public void setSelector(String selector) {
        if (!StringUtils.isEmpty(selector) && selectorTv != null) {
            selectorTv.setText(selector);
        }
    }

    public void setPersons(String persons) {
        if (personsTv == null) {
            return;
        }
        if (!StringUtils.isEmpty(persons)) {
            personsTv.setText(persons);
            personsTv.setVisibility(VISIBLE);
        } else {
            personsTv.setVisibility(GONE);
        }
    }

    /**
     * showNotView, showStrListView and showImgListView keep the three bodies mutually exclusive.
     * Each one makes its own body visible and hides the other two when they exist.
     */
    public void showNotView() {
        if (notView == null) {
            return;
        }
        notView.setVisibility(View.VISIBLE);
        if (strRecyclerView != null) {
            strRecyclerView.setVisibility(View.GONE);
        }
        if (imgContainerView != null) {
            imgContainerView.setVisibility(View.GONE);
        }
    }

    public void showStrListView(List<String> list) {
        if (strRecyclerView == null) {
            return;
        }
        strRecyclerView.setVisibility(View.VISIBLE);
        // The adapter gets the whole new list and the RecyclerView is then redrawn in full with
        // notifyDataSetChanged, not item by item.
        jobCreateItemStrAdapter.setData(list);
        jobCreateItemStrAdapter.notifyDataSetChanged();
        if (notView != null) {
            notView.setVisibility(View.GONE);
        }
        if (imgContainerView != null) {
            imgContainerView.setVisibility(View.GONE);
        }
    }

    public void showImgListView(ArrayList<JobMemberVo> list) {
        if (imgContainerView == null) {
            return;
        }
        imgContainerView.setVisibility(View.VISIBLE);
        // Building the member image rows is left to the holder created in onFinishInflate.
        if(selectedMemberHolder != null) {
            selectedMemberHolder.setMemberVoList(list);
        }
        if (notView != null) {
            notView.setVisibility(View.GONE);
        }
        if (strRecyclerView != null) {
            strRecyclerView.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        if (topView == null) {
            return;
        }
        topView.setOnClickListener(v -> {
            onClick(v);
        });

    }

    /**
     * The click is reported to WmdaAgent before it is forwarded, so it is tracked even when no
     * listener has been set.
     */
    private void onClick(View view) {
        WmdaAgent.onViewClick(view);
        if(selectClickListener != null) {
            selectClickListener.onItemClick(view);
        }
    }

    /**
     * This does nothing if called before onFinishInflate, because the holder does not exist yet,
     * and the callback is then lost.
     */
    public void setDeleteCallback(JobSelectedMemberViewHolder.CallBack callBack){
        if(selectedMemberHolder != null){
            selectedMemberHolder.setCallBack(callBack);
        }
    }

    public void setSelectClickListener(OnSelectClickListener clickListener) {
        this.selectClickListener = clickListener;
    }

    public interface OnSelectClickListener {
        void onItemClick(View view);
    }
}
