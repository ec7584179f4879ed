package com.dortefen.client.module.number.publish.view.activity;

import static com.dortefen.client.module.number.publish.PublishFormHost.layout;
import static com.dortefen.client.module.number.publish.PublishFormHost.next;
import static com.dortefen.client.module.number.publish.PublishFormHost.openForm;
import static com.dortefen.client.module.number.publish.PublishFormHost.row;
import static com.dortefen.client.module.number.publish.PublishFormHost.rowView;
import static com.dortefen.client.module.number.publish.PublishFormHost.title;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.client.module.number.publish.PublishFormHost;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.tag.PublishModuleTagVo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The publish form's key-skills row opens the skills page; the skills picked there, within the group's limit, are published. */
@RunWith(RobolectricTestRunner.class)
public class PublishSkillTagsActivityTest {
    @Rule
    public final PublishFormHost app = new PublishFormHost();

    @Test
    public void theSkillsPickedWithinTheLimitArePublished() throws Exception {
        NumberPublishActivity form = openForm();
        title(form, "厨师");
        int row = row(form, PublishModuleTagVo.class);
        rowView(form, row).performClick();
        Intent open = next(form);
        assertEquals(PublishSkillTagsActivity.class.getName(), open.getComponent().getClassName());

        PublishSkillTagsActivity skills = Robolectric.buildActivity(PublishSkillTagsActivity.class, open).setup().get();
        View page = skills.getWindow().getDecorView();
        layout(page);
        for (String skill : new String[] {"粤菜", "面点", "川菜"}) {
            ((View) find(page, skill).getParent()).performClick();
        }
        skills.findViewById(R.id.zpb_publish_header_right_tv).performClick();
        PublishFormHost.await(skills::isFinishing);

        assertEquals("粤菜丨面点", form.jobPublishListAdapter.getData().get(row).getModuleValue());
        form.saveData();
        PublishFormHost.await(form::isFinishing);
        assertEquals("2|3", app.server.jobs().get(0).get("jobtag"));
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
