/*
 * Maps resume feedback type codes to drawables and text labels. Codes 1, 2, 3 and 5 each have a
 * selector icon in an original set and a "_new" set, plus a flag background, and every other code
 * falls to a default resource. Only getFeedbackTypeName handles code 4 ("感兴趣"), so the drawable
 * methods give code 4 the default resource.
 */
package com.dortefen.bangjob.job.utils;

import com.dortefen.bangjob.R;

public class JobResumeFeedbackUtils {
    public static int getFeedbackTypeDrawable(int value) {
        switch (value) {
            case 1:
                return R.drawable.icon_interview_state_selector;
            case 5:
                return R.drawable.icon_unconnected_state_selector;
            case 3:
                return R.drawable.icon_unsuitable_state_selector;
            case 2:
                return R.drawable.icon_determine_state_selector;
            default:
                return R.drawable.icon_interview_state_default;
        }
    }

    /**
     * Uses the same codes and fallback as getFeedbackTypeDrawable, but returns the "_new"
     * resources.
     */
    public static int getFeedbackTypeDrawableNew(int value) {
        switch (value) {
            case 1:
                return R.drawable.icon_interview_state_selector_new;
            case 5:
                return R.drawable.icon_unconnected_state_selector_new;
            case 3:
                return R.drawable.icon_unsuitable_state_selector_new;
            case 2:
                return R.drawable.icon_determine_state_selector_new;
            default:
                return R.drawable.icon_interview_state_default_new;
        }
    }

    /**
     * Unknown codes return an empty string rather than null, so callers can set the result as text
     * directly.
     */
    public static String getFeedbackTypeName(int value) {
        switch (value) {
            case 1:
                return "可面试";
            case 5:
                return "暂未接通";
            case 3:
                return "不合适";
            case 4:
                return "感兴趣";
            case 2:
                return "待定";
            default:
                return "";
        }
    }

    /**
     * Codes 1, 2, 3 and 5 get their own flag icon. Any other code, including 4, gets the rectangle
     * shape background.
     */
    public static int getFeedbackTypeTextbackgroudNew(int value) {
        switch (value) {
            case 1:
                return R.drawable.icon_job_resume_flag_interview;
            case 5:
                return R.drawable.icon_job_resume_flag_uncont;
            case 3:
                return R.drawable.icon_job_resume_flag_unfit;
            case 2:
                return R.drawable.icon_job_resume_flag_uncern;
            default:
                return R.drawable.bg_shape_rectangle_light_green;
        }
    }
}
