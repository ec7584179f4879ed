package com.dortefen.bangjob.job.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.dortefen.bangjob.R;
import com.dortefen.hrg.zpwidgets.ShapeTextView;

/**
 * Tab that shows a static image when unselected and a Lottie animation when selected. Its text
 * value is not used.
 */
public class MsgTabAiVideoView extends MsgTabItemView {

    private Context context;
    private ImageView aiVideoTab;
    private LottieAnimationView aiVideoTabSelect;
    private ShapeTextView tvRedPoint;

    public MsgTabAiVideoView(@NonNull Context context) {
        this(context, null);
    }

    public MsgTabAiVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MsgTabAiVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView runs before the context field is set, so it relies on its parameter only.
        initView(context);
        this.context = context;
    }

    public void initView(Context context){
        inflate(context, R.layout.layout_msg_ai_video_item_view, this);
        this.aiVideoTab = findViewById(R.id.tv_tab_ai_video_pic);
        this.aiVideoTabSelect = findViewById(R.id.tv_tab_ai_video_pic_selected);
        this.tvRedPoint = findViewById(R.id.tv_red_point);
    }

    @Override
    public void changeSelect(boolean isSelect) {
        if (aiVideoTab != null) {
            // aiVideoTabSelect is expected whenever aiVideoTab exists. Each selection reloads the
            // animation from R.raw and plays it again from the start.
            if (!isSelect) {
                aiVideoTab.setVisibility(VISIBLE);
                aiVideoTabSelect.setVisibility(GONE);
            } else {
                aiVideoTab.setVisibility(GONE);
                aiVideoTabSelect.setVisibility(VISIBLE);
                if (context != null) {
                    aiVideoTabSelect.setAnimation(R.raw.ai_interview_button_selected);
                    aiVideoTabSelect.playAnimation();
                }
            }
        }
    }

    @Override
    protected void update(int redCount, int zateCount) {
        if (tvRedPoint==null) {
            return;
        }
        // Only a positive redCount shows the badge, with the exact number. Zero or negative hides
        // it, and zateCount is not used.
        if (redCount > 0) {
            tvRedPoint.setVisibility(VISIBLE);
            tvRedPoint.setText(String.valueOf(redCount));
        } else {
            tvRedPoint.setVisibility(GONE);
        }
    }
}
