/*
 * Hosts one fragment whose class name arrives in the "fragment_class" extra, and hands it the
 * whole extras bundle as arguments. Callers use start, which packs the class name and an optional
 * bundle into an intent. onCreate builds the fragment only on a fresh launch, because on
 * recreation the fragment manager restores the one already added.
 */
package com.dortefen.client.module.boss.community.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.docker.Docker;

public class CommunityHotFeedFragmentActivity extends RxActivity {
    private FragmentManager mFragmentManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentManager = getSupportFragmentManager();
        // Skipped on recreation because building again would replace the restored fragment and its
        // state with a new instance.
        if (savedInstanceState == null) {
            initFragment();
        }
    }

    private void initFragment() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            IMCustomToast.showAlert(Docker.getApplication(), "参数错误.");
        }else {
            String fragmentClassName = intent.getStringExtra("fragment_class");
            try {
                // Fragment.instantiate throws if the name is null or is not a fragment class. The
                // catch only prints the trace, so no content is set.
                Fragment fragment = Fragment.instantiate(this, fragmentClassName);
                // The extras include fragment_class itself, so the fragment also sees that key
                // among its arguments.
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    fragment.setArguments(bundle);
                }
                // commitAllowingStateLoss lets the commit run even after state saving has begun,
                // at the cost of losing the change if that saved state is later restored.
                mFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    public static void start(Context context, String classname, Bundle bundle) {
        Intent intent = new Intent(context, CommunityHotFeedFragmentActivity.class);
        intent.putExtra("fragment_class", classname);
        if (bundle != null) {
            // putExtras runs after putExtra, so a bundle key named fragment_class would overwrite
            // the class name.
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
