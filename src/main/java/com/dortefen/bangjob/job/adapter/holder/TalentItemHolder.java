/*
 * Binds one job-seeker card: avatar, real-name badge, display tags, name, a dot-joined line of
 * personal details, a job-wish line, self-evaluation, skill labels and job-preference labels. The
 * constructor looks up every view once inside the given parent view and hooks the optional invite
 * click listener; bindHolderData then fills the views from a JobInviteOrderVo and stores that
 * object on the invite button's tag for the listener to read. Label rows are rebuilt on each bind:
 * addPreferencesLabels and addSkillLabels clear their group first, while addLabels only appends. A
 * null data object leaves every view as it was.
 */
package com.dortefen.bangjob.job.adapter.holder;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroupSingleLine;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.helper.ResumeShowTagsHelper;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.view.widgets.IMUserNameTv;
import com.dortefen.hrg.utils.log.Logger;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class TalentItemHolder {

    /**
     * Log tag for the debug message written when setting the self-evaluation text throws.
     */
    public static final String TAG = TalentItemHolder.class.getSimpleName();
    private SimpleDraweeView userIcon;  //求职者头像
    private IMImageView resumeRealNameIv;   //实名认证区域
    private IMUserNameTv userName;  //求职者姓名
    private IMTextView userExperience;  //个人基本信息，第一行
    private TextView tvWant;  //求职期望，第二行
    private IMAutoBreakViewGroupSingleLine viewProfessional;  //求职者技能标签（专业技能和个人优势）
    private IMAutoBreakViewGroupSingleLine viewSearchExpectations;  //求职期望标签
    private IMTextView tvEvaluation;  //自我评价
    private IMTextView resumeInvite;  //邀请按钮
    /**
     * Inflater and item view build the label views; the item view is only passed as the inflation
     * parent for layout parameters, the labels are not attached to it.
     */
    private LayoutInflater mInflater;
    private ViewGroup mItemView;
    private Context mContext;
    private IMAutoBreakViewGroupSingleLine tagsGroup;
    private ResumeShowTagsHelper tagsHelper;

    /**
     * Created on first use and reused for every later bind of this holder.
     */
    private ResumeShowTagsHelper getTagsHelper() {
        if (tagsHelper == null) {
            tagsHelper = new ResumeShowTagsHelper();
        }
        return tagsHelper;
    }

    /**
     * parentView supplies both the context and all child views; a null listener leaves the invite
     * button with no click handler.
     */
    public TalentItemHolder(View parentView, ViewGroup itemView,View.OnClickListener onInviteClickListener) {
        mContext = parentView.getContext();
        mItemView = itemView;
        mInflater = LayoutInflater.from(mContext);
        userIcon = (SimpleDraweeView) parentView.findViewById(R.id.user_icon);
        resumeRealNameIv = (IMImageView) parentView.findViewById(R.id.resume_real_name_iv);
        userName = (IMUserNameTv) parentView.findViewById(R.id.user_name);
        userExperience = (IMTextView) parentView.findViewById(R.id.user_experience);
        tvWant = (TextView) parentView.findViewById(R.id.tv_want);
        viewProfessional = (IMAutoBreakViewGroupSingleLine) parentView.findViewById(R.id.view_professional);
        viewSearchExpectations = (IMAutoBreakViewGroupSingleLine) parentView.findViewById(R.id.view_search_expectations);
        tvEvaluation = (IMTextView) parentView.findViewById(R.id.tv_evaluation);
        resumeInvite = (IMTextView) parentView.findViewById(R.id.resume_invite);
        tagsGroup  = (IMAutoBreakViewGroupSingleLine)parentView.findViewById(R.id.tags_group);
        if (onInviteClickListener != null){
            resumeInvite.setOnClickListener(onInviteClickListener);
        }
    }


    public void bindHolderData(final JobInviteOrderVo data, TalentItemHolder holderData, int position) {
        if (data != null) {
            if (StringUtils.isNotEmpty(data.getUserIcon())) {
                holderData.userIcon.setImageURI(Uri.parse(data.getUserIcon()));
            } else {
                holderData.userIcon.setImageURI(Uri.parse("res://com.dortefen.bangjob/2131233672"));
            }
            // 实名认证显示
            if (data.isUserAuthName == 1){
                // The badge appears only when isUserAuthName equals 1; every other value takes the
                // GONE branch.
                holderData.resumeRealNameIv.setVisibility(View.VISIBLE);
            }else {
                holderData.resumeRealNameIv.setVisibility(View.GONE);
            }
            // The display tags are handed to the shared helper on every bind, whatever showTags
            // holds.
            getTagsHelper().addShowTags(mContext,holderData.tagsGroup,data.showTags);//加载展示标签
            // Watched and unwatched seekers get two different fixed colors; both branches set one
            // so a recycled card never keeps the previous color.
            if(data.isWatched){
                holderData.userName.setTextColor(Color.parseColor("#566373"));
            }else {
                holderData.userName.setTextColor(Color.parseColor("#E6000000"));
            }
            Docker.getGlobalVisitor().getFontManager().setCustomFontText(data.getFontKey(), holderData.userName,data.getUserName());
            //个人信息
            if(data.isWatched){
                holderData.userExperience.setTextColor(Color.parseColor("#566373"));
            }else {
                holderData.userExperience.setTextColor(Color.parseColor("#E6000000"));
            }
            // Parts are joined with "·"; missing age and experience get placeholders while missing
            // education and status are left out. Example: sex 男, age "25", no experience,
            // education 本科 gives "男·25岁·无经验·本科".
            StringBuilder userExperienceSb = new StringBuilder();
            //个人性别
            if (TextUtils.equals("男", data.getUserSex())) {
                userExperienceSb.append("男");
            }else if (TextUtils.equals("女", data.getUserSex())) {
                userExperienceSb.append("女");
            }
            if (StringUtils.isNotEmpty(data.getAgeStr())) {
                userExperienceSb.append("·");
                userExperienceSb.append(data.getAgeStr());
                userExperienceSb.append("岁");
            }else{
                userExperienceSb.append("·");
                userExperienceSb.append("未知");
            }
            if (StringUtils.isNotEmpty(data.getWorkExperience())) {
                userExperienceSb.append("·");
                userExperienceSb.append(data.getWorkExperience());
            }else {
                userExperienceSb.append("·");
                userExperienceSb.append("无经验");
            }
            if (StringUtils.isNotEmpty(data.getEducational())) {
                userExperienceSb.append("·");
                userExperienceSb.append(data.getEducational());
            }
            if (StringUtils.isNotEmpty(data.getJobSeekerStatus())) {
                userExperienceSb.append("·");
                userExperienceSb.append(data.getJobSeekerStatus());
            }
            if (!TextUtils.isEmpty(userExperienceSb)) {
                userExperience.setVisibility(View.VISIBLE);
                Docker.getGlobalVisitor().getFontManager().setCustomFontText(data.getFontKey(), userExperience, userExperienceSb.toString());
            } else {
                userExperience.setVisibility(View.GONE);
            }
            //求职期望显示
            StringBuilder viewSearchTv = new StringBuilder();
            // Business, job and salary are joined with spaces, and the "想找 " prefix is added only
            // when something was collected; 餐饮, 厨师 and 5000 give "想找 餐饮 厨师 5000".
            if(StringUtils.isNotEmpty(data.getBusiness())){
                viewSearchTv.append(data.getBusiness());
            }
            if (!StringUtils.isEmpty(data.getApplyJob())) {
                viewSearchTv.append(" ");
                viewSearchTv.append(data.getApplyJob());
            }
            if (!StringUtils.isEmpty(data.getSalary())) {
                viewSearchTv.append(" ");
                viewSearchTv.append(data.getSalary());
            }
            if (TextUtils.isEmpty(viewSearchTv)) {
                tvWant.setVisibility(View.GONE);
            } else {
                tvWant.setVisibility(View.VISIBLE);
                viewSearchTv.insert(0,  "想找 ");
                Docker.getGlobalVisitor().getFontManager().setCustomFontText(data.getFontKey(), tvWant, viewSearchTv.toString());
            }

            //邀请按钮信息
            holderData.resumeInvite.setTag(data);
            // 自我评价
            if (StringUtils.isNotEmpty(data.getSelfEvaluation())) {
                holderData.tvEvaluation.setVisibility(View.VISIBLE);
                // A failure while setting the text is logged at debug level and swallowed, leaving
                // the view visible.
                try{
                    holderData.tvEvaluation.setText(data.getSelfEvaluation());
                }catch (Exception e){
                    Logger.d(TAG, e.getMessage());
                }

            } else {
                holderData.tvEvaluation.setVisibility(View.GONE);
            }
            //技能标签
            if(data.advantages != null){
                // The structured advantages list wins; the comma-separated strings are used only
                // when that list is null.
                this.addSkillLabels(holderData.viewProfessional,data);
            } else {
                StringBuilder viewEvaluateTv = new StringBuilder();
                //专业技能
                if (StringUtils.isNotEmpty(data.getProfessionalAdvantage())) {
                    // The trailing comma separates the two sources; String.split drops a trailing
                    // empty piece, so professional "A,B" alone yields labels A and B, and adding
                    // personal "C" yields A, B and C.
                    viewEvaluateTv.append(data.getProfessionalAdvantage()).append(",");
                }

                //个人优势
                if (StringUtils.isNotEmpty(data.getPersonalAdvantage())) {
                    viewEvaluateTv.append(data.getPersonalAdvantage());
                }
                if (StringUtils.isNotEmpty(viewEvaluateTv.toString())) {
                    String[] ss = viewEvaluateTv.toString().split(",");
                    List<String> list = Arrays.asList(ss);
                    // Cleared here because addLabels only appends.
                    holderData.viewProfessional.removeAllViews();
                    addLabels(holderData.viewProfessional, list);
                } else {
                    // Hidden only when both strings are empty.
                    holderData.viewProfessional.setVisibility(View.GONE);
                }
            }
            //求职期望
            addPreferencesLabels(holderData.viewSearchExpectations,data);
        }

    }

    /**
     * 求职期望标签
     */
    private void addPreferencesLabels(ViewGroup viewGroup,JobInviteOrderVo vo){
        // Rebuilds the group from scratch: one heading label, then one label per preference, all
        // from the same layout; a null or empty list hides the group.
        List<JobInviteOrderVo.Preferences> list = vo.preferences;
        viewGroup.removeAllViews();
        if (null != list && list.size() > 0) {
            View decorView = mInflater.inflate(R.layout.job_preferences_item_label_view_v2, mItemView, false);
            TextView decorTextView = (TextView) decorView.findViewById(R.id.label_text);
            decorTextView.setText("求职期望：");
            viewGroup.addView(decorView);
            for (int i = 0; i < list.size(); i++) {
                JobInviteOrderVo.Preferences skillTab = list.get(i);
                View skillView = mInflater.inflate(R.layout.job_preferences_item_label_view_v2, mItemView, false);
                if (null != skillView) {
                    // 冒号后超过6个字符时截断并追加省略号
                    String text = skillTab.propertyName;
                    // Only an ASCII colon triggers the cut, which keeps the colon plus 6 following
                    // characters. Example: "A:1234567" (9 chars, colon at index 1) is longer than
                    // 8, so it becomes "A:123456..."; "A:123456" is kept whole.
                    if (text.contains(":")) {
                        int colonIndex = text.indexOf(":");
                        if (text.length() > colonIndex + 7) {
                            text = text.substring(0, colonIndex + 7) + "...";
                        }
                    }
                    TextView textView = (TextView) skillView.findViewById(R.id.label_text);
                    textView.setText(text);
                    viewGroup.addView(skillView);
                }
            }

            viewGroup.setVisibility(View.VISIBLE);
        } else {
            viewGroup.setVisibility(View.GONE);
        }
    }

    /**
     * 求职者技能标签（专业技能和个人优势）
     */
    private void addSkillLabels(ViewGroup viewGroup,JobInviteOrderVo vo) {
        List<JobInviteOrderVo.SkillTab> list = vo.advantages;
        viewGroup.removeAllViews();
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                JobInviteOrderVo.SkillTab skillTab = list.get(i);
                // A support array marks a certified skill: it is shown with the skill layout only
                // if some entry equals "1", and showing it sets isSkillCert to 1 on the data
                // object itself.
                if(skillTab.support != null ){
                    boolean win = false;
                    for (int j = 0; j<skillTab.support.length;j++) {
                        if ("1".equals(skillTab.support[j])){
                            win = true;
                            break;
                        }
                    }
                    if(win) {
                        View skillView = mInflater.inflate(R.layout.job_nearby_list_skill_label_v2, mItemView, false);
                        if(null != skillView) {
                            IMTextView textView = (IMTextView) skillView.findViewById(R.id.skill_label_text);
                            textView.setText(skillTab.propertyName);
                            viewGroup.addView(skillView);
                            vo.isSkillCert=1;
                        }

                    }
                } else {
                    // Tabs without a support array are always shown with the plain label layout.
                    View skillView = mInflater.inflate(R.layout.job_invite_item_label_view_v2, mItemView, false);
                    if (null != skillView) {
                        TextView textView = (TextView) skillView.findViewById(R.id.label_text);
                        textView.setText(skillTab.propertyName);
                        viewGroup.addView(skillView);
                    }
                }
            }
            //个人优势
            if (StringUtils.isNotEmpty(vo.getPersonalAdvantage())) {
                // Personal advantages are split on commas and appended as plain labels after the
                // tabs.
                String personalAdvantage = vo.getPersonalAdvantage();
                String[] ss = personalAdvantage.split(",");
                List<String> componentAdvantages = Arrays.asList(ss);
                addLabels(viewGroup, componentAdvantages);
            }

            // Set from the final child count so the group hides when every tab was filtered out
            // and no advantage labels were added.
            viewGroup.setVisibility(viewGroup.getChildCount() ==0? View.GONE:View.VISIBLE);
        } else {
            viewGroup.setVisibility(View.GONE);
        }

    }

    /**
     * 添加技能标签
     */
    private void addLabels(ViewGroup viewGroup, List<String> list) {
        // Appends to the group without clearing it; null or empty labels are skipped, and an empty or null list
        // leaves the group's visibility unchanged.
        if (null != list && list.size() > 0) {
            Iterator<String> iterator = list.iterator();
            while (iterator.hasNext()) {
                String label = iterator.next();
                // Empty pieces, such as the middle one in "A,,B", get no label.
                if (StringUtils.isNotEmpty(label)) {
                    View view = mInflater.inflate(R.layout.job_invite_item_label_view_v2, mItemView, false);
                    if (null != view) {
                        TextView textView = (TextView) view.findViewById(R.id.label_text);
                        textView.setText(label);
                        viewGroup.addView(view);
                    }
                }
            }

            viewGroup.setVisibility(viewGroup.getChildCount()==0?View.GONE:View.VISIBLE);
        }
    }

}
