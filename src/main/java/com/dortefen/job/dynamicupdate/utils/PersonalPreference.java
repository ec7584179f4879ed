/*
 * Lazily created singleton over a private SharedPreferences file that stores two integer version
 * numbers for the JS engine, one for local files and one for network files. getInstance keeps the
 * application context, so no activity is retained, and it returns null if it is first called with
 * a null context. Writes go through commitEditor, and reads default to 0 when a key was never
 * written.
 */
package com.dortefen.job.dynamicupdate.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class PersonalPreference {
    private SharedPreferences metaPref;
    private static PersonalPreference instance = null;

    /**
     * SharedPreferences文件名
     */
    private static final String SHAREDPREFERENCENAME = "dynamicupdate";
    private PersonalPreference(Context context) {
        metaPref = context.getSharedPreferences(SHAREDPREFERENCENAME,
                Context.MODE_PRIVATE);
    }

    public static PersonalPreference getInstance(Context context) {
        if (instance == null && context != null) {
            instance = new PersonalPreference(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 对SharedPreference数据进行提交
     */
    private void commitEditor(SharedPreferences.Editor editor) {
        if (editor != null) {
            // apply writes in the background from API 9 on; older releases fall back to the
            // blocking commit.
            if (Build.VERSION.SDK_INT >= 9) {
                editor.apply();
            } else {
                editor.commit();
            }
        }
    }

    //JS引擎本地文件的版本号
    private static final String UPDATEVERSION = "update_version";
    public int getUpdateVersion() {
        return metaPref.getInt(UPDATEVERSION, 0);
    }

    public void setUpdateVersion(int newVersionCode) {
        commitEditor(metaPref.edit().putInt(UPDATEVERSION, newVersionCode));
    }


    //JS引擎网络文件的版本号
    private static final String NETUPDATEVERSION = "net_update_version";
    public int getNetUpdateVersion() {
        return metaPref.getInt(NETUPDATEVERSION, 0);
    }

    public void setNetUpdateVersion(int newNetUpdateVersionCode) {
        commitEditor(metaPref.edit().putInt(NETUPDATEVERSION, newNetUpdateVersionCode));
    }
}
