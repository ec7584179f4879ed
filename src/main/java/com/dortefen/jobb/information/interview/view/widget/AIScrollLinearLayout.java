/*
 * Shows a time-synced transcript of question entries in a vertically scrolling view. It highlights
 * and centres the entry that matches the playback time. onLrcLoaded inflates one LrcHolder row per
 * entry into a single vertical LinearLayout, framed by blank header and footer views of height
 * mOffset. updateTime maps a playback time to an entry with findShowLine and then calls scrollToX.
 * scrollToX sums child heights to get a scroll target and restyles every holder's user text. Child
 * index i always holds entry i - 1, because the header sits at index 0, so every conversion
 * between the two adds or subtracts one.
 */
package com.dortefen.jobb.information.interview.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.permission.PrintStreamProxy;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.jobb.information.R;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoLrc;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoLrcDialogue;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoPlayerVo;
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AIScrollLinearLayout extends ScrollView {

    //居中偏移量（头尾空行的高度）
    private float mOffset;
    //歌词列表数据
    private List<AIVideoLrc> mLrcEntryList = new ArrayList<>();
    //当前播放的行
    private int mCurrentLine = -1;

    /**
     * One holder per entry, in list order, so holder i is entry i and child i + 1.
     */
    List<LrcHolder> lrcHolders = new ArrayList<>();
    /**
     * Scroll position targeted by the last programmatic scroll. updateTime compares against
     * it to tell whether the view has moved since.
     */
    int scrollY = 0;

    LayoutInflater inflater;
    /**
     * The only direct child of the ScrollView; header, rows and footer are all added here.
     */
    LinearLayout linearLayout;
    /**
     * Read only when rows are bound, so setting it after onLrcLoaded does not change avatars that
     * are already shown.
     */
    private AIVideoPlayerVo videoPlayerVo;

    public AIScrollLinearLayout(Context context) {
        this(context, null);
    }

    public AIScrollLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);

        // ScrollView accepts a single direct child, so every row is stacked inside this vertical
        // container.
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        addView(linearLayout);

        setSmoothScrollingEnabled(true);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    //添加空行
    private void addHeaderAndFooter() {
        TextView viewHeader = new TextView(getContext());
        viewHeader.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout.LayoutParams paramsHeader = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, (int) mOffset);
        // Index 0 puts the header before all rows, which shifts each entry to child index entry +
        // 1.
        linearLayout.addView(viewHeader, 0, paramsHeader);

        TextView viewFooter = new TextView(getContext());
        viewFooter.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams paramsFooter = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, (int) mOffset);
        linearLayout.addView(viewFooter, linearLayout.getChildCount(), paramsFooter);
    }

    /**
     * Binary search for the last entry whose startTime is <= time, assuming startTime ascends. For
     * starts 0, 20, 40, 60, 80 and time 45, middle 2 has start 40 <= 45 and the next start 60 >
     * 45, so it returns 2. If time is before the first start, right drops below left and the
     * method falls through to 0.
     */
    public static int findShowLine(List<AIVideoLrc> mLrcEntryList, long time) {
        int left = 0;
        int right = mLrcEntryList.size();

        while (left <= right) {
            int middle = (left + right) / 2;
            if (time < mLrcEntryList.get(middle).startTime) {
                right = middle - 1;
            } else {
                if ((middle + 1) >= mLrcEntryList.size() || time < mLrcEntryList.get(middle + 1).startTime) {
                    return middle;
                }
                left = middle + 1;
            }
        }

        return 0;
    }

    /**
     * 顺序查找当前时间应该显示的行数(最后一个 <= time 的位置)
     */
    public static int searchShowLine(List<AIVideoLrc> mLrcEntryList, long time) {
        // Linear version of the same lookup: it keeps the last index whose start is <= time and
        // stops at the first larger start. An empty list or a time before the first start gives 0.
        int currentLine = 0;
        for (int i = 0; i < mLrcEntryList.size(); i++) {
            long timeN = mLrcEntryList.get(i).startTime;
            if (time >= timeN) {
                currentLine = i;
            }
            if (time < timeN) {
                return currentLine;
            }
        }
        return currentLine;
    }

    /**
     * 测试数据，总长100时各行起始: 0 20 40 60 80
     */
    public static List<AIVideoLrc> generateTest(long duration) {
        java.util.List<AIVideoLrc> aiVideoLrcs = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            AIVideoLrc item = new AIVideoLrc();
            // Multiplies before dividing in long arithmetic, so duration 100 gives starts 0, 20,
            // 40, 60, 80.
            item.startTime = duration * i / 5;
            item.dialogues = new ArrayList<>();
            // The last entry gets three dialogues of types 1, 0, 1; the others get two of types 0
            // and 1.
            if (i == 4) {
                AIVideoLrcDialogue x1 = new AIVideoLrcDialogue();
                x1.dialogue = i + "害虫百不工湛加载在在吉喷工淡薄桃园是呆加盟朝思暮想悲鸣枯J";
                x1.dialogueType = 1;
                item.dialogues.add(x1);

                AIVideoLrcDialogue x2 = new AIVideoLrcDialogue();
                x2.dialogue = i + "也在并基本原则进花样百出罗曼史xlzc娼寮如法炮制 经商";
                x2.dialogueType = 0;
                item.dialogues.add(x2);

                AIVideoLrcDialogue x3 = new AIVideoLrcDialogue();
                x3.dialogue = i + "害虫百不工湛加载在在吉喷工淡薄桃园是呆加盟朝思暮想悲鸣枯J";
                x3.dialogueType = 1;
                item.dialogues.add(x3);
            } else {
                AIVideoLrcDialogue x2 = new AIVideoLrcDialogue();
                x2.dialogue = i + "也在并基本原则进花样百出罗曼史xlzc娼寮如法炮制 经商";
                x2.dialogueType = 0;
                item.dialogues.add(x2);

                AIVideoLrcDialogue x3 = new AIVideoLrcDialogue();
                x3.dialogue = i + "害虫百不工湛加载在在吉喷工淡薄桃园是呆加盟朝思暮想悲鸣枯J";
                x3.dialogueType = 1;
                item.dialogues.add(x3);
            }
            aiVideoLrcs.add(item);
        }
        return aiVideoLrcs;
    }

    private void initEntryList(int h) {
        if (!hasLrc()) {
            return;
        }
        // Clears both the views and the holders so a reload rebuilds rows without keeping stale
        // ones.
        linearLayout.removeAllViews();
        lrcHolders.clear();
        for (int i = 0; i < mLrcEntryList.size(); i++) {
            AIVideoLrc lrc = mLrcEntryList.get(i);
            View view = inflater.inflate(R.layout.zpb_information_video_ai_video_player_item_lrc, linearLayout, false);
            LrcHolder holder = new LrcHolder(view);
            holder.onBind(lrc, i + 1);
            linearLayout.addView(view);
            lrcHolders.add(holder);
        }
        //请求layout
        requestLayout();
        //获得歌词居中时的Y轴偏移量
        mOffset = this.getHeight() / 2 - ScreenUtils.dp2px(50);

        // The view may not be laid out yet (requestLayout does not measure synchronously), so a
        // height of 0 gives a negative offset; the height passed in by the caller is used instead.
        if (mOffset < 0) {
            mOffset = h / 2 - ScreenUtils.dp2px(50);
        }
        //添加头尾空行
        addHeaderAndFooter();
    }

    /**
     * Adds the measured heights of all children before line to scrollHeight. In the same pass it
     * highlights only child line and un-highlights every other row. Child index minus one gives
     * the holder index.
     */
    private int getHightlightHeight(int line, int scrollHeight) {
        for (int i1 = 0; i1 < linearLayout.getChildCount(); i1++) {
            View view = linearLayout.getChildAt(i1);
            if (i1 < line) {
                scrollHeight += view.getMeasuredHeight();
            }
            if (i1 == line) {
                setCenterColor(i1 - 1, view, true);
            } else {
                setCenterColor(i1 - 1, view, false);
            }
        }
        return scrollHeight;
    }

    //滚动到指定的行
    private void scrollToX(int currentLine) {
        // Starting at -mOffset lands the target row's top at mOffset below the viewport top. For
        // child 1 (entry 0), the header height mOffset is added back, giving scroll 0.
        int scrollHeight = -(int) mOffset;

        int h = getHightlightHeight(currentLine, scrollHeight);
        PrintStreamProxy.println(System.out, String.format("to line:%s, scrollHeight:%s", currentLine, h));

        smoothScrollTo(0, h);

        // Clamps the target the same way the scroll is clamped to [0, content height minus visible
        // height]. scrollY then equals the final getScrollY unless the user moves the view.
        int maxY = Math.max(0, linearLayout.getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
        scrollY = Math.max(0, Math.min(h, maxY));
    }

    private void setCenterColor(int position, View v, boolean active) {
        // Header and footer are plain TextViews and fail the instanceof check, as do indexes
        // outside lrcHolders, so only entry rows are restyled.
        if (!(v instanceof TextView) && position >= 0 && position < lrcHolders.size()) {
            lrcHolders.get(position).updateHightlight(active);
        }
    }

    /**
     * 获取中间位置歌词行数
     */
    public int getCenterLine() {
        int currentLine = 0;
        int scrollY = getScrollY();
        // Content Y of the highlight line, mOffset below the viewport top.
        int offsetY = (int) (scrollY + mOffset);
        int offset = 0;
        // Returns the child index (0 is the header) of the first child whose bottom lies below
        // offsetY. If offsetY is past every child, it stays 0.
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View childAt = linearLayout.getChildAt(i);
            offset += childAt.getMeasuredHeight();
            if (offsetY < offset) {
                currentLine = i;
                break;
            }
        }
        return currentLine;
    }

    public AIVideoLrc getCenterLrc() {
        // Subtracting one maps the child index to an entry index; the header maps to entry 0.
        int centerLine = Math.max(0, getCenterLine() - 1);
        // Converts the child index to an entry index, clamped to the last entry.
        return centerLine > mLrcEntryList.size() - 1 ? mLrcEntryList.get(mLrcEntryList.size() - 1) : mLrcEntryList.get(centerLine);
    }

    /**
     * 外部播放video时调用这个方法, 在ui线程更新进度
     */
    public void updateTime(long time) {
        // Posting runs the work on the UI thread, so callers on a player thread can pass times
        // directly.
        post(() -> {
            if (!hasLrc()) {
                return;
            }

            // Compares time / 1000 with each startTime, so a time of 25300 is looked up as 25.
            int line = findShowLine(mLrcEntryList, time / 1000);

            if (mCurrentLine != line) {
                PrintStreamProxy.println(System.out, String.format("mCurrentLine:%s,line:%s", mCurrentLine, line));
            } else {
                // Same entry and the view has not moved since the last programmatic scroll, so
                // only the highlight is refreshed. Calling with a start of 0 means the returned
                // height is ignored.
                if (scrollY == getScrollY()) {
                    getHightlightHeight(line + 1, 0);
                    return;
                }
            }
            // Reached on a new entry or after the view was scrolled away, so the view scrolls back
            // to the entry's row (child line + 1).
            mCurrentLine = line;
            scrollToX(mCurrentLine + 1);
        });
    }

    public int getItemCount() {
        return mLrcEntryList == null ? 0 : mLrcEntryList.size();
    }

    public boolean hasLrc() {
        return !mLrcEntryList.isEmpty();
    }

    public void onLrcLoaded(List<AIVideoLrc> entryList, int heightPixels) {
        // mCurrentLine is kept, so if the first updated time maps to the same index and the view
        // has not moved, only the highlight is refreshed.
        this.mLrcEntryList = entryList;
        initEntryList(heightPixels);
    }

    /**
     * Snaps to whichever row is under the highlight line and returns its entry. Child indexes are
     * passed to scrollToX unchanged, then clamped into the entry list.
     */
    public AIVideoLrc scrollToTimeline() {
        int centerLine = getCenterLine();

        scrollToX(centerLine);

        centerLine -= 1;

        if (centerLine < 0) {
            centerLine = 0;
        }
        return centerLine > mLrcEntryList.size() - 1 ? mLrcEntryList.get(mLrcEntryList.size() - 1) : mLrcEntryList.get(centerLine);
    }

    public class LrcHolder extends BaseViewHolder<AIVideoLrc> {

        TextView txt_title;
        LinearLayout layout_dialogue;
        AIVideoLrc aiVideoLrc;
        List<TextView> userTextList = new ArrayList<>();

        public LrcHolder(View itemView) {
            super(itemView);
            layout_dialogue = itemView.findViewById(R.id.layout_dialogue);
            txt_title = itemView.findViewById(R.id.txt_title);
        }

        @Override
        public void onBind(AIVideoLrc aiVideoLrc, int position) {
            // Holders are rebound only through onLrcLoaded, which creates new ones.
            this.aiVideoLrc = aiVideoLrc;

            // position is i + 1, so entry 0 gets the first title. Indices above 8 format the index
            // plus one.
            String title = getTitle(position - 1);
            txt_title.setText(title);

            // Clears the previous dialogue views and highlight targets so a rebind does not
            // duplicate them.
            layout_dialogue.removeAllViews();
            userTextList.clear();
            for (AIVideoLrcDialogue aiVideoLrcDialogue : aiVideoLrc.dialogues) {
                bindItem(aiVideoLrcDialogue);
            }
        }

        String getTitle(int position) {
            switch (position) {
                case 0:
                    return "第一题";
                case 1:
                    return "第二题";
                case 2:
                    return "第三题";
                case 3:
                    return "第四题";
                case 4:
                    return "第五题";
                case 5:
                    return "第六题";
                case 6:
                    return "第七题";
                case 7:
                    return "第八题";
                case 8:
                    return "第九题";
            }
            return String.format("第%s题", position + 1);
        }

        void bindItem(AIVideoLrcDialogue aiVideoLrcDialogue) {
            // Passing itemView as the parent with attachToRoot false supplies layout params
            // without attaching; the row is added to layout_dialogue below.
            View view = inflater.inflate(R.layout.zpb_information_video_ai_video_player_item_lrc_dialogue, (LinearLayout) itemView, false);
            SimpleDraweeView img_avatar = view.findViewById(R.id.img_avatar);
            TextView txt_ai = view.findViewById(R.id.txt_ai);
            txt_ai.setText(aiVideoLrcDialogue.dialogue);

            // Type 0 rows use a fixed drawable and are never added to userTextList, so only the
            // other types react to highlighting.
            if (aiVideoLrcDialogue.dialogueType == 0) {
                img_avatar.setImageResource(R.drawable.zpb_information_video_ai_lrc_droid_icon);
            } else {
                if (videoPlayerVo != null && !StringUtils.isEmpty(videoPlayerVo.icon)) {
                    img_avatar.setImageURI(Uri.parse(videoPlayerVo.icon));
                } else {
                    // Clears any image when there is no icon URL.
                    img_avatar.setImageBitmap(null);
                }

                //高亮
                if (mCurrentLine == position) {
                    // Same two styles as updateHightlight, so a row looks identical whether it was
                    // styled at bind time or later.
                    txt_ai.setTextSize(17);
                    txt_ai.setTextColor(Color.WHITE);
                    txt_ai.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    txt_ai.setTextSize(16);
                    txt_ai.setTextColor(Color.parseColor("#A1A1A1"));
                    txt_ai.setTypeface(Typeface.DEFAULT);
                }
                userTextList.add(txt_ai);
            }
            layout_dialogue.addView(view);
        }

        void updateHightlight(boolean hightlight) {
            // Only the text views collected in bindItem are restyled; headers and type 0 dialogue
            // text stay unchanged.
            if (hightlight) {
                for (TextView textView : userTextList) {
                    textView.setTextSize(17);
                    textView.setTextColor(Color.WHITE);
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                }
            } else {
                for (TextView textView : userTextList) {
                    textView.setTextSize(16);
                    textView.setTextColor(Color.parseColor("#A1A1A1"));
                    textView.setTypeface(Typeface.DEFAULT);
                }
            }
        }
    }

    public void setVideoPlayerVo(AIVideoPlayerVo videoPlayerVo) {
        this.videoPlayerVo = videoPlayerVo;
    }
}
