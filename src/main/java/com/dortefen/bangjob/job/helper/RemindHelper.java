/*
 * Builds the reminder settings rows: sound, vibration and do-not-disturb toggles, each checked
 * from JobCache, plus two text rows. setRemindType maps a toggled row back by its localized title.
 * It writes JobCache and a SharedPreferences flag whose key is prefixed with the user id.
 */
package com.dortefen.bangjob.job.helper;

import android.content.Context;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.common.RemindEntity;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.sp.SpManager;

import java.util.ArrayList;

public class RemindHelper {

    public static ArrayList<RemindEntity> getListData(Context context) {

        // There are always five rows, in fixed order: sound, shake, hint text, no-disturb, intro.
        ArrayList<RemindEntity> data = new ArrayList<RemindEntity>();

        RemindEntity sound = new RemindEntity();
        sound.setTitle(context.getResources().getString(R.string.remind_sound));
        sound.setChecked(JobCache.getInstance().isSound());
        data.add(sound);

        RemindEntity shake = new RemindEntity();
        shake.setTitle(context.getResources().getString(R.string.remind_shake));
        shake.setChecked(JobCache.getInstance().isVibrator());
        data.add(shake);

        // Rows built from a single string get no checked state set here.
        data.add(new RemindEntity("当应用在运行时，你可以设置是否需要声音或振动"));

        RemindEntity not = new RemindEntity();
        not.setTitle(context.getResources().getString(R.string.remind_not_disturb));
        not.setChecked(JobCache.getInstance().isNoDisturb());
        data.add(not);

        data.add(new RemindEntity(context.getResources().getString(R.string.disturb_intro)));

        return data;
    }

    public static void setRemindType(RemindEntity entity, Context context) {

        // Matching is by the localized title string, so the titles must match the getListData
        // resources exactly.
        if (entity.getTitle().equals(context.getResources().getString(R.string.remind_sound))) {

            JobCache.getInstance().setSound(entity.getChecked());
            // The key is prefixed with the uid so that each user keeps a separate setting; the
            // stored value is read back from JobCache after the set.
            SpManager.getSP().setBoolean(UserHelper.getUid() + "remind_sound", JobCache.getInstance().isSound());

        } else if (entity.getTitle().equals(context.getResources().getString(R.string.remind_shake))) {

            JobCache.getInstance().setVibrator(entity.getChecked());
            SpManager.getSP().setBoolean(UserHelper.getUid() + "remind_vibrator", JobCache.getInstance().isVibrator());

        } else if (!entity.getTitle().equals(context.getResources().getString(R.string.job_setting_resume_title))) {

            JobCache.getInstance().setNoDisturb(entity.getChecked());
            SpManager.getSP().setBoolean(UserHelper.getUid() + "remind_nodisturb", JobCache.getInstance().isNoDisturb());

        }
    }

}
