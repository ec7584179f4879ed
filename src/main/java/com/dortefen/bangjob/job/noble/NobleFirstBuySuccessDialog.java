/*
 * A screen shown as a dialog after a first purchase. show() opens it for a result with request
 * code 100 and a transparent animation. Tapping either the know button or the close view sets
 * RESULT_OK and finishes it. The back key does nothing, and finish() plays the same transparent
 * animation on the way out.
 */
package com.dortefen.bangjob.job.noble;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.wmda.autobury.WmdaAgent;

public class NobleFirstBuySuccessDialog extends RxActivity {
    private TextView knownItTv;
    private ImageView closeTv;

    /**
     * A null activity is ignored, so nothing opens and no result comes back.
     */
    public static void show(Activity activity) {
        if (activity == null) {
            return;
        }
        // The caller's onActivityResult has to match request code 100 to see this screen's result.
        activity.startActivityForResult(new Intent(activity, NobleFirstBuySuccessDialog.class), 100);
        activity.overridePendingTransition(R.anim.transparent_in, R.anim.transparent_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_noble_first_buy_success);

        knownItTv = findViewById(R.id.know_btn);
        knownItTv.setOnClickListener(this);

        closeTv = findViewById(R.id.close);
        closeTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        int id = v.getId();
        // Both views lead to the same outcome, so the caller gets RESULT_OK whichever one was
        // tapped.
        if (id == R.id.close || id == R.id.know_btn) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish() so that the exit uses the transparent animation instead
        // of the default one.
        overridePendingTransition(R.anim.transparent_in, R.anim.transparent_out);
    }

    /**
     * super is not called, so the back key never finishes the activity.
     */
    @Override
    public void onBackPressed() {
        // 坚决不允许关闭
    }
}
