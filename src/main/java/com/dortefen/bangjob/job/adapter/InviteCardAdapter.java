/*
 * Binds a list of invite order cards to sliding card views, sizes each newly inflated card to the
 * screen, and sends taps on its four action buttons to an OnCardActionListener by position.
 * getCardView inflates or reuses a view and caches its children in a Holder. setView then fills
 * them from the list entry and stores the position on each button as its tag, which onClick reads
 * back. The first card view built is measured 200 ms later, and its size and on-screen position
 * are kept for the getAdaptedCard* getters. hasFreeInviteGanji affects only cards bound after it
 * is set.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.slidingcard.SlideBaseCardAdapter;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobInviteOrderCardVo;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class InviteCardAdapter extends SlideBaseCardAdapter implements View.OnClickListener {
    /**
     * Assigned directly from the constructor argument, not copied; getCount, getItem and setView
     * read it by index at call time.
     */
    List<JobInviteOrderCardVo> dataList;
    /**
     * Null until setListener is called; until then onClick only logs.
     */
    OnCardActionListener mListener;

    /**
     * These four are filled from the first card view's layout params and screen location 200 ms
     * after it is bound; they stay 0 until then, or if that view has no layout params.
     */
    private int adaptedCardHeight;
    private int adaptedCardWidth;
    private int adaptedCardX;
    private int adaptedCardY;

    /**
     * Read only when a card with source 3 is bound, so a change shows on cards bound afterwards,
     * not on ones already on screen.
     */
    boolean hasFreeInviteGanji = false;




    /**
     * mBackView is used only by adapteHeight to read the bottom-margin dimension; if it is null, a
     * 20dp margin is used instead.
     */
    public InviteCardAdapter(Context context, List<JobInviteOrderCardVo> data, View mBackView) {
        super(context);
        this.dataList = data;
        this.mBackground = mBackView;
    }

    private View mBackground;

    /**
     * Set from the first view getCardView returns and never replaced, so the delayed size capture
     * runs once per adapter.
     */
    private View firstView;

    @Override
    protected View getCardView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        Log.d("JobInviteCardFragment", "getCardView() called with: position = [" + position + "], convertView = [" + convertView + "], parent = [" + parent + "]");

        // A new view is sized by adapteHeight for the position it was inflated for; a recycled
        // view keeps the size it already has.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_invite_card_item, parent, false);
            adapteHeight(convertView, position);
            holder = new Holder();

            holder.headIV = (SimpleDraweeView) convertView.findViewById(R.id.card_user_icon);
            holder.nameTV = (TextView) convertView.findViewById(R.id.card_user_name);
            holder.recommondTV = (TextView) convertView.findViewById(R.id.card_user_recomend);
            holder.sexIV = (ImageView) convertView.findViewById(R.id.card_user_sex);
            holder.ageTV = (TextView) convertView.findViewById(R.id.card_user_age);
            holder.yearTV = (TextView) convertView.findViewById(R.id.card_user_year);
            holder.seeTV = (TextView) convertView.findViewById(R.id.card_user_see);
            holder.applyJobTV = (TextView) convertView.findViewById(R.id.card_user_applyjob);
            holder.exprMoneyTV = (TextView) convertView.findViewById(R.id.card_user_pay);
            holder.bussAreaTV = (TextView) convertView.findViewById(R.id.card_user_bussiness);
            holder.nofitIV = (ImageView) convertView.findViewById(R.id.card_user_nofit_bt);
            holder.confirmIV = (ImageView) convertView.findViewById(R.id.card_user_confirm_bt);
            holder.inviteIV = (ImageView) convertView.findViewById(R.id.card_user_invite_bt);
            holder.allConfirmIV = (ImageView) convertView.findViewById(R.id.card_confirm_icon);
            holder.animIV = (ImageView) convertView.findViewById(R.id.anim_imageview);
            holder.redPackageIV = (ImageView) convertView.findViewById(R.id.resume_red_package_iv);
            holder.sourceIV = (ImageView) convertView.findViewById(R.id.card_user_source);
            holder.confirmTV = (TextView) convertView.findViewById(R.id.card_user_invite_tv);

            // All four buttons share this adapter as their listener, and onClick tells them apart
            // by view id.
            holder.nofitIV.setOnClickListener(this);
            holder.confirmIV.setOnClickListener(this);
            holder.inviteIV.setOnClickListener(this);
            holder.allConfirmIV.setOnClickListener(this);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Binding runs on both new and recycled views.
        setView(holder, position);

        if (firstView == null) {
            firstView = convertView;
            // The delay gives the card time to be attached and laid out before getLocationOnScreen
            // reads its position.
            firstView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams cardViewLayoutParams = firstView.getLayoutParams();
                    if (cardViewLayoutParams != null) {
                        adaptedCardHeight = cardViewLayoutParams.height;
                        adaptedCardWidth = cardViewLayoutParams.width;

                        int[] cardViewXY = new int[2];
                        firstView.getLocationOnScreen(cardViewXY);
                        adaptedCardX = cardViewXY[0];
                        adaptedCardY = cardViewXY[1];
                    }
                }
            }, 200);
        }

        return convertView;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    private void setView(Holder holder, final int position) {
        // onClick casts this tag back to an int index, so every bind stamps the current position
        // on all four buttons.
        holder.nofitIV.setTag(position);
        holder.confirmIV.setTag(position);
        holder.inviteIV.setTag(position);
        holder.allConfirmIV.setTag(position);
        // Hidden on each bind, so a recycled view does not keep a previous card's animation view
        // visible.
        holder.animIV.setVisibility(View.GONE);
        final JobInviteOrderCardVo currentVo = dataList.get(position);
        if (StringUtils.isNotEmpty(currentVo.getUserName())) {
            holder.nameTV.setText(currentVo.getUserName());
            holder.nameTV.setVisibility(View.VISIBLE);
        } else {
            holder.nameTV.setVisibility(View.INVISIBLE);
        }
        // -1 marks an unknown age, which is shown as a dash placeholder; for example, 25 shows as
        // the number followed by the age suffix.
        if (-1 != currentVo.getUserAge()) {
            holder.ageTV.setText(currentVo.getUserAge() + "岁");
            holder.ageTV.setVisibility(View.VISIBLE);
        } else {
            holder.ageTV.setText("--岁");
        }
        holder.sexIV.setVisibility(View.VISIBLE);
        // Sex chooses the badge and the default avatar. The male string gives the male badge and
        // man avatar, and the female string gives the female ones. Any other value, including
        // null, hides the badge and uses the man avatar; equals is called on the literal, so null
        // is safe here. A non-empty icon URL always takes precedence over the default avatar.
        if ("男".equals(currentVo.getUserSex())) {
            holder.sexIV.setImageResource(R.drawable.job_invite_sex_manic);
            if (StringUtils.isNotEmpty(currentVo.getUserIcon())) {
                holder.headIV.setImageURI(Uri.parse(currentVo.getUserIcon()));
            } else {
                holder.headIV.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + R.drawable.zz_art_avatar_man_invite));
            }
        } else if ("女".equals(currentVo.getUserSex())) {
            holder.sexIV.setImageResource(R.drawable.job_invite_sex_womanic);
            if (StringUtils.isNotEmpty(currentVo.getUserIcon())) {
                holder.headIV.setImageURI(Uri.parse(currentVo.getUserIcon()));
            } else {
                holder.headIV.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + R.drawable.zz_art_avatar_woman_invite));
            }
        } else {
            holder.sexIV.setVisibility(View.INVISIBLE);
            if (StringUtils.isNotEmpty(currentVo.getUserIcon())) {
                holder.headIV.setImageURI(Uri.parse(currentVo.getUserIcon()));
            } else {
                holder.headIV.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + R.drawable.zz_art_avatar_man_invite));
            }
        }
        // An empty job or salary hides the field with INVISIBLE, so it keeps its space and the
        // card layout does not shift.
        if (!StringUtils.isEmpty(currentVo.getApplyJob())) {
            holder.applyJobTV.setText(currentVo.getApplyJob());
            holder.applyJobTV.setVisibility(View.VISIBLE);
        } else {
            holder.applyJobTV.setText("");
            holder.applyJobTV.setVisibility(View.INVISIBLE);
        }
        if (!StringUtils.isEmpty(currentVo.getSalary())) {
            holder.exprMoneyTV.setText(currentVo.getSalary());
            holder.exprMoneyTV.setVisibility(View.VISIBLE);
        } else {
            holder.exprMoneyTV.setVisibility(View.INVISIBLE);
        }
        // Missing experience, reason, view count and area fall back to fixed text instead of being
        // hidden; for example, an empty view count shows as zero times.
        if (StringUtils.isNotEmpty(currentVo.getWorkExperience())) {
            holder.yearTV.setText(currentVo.getWorkExperience());
        } else {
            holder.yearTV.setText("无经验");
        }

        if (!TextUtils.isEmpty(currentVo.getReason())) {
            holder.recommondTV.setText(currentVo.getReason());
        } else {
            holder.recommondTV.setText("");
        }
        if (!TextUtils.isEmpty(currentVo.getSeetimes())) {
            holder.seeTV.setText(currentVo.getSeetimes() + "次");
        } else {
            holder.seeTV.setText("0次");
        }
        if (!TextUtils.isEmpty(currentVo.getIdcity())) {
            holder.bussAreaTV.setText(currentVo.getIdcity());
        } else {
            holder.bussAreaTV.setText("--");
        }


        // Source 3 gets its own badge, and it is the only case where hasFreeInviteGanji can switch
        // the label to the free-invite string. Every other source value gets the other badge and
        // the plain invite label.
        if (currentVo.getSource() == 3) {//赶集
            holder.sourceIV.setImageResource(R.drawable.from_ganjiwang);

            if (hasFreeInviteGanji) {
                holder.confirmTV.setText(R.string.free_invite);
            } else {
                holder.confirmTV.setText(R.string.invite);
            }

        } else {//58
            holder.sourceIV.setImageResource(R.drawable.from_58tongcheng);
            holder.confirmTV.setText(R.string.invite);
        }

        // The source value is stored as an Integer tag on the label; nothing in this class reads
        // it back.
        holder.confirmTV.setTag(currentVo.getSource());

    }

    /**
     * 卡片高度适配
     */
    private void adapteHeight(View view, int position) {
        // Height is 78% of screen height minus a bottom margin. Width is 0.666 of that height,
        // narrowed further on screens slimmer than 9:16. For 1080x1920 with a 60px margin: height
        // = 1497 - 60 = 1437, and width is about 957; the ratio 0.5625 equals 9/16, so no
        // narrowing applies. For 1080x2340: height = 1825 - 60 = 1765, width is 1175 scaled by
        // 0.4615/0.5625, which gives about 964.
        int displayWidth = DensityUtil.gettDisplayWidth(getContext());
        int displayHeight = DensityUtil.gettDisplayHeight(getContext());
        double proportion = (double) displayWidth / displayHeight;
        double standardConstant = (double) 9 / 16;//16:9的屏幕尺寸

        int cardHeight = (int) (0.78f * displayHeight);//卡片的高度是屏幕高度的0.78
        int bottomMarginHeight = 0;//卡片底部预留的高度
        // The margin comes from the dimension resource, read through the back view's resources;
        // without a back view it falls back to 20dp converted to pixels.
        if (mBackground != null && mBackground.getContext() != null) {
            bottomMarginHeight = mBackground.getResources().getDimensionPixelSize(R.dimen.cm_invite_card_bottom_margin);
        } else {
            bottomMarginHeight = DensityUtil.dip2px(getContext(), 20f);
        }

        // The view was inflated with a parent, so it already has layout params; they are edited in
        // place and take effect at layout.
        ViewGroup.LayoutParams cardLpg = (view).getLayoutParams();
        cardHeight -= bottomMarginHeight;

        //以宽：高＝9：16为标准，更窄的屏幕按实际宽高比等比缩小卡片的宽度
        double cardWidth = (double) cardHeight * 0.666f;//卡片宽：高 约为 ２：３
        if (proportion < standardConstant) {
            cardWidth *= proportion / standardConstant;
        }
        // Each later position adds 15px of height; for example, position 2 adds 30px.
        cardLpg.height = cardHeight + 15 * position;
        cardLpg.width = (int) cardWidth;

        Logger.d(InviteCardAdapter.class.getSimpleName(), "[height==" + cardHeight + ",width==" + cardWidth + "] ====" + position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onClick(View v) {
        // The click is reported to WmdaAgent first, whatever the state of the tag and the
        // listener.
        WmdaAgent.onViewClick(v);
        Object tag = v.getTag();
        if (tag != null && mListener != null) {
            // The tag is the Integer position set in setView, and the switch maps each button id
            // to one listener method.
            int index = (int) tag;
            switch (v.getId()) {
                case R.id.card_user_nofit_bt:
                    mListener.onNofitClick(index);
                    break;
                case R.id.card_user_confirm_bt:
                    mListener.onConfirmClick(index);
                    break;
                case R.id.card_user_invite_bt:
                    mListener.onInviteClick(index);
                    break;
                case R.id.card_confirm_icon:
                    mListener.onAllConfirmClick(index);
                    break;
                default:
                    break;
            }
        } else {
            Logger.td("lihua", "onClick:getTag==null ");
        }
    }

    /**
     * Child views are found once at inflate and kept as the card view's tag, so rebinding skips
     * findViewById.
     */
    public class Holder {
        TextView nameTV;//姓名
        TextView recommondTV;//推荐说
        TextView ageTV;//年龄
        ImageView sexIV;//性别
        TextView yearTV;//年限
        TextView seeTV;//浏览
        TextView applyJobTV;//申请职业
        TextView exprMoneyTV;//期望薪资
        TextView bussAreaTV;//商圈 地点
        ImageView nofitIV;//不合适
        ImageView confirmIV;
        ImageView inviteIV;

        TextView confirmTV;
        SimpleDraweeView headIV;//头像

        ImageView allConfirmIV;
        ImageView animIV;
        ImageView redPackageIV;
        ImageView sourceIV;
    }

    /**
     * This returns 0 until the delayed capture in getCardView has run; the same holds for the
     * width, X and Y getters.
     */
    public int getAdaptedCardHeight() {
        return adaptedCardHeight;
    }

    public int getAdaptedCardWidth() {
        return adaptedCardWidth;
    }

    public int getAdaptedCardX() {
        return adaptedCardX;
    }

    public int getAdaptedCardY() {
        return adaptedCardY;
    }

    /**
     * Affects only cards bound after this call.
     */
    public void hasFreeInviteGanji(boolean hasFreeInviteGanji) {
        this.hasFreeInviteGanji = hasFreeInviteGanji;
    }

    public void setListener(OnCardActionListener listener) {
        this.mListener = listener;
    }

    public interface OnCardActionListener {
        void onNofitClick(int index);

        void onConfirmClick(int index);

        void onInviteClick(int index);

        void onAllConfirmClick(int index);
    }
}
