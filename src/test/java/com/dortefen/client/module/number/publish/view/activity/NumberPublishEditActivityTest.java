package com.dortefen.client.module.number.publish.view.activity;

import static com.dortefen.client.module.number.publish.PublishFormHost.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;

import com.dortefen.client.module.job.publish.service.JobPublishServiceImpl;
import com.dortefen.client.module.number.publish.PublishFormHost;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;
import com.dortefen.client.module.number.publish.bean.title.PublishModuleInputVo;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A posted job opened for editing from the job list: its form is loaded from the server, saved back, or the job deleted. */
@RunWith(RobolectricTestRunner.class)
public class NumberPublishEditActivityTest {
    @Rule
    public final PublishFormHost app = new PublishFormHost();
    private String infoId;
    private NumberPublishEditActivity edit;

    @Before
    public void start() throws Exception {
        infoId = app.server.postJob("厨师", "北京", "5000");
        BaseActivity list = Robolectric.buildActivity(BaseActivity.class).setup().get();
        new JobPublishServiceImpl().openJobModifyActById(list, infoId);
        Intent open = next(list);
        assertEquals(NumberPublishEditActivity.class.getName(), open.getComponent().getClassName());
        edit = Robolectric.buildActivity(NumberPublishEditActivity.class, open).setup().get();
        PublishFormHost.await(() -> edit.jobPublishListAdapter != null && salary() != null);
    }

    @Test
    public void theEditedSalaryIsSaved() throws Exception {
        assertEquals("5000", salary().getModuleValue());
        salary().actionInputVo.currValue = "6000-8000";
        Thread.sleep(1000); // the save button drops a tap within a second of the last one, another test's too
        edit.findViewById(R.id.cm_publish_number_edit_bottom_container).findViewById(R.id.cm_number_publish_bottom_tv).performClick();
        PublishFormHost.await(edit::isFinishing);

        assertEquals("6000-8000", app.server.job(infoId).get("salary"));
        assertEquals("厨师", app.server.job(infoId).get("title"));
    }

    @Test
    public void theJobIsDeletedFromItsEditPage() throws Exception {
        PublishFormHost.await(() -> "删除".contentEquals(edit.<android.widget.TextView>findViewById(R.id.head_bar_right_button).getText()));
        edit.findViewById(R.id.head_bar_right_button).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.cm_publish_number_edit_ok_tv).performClick();
        PublishFormHost.await(edit::isFinishing);

        assertNull(app.server.job(infoId));
    }

    private PublishModuleInputVo salary() {
        for (PublishModuleVo module : edit.jobPublishListAdapter.getData()) {
            if ("salary".equals(module.keyName)) {
                return (PublishModuleInputVo) module;
            }
        }
        return null;
    }
}
