package com.dortefen.bangjob.job.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.BaseActivity;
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

/**
 * Company verification by phone: the number the employer types is grouped 3-4-4, cut at eleven
 * digits, and the code can be asked for only with a full mobile number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class IACPhoneAuthActivityTest {

    @Before
    public void setUp() {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        BaseActivity.isLive = true;
        if (Fresco.getDraweeControllerBuilderSupplier() == null) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
    }

    @After
    public void tearDown() {
        BaseActivity.isLive = false;
    }

    @Test
    public void sendingWaitsForAFullMobileNumber() {
        IACPhoneAuthActivity activity = Robolectric.buildActivity(IACPhoneAuthActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.phone_edit);
        View send = activity.findViewById(R.id.send_verification_code);
        View delete = activity.findViewById(R.id.delete_image);
        // The line under the field is one pixel high, so the send button stays on the page.
        assertTrue(send.getHeight() > 0 && send.getBottom() <= ((View) send.getParent()).getHeight());
        assertFalse(send.isEnabled());

        phone.setText("1381234");
        assertEquals("138 1234", phone.getText().toString());
        assertEquals(View.VISIBLE, delete.getVisibility());
        assertFalse(send.isEnabled());

        phone.setText("138123456789");
        assertEquals("138 1234 5678", phone.getText().toString());
        assertTrue(send.isEnabled());

        phone.setText("23812345678");
        assertEquals("238 1234 5678", phone.getText().toString());
        assertFalse(send.isEnabled());

        phone.setText("");
        assertFalse(send.isEnabled());
        assertEquals(View.GONE, delete.getVisibility());
    }
}
