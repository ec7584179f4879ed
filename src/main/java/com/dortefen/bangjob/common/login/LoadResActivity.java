/*
 * Shows a full-screen, title-less loading screen while MultiDex is installed on a background
 * thread, then finishes and ends the process. App.installFinish runs right after the install in
 * the same background step. Once the task completes, the activity closes and System.exit(0)
 * terminates the whole process.
 */
package com.dortefen.bangjob.common.login;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;

public class LoadResActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView, otherwise Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_load_res);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(-1, -1);
        new LoadDexTask().execute();
        Log.d("LoadResActivity", "进入预加载activity");
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(-1, -1);
    }

    class LoadDexTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            try {
                System.out.println("LoadResActivity doInBackground");
                MultiDex.install(getApplication());
                App.installFinish(getApplication());
                Log.d("AppLike", "LoadResActivity end~!");

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;

        }

        @Override
        protected void onPostExecute(Object o) {
            LoadResActivity.this.finish();
            System.exit(0);
        }
    }


}
