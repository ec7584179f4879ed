/*
 * Binds one candidate entry of a multi-person interview into a row: avatar, sex icon and name,
 * then one of three layouts. A closed entry (isClose 1) shows only the closed text, and an entry
 * with source type "wx" shows only the weixin text. Any other entry shows its position and an
 * age·experience·education line. The row click opens details only for open, non-"wx" entries that
 * have a resumeDetail, choosing a web page or the native resume screen by inviteSource.
 */
package com.dortefen.bangjob.job.videointerview.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.activity.JobResumeDetailActivity;
import com.dortefen.bangjob.job.utils.JobResumeListItemHelper;
import com.dortefen.bangjob.job.videointerview.vo.JobMultiResumeItemVo;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.module.boss.community.helper.ImagesHelper;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class JobMultiResumeViewHolder extends BaseViewHolder<JobMultiResumeItemVo> {
    private Context context;

    private SimpleDraweeView itemImgIcon;

    private IMImageView imgSex;
    private IMTextView nameTv;
    private IMTextView labelTv;
    private View positionView;
    private IMTextView positionTv;
    private IMTextView closeTv;
    private IMTextView weixinTv;

    public JobMultiResumeViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        itemImgIcon = (SimpleDraweeView) itemView.findViewById(R.id.user_icon);
        imgSex = (IMImageView) itemView.findViewById(R.id.user_sex);
        nameTv = (IMTextView) itemView.findViewById(R.id.job_multi_resume_item_name_tv);
        labelTv = (IMTextView) itemView.findViewById(R.id.job_multi_resume_item_normal_desc_tv);
        positionView = itemView.findViewById(R.id.job_multi_resume_item_normal_position_container);
        positionTv = (IMTextView) itemView.findViewById(R.id.job_multi_resume_item_normal_position_tv);
        closeTv = (IMTextView) itemView.findViewById(R.id.job_multi_resume_item_close_desc_tv);
        weixinTv = (IMTextView) itemView.findViewById(R.id.job_multi_resume_item_weixin_desc_tv);
    }

    @Override
    public void onBind(final JobMultiResumeItemVo data, int rowIndex) {
        super.onBind(data, rowIndex);
        if (data == null) {
            return;
        }

        // The icon is set here through Uri.parse and set again further down through ImagesHelper
        // with the same string.
        String iconStr = data.icon;
        if (!StringUtils.isEmpty(iconStr)) {
            Uri uri = Uri.parse(iconStr);
            itemImgIcon.setImageURI(uri);
        }

        int sex = data.sex;

        // "wx" entries never show a sex icon; otherwise only sex 0 and 1 map to an icon, and any
        // other value hides it.
        if ("wx".equals(data.sourceType)) {
            imgSex.setVisibility(View.GONE);
        } else {
            if (sex == 0) { // 男
                imgSex.setImageResource(R.drawable.icon_sex_man);
                imgSex.setVisibility(View.VISIBLE);
            } else if (sex == 1) { // 女
                imgSex.setImageResource(R.drawable.icon_sex_woman);
                imgSex.setVisibility(View.VISIBLE);
            } else {
                imgSex.setVisibility(View.GONE);
            }
        }

        if (!StringUtils.isEmpty(data.name)) {
            nameTv.setText(data.name);
            nameTv.setVisibility(View.VISIBLE);
        } else {
            nameTv.setVisibility(View.GONE);
        }
        ImagesHelper.setImageURI(itemImgIcon, data.icon);

        // The listener is set again on each bind so it captures this bind's data.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);

                if (data.resumeDetail == null) {
                    return;
                }

                // Closed and "wx" entries stop here, matching the rows that show the closed or
                // weixin text instead of details.
                if (1 == data.isClose || "wx".equals(data.sourceType)) {
                    return;
                }

                // A missing inviteSource is routed like "gt", to a web page at resumeDetail.url,
                // and an empty url does nothing. Any inviteSource other than "gt", "xz" or "td"
                // leaves the click without action.
                if ("gt".equals(data.inviteSource) || StringUtils.isEmpty(data.inviteSource)) {

                    // 简历
                    if (StringUtils.isEmpty(data.resumeDetail.url)) {
                        return;
                    }
                    CommonWebViewActivity.startActivity(context,"人才详情",data.resumeDetail.url);

                } else if ("xz".equals(data.inviteSource)
                        || "td".equals(data.inviteSource)) {
                    // resumeDetail is turned into JSON text and parsed back into the list-item
                    // type that the resume detail screen takes; the other arguments are fixed
                    // values.
                    try {
                        JobResumeListItemVo timelineResumeVo = JobResumeListItemHelper.parse(new JSONObject(JsonUtils.toJson(data.resumeDetail)));
                        JobResumeDetailActivity.startActivity(context, "10801", 1012, timelineResumeVo, 2, false);
                    } catch (JSONException e) {
                        // On a parse failure only the stack trace is printed and no screen opens.
                        e.printStackTrace();
                    }
                }
            }
        });

        // A closed entry takes precedence over "wx": with isClose 1 and source "wx", only the
        // closed text shows.
        if (1 == data.isClose) {
            labelTv.setVisibility(View.GONE);
            positionView.setVisibility(View.GONE);
            closeTv.setVisibility(View.VISIBLE);
            weixinTv.setVisibility(View.GONE);
            return;
        }
        if ("wx".equals(data.sourceType)) {
            labelTv.setVisibility(View.GONE);
            positionView.setVisibility(View.GONE);
            closeTv.setVisibility(View.GONE);
            weixinTv.setVisibility(View.VISIBLE);
            return;
        }

        // From here on the entry is open and not "wx", so both special texts are hidden.
        closeTv.setVisibility(View.GONE);

        weixinTv.setVisibility(View.GONE);

        if (StringUtils.isEmpty(data.position)) {
            positionView.setVisibility(View.GONE);
        } else {
            positionView.setVisibility(View.VISIBLE);
            positionTv.setText(data.position);
        }

        // Each present part except education carries its own "·" separator. Example: age "25", exp
        // "3y" and edu "BA" give "25·3y·BA"; without edu they give "25·3y·".
        StringBuilder descSB = new StringBuilder();
        if (!StringUtils.isEmpty(data.age)) {
            descSB.append(data.age + "·");
        }

        if (!StringUtils.isEmpty(data.exp)) {
            descSB.append(data.exp + "·");
        }

        if (!StringUtils.isEmpty(data.edu)) {
            descSB.append(data.edu);
        }

        // When all three parts are empty the builder stays empty and the label is hidden.
        if (StringUtils.isEmpty(descSB.toString())) {
            labelTv.setVisibility(View.GONE);
        } else {
            labelTv.setVisibility(View.VISIBLE);
            labelTv.setText(descSB.toString());
        }

    }
}
