/*
 * A notification row with an icon, a text, an unread-count badge and connector lines above and
 * below; the two-argument constructor inflates it through init. initView places the row in a
 * vertical list by toggling the lines, and sets the text from a string resource. The setView
 * overloads switch the icon between ring_selected and ring_normal and show or hide the badge
 * according to the unread count.
 */
package com.dortefen.bangbang.uicomponents.other;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.R;

public class NotificationView extends LinearLayout {

    private Context mContext;

    private View mUpLine;
    private IMImageView mImage;
    private View mDownLine;
    private IMTextView mNotification;
    private IMTextView mUnreadText;

    public NotificationView(Context context) {
        super(context);
    }

    public NotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public NotificationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private View init(Context context) {

        View view = View.inflate(mContext, R.layout.notification_view, this);
        mUpLine = view.findViewById(R.id.common_notification_upline);
        mImage = (IMImageView) view.findViewById(R.id.common_notification_icon);
        mDownLine = view.findViewById(R.id.common_notification_downline);
        mNotification = (IMTextView) view.findViewById(R.id.common_notification_text);
        mUnreadText = (IMTextView) view.findViewById(R.id.common_notification_unread_text);

        return view;
    }

    /**
     * 向view传值 设置文字和view位置
     *
     * @param count  数量
     * @param posion view的种类
     * @param text   文字内容
     */
    public void initView(int count, int posion, int text) {
        // count is the number of rows in the list and posion is this row's 1-based slot. The up
        // line is shown for every count except 1, and the down line is hidden only when posion
        // equals count, so with three rows only the third has no down line. A count outside 1 to 3
        // leaves both lines unchanged.
        switch (count) {
            case 1:// 只有一个view时
                mUpLine.setVisibility(View.INVISIBLE);
                if (posion == 1) {// 第一个view
                    mDownLine.setVisibility(View.INVISIBLE);
                } else {
                    mDownLine.setVisibility(View.VISIBLE);
                }
                break;
            case 2:// 有两个view时
                mUpLine.setVisibility(View.VISIBLE);
                if (posion == 2) {// 第二个view
                    mDownLine.setVisibility(View.INVISIBLE);
                } else {
                    mDownLine.setVisibility(View.VISIBLE);
                }
                break;
            case 3:// 有三个view时
                mUpLine.setVisibility(View.VISIBLE);
                if (posion == 3) {// 第三个view
                    mDownLine.setVisibility(View.INVISIBLE);
                } else {
                    mDownLine.setVisibility(View.VISIBLE);
                }
        }

        // text is an int, so setText resolves it as a string resource id, not a number to display.
        mNotification.setText(text);
    }

    public void setView(String str, int unReadNums) {

        // str is parsed as HTML, so markup such as bold tags in it is rendered in the notification
        // text.
        mNotification.setText(Html.fromHtml(str));
        if (unReadNums > 0) {
            mImage.setImageResource(R.drawable.ring_selected);
            mUnreadText.setVisibility(View.VISIBLE);
            // The badge is capped above 99: a count of 150 shows "99+", while 99 shows "99".
            if (unReadNums <= 99) {
                mUnreadText.setText(String.valueOf(unReadNums));
            } else {
                mUnreadText.setText("99+");
            }
        } else {
            mImage.setImageResource(R.drawable.ring_normal);
            mUnreadText.setVisibility(View.GONE);
            // The text is still set while the badge is hidden, so the badge holds the zero or
            // negative count if it is made visible elsewhere.
            mUnreadText.setText(String.valueOf(unReadNums));
        }
    }

    /**
     * This overload works like the two-argument setView but leaves the notification text unchanged
     * and shows the full count without the 99+ cap.
     */
    public void setView(int unReadNums) {

        if (unReadNums > 0) {
            mImage.setImageResource(R.drawable.ring_selected);
            mUnreadText.setVisibility(View.VISIBLE);
            mUnreadText.setText(String.valueOf(unReadNums));
        } else {
            mImage.setImageResource(R.drawable.ring_normal);
            mUnreadText.setVisibility(View.GONE);
            mUnreadText.setText(String.valueOf(unReadNums));
        }
    }
}
