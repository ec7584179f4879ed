/*
 * Card that shows a topic's name, coloured by the first letter of the name or of its pinyin. When
 * the card is set up with its delete icon, a tap on the icon asks the ancestor
 * JobCircleTopicContainer to remove this topic and logs a trace event. setColor picks one of four
 * text-colour and background pairs.
 */
package com.dortefen.bangjob.job.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.dortefen.bangbang.uicomponents.IMFrameLayout;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.model.vo.JobTopicVo;
import com.dortefen.bangjob.job.utils.JobPinyinUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobCircleTopicCard extends IMFrameLayout {

    private IMTextView textView;
    private IMImageView imageView;
    private JobTopicVo vo;

    public JobCircleTopicCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public JobCircleTopicCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JobCircleTopicCard(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as root attaches the layout to the card.
        LayoutInflater.from(context).inflate(R.layout.job_circle_topic_card, this);
        textView = (IMTextView) findViewById(R.id.textview);
        imageView = (IMImageView) findViewById(R.id.imageView);
    }

    public void setTopic(final JobTopicVo topic, boolean isCreatedAttached) {
        textView.setText(topic.getTopicname());
        // Only cards set up with isCreatedAttached show the delete icon and handle clicks on it.
        if (isCreatedAttached) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // Looks two levels above the icon. The card is removed and the event traced
                    // only when that ancestor is a JobCircleTopicContainer; otherwise the click
                    // does nothing beyond the analytics call.
                    ViewParent parent = imageView.getParent().getParent();
                    if (parent instanceof JobCircleTopicContainer) {
                        ((JobCircleTopicContainer) parent).removeCard(topic);
                        Logger.trace("bjob_quanz_fdt_ht_scyx");
                    }
                }
            });
        } else {
            imageView.setVisibility(View.GONE);
            // Without the icon, the text's right and top margins are reset to 0.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textView.getLayoutParams();
            params.rightMargin = 0;
            params.topMargin = 0;
            textView.setLayoutParams(params);
        }
        setColor(topic.getTopicname());
    }

    public void setTopic(final JobTopicVo topic) {
        setTopic(topic, false);
    }

    private void setColor(String str) {
        Logger.d("JobCircleTopicCard", "name = " + str);
        // Reads the first character, so an empty name throws here.
        char c = str.charAt(0);
        int res = 4;
        // The do-while(false) is only a block that break can leave; res stays 4 when the first
        // character is neither Chinese nor English.
        do {
            if (JobPinyinUtils.isChinese(c) || JobPinyinUtils.isEnglish(c)) {
                if (JobPinyinUtils.isChinese(c)) {
                    // For Chinese, the pinyin first character of the whole string replaces c
                    // before bucketing.
                    c = JobPinyinUtils.getPinyinFirstChar(str);
                }
            } else {
                break;
            }
            Logger.d("JobCircleTopicCard", "c = " + c);
            // Buckets by letter: "Java" ('J') gets 1, "Python" ('P') gets 2, "Swift" ('S') gets 3,
            // and a name starting with a digit keeps 4.
            if (c >= 'A' && c <= 'J' || c >= 'a' && c <= 'j') {
                res = 1;
            } else if (c >= 'K' && c <= 'R' || c >= 'k' && c <= 'r') {
                res = 2;
            } else {
                res = 3;
            }
            break;
        } while (false);
        // Each bucket number selects a matching text colour and background drawable.
        switch (res) {
            case 1:
                textView.setTextColor(getResources().getColor(R.color.job_circle_topic_01));
                textView.setBackgroundResource(R.drawable.job_circle_topic_card_bg_01);
                break;
            case 2:
                textView.setTextColor(getResources().getColor(R.color.job_circle_topic_02));
                textView.setBackgroundResource(R.drawable.job_circle_topic_card_bg_02);
                break;
            case 3:
                textView.setTextColor(getResources().getColor(R.color.job_circle_topic_03));
                textView.setBackgroundResource(R.drawable.job_circle_topic_card_bg_03);
                break;
            case 4:
                textView.setTextColor(getResources().getColor(R.color.job_circle_topic_04));
                textView.setBackgroundResource(R.drawable.job_circle_topic_card_bg_04);
                break;
            default:
                break;
        }
    }
}
