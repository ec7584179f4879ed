package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.swipe.SwipeFilterAdapter;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.model.vo.JobCheckPhoneVO;
import com.dortefen.bangjob.job.model.vo.JobCircleWorkbenchVO;
import com.dortefen.bangjob.job.model.vo.JobInterviewWorkbenchVo;
import com.dortefen.bangjob.job.model.vo.JobMessageResumeVO;
import com.dortefen.bangjob.job.model.vo.JobMessageVO;
import com.dortefen.bangjob.job.model.vo.JobNewsInfoVO;
import com.dortefen.bangjob.job.model.vo.JobPersonalLetterVo;
import com.dortefen.bangjob.job.model.vo.JobResumeListItemVo;
import com.dortefen.bangjob.job.model.vo.JobRobTalentVO;
import com.dortefen.bangjob.job.model.vo.JobWorkbenchItemVO;
import com.dortefen.bangjob.job.utils.JobHeadUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobWorkbenchAdapter extends SwipeFilterAdapter {

    public static Map<String, String> iconList = new HashMap<String, String>();

    public static interface IItemButtonClick {

        public void onClick(int position);

    }

    private static final int TWO_ROW = 0;
    private static final int THREE_ROW = 1;
    private static final int TWO_ROW_CAN_DEL = 2;
    private static final int THREE_ROW_CAN_DEL = 3;
    private static final int CIRCLE_ROW = 4;
    private static final int INTEW_ROW = 5;
    private static final int NORMAL_RESUME_TYPE = 6;

    private final Context mContext;

    private View.OnClickListener buttonClickListener;

    private ArrayList<JobMessageVO> mRawDataset;

    private static interface IHolder {
    }

    public JobWorkbenchAdapter(final Context context, View.OnClickListener onClickListener) {
        super();
        this.mContext = context;
        this.buttonClickListener = onClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        int type = TWO_ROW;


        JobMessageVO vo = getItem(position);

        if (vo instanceof JobMessageResumeVO) {

            JobMessageResumeVO resume = (JobMessageResumeVO) vo;
            if (!resume.getData().isClose) {
                type = NORMAL_RESUME_TYPE;
            } else {
                type = TWO_ROW_CAN_DEL;
            }

        } else if (vo instanceof JobRobTalentVO) {
            type = THREE_ROW;

        } else if (vo instanceof JobWorkbenchItemVO) {

            if (vo.getType() == 4 || vo.getType() == 8) {
                type = TWO_ROW_CAN_DEL;
                String info = ((JobWorkbenchItemVO) vo).getData().getInfo();
                if (!StringUtils.isNullOrEmpty(info)) {
                    type = THREE_ROW_CAN_DEL;
                }
            }

        } else if (vo instanceof JobCircleWorkbenchVO) {
            type = CIRCLE_ROW;
        } else if (vo instanceof JobPersonalLetterVo) {
            type = THREE_ROW_CAN_DEL;
        } else if (vo instanceof JobInterviewWorkbenchVo) {
            type = INTEW_ROW;
        }

        return type;
    }

    @Override
    public int getCount() {
        return mRawDataset == null ? 0 : mRawDataset.size();
    }

    @Override
    public JobMessageVO getItem(int position) {
        return mRawDataset.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 7;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        IHolder holder = null;
        int type = getItemViewType(position);

        if (convertView == null) {
            if (type == TWO_ROW || type == TWO_ROW_CAN_DEL) {
                TwoRowHolder twoRowHolder = new TwoRowHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.job_workbench_item_two_row, null);
                twoRowHolder.unreadNumberView = (IMTextView) convertView.findViewById(R.id.job_workbench_two_row_unread_txt);
                twoRowHolder.unreadIcon = (IMTextView) convertView.findViewById(R.id.job_workbench_two_row_unread_icon);
                twoRowHolder.rowOneView = (IMTextView) convertView.findViewById(R.id.job_workbench_two_row_one_txt);
                twoRowHolder.rowTwoView = (IMTextView) convertView.findViewById(R.id.job_workbench_two_row_two_txt);
                twoRowHolder.timeView = (IMTextView) convertView.findViewById(R.id.job_workbench_two_row_time_txt);
                twoRowHolder.imageView = (SimpleDraweeView) convertView.findViewById(R.id.job_workbench_two_row_icon);
                twoRowHolder.infoView = (IMTextView) convertView.findViewById(R.id.job_workbench_two_row_info_txt);

                convertView.setTag(twoRowHolder);
                holder = twoRowHolder;

            } else if (type == THREE_ROW || type == THREE_ROW_CAN_DEL || type == CIRCLE_ROW) {
                ThreeRowHolder threeRowHolder = new ThreeRowHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.job_worbench_item_three_row, null);
                threeRowHolder.imageView = (SimpleDraweeView) convertView.findViewById(R.id.job_workbench_three_row_icon);
                threeRowHolder.unreadIcon = (IMTextView) convertView.findViewById(R.id.job_workbench_three_row_unread_icon);
                threeRowHolder.unreadNumberView = (IMTextView) convertView.findViewById(R.id.job_workbench_three_row_unread_txt);
                threeRowHolder.rowOneView = (IMTextView) convertView.findViewById(R.id.job_workbench_three_row_one_txt);
                threeRowHolder.rowTwoView = (IMTextView) convertView.findViewById(R.id.job_workbench_three_row_two_txt);
                threeRowHolder.rowThreeView = (IMTextView) convertView.findViewById(R.id.job_workbench_three_row_three_txt);
                threeRowHolder.timeView = (IMTextView) convertView.findViewById(R.id.job_workbench_three_row_time_txt);
                threeRowHolder.infoView = (IMTextView) convertView.findViewById(R.id.job_workbench_three_row_info_txt);
                threeRowHolder.phoneButton = (IMImageView) convertView.findViewById(R.id.job_workbench_three_row_phone_icon);
                threeRowHolder.phoneButton.setOnClickListener(buttonClickListener);
                convertView.setTag(threeRowHolder);

                holder = threeRowHolder;

            } else if (type == INTEW_ROW) {
                FourRowHolder fourRowHolder = new FourRowHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.job_worbench_item_four_row, null);
                fourRowHolder.imageView = (SimpleDraweeView) convertView.findViewById(R.id.job_workbench_three_row_icon);
                fourRowHolder.unreadIcon = (IMTextView) convertView.findViewById(R.id.job_workbench_three_row_unread_icon);
                fourRowHolder.unreadNumberView = (IMTextView) convertView.findViewById(R.id.job_workbench_three_row_unread_txt);
                fourRowHolder.rowOneView = (IMTextView) convertView.findViewById(R.id.job_workbench_three_row_one_txt);
                fourRowHolder.rowTwoView = (IMTextView) convertView.findViewById(R.id.job_workbench_three_row_two_txt);
                fourRowHolder.rowThreeView = (IMTextView) convertView.findViewById(R.id.job_workbench_three_row_three_txt);
                fourRowHolder.timeView = (IMTextView) convertView.findViewById(R.id.job_workbench_three_row_time_txt);
                fourRowHolder.phoneButton = (IMImageView) convertView.findViewById(R.id.job_workbench_three_row_phone_icon);
                fourRowHolder.titleIcon = (IMImageView) convertView.findViewById(R.id.job_workbench_three_row_title_ic);
                fourRowHolder.infoView = (IMTextView) convertView.findViewById(R.id.job_workbench_three_row_info_txt);
                fourRowHolder.phoneButton.setOnClickListener(buttonClickListener);
                convertView.setTag(fourRowHolder);

                holder = fourRowHolder;

            } else if (type == NORMAL_RESUME_TYPE) {

                JianliHolder twoRowHolder = new JianliHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.job_worbench_item_jianli, null);
                twoRowHolder.iconSDV = (SimpleDraweeView) convertView.findViewById(R.id.job_workbench_jianli_icon);
                twoRowHolder.nameTV = (IMTextView) convertView.findViewById(R.id.job_workbench_jianli_name);
                twoRowHolder.infoView = (IMTextView) convertView.findViewById(R.id.job_workbench_jianli_state);
                twoRowHolder.unreadTV = (IMTextView) convertView.findViewById(R.id.job_workbench_jianli_unread);
                twoRowHolder.contentTV = (IMTextView) convertView.findViewById(R.id.job_workbench_jianli_content);
                twoRowHolder.timeTV = (IMTextView) convertView.findViewById(R.id.job_workbench_jianli_time);

                convertView.setTag(twoRowHolder);
                holder = twoRowHolder;

            }

        } else {
            if (type == TWO_ROW || type == TWO_ROW_CAN_DEL) {
                holder = (TwoRowHolder) convertView.getTag();
                ((TwoRowHolder) holder).timeView.setVisibility(View.VISIBLE);
            } else if (type == THREE_ROW || type == THREE_ROW_CAN_DEL || type == CIRCLE_ROW) {

                holder = (ThreeRowHolder) convertView.getTag();
            } else if (type == INTEW_ROW) {
                holder = (FourRowHolder) convertView.getTag();
            } else if (type == NORMAL_RESUME_TYPE) {
                holder = (JianliHolder) convertView.getTag();
            }
        }

        JobMessageVO data = mRawDataset.get(position);

        setContentByVO(holder, data, type);

        return convertView;
    }

    private void setContentByVO(IHolder holder, JobMessageVO result, int type) {

        setFromType(holder, result);
        if (result.getType() == 0) {
            setAssistantVO((TwoRowHolder) holder, result);
        } else if (result instanceof JobWorkbenchItemVO) {
            if (result.getType() != 4) {
                setWorkbenchVO((TwoRowHolder) holder, (JobWorkbenchItemVO) result);
            } else {
                String info = ((JobWorkbenchItemVO) result).getData().getInfo();
                if (StringUtils.isNullOrEmpty(info)) {
                    setChatVO(holder, result);
                } else {
                    setChatVOThreeRow(holder, result);
                }
            }
        } else if (result instanceof JobRobTalentVO) {
            setJobRobTalentVO((ThreeRowHolder) holder, (JobRobTalentVO) result);
        } else if (result instanceof JobMessageResumeVO) {
            if (type == TWO_ROW_CAN_DEL) {
                setCloseResumeVO((TwoRowHolder) holder, (JobMessageResumeVO) result);
            } else if (type == NORMAL_RESUME_TYPE) {
                setResumeVO((JianliHolder) holder, (JobMessageResumeVO) result);
            }
        } else if (result instanceof JobCheckPhoneVO) {
            setJobcheckPhoneVO((TwoRowHolder) holder, (JobCheckPhoneVO) result);
        } else if (result instanceof JobCircleWorkbenchVO) {
            setJobCircleWorkbenchVO((ThreeRowHolder) holder, (JobCircleWorkbenchVO) result);
        } else if (result instanceof JobInterviewWorkbenchVo) {
            setJobInterviewWorkbenchVO((FourRowHolder) holder, (JobInterviewWorkbenchVo) result);
        } else if (result instanceof JobPersonalLetterVo) {
            setJobPersonalLetterVo((ThreeRowHolder) holder, (JobPersonalLetterVo) result);
        }
    }


    private void setFromType(IHolder holder, Object data) {

        try {

            String infoStr = "";
            switch ( ((JobMessageResumeVO)data).getData().type ) {
                case 1:
                    infoStr = mContext.getString(R.string.job_download_resume);
                    break;
                case 2:
                    infoStr = "投递简历";
                    break;
                case 3:
                    infoStr = mContext.getString(R.string.job_workbench_zengsong);
                    break;
                case 4:
                    infoStr = mContext.getString(R.string.job_check_phone);
                    break;
            }

            if (!StringUtils.isNullOrEmpty(infoStr)) {
                ((BaseHolder) holder).infoView.setText(infoStr);
                ((BaseHolder) holder).infoView.setVisibility(View.VISIBLE);
            } else {
                ((BaseHolder) holder).infoView.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            ((BaseHolder) holder).infoView.setVisibility(View.GONE);
            Logger.d("job", "error");
        }

    }

    private void setAssistantVO(TwoRowHolder holder, JobMessageVO data) {

        setTwoRowHolderData(holder, data, R.drawable.recruit_assistant);
        if (data.numForCount > 0) {
            holder.unreadNumberView.setText("" + data.numForCount);
            holder.unreadNumberView.setVisibility(View.VISIBLE);
        }
        if (data instanceof JobNewsInfoVO) {
            JobNewsInfoVO infoVO = (JobNewsInfoVO) data;
            holder.rowTwoView.setText(Html.fromHtml(infoVO.newsStr));
        }
    }

    private void setTwoRowHolderData(TwoRowHolder holder, JobMessageVO data, int resourceID) {
        if (holder == null || data == null)
            return;

        holder.unreadIcon.setVisibility(View.GONE);
        holder.unreadNumberView.setVisibility(View.GONE);
        holder.rowOneView.setText(data.rowOneText);
        holder.rowTwoView.setText(data.rowTwoText);
        holder.timeView.setText(DateUtil.formatConversationDate(data.getTime()));
        holder.timeView.setVisibility(View.VISIBLE);
        if (resourceID > 0) {
            holder.imageView.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + resourceID));
        }
    }

    private void setTwoRowHolderData(TwoRowHolder holder, JobMessageVO data) {
        setTwoRowHolderData(holder, data, -1);
    }

    private void setThreeRowHolderData(ThreeRowHolder holder, JobMessageVO data, int resourceID) {
        if (holder == null || data == null)
            return;

        holder.phoneButton.setVisibility(View.GONE);
        holder.unreadIcon.setVisibility(View.GONE);
        holder.unreadNumberView.setVisibility(View.GONE);
        holder.rowOneView.setText(data.rowOneText);
        holder.rowTwoView.setText(data.rowTwoText);
        holder.rowThreeView.setText(data.rowThreeText);
        holder.timeView.setText(DateUtil.formatConversationDate(data.getTime()));
        if (resourceID > 0) {
            holder.imageView.setBackgroundResource(resourceID);
        }
    }

    private void setFourRowHolderData(ThreeRowHolder holder, JobMessageVO data, int resourceID) {
        if (holder == null || data == null)
            return;

        holder.phoneButton.setVisibility(View.GONE);
        holder.unreadIcon.setVisibility(View.GONE);
        holder.unreadNumberView.setVisibility(View.GONE);
        holder.rowOneView.setText(data.rowOneText);
        holder.rowTwoView.setText(data.rowTwoText);
        holder.rowThreeView.setText(data.rowThreeText);
        holder.timeView.setText(DateUtil.formatConversationDate(data.getTime()));
        if (resourceID > 0) {
            holder.imageView.setBackgroundResource(resourceID);
        }
    }

    private void setThreeRowHolderData(ThreeRowHolder holder, JobMessageVO data) {
        setThreeRowHolderData(holder, data, -1);
    }

    private void setJobRobTalentVO(ThreeRowHolder holder, JobRobTalentVO data) {
        setThreeRowHolderData(holder, data, R.drawable.job_rob_talent_icon);

        if (data.getUnreadNumber() > 0) {
            if (data.getUnreadNumber() > 99)
                holder.unreadNumberView.setText("99");
            else
                holder.unreadNumberView.setText(data.getUnreadNumber() + "");
            holder.unreadNumberView.setVisibility(View.VISIBLE);
        }
    }

    private void setWorkbenchVO(TwoRowHolder holder, JobWorkbenchItemVO data) {
        switch (data.getType()) {
            case 8:
                setTwoRowHolderData(holder, data, R.drawable.job_shanghu);
                break;
            case 2:
                setTwoRowHolderData(holder, data, R.drawable.job_footprints);
                holder.rowTwoView.setText(Html.fromHtml(data.rowTwoText));
                break;
        }

        if (data.getUnreadNumber() > 0) {
            if (data.getUnreadNumber() > 99)
                holder.unreadNumberView.setText("99");
            else
                holder.unreadNumberView.setText(data.getUnreadNumber() + "");

            holder.unreadNumberView.setVisibility(View.VISIBLE);
        }
    }

    private void setChatVO(IHolder holder, JobMessageVO result) {

        JobWorkbenchItemVO data = (JobWorkbenchItemVO) result;

        setTwoRowHolderData((TwoRowHolder) holder, result);

        String name = data.getData().getTitle();

        if (name.indexOf("访客") == 0) {
            if (name.length() > 6) {
                name = name.substring(0, 6);
            }
            name = name.replaceFirst("访客", "求职者");
        }

        if (data.online > -1) {

            String s = "";

            if (data.online == 1) {
                s = "（在线）";
            } else {
                s = "（离线）";
            }

            ((TwoRowHolder) holder).rowOneView.setText(name + s);

        } else {
            ((TwoRowHolder) holder).rowOneView.setText(name);
        }


        if (data.getUnreadNumber() > 0) {
            if (data.getUnreadNumber() > 99)
                ((TwoRowHolder) holder).unreadNumberView.setText("99");
            else
                ((TwoRowHolder) holder).unreadNumberView.setText(data.getUnreadNumber() + "");

            ((TwoRowHolder) holder).unreadNumberView.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isNotEmpty(data.icon)) {
            ((TwoRowHolder) holder).imageView.setImageURI(Uri.parse(JobHeadUtils.getNewIconUrl(data.icon, 3)));

        } else if (StringUtils.isNotEmpty(iconList.get(String.valueOf(data.getData().getUid())))) {
            data.icon = iconList.get(String.valueOf(data.getData().getUid()));
            ((TwoRowHolder) holder).imageView.setImageURI(Uri.parse(JobHeadUtils.getNewIconUrl(data.icon, 3)));
        } else {
            ((TwoRowHolder) holder).imageView.setImageURI(Uri.parse("res://com.dortefen.bangjob/2130838251"));
        }


    }

    private void setChatVOThreeRow(IHolder holder, JobMessageVO result) {

        JobWorkbenchItemVO data = (JobWorkbenchItemVO) result;

        setThreeRowHolderData((ThreeRowHolder) holder, result);

        String name = data.getData().getTitle();

        if (name.indexOf("访客") == 0) {
            if (name.length() > 6) {
                name = name.substring(0, 6);
            }
            name = name.replaceFirst("访客", "求职者");
        }

        if (data.online > -1) {

            String s = "";

            if (data.online == 1) {
                s = "（在线）";
            } else {
                s = "（离线）";
            }

            ((ThreeRowHolder) holder).rowOneView.setText(name + s);

        } else {
            ((ThreeRowHolder) holder).rowOneView.setText(name);
        }


        if (data.getUnreadNumber() > 0) {
            if (data.getUnreadNumber() > 99)
                ((ThreeRowHolder) holder).unreadNumberView.setText("99");
            else
                ((ThreeRowHolder) holder).unreadNumberView.setText(data.getUnreadNumber() + "");

            ((ThreeRowHolder) holder).unreadNumberView.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isNotEmpty(data.icon)) {
            ((ThreeRowHolder) holder).imageView.setImageURI(Uri.parse(JobHeadUtils.getNewIconUrl(data.icon, 3)));

        } else if (StringUtils.isNotEmpty(iconList.get(String.valueOf(data.getData().getUid())))) {
            data.icon = iconList.get(String.valueOf(data.getData().getUid()));
            ((ThreeRowHolder) holder).imageView.setImageURI(Uri.parse(JobHeadUtils.getNewIconUrl(data.icon, 3)));
        } else {
            ((ThreeRowHolder) holder).imageView.setImageURI(Uri.parse("res://com.dortefen.bangjob/2130838251"));
        }


    }

    private static class BaseHolder implements IHolder {
        public IMTextView infoView;
    }

    private static final class TwoRowHolder extends BaseHolder {
        public IMTextView unreadNumberView;
        public IMTextView unreadIcon;
        public IMTextView rowOneView;
        public IMTextView rowTwoView;
        public IMTextView timeView;
        public SimpleDraweeView imageView;

    }

    private static class ThreeRowHolder extends BaseHolder {
        public IMTextView unreadNumberView;
        public IMTextView unreadIcon;
        public IMTextView rowOneView;
        public IMTextView rowTwoView;
        public IMTextView rowThreeView;
        public IMTextView timeView;
        public SimpleDraweeView imageView;
        public IMImageView phoneButton;

    }

    private static final class FourRowHolder extends ThreeRowHolder {
        public IMImageView titleIcon;
    }

    public static class JianliHolder extends BaseHolder {
        public IMTextView unreadTV;
        public IMTextView contentTV;
        public IMTextView timeTV;
        public IMTextView nameTV;
        public SimpleDraweeView iconSDV;

        public static CharSequence getString(String string, int size) {
            String textStr = string.trim();
            int currentCount = 0;
            for (int i = 0; i < textStr.length(); i++) {
                String str = textStr.charAt(i) + "";
                if (str.getBytes().length > 1) {//判断是否为中文字符
                    currentCount += 2;
                } else {
                    currentCount += 1;
                }
                if (currentCount > size) {
                    string = string.subSequence(0, i) + "...";
                    break;
                }

            }
            return string;

        }
    }

    private void setCloseResumeVO(TwoRowHolder holder, JobMessageResumeVO data) {

        setTwoRowHolderData(holder, data, -1);

        holder.timeView.setVisibility(View.INVISIBLE);

        if (StringUtils.isNotEmpty(data.getData().portraitUrl)) {
            holder.imageView.setImageURI(Uri.parse(JobHeadUtils.getNewIconUrl(data.getData().portraitUrl, 3)));
        } else if (StringUtils.isNotEmpty(iconList.get(data.getData().ruserId))) {
            data.getData().portraitUrl = iconList.get(data.getData().ruserId);
            holder.imageView.setImageURI(Uri.parse(JobHeadUtils.getNewIconUrl(data.getData().portraitUrl, 3)));
        } else {
            holder.imageView.setImageURI(Uri.parse("res://com.dortefen.bangjob/2130838251"));
        }

    }

    private void setResumeVO(JianliHolder holder, JobMessageResumeVO data) {

        JobResumeListItemVo resumeVO = data.getData();
        if (!data.getData().isRead) {
            holder.unreadTV.setVisibility(View.VISIBLE);
        } else {
            holder.unreadTV.setVisibility(View.GONE);
        }
        holder.timeTV.setText(DateUtil.formatConversationDate(resumeVO.sortDate));
        holder.nameTV.setText(JianliHolder.getString(resumeVO.name, 8));

        holder.contentTV.setText(data.resumeContent);

        if (StringUtils.isNotEmpty(data.getData().portraitUrl)) {
            holder.iconSDV.setImageURI(Uri.parse(JobHeadUtils.getNewIconUrl(data.getData().portraitUrl, 3)));
        } else if (StringUtils.isNotEmpty(iconList.get(data.getData().ruserId))) {
            data.getData().portraitUrl = iconList.get(data.getData().ruserId);
            holder.iconSDV.setImageURI(Uri.parse(JobHeadUtils.getNewIconUrl(data.getData().portraitUrl, 3)));
        } else {
            holder.iconSDV.setImageURI(Uri.parse("res://com.dortefen.bangjob/2130838251"));
        }

    }

    private void setJobcheckPhoneVO(TwoRowHolder holder, JobCheckPhoneVO data) {

        setTwoRowHolderData(holder, data, R.drawable.check_phone);
        if (data.getUnreadNumber() > 0) {
            holder.unreadNumberView.setVisibility(View.VISIBLE);
            holder.unreadNumberView.setText(data.getUnreadNumber() + "");
            holder.rowTwoView.setText(Html.fromHtml(MessageFormat.format(mContext.getString(R.string.job_check_phone_content), data.getUnreadNumber())));


        } else {
            holder.rowTwoView.setText(mContext.getString(R.string.job_check_phone_content_no_unread));
        }
    }

    private void setJobCircleWorkbenchVO(ThreeRowHolder holder, JobCircleWorkbenchVO data) {
        setThreeRowHolderData(holder, data, R.drawable.circle_icon);

        if (data.numForCount > 0) {
            holder.unreadIcon.setVisibility(View.INVISIBLE);
            holder.unreadNumberView.setVisibility(View.VISIBLE);
            holder.unreadNumberView.setText(data.numForCount + "");

        } else if (data.getUnreadNumber() > 0) {
            holder.unreadIcon.setVisibility(View.VISIBLE);
            holder.unreadNumberView.setVisibility(View.INVISIBLE);
        } else {
            holder.unreadIcon.setVisibility(View.INVISIBLE);
            holder.unreadNumberView.setVisibility(View.INVISIBLE);
        }
        if (data.getTime() == 0)
            holder.timeView.setText(DateUtil.formatConversationDate(System.currentTimeMillis()));

    }

    private void setJobInterviewWorkbenchVO(FourRowHolder holder, JobInterviewWorkbenchVo data) {
        setFourRowHolderData(holder, data, R.drawable.xxl_zhuai_zhao_icon);
        if (data.getTime() == 0)
            holder.timeView.setText(DateUtil.formatConversationDate(System.currentTimeMillis()));
        if (data.getUnreadNumber() > 0) {
            holder.unreadIcon.setVisibility(View.VISIBLE);
        } else {
            holder.unreadIcon.setVisibility(View.GONE);
        }
        holder.titleIcon.setImageResource(R.drawable.xxl_zhuai_zhao_titleicon);

    }

    private void setJobPersonalLetterVo(ThreeRowHolder holder, JobPersonalLetterVo data) {
        holder.unreadNumberView.setVisibility(View.INVISIBLE);
        setThreeRowHolderData(holder, data);

        if (data.getUnreadNumber() > 0) {
            holder.unreadIcon.setVisibility(View.VISIBLE);
        } else {
            holder.unreadIcon.setVisibility(View.INVISIBLE);
        }

        if (StringUtils.isNotEmpty(data.icon)) {
            holder.imageView.setImageURI(Uri.parse(JobHeadUtils.getNewIconUrl(data.icon, 3)));

        } else if (StringUtils.isNotEmpty(iconList.get(data.fromUid))) {
            data.icon = iconList.get(data.fromUid);

            holder.imageView.setImageURI(Uri.parse(JobHeadUtils.getNewIconUrl(data.icon, 3)));
        } else {
            holder.imageView.setImageURI(Uri.parse("res://com.dortefen.bangjob/2130838251"));
        }

    }

    public void appendToList(ArrayList<JobMessageVO> al) {
        mRawDataset.addAll(al);
    }

    public void setListData(ArrayList<JobMessageVO> al) {
        mRawDataset = al;

        super.initFilterData(mRawDataset);

        notifyDataSetChanged();
    }

    public void deleteFromList(JobMessageVO vo) {
        for (int i = 0; i < mRawDataset.size(); i++) {
            if (mRawDataset.get(i) == vo) {
                mRawDataset.remove(i);
                break;
            }
        }
    }

    @Override
    protected void updateListData(List list) {
        if (list != null) {
            mRawDataset = (ArrayList<JobMessageVO>) list;
            notifyDataSetChanged();
        }
    }
    @Override
    public int getItemMenuType(int i) {
        JobMessageVO data = getItem(i);

        if (data instanceof JobMessageResumeVO) {

            return 1;

        } else if (data instanceof JobWorkbenchItemVO) {

            if (data.getType() == 4 || data.getType() == 8) {
                return 1;
            }

        }

        return 0;
    }
    @Override
    public int getItemMenuCount() {
        return 2;
    }

}
