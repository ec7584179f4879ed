/*
 * Renders a message feed with two row layouts on top of JobBaseAdapter, which supplies mDataArray
 * and mLayInflater. getItemViewType sorts each JobMsgflowVo by its MsgFlowDataType into a
 * system-style row or a simple row. getItemView emits a show trace for items that carry a report
 * id, then hands the item to the matching ConvertViewProvider. Each provider inflates its own
 * layout, keeps a private ViewHolder in the row's tag and rebinds fields on each call, relying on
 * the list recycling rows per view type so that the tag cast matches. The delete icon in system
 * rows forwards the bound item to the registered OnConvertViewSomeBtnListener.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobMsgflowVo;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobMsgFlowAdapter extends JobBaseAdapter<JobMsgflowVo> {
    /**
     * Must equal the number of distinct values getItemViewType returns (ITEM_SIMPLE 0 and
     * ITEM_NEW_SYS 1), since a list expects view types in the range 0 to count minus 1.
     */
    private final int VIEW_TYPE_COUNT = 2;
    private final int ITEM_SIMPLE = 0;
    private final int ITEM_NEW_SYS = 1;
    /**
     * Page context passed to every ZCMTrace call; only the PageInfo constructor sets it, so with
     * the other constructor it stays null.
     */
    private PageInfo mPageInfo;

    /**
     * Callback for the delete icon in system rows; it receives the item bound to that row when the
     * click happens.
     */
    public interface OnConvertViewSomeBtnListener {
        void onDeleteSysMsg(JobMsgflowVo sysMsgItem);
    }

    private OnConvertViewSomeBtnListener onConvertViewSomeBtnListener;

    /**
     * Binds one row layout; convertView is either null or a row this same provider built earlier.
     */
    private interface ConvertViewProvider {
        View getView(JobMsgflowVo sysMsgItem, View convertView);
    }

    public JobMsgFlowAdapter(Context context, CustomItemClickListener customItemClickListener) {
        super(context,customItemClickListener);
    }

    public JobMsgFlowAdapter(Context context,PageInfo pageInfo) {
        super(context);
        this.mPageInfo = pageInfo;
    }

    private class SimpleConvertViewProvider implements ConvertViewProvider{
        private class ViewHolder {
            public SimpleDraweeView job_iv_msgflow_img;
            public IMImageView job_iv_msgflow_type;
            public IMTextView job_tv_msgflow_text;
            public IMTextView job_tv_msgflow_title;
            public IMTextView job_tv_msgflow_timestamp;
            public IMTextView job_tv_msgflow_url_title_text;
        }

        @Override
        public View getView(JobMsgflowVo sysMsgItem, View convertView) {
            trace(sysMsgItem);
            JobMsgFlowAdapter.SimpleConvertViewProvider.ViewHolder holder = null;
            if (null == convertView) {
                convertView = mLayInflater.inflate(
                        R.layout.job_msgflow_item_simple, null, false);
                holder = new JobMsgFlowAdapter.SimpleConvertViewProvider.ViewHolder();
                holder.job_iv_msgflow_img = (SimpleDraweeView) convertView
                        .findViewById(R.id.job_iv_msgflow_img);
                holder.job_iv_msgflow_type = (IMImageView) convertView
                        .findViewById(R.id.job_iv_msgflow_type);
                holder.job_tv_msgflow_text = (IMTextView) convertView
                        .findViewById(R.id.job_tv_msgflow_text);
                holder.job_tv_msgflow_title = (IMTextView) convertView.findViewById(R.id.job_tv_msgflow_title);
                holder.job_tv_msgflow_timestamp = (IMTextView) convertView
                        .findViewById(R.id.job_tv_msgflow_timestamp);
                holder.job_tv_msgflow_url_title_text = (IMTextView) convertView
                        .findViewById(R.id.job_tv_msgflow_url_title_text);
                convertView.setTag(holder);
            } else {
                holder = (JobMsgFlowAdapter.SimpleConvertViewProvider.ViewHolder) convertView.getTag();
            }

            // Hidden first because a recycled row may have shown this link line for an earlier
            // item; only the resume, assistant and job-modify cases turn it back on.
            holder.job_tv_msgflow_url_title_text.setVisibility(View.GONE);

            holder.job_tv_msgflow_title.setText(sysMsgItem.getMsgTitle());

            holder.job_tv_msgflow_timestamp.setText(DateUtil.handleCustomerRecordTime(sysMsgItem
                    .getMsgTimestamp()));

            // The image is shown only for a non-blank URL and hidden otherwise, so a recycled row
            // does not keep an old picture.
            if (StringUtils.isNotBlank(sysMsgItem.getMsgImageUrl())
                    && StringUtils.isNotEmpty(sysMsgItem.getMsgImageUrl())) {
                holder.job_iv_msgflow_img.setVisibility(View.VISIBLE);
                FrescoUtils.displayImageStretchHeight(sysMsgItem.getMsgImageUrl(),
                        holder.job_iv_msgflow_img, null);
            } else {
                holder.job_iv_msgflow_img.setVisibility(View.GONE);
            }

            // Picks the type icon and text per data type. System messages fall through to the
            // announcement case, which replaces the title with a fixed string resource and moves
            // the message title into the text line.
            switch (sysMsgItem.getMsgFlowDataType()) {
                case TYPE_BANGBANGTEAM:
                    holder.job_iv_msgflow_type.setBackgroundResource(R.drawable.consigh_msg);
                    holder.job_tv_msgflow_text.setText(sysMsgItem.getMsgTextContent());
                    break;
                case TYPE_SYSTEM_MSG:
                    // 公告
                case TYPE_ANNOUNCEMENT:
                    holder.job_tv_msgflow_title
                            .setText(R.string.job_system_title);
                    holder.job_iv_msgflow_type
                            .setBackgroundResource(R.drawable.system_notify);
                    holder.job_tv_msgflow_text.setText(sysMsgItem
                            .getMsgTitle());
                    break;
                case TYPE_MISC_RECU_CREATE:
                case TYPE_MISC_RECU_UPDATE:
                    // 简历
                    holder.job_tv_msgflow_title.setText(sysMsgItem.getMsgTitle());
                    holder.job_tv_msgflow_text.setText(sysMsgItem.getMsgTextContent());
                    holder.job_iv_msgflow_type.setBackgroundResource(R.drawable.given_resume);
                    holder.job_tv_msgflow_url_title_text.setVisibility(View.VISIBLE);
                    holder.job_tv_msgflow_url_title_text.setText(sysMsgItem.getMsgUrlTitle());
                    break;
                case TYPE_ASSIANTANT:
                    // 简历助手正常
                    holder.job_iv_msgflow_type.setBackgroundResource(R.drawable.given_resume);
                    holder.job_tv_msgflow_title.setText(sysMsgItem.getMsgTitle());
                    holder.job_tv_msgflow_text.setText(sysMsgItem.getMsgTextContent());
                    holder.job_tv_msgflow_url_title_text.setVisibility(View.VISIBLE);
                    holder.job_tv_msgflow_url_title_text.setText(sysMsgItem.getMsgUrlTitle());
                    break;
                case TYPE_ASSIANTANT_ERROR:
                    // 简历助手出错
                    holder.job_iv_msgflow_type.setBackgroundResource(R.drawable.given_resume);
                    holder.job_tv_msgflow_title.setText(sysMsgItem.getMsgTitle());
                    holder.job_tv_msgflow_text.setText(sysMsgItem.getMsgTextContent());
                    break;
                // Uses a fixed action text on the link line instead of the item's URL title.
                case TYPE_JOB_MODIFY:
                    holder.job_tv_msgflow_title.setText(sysMsgItem.getMsgTitle());
                    holder.job_tv_msgflow_text.setText(sysMsgItem.getMsgTextContent());
                    holder.job_iv_msgflow_type.setBackgroundResource(R.drawable.system_notify);
                    holder.job_tv_msgflow_url_title_text.setVisibility(View.VISIBLE);
                    holder.job_tv_msgflow_url_title_text.setText("马上修改");
                    break;
                default:
                    break;
            }
            return convertView;
        }
    }

    private class SysMsgConvertViewProvider implements ConvertViewProvider {

        private class ViewHolder {
            public SimpleDraweeView contextImg;
            public IMTextView contentTxt;
            public IMTextView title;
            public IMTextView detailslogo;
            public IMImageView delete;
            public IMImageView icon;
            public IMTextView time;
        }

        @Override
        public View getView(final JobMsgflowVo sysMsgItem, View convertView) {
            trace(sysMsgItem);
            JobMsgFlowAdapter.SysMsgConvertViewProvider.ViewHolder holder = null;
            if (null == convertView) {
                holder = new JobMsgFlowAdapter.SysMsgConvertViewProvider.ViewHolder();
                convertView = mLayInflater.inflate(R.layout.job_msgflow_item_nsys, null, false);
                holder.contextImg = (SimpleDraweeView) convertView
                        .findViewById(R.id.job_iv_msgflow_img);
                holder.contentTxt = (IMTextView) convertView
                        .findViewById(R.id.job_tv_msgflow_text);
                holder.title = (IMTextView) convertView.findViewById(R.id.job_tv_msgflow_title);
                holder.time = (IMTextView) convertView.findViewById(R.id.job_tv_msgflow_timestamp);
                holder.detailslogo = (IMTextView) convertView
                        .findViewById(R.id.job_tv_msgflow_detailslogo);
                holder.delete = (IMImageView) convertView.findViewById(R.id.job_tv_msgflow_delete);
                holder.icon = (IMImageView) convertView.findViewById(R.id.job_tv_msgflow_icon);
                convertView.setTag(holder);
            } else {
                holder = (JobMsgFlowAdapter.SysMsgConvertViewProvider.ViewHolder) convertView.getTag();
            }

            holder.title.setText(sysMsgItem.getMsgTitle());

            holder.time.setText(DateUtil.handleCustomerRecordTime(sysMsgItem.getMsgTimestamp()));

            // Re-attached on every bind so the closure captures the current item; otherwise a
            // recycled row's icon would report the item it was first built for.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reports the click to the analytics agent before dispatching; when no
                    // listener is registered nothing else happens.
                    WmdaAgent.onViewClick(v);
                    if (onConvertViewSomeBtnListener != null) {
                        onConvertViewSomeBtnListener.onDeleteSysMsg(sysMsgItem);
                    }
                }
            });
            // Only the new system type consults msgType; the system and announcement types routed
            // here always get text with the details marker.
            if (JobMsgflowVo.MsgFlowDataType.TYPE_NEW_SYSTEM_MSG == sysMsgItem.getMsgFlowDataType()) {// 新的系统消息
                switch (sysMsgItem.getMsgType()) {
                    // msgType 11 shows text only with no details marker. 21 to 24 show text with
                    // the marker, and 31 to 33 show the image only. Any other msgType shows text
                    // with the marker.
                    case 11:
                        // 纯文本内容（无图片）
                        holder.detailslogo.setVisibility(View.GONE);
                        holder.contextImg.setVisibility(View.GONE);
                        holder.contentTxt.setVisibility(View.VISIBLE);
                        holder.contentTxt.setText(sysMsgItem.getMsgTextContent());
                        break;
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                        holder.detailslogo.setVisibility(View.VISIBLE);
                        holder.contextImg.setVisibility(View.GONE);
                        holder.contentTxt.setVisibility(View.VISIBLE);
                        holder.contentTxt.setText(sysMsgItem.getMsgTextContent());
                        break;
                    case 31:
                    case 32:
                    case 33:
                        holder.detailslogo.setVisibility(View.VISIBLE);
                        holder.contextImg.setVisibility(View.VISIBLE);
                        holder.contentTxt.setVisibility(View.GONE);
                        FrescoUtils.displayImageStretchHeight(sysMsgItem.getMsgImageUrl(),
                                holder.contextImg);
                        break;
                    default:
                        holder.detailslogo.setVisibility(View.VISIBLE);
                        holder.contextImg.setVisibility(View.GONE);
                        holder.contentTxt.setVisibility(View.VISIBLE);
                        holder.contentTxt.setText(sysMsgItem.getMsgTextContent());
                        break;

                }
                // An icon id of 0 skips the call, leaving whatever image the icon view already
                // shows.
                if (sysMsgItem.getIconId() != 0) {
                    holder.icon.setImageResource(sysMsgItem.getIconId());
                }
            } else {
                holder.detailslogo.setVisibility(View.VISIBLE);
                holder.contextImg.setVisibility(View.GONE);
                holder.contentTxt.setVisibility(View.VISIBLE);
                holder.contentTxt.setText(sysMsgItem.getMsgTextContent());
            }
            return convertView;
        }
    }

    private final SimpleConvertViewProvider simpleConvertViewProvider = new SimpleConvertViewProvider();
    private final SysMsgConvertViewProvider sysMsgConvertViewProvider = new SysMsgConvertViewProvider();

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Three data types map to the system row; every other type uses the simple row.
        JobMsgflowVo item = mDataArray.get(position);
        if (JobMsgflowVo.MsgFlowDataType.TYPE_NEW_SYSTEM_MSG == item
                .getMsgFlowDataType()
                || JobMsgflowVo.MsgFlowDataType.TYPE_SYSTEM_MSG == item
                .getMsgFlowDataType()
                || JobMsgflowVo.MsgFlowDataType.TYPE_ANNOUNCEMENT == item
                .getMsgFlowDataType()
        ) {
            return ITEM_NEW_SYS;
        }
        return ITEM_SIMPLE;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        View result = null;
        ConvertViewProvider convertViewProvider = null;
        // Both values getItemViewType can return are covered, so a provider is chosen for every
        // position.
        switch (getItemViewType(position)) {
            case ITEM_SIMPLE:
                convertViewProvider = simpleConvertViewProvider;
                break;
            case ITEM_NEW_SYS:
                convertViewProvider = sysMsgConvertViewProvider;
                break;
            default:
                break;
        }

        JobMsgflowVo item = mDataArray.get(position);
        // Fires on every bind, so scrolling an item back into view traces it again.
        if (item != null && !TextUtils.isEmpty(item.getReportId())) {
            ZCMTrace.trace(mPageInfo, "zcm_report_id", item.getReportId(), "show");
        }
        result = convertViewProvider.getView(item, convertView);

        return result;
    }

    public void setOnConvertViewSomeBtnListener(
            OnConvertViewSomeBtnListener onConvertViewSomeBtnListener) {
        this.onConvertViewSomeBtnListener = onConvertViewSomeBtnListener;
    }

    /**
     * Emits a dedicated show event only for msgType 24 items whose URL contains the company video
     * list marker; both providers call it at the start of binding, and a null item returns at
     * once.
     */
    public void trace(JobMsgflowVo jobMsgflowVo){
        if(jobMsgflowVo==null){
            return;
        }
        if(jobMsgflowVo.getMsgType()==24&&!TextUtils.isEmpty(jobMsgflowVo.getMsgUrl())&&jobMsgflowVo.getMsgUrl().contains("bjob:companyVideoList")){
            ZCMTrace.trace(mPageInfo,"zcm_sys_msg_cvideo_fail_show");
        }
    }

    public void destroy() {

    }
}
