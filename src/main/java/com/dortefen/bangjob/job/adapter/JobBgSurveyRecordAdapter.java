/*
 * Fills list rows for background-survey query records, each showing query type, order state, name,
 * ID number, time and an action button. onCreateViewHolder inflates each row into a
 * RecordViewHolder, whose onBind fills the texts and sets the button's label and click behaviour
 * from the record's numeric state. State 1 opens the report screen through ARouter with the name,
 * ID and order id. State -1 sends a tracking event by query type and shows the record's callMsg in
 * an alert. State 0 hands the record and its position to the OnPayListener set by the host, and
 * any other state just shows the alert.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.v2.utils.IMAlertUtil;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.JobBgSurveyTypeData;
import com.dortefen.bangjob.job.model.vo.JobBgSurveyRecordVo;
import com.dortefen.client.framework.base.adapter.BaseListAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.component.trace.CFTracer;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobBgSurveyRecordAdapter extends BaseListAdapter<JobBgSurveyRecordVo> {

    public JobBgSurveyRecordAdapter(Context context) {
        // The page info is taken from the context and passed to the base adapter along with the
        // context; mInflater and mContext used below are not declared in this class.
        super(PageInfo.get(context), context);
    }

    /**
     * Stays null until setOnPayListener is called; while it is null, pay clicks only send their
     * tracking event.
     */
    private OnPayListener mOnPayListener;

    /**
     * Invoked for state 0 with the bound record and its row position, so the host can start
     * payment and update that row.
     */
    public interface OnPayListener {
        void onPay(JobBgSurveyRecordVo infoVo, int position);
    }

    public void setOnPayListener(OnPayListener onPayListener) {
        mOnPayListener = onPayListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout parameters but
        // leaves attaching to the list.
        View convertView = mInflater.inflate(R.layout.item_bg_survey_record_list, parent, false);
        return new RecordViewHolder(convertView);
    }

    class RecordViewHolder extends BaseViewHolder<JobBgSurveyRecordVo> {

        IMTextView queryType;
        IMTextView queryState;
        IMTextView queryName;
        IMTextView queryId;
        IMTextView queryTime;
        IMButton btnResult;

        RecordViewHolder(View view) {
            super(view);
            queryType = (IMTextView) view.findViewById(R.id.text_query_type);
            queryState = (IMTextView) view.findViewById(R.id.text_query_state);
            queryName = (IMTextView) view.findViewById(R.id.text_query_name);
            queryId = (IMTextView) view.findViewById(R.id.text_query_id);
            queryTime = (IMTextView) view.findViewById(R.id.text_query_time);
            btnResult = (IMButton) view.findViewById(R.id.btn_query_result);
        }

        @Override
        public void onBind(final JobBgSurveyRecordVo infoVo, final int position) {
            super.onBind(infoVo, position);
            // super.onBind runs first; for a null record the row keeps whatever content it last
            // showed.
            if (infoVo == null) {
                return;
            }
            // Each text comes from a resource format string with the record field filled in.
            queryType.setText(String.format(mContext.getResources().getString(R.string.job_staff_bg_survey_query_record_query_type), infoVo.queryName));
            queryState.setText(JobBgSurveyTypeData.getOrderState(infoVo.state));
            // State 0, the one whose button triggers payment, gets an orange accent; every other
            // state is grey.
            if (infoVo.state == 0) {
                queryState.setTextColor(Color.parseColor("#FF704F"));
            } else {
                queryState.setTextColor(Color.parseColor("#888D99"));
            }
            // Name and ID pass through Html.fromHtml so markup in the resource templates is
            // rendered.
            queryName.setText(Html.fromHtml(String.format(mContext.getResources().getString(R.string.job_staff_bg_survey_query_record_query_name), infoVo.name)));
            queryId.setText(Html.fromHtml(String.format(mContext.getResources().getString(R.string.job_staff_bg_survey_query_record_query_id), infoVo.idCard)));
            queryTime.setText(String.format(mContext.getResources().getString(R.string.job_staff_bg_survey_query_record_query_time), infoVo.time));
            btnResult.setText(JobBgSurveyTypeData.getActionState(infoVo.state));
            // A new listener is set on every bind, capturing this record and position as finals so
            // a recycled row acts on its current record.
            btnResult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click is reported to WmdaAgent before the state-specific handling.
                    WmdaAgent.onViewClick(view);
                    switch (infoVo.state) {
                        case 1:
                            CFTracer.trace("bjob_bs_list_viewreport_click");
                            ARouter.getInstance().build("/jobbgsurvey/check_service_activity")
                                    .withString("user_name_key", infoVo.name)
                                    .withString("user_id_key", infoVo.idCard)
                                    .withString("order_id_key", infoVo.orderId)
                                    .navigation();
                            break;
                        case -1:
                            // Failed queries report which query type the user was looking at
                            // before the alert appears.
                            customTrace(infoVo.type);
                            IMAlertUtil.createAlert(mContext, infoVo.callMsg, "我知道了").show();
                            break;
                        case 0:
                            CFTracer.trace("bjob_bs_list_pay_click");
                            if (mOnPayListener != null) {
                                mOnPayListener.onPay(infoVo, position);
                            }
                            break;
                        // Any state other than 1, -1 and 0 shows the same alert without a tracking
                        // event.
                        default:
                            IMAlertUtil.createAlert(mContext, infoVo.callMsg, "我知道了").show();
                            break;
                    }
                }
            });
        }
    }

    /**
     * 埋点  按查询类型上报联系客服点击
     */
    private void customTrace(int type) {
        // Types 1, 2, 3 and 0 each map to one label on the same event; any other type sends
        // nothing.
        if (1 == type) {
            CFTracer.trace("bjob_bs_list_constomservice_click", "", "type", "identity");
        } else if (2 == type) {
            CFTracer.trace("bjob_bs_list_constomservice_click", "", "type", "negative");
        } else if (3 == type) {
            CFTracer.trace("bjob_bs_list_constomservice_click", "", "type", "drug");
        } else if (0 == type) {
            CFTracer.trace("bjob_bs_list_constomservice_click", "", "type", "all");
        }
    }

}
