package com.dortefen.bangjob.job.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.StartHost;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The company page the older publish opens before a job of a company not yet created. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JobCompanyCreateActivityTest {

    @Before
    public void setUp() {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        // the application the start hands the network factory (the page's publish proxy)
        Docker.attach(RuntimeEnvironment.getApplication());
        BaseActivity.isLive = true;
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
    }

    @After
    public void tearDown() {
        BaseActivity.isLive = false;
    }

    /** Saved with no name, the page says what is missing under each row, and only then. */
    @Test
    public void savingWithoutANameOrAddressSaysWhatIsMissing() {
        Activity publish = Robolectric.buildActivity(Activity.class).setup().get();
        JobCompanyCreateActivity.startActivity(publish, null, 2);
        JobCompanyCreateActivity page = Robolectric.buildActivity(JobCompanyCreateActivity.class,
                shadowOf(publish).getNextStartedActivity()).setup().get();
        TextView name = page.findViewById(R.id.name_error_tv);
        TextView address = page.findViewById(R.id.address_error_tv);
        assertEquals("完善公司信息", ((IMHeadBar) page.findViewById(R.id.headbar)).getTitle().getText().toString());
        assertFalse(name.isShown() || address.isShown());

        page.findViewById(R.id.look_jobs).performClick();
        assertTrue(name.isShown() && address.isShown());
        assertEquals("请输入公司名称", name.getText().toString());
        assertEquals("请完善公司地址信息", address.getText().toString());
        ShadowLooper.idleMainLooper();
        StartHost.png(page.getWindow().getDecorView(), "target/screens/company-create-errors.png");
    }
}
