package com.dortefen.jobb.information.interview.view.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dortefen.jobb.information.interview.bean.command.ModifyDimenEventInfo.AiVoiceListDataItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AiInterVoiceViewModelTest {

    private static AiVoiceListDataItem item(String key, String desc) {
        AiVoiceListDataItem item = new AiVoiceListDataItem();
        item.key = key;
        item.desc = desc;
        return item;
    }

    private static String keys(List<AiVoiceListDataItem> list) {
        StringBuilder sb = new StringBuilder();
        for (AiVoiceListDataItem i : list) {
            sb.append(i.key).append(':').append(i.desc).append(' ');
        }
        return sb.toString().trim();
    }

    /** The room's focus list: changed and new items go to the top, dropped ones leave, blanks are skipped. */
    @Test
    public void focusListUpdateMovesChangesToTheTop() {
        AiInterVoiceViewModel vm = new AiInterVoiceViewModel();
        List<AiVoiceListDataItem> old = new ArrayList<>(Arrays.asList(item("a", "x"), item("b", "y"), item("c", "z")));
        List<AiVoiceListDataItem> fresh = new ArrayList<>(Arrays.asList(item("b", "y2"), item("a", "x"), item("d", "w"), item("e", "")));

        assertEquals("d:w b:y2 a:x", keys(vm.updateDataList(old, fresh)));

        List<AiVoiceListDataItem> first = new ArrayList<>(Arrays.asList(item("a", "x"), item("e", null)));
        List<AiVoiceListDataItem> shown = vm.updateDataList(new ArrayList<>(), first);
        assertSame(first, shown);
        assertEquals("a:x", keys(shown));
    }
}
