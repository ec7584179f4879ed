/*
 * A vertical scroll view listing timed entries, where each entry has a start time and dialogue
 * lines. onLrcLoaded replaces the entries and rebuilds the inner LinearLayout: one inflated row
 * per entry, then an empty header and footer of height mOffset, so that any row can be scrolled to
 * a fixed highlight position. updateTime maps playback time to an entry with findShowLine, scrolls
 * that row to mOffset below the top and highlights its lines. getCenterLine, getCenterLrc and
 * scrollToTimeline work the other way, finding the entry under that position after the user
 * scrolls. Child 0 is the header, so child i shows entry i - 1.
 */
package com.dortefen.client.module.video.view.widget;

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
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.module.video.R;
import com.dortefen.client.module.video.vo.AIVideoLrc;
import com.dortefen.client.module.video.vo.AIVideoLrcDialogue;
import com.dortefen.client.module.video.vo.AIVideoPlayerVo;

import java.util.ArrayList;
import java.util.List;

public class AIScrollLinearLayout extends ScrollView {


    LinearLayout linearLayout;
    private List<AIVideoLrc> mLrcEntryList = new ArrayList<>();
    /**
     * Blank height above the first row and below the last. It is also the distance below the
     * viewport top where the current row is placed and measured.
     */
    private float mOffset;
    /**
     * Index into mLrcEntryList of the highlighted entry, or -1 until updateTime first picks one.
     */
    private int mCurrentLine = -1;
    /**
     * Holders in entry order: holder i belongs to entry i and to child i + 1.
     */
    List<LrcHolder> lrcHolders = new ArrayList<>();
    /**
     * The clamped scroll target of the last scrollToX call. updateTime compares it with getScrollY
     * to detect whether the view has moved since.
     */
    int scrollY = 0;
    LayoutInflater inflater;
    private AIVideoPlayerVo videoPlayerVo;

    public AIScrollLinearLayout(Context context) {
        this(context, null);
    }

    /**
     * A ScrollView takes a single direct child, so every row goes into this one vertical
     * LinearLayout.
     */
    public AIScrollLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        addView(linearLayout);
        setSmoothScrollingEnabled(true);
        setOverScrollMode(OVER_SCROLL_NEVER);

    }


    /**
     * Called after the rows are added, so position 0 puts the header first and getChildCount puts
     * the footer last.
     */
    private void addHeaderAndFooter() {
        TextView headerView = new TextView(getContext());
        headerView.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams headerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) mOffset);
        linearLayout.addView(headerView, 0, headerLayoutParams);

        TextView footerView = new TextView(getContext());
        footerView.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams footerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) mOffset);
        linearLayout.addView(footerView, linearLayout.getChildCount(), footerLayoutParams);
    }

    /**
     * 二分查找当前时间应该显示的行数
     */
    public static int findShowLine(List<AIVideoLrc> lrcEntries, long time) {
        // Returns the entry whose start time is at or before time and whose successor starts
        // later, or the last entry. Time is compared directly with startTime, so both must use the
        // same unit. Example: with starts [0, 10, 20] and time 15, middle is 1, 15 >= 10 and 20 >
        // 15, so it returns 1. A time before the first start falls through to 0.
        int left = 0;
        int right = lrcEntries.size();
        while (left <= right) {
            int middle = (left + right) / 2;
            if (time < lrcEntries.get(middle).startTime) {
                right = middle - 1;
            } else {
                if (middle + 1 >= lrcEntries.size() || time < lrcEntries.get(middle + 1).startTime) {
                    return middle;
                }
                left = middle + 1;
            }

        }
        return 0;
    }

    /**
     * Builds five entries with start times spread evenly over durationTime; for example, 100 gives
     * 0, 20, 40, 60, 80. Each entry has a type-0 line and a type-1 line, and the last entry has an
     * extra type-1 line.
     */
    public static List<AIVideoLrc> generateTest(long durationTime) {
        List<AIVideoLrc> list = new ArrayList<>();
        int questionNum = 5;
        for (int i = 0; i < questionNum; i++) {
            AIVideoLrc aiVideoLrc = new AIVideoLrc();
            aiVideoLrc.startTime = (i * durationTime) / questionNum;
            aiVideoLrc.dialogues = new ArrayList<>();
            if (i == 4) {
                AIVideoLrcDialogue d = new AIVideoLrcDialogue();
                d.dialogue = i + "害虫百不工湛加载在在吉喷工淡薄桃园是呆加盟朝思暮想悲鸣枯J";
                d.dialogueType = 1;
                aiVideoLrc.dialogues.add(d);
                AIVideoLrcDialogue d2 = new AIVideoLrcDialogue();
                d2.dialogue = i + "也在并基本原则进花样百出罗曼史xlzc娼寮如法炮制 经商";
                d2.dialogueType = 0;
                aiVideoLrc.dialogues.add(d2);
                AIVideoLrcDialogue d3 = new AIVideoLrcDialogue();
                d3.dialogue = i + "害虫百不工湛加载在在吉喷工淡薄桃园是呆加盟朝思暮想悲鸣枯J";
                d3.dialogueType = 1;
                aiVideoLrc.dialogues.add(d3);
            } else {
                AIVideoLrcDialogue d2 = new AIVideoLrcDialogue();
                d2.dialogue = i + "也在并基本原则进花样百出罗曼史xlzc娼寮如法炮制 经商";
                d2.dialogueType = 0;
                aiVideoLrc.dialogues.add(d2);
                AIVideoLrcDialogue d = new AIVideoLrcDialogue();
                d.dialogue = i + "害虫百不工湛加载在在吉喷工淡薄桃园是呆加盟朝思暮想悲鸣枯J";
                d.dialogueType = 1;
                aiVideoLrc.dialogues.add(d);
            }
            list.add(aiVideoLrc);
        }
        return list;
    }

    /**
     * Adds the measured height of every child before showLineIndex to the starting height, and
     * highlights only the row at that child index. Example: with a header of 300 and rows of 200,
     * showLineIndex 2 starting from -300 gives 200. That scroll puts row 2, which begins at 500,
     * exactly 300 px below the viewport top.
     */
    private int getHightlightHeight(int showLineIndex, int height) {
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View childAtView = linearLayout.getChildAt(i);
            if (i < showLineIndex) {
                height = height + childAtView.getMeasuredHeight();
            }
            // Child i maps to holder i - 1. The header and footer pass through setCenterColor but
            // are skipped there.
            int lineIndex = i - 1;
            if (i == showLineIndex) {
                setCenterColor(lineIndex, childAtView, true);
            } else {
                setCenterColor(lineIndex, childAtView, false);
            }
        }
        return height;
    }

    private void initEntryList(int viewSize) {
        // An empty list returns early and leaves the previous rows in place.
        if (!hasLrc()) {
            return;
        }
        linearLayout.removeAllViews();
        lrcHolders.clear();
        int index = 0;
        while (index < mLrcEntryList.size()) {
            AIVideoLrc aiVideoLrc = mLrcEntryList.get(index);
            View view = inflater.inflate(R.layout.video_ai_video_player_item_lrc, linearLayout, false);
            LrcHolder holder = new LrcHolder(view);
            // Passed one-based; onBind subtracts one to choose the title.
            holder.onBind(aiVideoLrc, index + 1);
            linearLayout.addView(view);
            lrcHolders.add(holder);

            index++;
        }
        requestLayout();

        // 头尾留白高度：视图高度的一半减去50dp，使高亮行可以滚动到中间
        mOffset = getHeight() / 2 - DensityUtil.dip2px(getContext(), 50);

        // getHeight is 0 before the first layout, which makes the offset negative; the caller's
        // viewSize is used instead. Example: with a height of 800 and 50dp converting to 100 px,
        // the offset is 400 - 100 = 300.
        if (mOffset < 0) {
            mOffset = (viewSize) / 2 - DensityUtil.dip2px(getContext(), 50);
        }
        // Added last so the header and footer use the offset just computed.
        addHeaderAndFooter();
    }

    private void scrollToX(int showLineIndex) {
        // Starting from -mOffset makes the result the scroll position that puts the chosen child
        // mOffset below the top.
        int scrollHeight = getHightlightHeight(showLineIndex, (int) -mOffset);
        PrintStreamProxy.println(System.out, String.format("to line:%s, scrollHeight:%s", showLineIndex, scrollHeight));
        this.smoothScrollTo(0, scrollHeight);
        // A scroll view cannot move past 0 or past content height minus visible height. The stored
        // target is clamped to that range so it matches where the scroll can actually end.
        int maxY = Math.max(0, linearLayout.getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
        scrollY = Math.max(0, Math.min(scrollHeight, maxY));
    }

    /**
     * 顺序查找当前时间应该显示的行数
     */
    public static int searchShowLine(List<AIVideoLrc> lrcEntries, long time) {
        // Keeps the last entry whose start time is at or before time and stops at the first entry
        // that starts later. Returns 0 when time precedes every entry or the list is empty.
        int showLineIndex = 0;
        for (int i = 0; i < lrcEntries.size(); i++) {
            AIVideoLrc entry = lrcEntries.get(i);
            if (time >= entry.startTime) {
                showLineIndex = i;
            }
            if (time < entry.startTime) {
                break;
            }
        }
        return showLineIndex;
    }

    private void setCenterColor(int i, View view, boolean currentCenter) {
        // The header and footer are bare TextViews. Row roots are LinearLayouts, as bindItem's
        // cast shows, so only rows reach a holder.
        if (view instanceof TextView) {
            return;
        }
        // Indices outside the holder list are ignored.
        if (i >= 0 && i < lrcHolders.size()) {
            LrcHolder holder = lrcHolders.get(i);
            holder.updateHightlight(currentCenter);
        }

    }

    /**
     * 获取中间行的索引
     */
    public int getCenterLine() {
        int paddingTop = 0;
        float scrollY = getScrollY();
        int centerLine = 0;
        // The point mOffset below the viewport top is found by summing measured heights. Example:
        // scroll 200 and offset 300 give centerY 500; the running totals are 300, 500, 700, so the
        // result is child 2. The result is a child index that counts the header, and it is 0 when
        // the point lies past every child.
        int centerY = (int) (scrollY + mOffset);
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View childAtView = linearLayout.getChildAt(i);
            paddingTop += childAtView.getMeasuredHeight();
            if (centerY < paddingTop) {
                centerLine = i;
                break;
            }

        }

        return centerLine;
    }

    public AIVideoLrc getCenterLrc() {
        // Converts the child index to an entry index and clamps both ends, so the header maps to
        // the first entry and the footer to the last.
        int centerLine = Math.max(0, getCenterLine() - 1);
        return centerLine > mLrcEntryList.size() - 1 ? mLrcEntryList.get(mLrcEntryList.size() - 1) : mLrcEntryList.get(centerLine);
    }

    public int getItemCount() {
        return mLrcEntryList == null ? 0 : mLrcEntryList.size();
    }


    public boolean hasLrc() {
        return !(mLrcEntryList.isEmpty());
    }


    public void onLrcLoaded(List<AIVideoLrc> list, int height) {
        mLrcEntryList = list;
        // height is used only while the view has not yet been laid out.
        initEntryList(height);
    }

    /**
     * Snaps the row under the highlight position so its top sits exactly there. It then returns
     * that row's entry, clamped the same way as getCenterLrc.
     */
    public AIVideoLrc scrollToTimeline() {
        int centerLine = getCenterLine();
        scrollToX(centerLine);
        centerLine = centerLine - 1;
        if (centerLine < 0) {
            centerLine = 0;
        }
        return centerLine > mLrcEntryList.size() - 1 ? mLrcEntryList.get(mLrcEntryList.size() - 1) : mLrcEntryList.get(centerLine);
    }

    /**
     * Supplies the icon URL used for type-1 lines. Rows bound before this call keep the image they
     * were given.
     */
    public void setVideoPlayerVo(AIVideoPlayerVo videoPlayerVo) {
        this.videoPlayerVo=videoPlayerVo;
    }

    /**
     * Binds one entry: a title from its position and one inflated line per dialogue. The type-1
     * text views are collected so their highlight can be changed later.
     */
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
        public void onBind(AIVideoLrc data, int index) {
            this.aiVideoLrc = data;
            // index is one-based, so the first entry uses title case 0.
            String title = getTitle(index - 1);
            txt_title.setText(title);
            // Cleared first so that a rebind neither appends to the old lines nor keeps stale
            // highlight targets.
            layout_dialogue.removeAllViews();
            userTextList.clear();
            for (AIVideoLrcDialogue dialogue : data.dialogues) {
                bindItem(dialogue);
            }
        }

        String getTitle(int index) {
            switch (index) {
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
                default:
                    // Above case 8 the number index + 1 is formatted into the template; for
                    // example, index 9 gives 10.
                    return String.format("第%s题", index + 1);
            }

        }

        void bindItem(AIVideoLrcDialogue dialogue) {
            // Inflated against itemView only for its layout params, without attaching. The view is
            // added to layout_dialogue at the end.
            View view = inflater.inflate(R.layout.video_ai_video_player_item_lrc_dialogue, (LinearLayout) itemView, false);
            SimpleDraweeView img_avatar = view.findViewById(R.id.img_avatar);
            TextView txt_ai = view.findViewById(R.id.txt_ai);
            txt_ai.setText(dialogue.dialogue);
            // Type-0 lines get a fixed local icon and are never highlighted. Every other type gets
            // the player icon, or no image when none is set, and is tracked for highlighting.
            if (dialogue.dialogueType == 0) {
                img_avatar.setImageResource(R.drawable.video_ai_lrc_droid_icon);
            } else {
                if(videoPlayerVo!=null && !StringUtils.isEmpty(videoPlayerVo.icon)) {
                    img_avatar.setImageURI(Uri.parse(videoPlayerVo.icon));
                }else {
                    img_avatar.setImageBitmap(null);
                }
                // The initial style compares mCurrentLine with this holder's position. Later
                // changes arrive through updateHightlight.
                if (mCurrentLine == position)
                {
                    txt_ai.setTextSize(17);
                    txt_ai.setTextColor(0xffffffff);
                    txt_ai.setTypeface(Typeface.DEFAULT_BOLD);
                }else {
                    txt_ai.setTextSize(16);
                    txt_ai.setTextColor(Color.parseColor("#A1A1A1"));
                    txt_ai.setTypeface(Typeface.DEFAULT);
                }
                userTextList.add(txt_ai);
            }
            layout_dialogue.addView(view);
        }

        /**
         * Highlighted lines are 17 sp, bold and white; the others are 16 sp, regular and grey.
         * These are the same values bindItem uses.
         */
        void updateHightlight(boolean currentCenter) {
            if (currentCenter) {
                for (TextView textView : userTextList) {
                    textView.setTextSize(17);
                    textView.setTextColor(0xffffffff);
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

    public void updateTime(long time) {
        // Posted to the view's message queue, so measuring and scrolling run on the UI thread.
        post(() -> {
            if (!hasLrc()) {
                return;
            }
            // Milliseconds are cut to whole seconds, so entry start times are compared in seconds;
            // for example, 65400 ms looks up 65.
            long seconds = time / 1000;
            int line = findShowLine(mLrcEntryList, seconds);
            // A new line always rescrolls. The same line rescrolls only when getScrollY differs
            // from the stored target, meaning the user or an unfinished smooth scroll moved the
            // view. Otherwise only the highlight is refreshed, at line + 1 to skip the header.
            if (line != mCurrentLine) {
                PrintStreamProxy.println(System.out, String.format("mCurrentLine:%s,line:%s", mCurrentLine, line));
            } else if (scrollY == getScrollY()) {
                getHightlightHeight(line + 1, 0);
                return;
            }
            mCurrentLine = line;
            // The +1 skips the header child.
            scrollToX(mCurrentLine + 1);

        });
    }
}
