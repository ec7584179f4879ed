package com.dortefen.jobb.information.view.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.vo.protoconfig.CompanyMainInfoVo;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JobCompanyPresentViewTest {

    /** The company page shows the chosen introduction and falls back to hints for empty rows. */
    @Test
    public void showsCompanyDataFromTheServerReply() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CompanyMainInfoVo vo = new Gson().fromJson("{\"companySummary\":{\"selected\":\"custom\","
                + "\"common\":\"通用介绍\",\"custom\":\"自己写的介绍\"},\"shopScale\":{\"scaleId\":\"2\",\"scale\":\"\"},"
                + "\"companyWelfare\":{\"welfare\":\"五险,,双休\",\"welfareInputs\":\"包吃\"}}", CompanyMainInfoVo.class);
        JobCompanyPresentView view = new JobCompanyPresentView(activity, null);
        view.onFinishInflate();

        view.setCompanyPresent(vo.getCompanySummary());
        view.setStoreScale(vo.getShopScale());
        view.setCompanyFeature(vo.getCompanyWelfare());

        TextView desc = view.findViewById(R.id.company_present_desc_tv);
        assertEquals("自己写的介绍", desc.getText().toString());
        View storeRow = view.findViewById(R.id.store_scale_container);
        assertEquals(View.VISIBLE, storeRow.getVisibility());
        TextView storeContent = storeRow.findViewById(R.id.comp_select_content_tv);
        assertEquals(activity.getString(R.string.zpb_information_comp_dtl_store_hint), storeContent.getText().toString());
        // The empty welfare piece is skipped: 五险, 双休, 包吃.
        assertEquals(3, ((android.view.ViewGroup) view.findViewById(R.id.company_feature_view_group)).getChildCount());
    }
}
