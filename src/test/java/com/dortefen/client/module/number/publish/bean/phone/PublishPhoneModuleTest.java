package com.dortefen.client.module.number.publish.bean.phone;

import com.dortefen.wand.spi.android.TestServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.api.zp.trace.ITraceSupport;
import com.dortefen.api.zp.trace.ZpTraceTest;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.PublishModuleVo;

import com.dortefen.wand.spi.android.ServiceProvider;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The contact phone field of the single-page publish form: its sheet, the server's phone rules
 * and the parameter it submits.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishPhoneModuleTest {

    private static final String MODULE = "{\"keyName\":\"phone\",\"moduleType\":\"phone\",\"actionTitle\":\"联系电话\","
            + "\"formUnitMap\":{\"phone\":{\"submitParam\":\"contactPhone\",\"currValue\":\"\",\"placeholder\":\"输入手机号\","
            + "\"regexRuleValueList\":[\"\\\\d+\",\"1\\\\d{10}\"],\"regexRuleTipList\":[\"只能输入数字\",\"请输入11位手机号\"]}}}";

    @Before
    public void traceService() {
        // The sheet reports its show and taps; the shared recorder takes them.
        TestServices.replace(ITraceSupport.class, ZpTraceTest.Recorder.class);
    }

    private PublishModulePhoneVo module() throws Exception {
        PublishModulePhoneVo vo = new PublishModulePhoneVo();
        vo.parseObject(new JSONObject(MODULE), null);
        return vo;
    }

    private Dialog open(PublishModulePhoneVo vo, List<PublishModuleVo> results) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        vo.showView(activity, results::add);
        return ShadowDialog.getLatestDialog();
    }

    private static void confirm(Dialog dialog) {
        ((ViewGroup) dialog.findViewById(R.id.cm_number_title_container)).getChildAt(2).performClick();
    }

    @Test
    public void enteredPhoneIsConfirmedAndSubmitted() throws Exception {
        PublishModulePhoneVo vo = module();
        List<PublishModuleVo> results = new ArrayList<>();
        Dialog dialog = open(vo, results);
        EditText input = dialog.findViewById(R.id.cm_number_title_edit);
        assertEquals("输入手机号", input.getHint().toString());

        input.setText("13800001111");
        confirm(dialog);

        assertFalse(dialog.isShowing());
        assertEquals(1, results.size());
        assertEquals("13800001111", vo.getModuleValue());
        Map<String, Object> params = new HashMap<>();
        vo.addParams(params);
        assertEquals("13800001111", params.get("contactPhone"));
    }

    @Test
    public void ruleFailureKeepsSheetOpenAndValueUntouched() throws Exception {
        PublishModulePhoneVo vo = module();
        List<PublishModuleVo> results = new ArrayList<>();
        Dialog dialog = open(vo, results);
        EditText input = dialog.findViewById(R.id.cm_number_title_edit);

        input.setText("1380000");
        confirm(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(results.isEmpty());
        assertEquals("", vo.getModuleValue());

        // The input keeps at most 11 digits, so a longer number is cut before the rules run.
        input.setText("138000011112");
        assertEquals("13800001111", input.getText().toString());
    }
}
