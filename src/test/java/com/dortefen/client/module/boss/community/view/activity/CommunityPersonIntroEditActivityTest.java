package com.dortefen.client.module.boss.community.view.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dortefen.client.module.boss.community.R;

import com.dortefen.client.framework.base.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CommunityPersonIntroEditActivityTest {

    /** The launch page marks the process live; screens opened without it restart the app. */
    @Before
    public void setUp() {
        BaseActivity.isLive = true;
    }

    @After
    public void tearDown() {
        BaseActivity.isLive = false;
    }

    /** Editing the business card's introduction: the count follows the text, "完成" hands the text back. */
    @Test
    public void editedIntroductionIsReturnedOnComplete() {
        Intent intent = new Intent().putExtra("value", "十年招聘");
        Activity activity = Robolectric.buildActivity(CommunityPersonIntroEditActivity.class, intent).setup().get();
        TextView count = activity.findViewById(R.id.person_intro_edit_txt_words_num);
        assertEquals("已输入4个字", count.getText().toString());

        EditText edit = activity.findViewById(R.id.person_intro_edit_edit_intro);
        edit.setText("专注互联网招聘");
        assertEquals("已输入7个字", count.getText().toString());
        activity.findViewById(R.id.person_intro_edit_btn_complete).performClick();

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("专注互联网招聘", shadow.getResultIntent().getStringExtra("value"));
        assertEquals(true, activity.isFinishing());
    }

    /** The launcher opens the screen with the current introduction and asks for the edited one back. */
    @Test
    public void launcherPassesTheIntroductionAndAsksForTheEditBack() {
        Activity card = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CommunityPersonIntroEditActivity.launcher(card, "十年招聘", 7);
        ShadowActivity.IntentForResult started = Shadows.shadowOf(card).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);

        Activity edit = Robolectric.buildActivity(CommunityPersonIntroEditActivity.class, started.intent).setup().get();
        assertEquals("十年招聘", ((EditText) edit.findViewById(R.id.person_intro_edit_edit_intro)).getText().toString());
    }
}
