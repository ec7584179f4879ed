/*
 * Adapts recommended talent resumes into chat-detail cards in a RecyclerView and exposes the same
 * list to exposure tracking through ItemsProvider. Each FindTalentHolder fills its card in onBind
 * from one ResumeListDTO: avatar, name, a joined profile line, advantage chips, resume tags,
 * desire text, wanted area and category, salary and the button label. A tap on the card goes to
 * onItemClick, and a tap on the button goes to onBtnClick with the bound position, both through
 * the listener given to the constructor. Views that onBind adds are removed at the start of each
 * bind, because holders are reused.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.flowabletaglayout.JobFlowLayout;
import com.dortefen.bangbang.uicomponents.utils.DrawableGetUtil;
import com.dortefen.bangjob.R;
import com.dortefen.zpb.resume.util.SafeOperateUtil;
import com.dortefen.bangjob.job.font.FontManager;
import com.dortefen.zpb.resume.search.bean.ZpbResumeTagItem;
import com.dortefen.bangjob.job.vo.TalentRecommendVo;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.protoconfig.module.jobresume.ExposureBaseItem;
import com.dortefen.client.framework.utils.CollectionUtils;
import com.dortefen.client.framework.utils.exposure.scroll.ItemsProvider;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.hrg.zpwidgets.ShapeTextView;

import java.util.List;

public class JobTalentRecommendAdapter extends BaseRecyclerAdapter<TalentRecommendVo.ResumeListDTO> implements ItemsProvider {

    /**
     * Passed to every holder at creation. It may be null, in which case taps do nothing.
     */
    private OnTalentItemClickListener mOnTalentItemClickListener;

    public JobTalentRecommendAdapter(PageInfo pageInfo, Context context, List resultList, OnTalentItemClickListener onViewItemClickListener) {
        super(pageInfo, context, resultList);
        mOnTalentItemClickListener = onViewItemClickListener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_detail_talent_card, parent, false);
        return new FindTalentHolder(cardView, mOnTalentItemClickListener);
    }

    /**
     * Callbacks for a whole-card tap and for the chat button. The button callback also gets the
     * position the card was bound at.
     */
    public interface OnTalentItemClickListener {

        void onItemClick(TalentRecommendVo.ResumeListDTO vo);

        void onBtnClick(TalentRecommendVo.ResumeListDTO vo, int position);
    }

    /**
     * Lets exposure tracking read an item by position, and returns null when the data is empty.
     */
    @Override
    public ExposureBaseItem getListItem(int position) {
        if (!CollectionUtils.isEmpty(mData)) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * Item count reported to exposure tracking, read from the same data list as getListItem.
     */
    @Override
    public int listItemSize() {
        return mData.size();
    }

    /**
     * 猜你想找人才
     */
    static class FindTalentHolder extends BaseViewHolder<TalentRecommendVo.ResumeListDTO> {

        /**
         * Context of the item view, used to build the advantage chips.
         */
        Context context;

        private final ConstraintLayout mCardLayout;
        private final ImageView mCancel;
        private final SimpleDraweeView simHeart;
        private final TextView tvName;
        private final JobFlowLayout resumeTagContent;
        private final TextView tvPersonalBrief;

        private final LinearLayout jobFlowContent;

        private final TextView tvDesire;
        private final TextView tvResumeFind;
        private final TextView tvResumeBrief;
        private final TextView tvResumeSalary;

        private final ShapeTextView wbBtnChat;
        private final OnTalentItemClickListener onViewItemClickListener;


        /**
         * Looks up every card view once, so onBind only sets content.
         */
        FindTalentHolder(@NonNull View itemView, OnTalentItemClickListener onViewItemClickListener) {
            super(itemView);

            context = itemView.getContext();
            this.onViewItemClickListener = onViewItemClickListener;
            mCardLayout = itemView.findViewById(R.id.cl_find_talent_item_card_layout);
            mCancel = itemView.findViewById(R.id.iv_find_talent_item_cancel);
            simHeart = itemView.findViewById(R.id.sim_heart);
            tvName = itemView.findViewById(R.id.tv_name);
            resumeTagContent = itemView.findViewById(R.id.resume_tag_layout);
            tvPersonalBrief = itemView.findViewById(R.id.tv_personal_brief);

            jobFlowContent = itemView.findViewById(R.id.job_flow_content);

            tvDesire = itemView.findViewById(R.id.tv_desire);
            tvResumeFind = itemView.findViewById(R.id.tv_resume_find);
            tvResumeBrief = itemView.findViewById(R.id.tv_resume_brief);
            tvResumeSalary = itemView.findViewById(R.id.tv_resume_salary);
            wbBtnChat = itemView.findViewById(R.id.wb_btn_chat);
        }

        @Override
        public void onBind(final TalentRecommendVo.ResumeListDTO vo, int position) {
            super.onBind(data, position);

            // The avatar and name are set on every bind, replacing whatever a reused card showed.
            simHeart.setImageURI(vo.image);

            // 设置人才姓名
            FontManager.getInstance().setCustomFontText(vo.fontKey, tvName, vo.name);

            // 设置基本信息
            StringBuilder personalBrief = new StringBuilder();
            // The profile line joins age, sex, experience and education with " | ", adding the
            // separator only after some text already exists. For example, age "25", sex 0 and
            // experience "1-3" with no education give "25 | 男 | 1-3".
            if (!TextUtils.isEmpty(vo.age)) {
                personalBrief.append(vo.age);
            }
            // A sex of -1 leaves sex out, 0 shows 男, and any other value shows 女.
            if (-1 != vo.sex) {
                if (!TextUtils.isEmpty(personalBrief)) {
                    personalBrief.append(" | ");
                }
                personalBrief.append(vo.sex == 0 ? "男" : "女");
            }
            if (!TextUtils.isEmpty(vo.experience)) {
                if (!TextUtils.isEmpty(personalBrief)) {
                    personalBrief.append(" | ");
                }
                personalBrief.append(vo.experience);
            }
            if (!TextUtils.isEmpty(vo.educational)) {
                if (!TextUtils.isEmpty(personalBrief)) {
                    personalBrief.append(" | ");
                }
                personalBrief.append(vo.educational);
            }
            FontManager.getInstance().setCustomFontText(vo.fontKey, tvPersonalBrief, personalBrief.toString());

            // 优势 advantage
            jobFlowContent.removeAllViews();
            // Advantage chips are rebuilt from scratch on each bind, and an empty list hides the
            // row.
            if (CollectionUtils.isEmpty(vo.advantage)) {
                jobFlowContent.setVisibility(View.GONE);
            } else {
                jobFlowContent.setVisibility(View.VISIBLE);
                List<String> list = vo.advantage;
                if (list.size() > 0) {
                    jobFlowContent.setVisibility(View.VISIBLE);
                    int sideMargin = ScreenUtils.dp2px(8);

                    for (String tag : list) {
                        TextView textView = new TextView(context);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        textView.setText(tag);
                        textView.setLines(1);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setTextColor(context.getResources().getColor(R.color.jobb_font_d2_color));
                        textView.setBackground(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.zpb_job_rc_bg_f1f1f1, null));
                        textView.setPadding(ScreenUtils.dp2px(4),
                                ScreenUtils.dp2px(2),
                                ScreenUtils.dp2px(4),
                                ScreenUtils.dp2px(2));
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.rightMargin = sideMargin;
                        jobFlowContent.addView(textView, params);
                    }
                } else {
                    jobFlowContent.setVisibility(View.GONE);
                }
            }

            // 简历标签：图片标签与渐变背景文字标签
            resumeTagContent.removeAllViews();
            // Resume tags come in two kinds. An item with no type, or with incomplete fields for
            // its kind, adds nothing, and the loop goes on to the next.
            if (CollectionUtils.isEmpty(vo.showTagList)) {
                resumeTagContent.setVisibility(View.GONE);
            } else {
                resumeTagContent.setVisibility(View.VISIBLE);
                for (ZpbResumeTagItem item : vo.showTagList) {
                    if (item == null || TextUtils.isEmpty(item.getType())) {
                        continue;
                    }
                    // Type "1" with an image URL becomes an image 17dp high whose width wraps its
                    // content.
                    if ("1".equals(item.getType()) && !TextUtils.isEmpty(item.getImgUrl())) {
                        SimpleDraweeView draweeView = new SimpleDraweeView(itemView.getContext());
                        draweeView.setImageURI(item.getImgUrl());
                        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(17f));
                        resumeTagContent.addView(draweeView, lp);
                    } else if ("2".equals(item.getType())
                            && !TextUtils.isEmpty(item.getBgStartColor()) && !TextUtils.isEmpty(item.getBgEndColor())
                            && !TextUtils.isEmpty(item.getBorderColor())
                            && !TextUtils.isEmpty(item.getTextColor()) && !TextUtils.isEmpty(item.getText())) {
                        // Type "2" needs all five fields. It becomes 11sp single-line text on a
                        // background built from the two background colors, left to right, and the
                        // border color, using the 1dp and 0.5dp sizes given to DrawableGetUtil.
                        TextView textView = new TextView(itemView.getContext());
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
                        textView.setText(item.getText());
                        textView.setLines(1);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setTextColor(SafeOperateUtil.parseColor(item.getTextColor()));

                        Drawable tagDrawable = DrawableGetUtil.getGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, ScreenUtils.dp2px(1f),
                                new int[]{SafeOperateUtil.parseColor(item.getBgStartColor()), SafeOperateUtil.parseColor(item.getBgEndColor())},
                                ScreenUtils.dp2px(0.5f),
                                SafeOperateUtil.parseColor(item.getBorderColor()));
                        textView.setBackground(tagDrawable);

                        textView.setPadding(ScreenUtils.dp2px(3f), ScreenUtils.dp2px(1f),
                                ScreenUtils.dp2px(3f), ScreenUtils.dp2px(1f));
                        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(17f));
                        resumeTagContent.addView(textView, lp);
                    }
                }
            }

            // 想找/意向
            if (TextUtils.isEmpty(vo.letter)) {
                // Desire text is shown only when letter is non-empty, and is hidden otherwise so a
                // reused card drops an old value.
                tvDesire.setVisibility(View.GONE);
            } else {
                tvDesire.setVisibility(View.VISIBLE);
                tvDesire.setText(vo.letter);
            }
            // 城市，工作类别
            StringBuilder resumeBrief = new StringBuilder();
            // Area and category are joined like the profile line. Area "X" and category "Y" give
            // "X | Y", and either one alone is shown without a separator.
            if (!TextUtils.isEmpty(vo.targetArea)) {
                resumeBrief.append(vo.targetArea);
            }
            if (!TextUtils.isEmpty(vo.targetCate)) {
                if (!TextUtils.isEmpty(resumeBrief)) {
                    resumeBrief.append(" | ");
                }
                resumeBrief.append(vo.targetCate);
            }

            // The "想找 " label and the joined text are shown or hidden together, so the label never
            // appears without content.
            if (!TextUtils.isEmpty(resumeBrief)) {
                tvResumeFind.setVisibility(View.VISIBLE);
                tvResumeBrief.setVisibility(View.VISIBLE);
                FontManager.getInstance().setCustomFontText(vo.fontKey, tvResumeFind, "想找 ");
                FontManager.getInstance().setCustomFontText(vo.fontKey, tvResumeBrief, resumeBrief.toString().trim());
                // Only the joined brief gets fake bold through its paint, and the label is left as
                // it is.
                tvResumeBrief.getPaint().setFakeBoldText(true);
            } else {
                tvResumeFind.setVisibility(View.GONE);
                tvResumeBrief.setVisibility(View.GONE);
            }
            // 工资要求
            StringBuilder resumeSalary = new StringBuilder();
            // The leading " | " is added only when the area/category text exists. For example, a
            // brief plus salary "5000" gives " | 5000", while salary alone gives "5000". An empty
            // targetSalary writes an empty salary, so a recycled card keeps no earlier one.
            if (!TextUtils.isEmpty(vo.targetSalary)) {
                if (!TextUtils.isEmpty(resumeBrief)) {
                    resumeSalary.append(" | ");
                }
                resumeSalary.append(vo.targetSalary);
            }
            // The salary text is set even when empty, so its view is never hidden and shows
            // nothing when the salary is missing.
            FontManager.getInstance().setCustomFontText(vo.fontKey, tvResumeSalary, resumeSalary.toString());

            // Click listeners are set again on each bind so they capture the current vo rather
            // than the one a reused card held before.
            itemView.setOnClickListener(view -> {
                if (onViewItemClickListener != null) {
                    onViewItemClickListener.onItemClick(vo);
                }
            });
            // isInvite picks the button label: true shows 继续沟通 and false shows 打招呼.
            if (vo.isInvite) {
                wbBtnChat.setText("继续沟通");
            } else {
                wbBtnChat.setText("打招呼");
            }

            // The position passed on is the one given to this bind, which lets the listener find
            // the card in the adapter.
            wbBtnChat.setOnClickListener(view -> {
                if (onViewItemClickListener != null) {
                    onViewItemClickListener.onBtnClick(vo, position);
                }
            });
        }
    }
}
