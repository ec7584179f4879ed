package com.dortefen.client.module.number.publish.view.activity;

import static com.dortefen.client.module.number.publish.PublishFormHost.next;
import static com.dortefen.client.module.number.publish.PublishFormHost.openForm;
import static com.dortefen.client.module.number.publish.PublishFormHost.row;
import static com.dortefen.client.module.number.publish.PublishFormHost.rowView;
import static com.dortefen.client.module.number.publish.PublishFormHost.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.client.module.number.publish.PublishFormHost;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.title.PublishModuleTitleVo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The publish form's title row opens the title page; the title it accepts comes back to the form and is published. */
@RunWith(RobolectricTestRunner.class)
public class PublishTitleActivityTest {
    @Rule
    public final PublishFormHost app = new PublishFormHost();
    private NumberPublishActivity form;
    private int row;

    @Before
    public void start() throws Exception {
        form = openForm();
        row = row(form, PublishModuleTitleVo.class);
    }

    @Test
    public void theTitleAcceptedOnItsPageIsPublished() throws Exception {
        PublishTitleActivity titlePage = openTitlePage();
        ((EditText) titlePage.findViewById(R.id.cm_number_title_et)).setText("面点师");
        titlePage.findViewById(R.id.zpb_publish_header_right_tv).performClick();
        PublishFormHost.await(titlePage::isFinishing);

        assertEquals("面点师", form.jobPublishListAdapter.getData().get(row).getModuleValue());
        form.saveData();
        PublishFormHost.await(form::isFinishing);
        assertEquals("面点师", app.server.jobs().get(0).get("title"));
    }

    @Test
    public void aTitleWithAPhoneNumberIsRefusedOnItsPage() throws Exception {
        PublishTitleActivity titlePage = openTitlePage();
        ((EditText) titlePage.findViewById(R.id.cm_number_title_et)).setText("面点师13800001111");
        titlePage.findViewById(R.id.zpb_publish_header_right_tv).performClick();
        View tip = titlePage.findViewById(R.id.job_publish_error_view);
        PublishFormHost.await(() -> tip.getVisibility() == View.VISIBLE);

        assertTrue(showsText(tip, "职位名称中不能填写联系方式"));
        assertFalse(titlePage.isFinishing());
        assertEquals("", form.jobPublishListAdapter.getData().get(row).getModuleValue());
    }

    @Test
    public void aTitleSuggestedForTheWordsTypedIsTakenWithItsCategory() throws Exception {
        PublishTitleActivity titlePage = openTitlePage();
        ((EditText) titlePage.findViewById(R.id.cm_number_title_et)).setText("厨");
        ViewGroup suggestions = titlePage.findViewById(R.id.cm_number_title_tree_select);
        RecyclerView list = (RecyclerView) suggestions.getChildAt(1);
        PublishFormHost.await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 1);
        PublishFormHost.layout(list);
        list.getChildAt(0).performClick();
        PublishFormHost.await(titlePage::isFinishing);

        assertEquals("厨师", form.jobPublishListAdapter.getData().get(row).getModuleValue());
    }

    private PublishTitleActivity openTitlePage() throws Exception {
        rowView(form, row).performClick();
        Intent open = next(form);
        assertEquals(PublishTitleActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(PublishTitleActivity.class, open).setup().get();
    }
}
