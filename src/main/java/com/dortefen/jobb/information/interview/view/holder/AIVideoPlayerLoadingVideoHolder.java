/*
 * A list view holder for a loading row. It loads a loading animation with a linear interpolator;
 * with isOnlyLoading it shows just the loading image, otherwise it hides the image and shows a
 * text view instead. The animation is started when the row attaches to the window and is cancelled
 * and cleared when the row detaches or is recycled, so it runs only while the row is on screen.
 */
package com.dortefen.jobb.information.interview.view.holder;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder;

public class AIVideoPlayerLoadingVideoHolder extends BaseViewHolder<Object> {

    private ImageView imImageView;
    private TextView text;
    private Animation animation;
    /**
     * Starts true and no shown code changes it, so the attach, detach and recycle steps below
     * always act on the animation.
     */
    private boolean isLoading = true;


    /**
     * The text view is looked up only when isOnlyLoading is false, so text stays null in the
     * image-only mode.
     */
    public AIVideoPlayerLoadingVideoHolder(View itemView, boolean isOnlyLoading) {
        super(itemView);
        imImageView = findViewById(R.id.loading_image);
        animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.zpb_information_video_ai_video_player_item_loading_anim);
        // Linear interpolation keeps the animation at a constant speed instead of easing in and
        // out on each cycle.
        animation.setInterpolator(new LinearInterpolator());
        if (isOnlyLoading) {
            imImageView.setVisibility(View.VISIBLE);
        } else {
            text = findViewById(R.id.text);
            imImageView.setVisibility(View.GONE);
            text.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBind(Object item, int position) {
        super.onBind(item, position);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        if (isLoading) {
            // Set on the view and started each time the row attaches, so a row that scrolls back
            // into view resumes animating.
            imImageView.setAnimation(animation);
            animation.start();
        }
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        if (isLoading) {
            // Cancelling and then clearing stops the animation and detaches it from the image, so
            // an off-screen row does not keep animating.
            animation.cancel();
            imImageView.clearAnimation();
        }
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Recycling runs the same cleanup, so a reused holder starts from a cleared image until
        // its next attach starts the animation again.
        if (isLoading) {
            animation.cancel();
            imImageView.clearAnimation();
        }
    }
}
