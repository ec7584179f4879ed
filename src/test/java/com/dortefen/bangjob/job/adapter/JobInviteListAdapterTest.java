package com.dortefen.bangjob.job.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.bangjob.job.activity.JobPageHost;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteGuideTagItem;
import com.dortefen.client.framework.utils.ShadowMMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The talent list's tag guide cards, as the list recycles their rows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowARouterClassUtils.class})
public class JobInviteListAdapterTest {
    @Rule
    public final JobPageHost app = new JobPageHost();

    private static JobInviteGuideTagItem card(long infoId, String... labels) {
        JobInviteGuideTagItem card = new JobInviteGuideTagItem();
        card.sourceType = 4;
        card.infoId = infoId;
        card.title = "职位 " + infoId;
        card.labelList = new ArrayList<>();
        for (String label : labels) {
            JobInviteGuideTagItem.JobInviteGuideTag tag = new JobInviteGuideTagItem.JobInviteGuideTag();
            tag.tagName = label;
            card.labelList.add(tag);
        }
        return card;
    }

    /** a tag card's row shows its card */
    @Test
    public void aTagCardRowShowsItsCard() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        View row = new JobInviteListAdapter(host, Arrays.asList(card(1, "包吃")), null).getView(0, null, new LinearLayout(host));
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals("职位 1", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
    }

    /** a row that showed a card with tags, reused for a card without any, shows none of the old card's tags */
    @Test
    public void aReusedRowShowsNoTagsOfTheCardItShowedBefore() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        LinearLayout list = new LinearLayout(host);
        JobInviteListAdapter adapter = new JobInviteListAdapter(host, Arrays.asList(card(1, "包吃", "包住"), card(2)), null);
        View row = adapter.getView(0, null, list);
        ViewGroup tags = row.findViewById(R.id.tag_container);
        assertEquals(2, tags.getChildCount());

        adapter.getView(1, row, list);
        assertEquals(0, tags.getChildCount());
    }
}
