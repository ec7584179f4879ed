/*
 * Header bar with a back button, a title, a right icon, a drop-down list for filtering by job, and
 * an empty-state panel with a publish button. A transparent overlay copies the visibility of
 * whichever panel was last toggled. Each click handler is registered only when its setter is
 * called, and each forwards the click to the stored listener. setmData must run before the list is
 * used: it marks the entry at clickPosition selected, builds the adapter and registers this view
 * as item listener. Picking a job updates the selection and title, closes the list and posts a
 * job-filter event with the job id on the RxBus.
 */
package com.dortefen.bangjob.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMImageButton;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.IMView;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.adapter.InterviewerListHeaderAdapter;
import com.dortefen.bangjob.job.model.vo.KuaiZhaoJobInfoListVO;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class InterviewerListHeaderBar extends IMLinearLayout implements AdapterView.OnItemClickListener {

    public static final int BACKGROUND_COLOR_DEFAULT_ID = R.color.ui_headbar_bg_color;

    private IOnBackClickListener mListener;

    private IOnRightBtnClickListener mRightListener;

    private IOnTitleLayoutClickListener mTitleListener;

    private IOnPublishClickListener mPublishListener;


    private IMLinearLayout header_bar_layout;

    private IMButton head_bar_left_button;

    private IMLinearLayout header_title_layout;

    private IMTextView header_title;

    private IMImageView header_title_icon;

    private IMImageButton header_right_icon;

    private IMListView filter_list;

    private InterviewerListHeaderAdapter adapter;

    private List<KuaiZhaoJobInfoListVO> mData;

    private Context mContext;

    private IMLinearLayout no_kuaizhao_job_data;

    private IMButton kuaizhao_publish_button;

    private IMView transpaarent;

    /**
     * Index in mData of the selected job. It starts at 0, so the first entry is selected when
     * setmData runs.
     */
    private int clickPosition = 0;

    /**
     * Set by setHeaderTitle(String, boolean). Once it is true, setOnTitleLayoutClickListener
     * registers nothing, so that setter must run first for the title to stay inert.
     */
    private boolean no_click = false;

    public InterviewerListHeaderBar(Context context) {
        this(context, null);
    }

    public InterviewerListHeaderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mData starts empty and is replaced by setmData.
        mContext = context;
        mData = new ArrayList<>();
        init(context);
        initAttr(attrs);
    }

    private View init(Context context) {
        // inflate attaches the layout to this view and returns this view as the root, so the
        // lookups below search its children.
        View rootView = View.inflate(mContext, R.layout.interviewer_list_header_bar_layout, this);
        header_bar_layout = (IMLinearLayout) rootView.findViewById(R.id.header_bar_layout);
        head_bar_left_button = (IMButton) rootView.findViewById(R.id.head_bar_left_button);
        header_title_layout = (IMLinearLayout) rootView.findViewById(R.id.header_title_layout);
        header_title = (IMTextView) rootView.findViewById(R.id.header_title);
        header_title.setText("全部候选人");
        header_title_icon = (IMImageView) rootView.findViewById(R.id.header_title_icon);
        header_right_icon = (IMImageButton) rootView.findViewById(R.id.header_right_icon);
        filter_list = (IMListView) rootView.findViewById(R.id.filter_list);
        no_kuaizhao_job_data = (IMLinearLayout) rootView.findViewById(R.id.no_kuaizhao_job_data);
        kuaizhao_publish_button = (IMButton) rootView.findViewById(R.id.kuaizhao_publish_button);
        transpaarent = (IMView) rootView.findViewById(R.id.transpaarent);

        return rootView;
    }


    private void initAttr(AttributeSet attrs) {

    }

    public interface IOnBackClickListener {
        public void onBackClick(View v);
    }

    public interface IOnRightBtnClickListener {
        public void onRightBtnClick(View v);
    }

    public interface IOnTitleLayoutClickListener {
        public void onTitleLayoutClick(View v);
    }

    public interface IOnPublishClickListener {
        public void onPublishClick(View v);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WmdaAgent.onItemClick(parent, view, position, id);
        // Clearing the old entry before moving clickPosition keeps exactly one entry selected;
        // picking 2 after 0 clears 0 and sets 2.
        mData.get(clickPosition).setSelect(false);
        clickPosition = position;
        KuaiZhaoJobInfoListVO jobInfoVo = mData.get(clickPosition);
        mData.get(clickPosition).setSelect(true);
        adapter.notifyDataSetChanged();
        header_title.setText(jobInfoVo.getJobName()+"候选人");
        header_title_icon.setRotation(0f);
        // The list is visible while an item can be clicked, so this toggle hides it along with the
        // overlay.
        setFilterListVisibility();
        // Subscribers on the bus receive the event key kuaizhao_job_filter with the chosen job id.
        RxBus.getInstance().postEvent(new SimpleEvent<>("kuaizhao_job_filter",jobInfoVo.getJobId()));
        Logger.trace("interviewer_list_header_job_filter_click");
    }

    /**
     * Toggles between VISIBLE and GONE; the overlay then copies the list's new state.
     */
    public void setFilterListVisibility() {
        filter_list.setVisibility(filter_list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        transpaarent.setVisibility(filter_list.getVisibility());
    }

    public void setHeaderTitle(String title) {
        header_title.setText(title);
    }

    public void setHeaderTitle(String title,boolean no_click) {
        this.no_click = no_click;
        header_title.setText(title);
        // Only true hides the arrow and makes the title layout and text not clickable; false
        // leaves them as they were.
        if (no_click){
            header_title_icon.setVisibility(GONE);
            header_title_layout.setClickable(false);
            header_title.setClickable(false);
        }
    }

    public void setIOnPublishClickListener(IOnPublishClickListener listener) {
        mPublishListener = listener;
        kuaizhao_publish_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Toggles the empty-state panel and overlay and returns the arrow to its rest
                // angle before calling the listener.
                setNoKZJobDataVisibility();
                header_title_icon.setRotation(0f);
                mPublishListener.onPublishClick(v);
            }
        });
    }

    public void setNoKZJobDataVisibility() {
        no_kuaizhao_job_data.setVisibility(no_kuaizhao_job_data.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        transpaarent.setVisibility(no_kuaizhao_job_data.getVisibility());
    }

    public void setOnBackClickListener(IOnBackClickListener listener) {
        mListener = listener;
        head_bar_left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                mListener.onBackClick(v);
            }
        });
    }

    public void setOnRightBtnClickListener(IOnRightBtnClickListener listener) {
        mRightListener = listener;
        header_right_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                mRightListener.onRightBtnClick(v);
            }
        });
    }

    public void setOnTitleLayoutClickListener(IOnTitleLayoutClickListener listener) {
        if (!no_click) {
            mTitleListener = listener;
            header_title_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    mTitleListener.onTitleLayoutClick(v);
                    // Checked after the callback, so the arrow shows the state the listener left:
                    // 180 degrees while the list or empty panel is open, 0 otherwise.
                    if (no_kuaizhao_job_data.getVisibility() == View.VISIBLE || filter_list.getVisibility() == View.VISIBLE) {
                        header_title_icon.setRotation(180f);
                    } else {
                        header_title_icon.setRotation(0f);
                    }

                }
            });
        }
    }

    /**
     * Keeps the caller's list itself, not a copy. get(clickPosition) needs at least clickPosition
     * + 1 entries; an empty list throws IndexOutOfBoundsException.
     */
    public void setmData(List<KuaiZhaoJobInfoListVO> mData) {
        this.mData = mData;
        this.mData.get(clickPosition).setSelect(true);
        adapter = new InterviewerListHeaderAdapter(mContext, this.mData);
        filter_list.setAdapter(adapter);
        filter_list.setOnItemClickListener(this);
        adapter.notifyDataSetChanged();
    }
}
