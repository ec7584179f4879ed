package com.dortefen.zpb.resume.search.fliter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.search.bean.ZpbTalentMutliFilterData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseMutliFilterViewTest {

    private static ZpbTalentMutliFilterData group(boolean single, String... names) {
        ZpbTalentMutliFilterData data = new ZpbTalentMutliFilterData();
        data.name = "学历";
        data.isSingleSelect = single;
        for (String n : names) {
            ZpbTalentMutliFilterData.FilterSelectInfo info = new ZpbTalentMutliFilterData.FilterSelectInfo();
            info.name = n;
            data.selectInfoList.add(info);
        }
        data.selectInfoList.get(0).isSelect = true;
        data.selectNum = 1;
        return data;
    }

    private static ViewGroup labels(BaseMutliFilterView view) {
        ViewGroup list = view.findViewById(R.id.mutli_filter_list);
        return list.getChildAt(0).findViewById(R.id.mutli_filter_labels);
    }

    @Test
    public void multiSelectKeepsUnlimitedExclusiveAndConfirmReportsTheChoice() {
        BaseMutliFilterView view = new BaseMutliFilterView(RuntimeEnvironment.getApplication());
        ZpbTalentMutliFilterData data = group(false, "不限", "本科", "硕士");
        List<List<ZpbTalentMutliFilterData>> confirmed = new ArrayList<>();
        view.setListener(confirmed::add);
        view.setFilterData(new ZpbBaseMutliFilterListData<>(new ArrayList<>(Collections.singletonList(data))));
        ViewGroup labels = labels(view);

        labels.getChildAt(1).performClick();
        labels.getChildAt(2).performClick();
        assertFalse(data.selectInfoList.get(0).isSelect);
        assertFalse(labels.getChildAt(0).isSelected());
        assertEquals(2, data.selectNum);

        // clearing every option falls back to 不限
        labels.getChildAt(1).performClick();
        labels.getChildAt(2).performClick();
        assertTrue(data.selectInfoList.get(0).isSelect);
        assertTrue(labels.getChildAt(0).isSelected());
        assertEquals(1, data.selectNum);

        view.findViewById(R.id.mutli_filter_confirm).performClick();
        assertEquals(1, confirmed.size());
    }

    @Test
    public void singleSelectMovesTheChoiceAndReportsEachClickWithoutConfirm() {
        BaseMutliFilterView view = new BaseMutliFilterView(RuntimeEnvironment.getApplication());
        view.hideConfirmBtn();
        ZpbTalentMutliFilterData data = group(true, "不限", "本科");
        List<List<ZpbTalentMutliFilterData>> reported = new ArrayList<>();
        view.setListener(reported::add);
        view.setFilterData(new ZpbBaseMutliFilterListData<>(new ArrayList<>(Collections.singletonList(data))));
        ViewGroup labels = labels(view);

        labels.getChildAt(1).performClick();
        labels.getChildAt(1).performClick();

        assertFalse(data.selectInfoList.get(0).isSelect);
        assertFalse(labels.getChildAt(0).isSelected());
        assertTrue(data.selectInfoList.get(1).isSelect);
        assertEquals(1, reported.size());
    }
}
