package com.dortefen.zpb.settle.in.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.dortefen.jobb.LoopbackServer;
import com.dortefen.zpb.settle.in.R;
import com.dortefen.zpb.settle.in.userguide.editaddress.view.AreaSelectorEditActivity;
import com.dortefen.zpb.settle.in.userguide.industry.bean.IndustryItem;
import com.dortefen.zpb.settle.in.userguide.industry.inter.IIndustrySelect;
import com.dortefen.zpb.settle.in.userguide.selectjob.bean.GuidePosVo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class SettleInHelperTest {

    private LoopbackServer server;
    private FragmentActivity activity;

    @Before
    public void start() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        server = new LoopbackServer();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void stop() {
        RxJavaPlugins.reset();
        server.stop();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and clicks its row. */
    private static void clickRow(RecyclerView list, int row) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(row).performClick();
    }

    @Test
    public void jobPickerReturnsTheChosenSubCategory() {
        server.replies.put("/newcategory/getAllCateNew", "{\"code\":0,\"data\":{\"list\":["
                + "{\"cateId\":\"1\",\"cateName\":\"餐饮\",\"subCates\":[{\"cateId\":\"11\",\"cateName\":\"厨师\"},{\"cateId\":\"12\",\"cateName\":\"服务员\"}]},"
                + "{\"cateId\":\"2\",\"cateName\":\"物流\",\"subCates\":[{\"cateId\":\"21\",\"cateName\":\"快递员\"}]}]}}");
        GuidePosVo.SubCate[] picked = new GuidePosVo.SubCate[1];
        SettleInHelper.showJobPickerDialog(activity, cate -> picked[0] = cate);
        idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout columns = (LinearLayout) ((ViewGroup) dialog.findViewById(R.id.content)).getChildAt(0);
        clickRow((RecyclerView) columns.getChildAt(0), 1);
        clickRow((RecyclerView) columns.getChildAt(1), 0);

        assertEquals("21", picked[0].cateId);
        assertEquals("快递员", picked[0].cateName);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void industryPickerSavesOnlyWithASelection() {
        server.replies.put("/industry/app/searchList", "{\"code\":0,\"data\":[{\"id\":\"5\",\"name\":\"餐饮\"},{\"id\":\"6\",\"name\":\"零售\"}]}");
        List<List<IndustryItem>> saved = new ArrayList<>();
        SettleInHelper.showIndustryPickerDialog(activity, null, new IIndustrySelect() {
            @Override
            public void onSelectItem(IndustryItem item) {
            }

            @Override
            public void onSave(List<IndustryItem> selectedItems) {
                saved.add(selectedItems);
            }
        });
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup title = dialog.findViewById(R.id.zpb_settle_in_title_view);

        title.getChildAt(2).performClick();
        assertTrue(saved.isEmpty());
        assertTrue(dialog.isShowing());

        ViewGroup picker = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.content)).getChildAt(0);
        clickRow((RecyclerView) picker.getChildAt(1), 1);
        title.getChildAt(2).performClick();
        assertEquals("6", saved.get(0).get(0).getId());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void areaEditorReturnsThePickedPointWithItsCity() throws Exception {
        server.replies.put("/zcm/ajax/mapzbforbang", "{\"code\":0,\"data\":{\"cityId\":1,\"cityName\":\"北京\","
                + "\"dispLocalId\":1142,\"dispLocalName\":\"朝阳\",\"bussId\":7,\"bussName\":\"国贸\"}}");
        String[] result = new String[1];
        AreaSelectorEditActivity.start(activity, "39.9", "116.4", r -> result[0] = r);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        AreaSelectorEditActivity editor = Robolectric.buildActivity(AreaSelectorEditActivity.class, intent).setup().get();

        editor.onMapClick(new LatLng(39.91, 116.46));
        editor.findViewById(R.id.zpb_settle_in_area_confirm_tv).performClick();
        idle();

        JSONObject json = new JSONObject(result[0]);
        assertEquals("北京", json.getString("cityName"));
        assertEquals("朝阳", json.getString("areaName"));
        assertEquals("39.91", json.getString("businessLatitude"));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void areaEditorFailureKeepsThePageOpenAndCallsNothing() {
        String[] result = new String[1];
        AreaSelectorEditActivity.start(activity, "", "x", r -> result[0] = r);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        AreaSelectorEditActivity editor = Robolectric.buildActivity(AreaSelectorEditActivity.class, intent).setup().get();
        assertFalse(editor.findViewById(R.id.zpb_settle_in_area_confirm_tv).isEnabled());

        editor.onMapClick(new LatLng(30.5, 114.3));
        editor.findViewById(R.id.zpb_settle_in_area_confirm_tv).performClick();
        idle();

        assertNull(result[0]);
        assertFalse(editor.isFinishing());
    }
}
