package com.dortefen.client.module.number.publish.view.activity;

import static com.dortefen.client.module.number.publish.PublishFormHost.next;
import static com.dortefen.client.module.number.publish.PublishFormHost.openForm;
import static com.dortefen.client.module.number.publish.PublishFormHost.row;
import static com.dortefen.client.module.number.publish.PublishFormHost.rowView;
import static com.dortefen.client.module.number.publish.PublishFormHost.title;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.dortefen.client.module.number.publish.PublishFormHost;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.jobDetail.PublishInfoDetailVo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The publish form's description row opens the description page; the description it checks comes back to the form and is published. */
@RunWith(RobolectricTestRunner.class)
public class PublishJobInfoActivityTest {
    @Rule
    public final PublishFormHost app = new PublishFormHost();

    @Test
    public void theDescriptionWrittenOnItsPageIsPublished() throws Exception {
        NumberPublishActivity form = openForm();
        title(form, "厨师");
        int row = row(form, PublishInfoDetailVo.class);
        rowView(form, row).performClick();
        Intent open = next(form);
        assertEquals(PublishJobInfoActivity.class.getName(), open.getComponent().getClassName());

        PublishJobInfoActivity info = Robolectric.buildActivity(PublishJobInfoActivity.class, open).setup().get();
        ((EditText) info.findViewById(R.id.job_ji_jian_publish_info_edit)).setText("负责热菜烹饪，保持后厨整洁");
        info.findViewById(R.id.zpb_publish_header_right_tv).performClick();
        PublishFormHost.await(info::isFinishing);

        assertEquals("负责热菜烹饪，保持后厨整洁", form.jobPublishListAdapter.getData().get(row).getModuleValue());
        form.saveData();
        PublishFormHost.await(form::isFinishing);
        assertEquals("负责热菜烹饪，保持后厨整洁", app.server.jobs().get(0).get("content"));
    }
}
