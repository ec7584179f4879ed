package com.dortefen.jobb.information.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder;
import com.dortefen.jobb.information.vo.protoconfig.CompanyStoreSelectVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JobCompanyStoreSelectAdapterTest {

    private static CompanyStoreSelectVo store(String name, boolean selected) {
        CompanyStoreSelectVo vo = new CompanyStoreSelectVo();
        vo.typeName = name;
        vo.isSelected = selected;
        return vo;
    }

    /** Choosing a store row clears the old store's flag and makes the new one the selection. */
    @Test
    public void selectingAStoreMovesTheSelection() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> data = new ArrayList<>();
        data.add("http://127.0.0.1/sketch.png");
        CompanyStoreSelectVo first = store("一店", true);
        CompanyStoreSelectVo second = store("二店", false);
        data.add(first);
        data.add(second);
        JobCompanyStoreSelectAdapter adapter = new JobCompanyStoreSelectAdapter(PageInfo.get(activity), activity, data);
        FrameLayout parent = new FrameLayout(activity);

        // Nothing bound yet: index 0 is the sketch map, so there is no selected store.
        assertNull(adapter.getSelectStoreData());

        BaseViewHolder h1 = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(h1, 1);
        assertEquals(first, adapter.getSelectStoreData());

        BaseViewHolder h2 = adapter.onCreateViewHolder(parent, adapter.getItemViewType(2));
        adapter.onBindViewHolder(h2, 2);
        h2.itemView.findViewById(R.id.store_is_select_expand_click).performClick();

        assertFalse(first.isSelected);
        assertTrue(second.isSelected);
        assertEquals(second, adapter.getSelectStoreData());
    }
}
