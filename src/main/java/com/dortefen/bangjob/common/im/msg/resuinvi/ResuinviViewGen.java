/*
 * Builds and fills one chat-list row for a resume-invite message. create inflates the row layout
 * and caches each child view in a ResuinviViewHolder stored as the view's tag. bindView parses the
 * message's serialized invite through BusinessBehaviorProxy, then shows exactly one of two
 * alternative content layouts, picked by whether the invite has a user icon. The small setters
 * fill each field, hiding it or using fallback text when the value is missing. A tap on the
 * visible layout is traced and forwarded to the proxy together with the parsed invite.
 */
package com.dortefen.bangjob.common.im.msg.resuinvi;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.conf.busbeh.BusinessBehaviorProxy;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.bangjob.common.im.userinfo.IMUserInfoPool;
import com.dortefen.bangjob.common.im.userinfo.IMUserToken;
import com.dortefen.bangjob.common.im.utils.IMTrace;
import com.dortefen.bangjob.common.model.orm.IMUserInfo;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.IMInviteVo;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

public class ResuinviViewGen implements ItemViewGeneator<ResuinviMessage, ResuinviViewHolder> {

    /**
     * Overwritten on every create call, so it holds the context from the most recent call.
     */
    private Context mContext;

    @Override
    public View create(PageInfo pageInfo, Context context, LayoutInflater inflater, ViewGroup parent, final ResuinviMessage message) {

        mContext = context;

        // With a null root the inflated view is not attached to any parent and its root layout
        // params are not resolved; the caller attaches the returned view.
        View convertView = inflater.inflate(R.layout.im_list_item_resuinvi, null);
        ResuinviViewHolder viewHolder = new ResuinviViewHolder();

        viewHolder.background = (ViewGroup) convertView.findViewById(R.id.message_item_background);
        viewHolder.headPortrait = (SimpleDraweeView) convertView.findViewById(R.id.head_portrait);
        viewHolder.timeText = (TextView) convertView.findViewById(R.id.common_chat_message_list_time_text);

        viewHolder.hasHeadAge = (IMTextView) convertView.findViewById(R.id.hashead_age);
        viewHolder.hasHeadApplyJob = (IMTextView) convertView.findViewById(R.id.hashead_applyjob);
        viewHolder.hasHeadContentLayout = convertView.findViewById(R.id.hashead_content_layout);
        viewHolder.hasHeadExp = (IMTextView) convertView.findViewById(R.id.hashead_exp);
        viewHolder.hasHeadName = (IMTextView) convertView.findViewById(R.id.hashead_name);
        viewHolder.hasHeadSalary = (IMTextView) convertView.findViewById(R.id.hashead_salary);
        viewHolder.headImg = (SimpleDraweeView) convertView.findViewById(R.id.hashead_head_img);

        viewHolder.noHeadAge = (IMTextView) convertView.findViewById(R.id.nohead_age);
        viewHolder.noHeadApplyJob = (IMTextView) convertView.findViewById(R.id.nohead_applyjob);
        viewHolder.noHeadContentLayout = convertView.findViewById(R.id.nohead_content_layout);
        viewHolder.noHeadExp = (IMTextView) convertView.findViewById(R.id.nohead_exp);
        viewHolder.noHeadName = (IMTextView) convertView.findViewById(R.id.nohead_name);
        viewHolder.noHeadSalary = (IMTextView) convertView.findViewById(R.id.nohead_salary);
        // The holder travels as the view's tag, so the looked-up children can be reached again
        // later without another findViewById.
        convertView.setTag(viewHolder);
        return convertView;
    }

    @Override
    public void bindView(final ChatPage chatPage, ResuinviViewHolder viewHolder, final ResuinviMessage message) {
        // A parse exception is swallowed. On a parse failure or a null result, both content layouts
        // are hidden and the method returns, so no earlier invite's data or click target remains.
        IMInviteVo jobInviteOrderVo = null;
        try{
            jobInviteOrderVo = BusinessBehaviorProxy.getInstance().getIMIviteVo(message.getJobInviteOrderVoStr());
        }catch (Exception e){
            e.printStackTrace();
        }
        if (jobInviteOrderVo == null) {
            viewHolder.hasHeadContentLayout.setVisibility(View.GONE);
            viewHolder.noHeadContentLayout.setVisibility(View.GONE);
            return;
        }

        // Both null and "" count as empty, so an invite without an icon uses the no-head layout
        // and the head image is never loaded.
        if (TextUtils.isEmpty(jobInviteOrderVo.getUserIcon())) {

            viewHolder.hasHeadContentLayout.setVisibility(View.GONE);
            viewHolder.noHeadContentLayout.setVisibility(View.VISIBLE);

            setContentLayoutClick(chatPage, viewHolder.noHeadContentLayout, jobInviteOrderVo);
            setUsername(viewHolder.noHeadName, jobInviteOrderVo);
            setUserAge(viewHolder.noHeadAge, jobInviteOrderVo);

            setWorlExp(viewHolder.noHeadExp, jobInviteOrderVo);
            setApplyJob(viewHolder.noHeadApplyJob, jobInviteOrderVo);
            setSalary(viewHolder.noHeadSalary, jobInviteOrderVo);

        } else {

            viewHolder.hasHeadContentLayout.setVisibility(View.VISIBLE);
            viewHolder.noHeadContentLayout.setVisibility(View.GONE);

            setContentLayoutClick(chatPage, viewHolder.hasHeadContentLayout, jobInviteOrderVo);
            // The friend's source and id are the key for the cached user-info lookup; the invite's
            // own icon is only the fallback.
            setHeadImg(viewHolder.headImg, chatPage.getFriendInfo().getSource(), chatPage.getFriendInfo().getFriendMB(), jobInviteOrderVo.getUserIcon());
            setUsername(viewHolder.hasHeadName, jobInviteOrderVo);
            setUserAge(viewHolder.hasHeadAge, jobInviteOrderVo);

            setWorlExp(viewHolder.hasHeadExp, jobInviteOrderVo);
            setApplyJob(viewHolder.hasHeadApplyJob, jobInviteOrderVo);
            setSalary(viewHolder.hasHeadSalary, jobInviteOrderVo);
        }

    }

    /**
     * The pooled user's icon wins; the invite icon is used only when no pooled info exists or its
     * icon is empty. Example: the pool returns "" and the invite icon is "a.png", so "a.png" is
     * loaded.
     */
    private void setHeadImg(SimpleDraweeView headImg, int source, String uid, String iVoUserIcon) {
        IMUserInfo userInfo = IMUserInfoPool.INSTANCE.getUserInfo(new IMUserToken(uid, source));

        String imgUrl = "";
        if (userInfo != null) {
            imgUrl = userInfo.getIcon();
        }

        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = iVoUserIcon;
        }

        // From bindView the fallback icon is never empty, so imgUrl is non-empty here on that
        // path.
        headImg.setImageURI(Uri.parse(imgUrl));
    }

    /**
     * Setting a listener replaces the previous one, so a row bound again sends the current invite
     * on tap, not an older one.
     */
    private void setContentLayoutClick(final ChatPage chatPage, View contentLayout, final IMInviteVo jobInviteOrderVo) {
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                IMTrace.trace(chatPage.getPageInfo(), "zcm_chat_inviteresumecard_click");
                BusinessBehaviorProxy.getInstance().setContentResuinviViewLayoutClick(chatPage, jobInviteOrderVo);
            }
        });
        // Returning false leaves the long press unconsumed, so a tap can still reach the click
        // listener.
        contentLayout.setOnLongClickListener(v -> false);
    }

    private void setUsername(IMTextView nameView, IMInviteVo jobInviteOrderVo) {
        if (StringUtils.isNotEmpty(jobInviteOrderVo.getUserName())) {
            nameView.setText(jobInviteOrderVo.getUserName());
            nameView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the name's space in the layout; the age field below
            // collapses instead.
            nameView.setVisibility(View.INVISIBLE);
        }
    }

    private void setUserAge(IMTextView ageView, IMInviteVo jobInviteOrderVo) {
        // -1 means no age. Example: 25 is shown as 25 followed by the suffix.
        if (-1 != jobInviteOrderVo.getUserAge()) {
            ageView.setText(jobInviteOrderVo.getUserAge() + "岁");
            ageView.setVisibility(View.VISIBLE);
        } else {
            ageView.setVisibility(View.GONE);
        }
    }

    private void setWorlExp(IMTextView workExpView, IMInviteVo jobInviteOrderVo) {
        String workExp = jobInviteOrderVo.getWorkExperience();
        // Empty values and the first literal hide the field. The second literal is shown as is,
        // and any other value gets the suffix appended.
        if (StringUtils.isNotEmpty(workExp)
                && !"无经验".equals(workExp)) {
            workExpView.setVisibility(View.VISIBLE);
            if ("应届生".equals(jobInviteOrderVo.getWorkExperience())) {
                workExpView.setText(jobInviteOrderVo.getWorkExperience());
            } else {
                workExpView.setText(jobInviteOrderVo.getWorkExperience() + "经验");
            }
        } else {
            workExpView.setVisibility(View.GONE);
        }
    }

    /**
     * This field is never hidden; an empty value shows fixed fallback text.
     */
    private void setApplyJob(IMTextView applyjobView, IMInviteVo jobInviteOrderVo) {
        if (StringUtils.isNotEmpty(jobInviteOrderVo.getApplyJob())) {
            applyjobView.setText("想做" + jobInviteOrderVo.getApplyJob());
        } else {
            applyjobView.setText("未知");
        }
    }

    private void setSalary(IMTextView salaryView, IMInviteVo jobInviteOrderVo) {
        if (StringUtils.isNotEmpty(jobInviteOrderVo.getSalary())) {
            salaryView.setText(jobInviteOrderVo.getSalary());
        } else {
            // An empty salary shows fixed fallback text rather than hiding the field.
            salaryView.setText("面议");
        }
    }

    @Override
    public int getViewType(ResuinviMessage message) {
        // The same type for every message, so all invite rows share one layout and can be reused
        // for one another.
        return 17;
    }
}
