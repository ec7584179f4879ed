package com.dortefen.cf.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.dortefen.bangjob.R;
import com.dortefen.cf.x;
import com.dortefen.cf.view.annotation.ContentView;
import com.dortefen.cf.view.annotation.Event;
import com.dortefen.cf.view.annotation.ViewInject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewInjectorTest {

    @ContentView(R.layout.fragment_login_phone_layout)
    public static class PhoneLoginActivity extends Activity {
        @ViewInject(R.id.phone_num)
        EditText phone;
        int codeRequests;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            x.view().inject(this);
        }

        @Event(R.id.get_sms_code)
        private void onGetCode(View v) {
            codeRequests++;
        }
    }

    /** A subclass keeps the layout, fields and clicks its parent declares. */
    public static class ChildActivity extends PhoneLoginActivity {
    }

    @Test
    public void annotatedScreenGetsItsLayoutViewsAndClicks() {
        PhoneLoginActivity activity = Robolectric.buildActivity(ChildActivity.class).setup().get();
        assertNotNull(activity.phone);
        assertEquals(R.id.phone_num, activity.phone.getId());
        activity.findViewById(R.id.get_sms_code).performClick();
        activity.findViewById(R.id.get_sms_code).performClick();
        assertEquals(2, activity.codeRequests);
    }

    @Test
    public void fragmentWithoutContentViewInflatesNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new ViewInjector().inject(new Object(), LayoutInflater.from(activity), new FrameLayout(activity));
        assertNull(view);
    }
}
