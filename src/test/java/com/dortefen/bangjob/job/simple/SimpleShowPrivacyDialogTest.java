package com.dortefen.bangjob.job.simple;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class SimpleShowPrivacyDialogTest {

    @Test
    public void loginPolicyTitleOpensItsPage() {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        BaseActivity.isLive = true;
        try {
            BaseActivity activity = Robolectric.buildActivity(LaunchSimpleActivity.class).setup().get();
            SimpleShowPrivacyDialog dialog = new SimpleShowPrivacyDialog(activity, null);
            dialog.show();
            TextView content = dialog.findViewById(R.id.tv_content);
            Spanned text = (Spanned) content.getText();
            int start = text.toString().indexOf("《登录政策》");
            ClickableSpan[] spans = text.getSpans(start, start + "《登录政策》".length(), ClickableSpan.class);
            assertEquals(1, spans.length);
            spans[0].onClick(content);
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(ServiceProvider.getService(IProductFlavorConfig.class).getLoginPolicyPage(),
                    opened.getDataString());
        } finally {
            BaseActivity.isLive = false;
        }
    }
}
