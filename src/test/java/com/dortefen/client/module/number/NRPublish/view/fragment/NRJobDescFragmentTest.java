package com.dortefen.client.module.number.NRPublish.view.fragment;

import static org.junit.Assert.assertEquals;

import static com.dortefen.client.module.number.publish.PublishFormHost.await;
import static com.dortefen.client.module.number.publish.PublishFormHost.startPublish;

import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dortefen.client.module.number.NRPublish.bean.pageData.jd.JdPageDataVo;
import com.dortefen.client.module.number.NRPublish.manager.PageDataManager;
import com.dortefen.client.module.number.NRPublish.view.NRPublishActivity;
import com.dortefen.client.module.number.publish.PublishFormHost;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.hrg.zrequest.BackendUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The step publish's description page: the AI writes the title and description the server streams for the category picked before; the rewrite buttons stream them again. */
@RunWith(RobolectricTestRunner.class)
public class NRJobDescFragmentTest {
    @Rule
    public final PublishFormHost app = new PublishFormHost();

    @Before
    public void streamsToo() {
        // the AI streams' own client finds the backend by the program's setting
        System.setProperty(BackendUrl.PROPERTY, "http://127.0.0.1:" + app.server.getPort());
    }

    @After
    public void stop() {
        System.clearProperty(BackendUrl.PROPERTY);
    }

    @Test
    public void theStreamedTitleAndDescriptionLandInTheirFieldsAndTheButtonsWriteThemAgain() throws Exception {
        app.server.stepPages("catePage", "contentPage");
        NRPublishActivity page = Robolectric.buildActivity(NRPublishActivity.class, startPublish()).setup().get();
        ViewGroup offered = shown(page, "catePage", R.id.number_publish_tags_view_group_view);
        await(() -> offered.getChildCount() > 0);
        Thread.sleep(1000); // a tap within a second of another test's is dropped
        offered.getChildAt(0).performClick();

        EditText title = shown(page, "contentPage", R.id.job_title_text);
        EditText description = page.getSupportFragmentManager().findFragmentByTag("contentPage").getView().findViewById(R.id.job_desc_info);
        await(() -> "厨师".contentEquals(title.getText()) && "厨师".contentEquals(description.getText()));

        description.setText("");
        title.setText("");
        page.findViewById(R.id.job_desc_content_change).performClick();
        page.findViewById(R.id.job_title_change_cate).performClick();
        await(() -> "厨师".contentEquals(title.getText()) && "厨师".contentEquals(description.getText()));
    }

    @Test
    public void aShortDescriptionIsOfferedTheCategorysTemplateFromAnEarlierJob() throws Exception {
        String earlier = app.server.postJob("厨师", "北京", "5000-8000");
        app.server.job(earlier).putAll(java.util.Map.of("cateid", "2001", "content", "负责热菜烹饪，两年以上中餐经验"));
        app.server.stepPages("catePage", "contentPage");
        NRPublishActivity page = Robolectric.buildActivity(NRPublishActivity.class, startPublish()).setup().get();
        ViewGroup offered = shown(page, "catePage", R.id.number_publish_tags_view_group_view);
        await(() -> offered.getChildCount() > 0);
        Thread.sleep(1000); // a tap within a second of another test's is dropped
        offered.getChildAt(0).performClick();
        EditText description = shown(page, "contentPage", R.id.job_desc_info);
        // the streamed description written out and the category's templates loaded
        await(() -> {
            JdPageDataVo data = (JdPageDataVo) PageDataManager.INSTANCE.getPageData("contentPage");
            return "厨师".contentEquals(description.getText()) && data.getJdIsAi() && data.getTemplateVo() != null;
        });
        description.setText("负责后厨热菜烹饪和食材准备");

        Thread.sleep(1000);
        page.getSupportFragmentManager().findFragmentByTag("contentPage").getView().findViewById(R.id.cm_number_publish_bottom_tv).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_btn_right) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_btn_right).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_describe_confirm_dialog) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_describe_confirm_dialog).performClick();
        await(() -> "负责热菜烹饪，两年以上中餐经验".contentEquals(description.getText()));
    }

    @Test
    public void theDescriptionIsCappedAtTheLengthThePageConfigGives() throws Exception {
        app.server.stepPages("catePage", "contentPage");
        NRPublishActivity page = Robolectric.buildActivity(NRPublishActivity.class, startPublish()).setup().get();
        ViewGroup offered = shown(page, "catePage", R.id.number_publish_tags_view_group_view);
        await(() -> offered.getChildCount() > 0);
        Thread.sleep(1000); // a tap within a second of another test's is dropped
        offered.getChildAt(0).performClick();
        EditText description = shown(page, "contentPage", R.id.job_desc_info);
        EditText title = shown(page, "contentPage", R.id.job_title_text);
        // the page config (contentMaxSize 1000) applied, and the streamed title and description landed (no stream outlives the test)
        await(() -> "请填写职位描述".contentEquals(description.getHint())
                && "厨师".contentEquals(title.getText()) && "厨师".contentEquals(description.getText()));

        assertEquals(1000, ((InputFilter.LengthFilter) description.getFilters()[0]).getMax());
    }

    /** the view of the step page (tag) once the page shows it */
    private static <T extends View> T shown(NRPublishActivity page, String tag, int id) throws Exception {
        await(() -> {
            Fragment step = page.getSupportFragmentManager().findFragmentByTag(tag);
            return step != null && step.getView() != null && step.getView().findViewById(id) != null;
        });
        return page.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(id);
    }
}
