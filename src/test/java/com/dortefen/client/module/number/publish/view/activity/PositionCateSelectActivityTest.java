package com.dortefen.client.module.number.publish.view.activity;

import static com.dortefen.client.module.number.publish.PublishFormHost.layout;
import static com.dortefen.client.module.number.publish.PublishFormHost.next;
import static com.dortefen.client.module.number.publish.PublishFormHost.openForm;
import static com.dortefen.client.module.number.publish.PublishFormHost.row;
import static com.dortefen.client.module.number.publish.PublishFormHost.rowView;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.client.module.number.publish.PublishFormHost;
import com.dortefen.client.module.number.publish.bean.cate.PublishModuleCateVo;
import com.dortefen.client.module.number.publish.bean.title.PublishModuleTitleVo;
import com.dortefen.client.module.number.publish.view.newcategory.PositionMultiLevelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The publish form's category row opens the category page; the category picked there opens its form, whose job is published under it. */
@RunWith(RobolectricTestRunner.class)
public class PositionCateSelectActivityTest {
    @Rule
    public final PublishFormHost app = new PublishFormHost();

    @Test
    public void theCategoryPickedOpensItsFormAndIsPublished() throws Exception {
        NumberPublishActivity form = openForm();
        rowView(form, row(form, PublishModuleCateVo.class)).performClick();
        Intent open = next(form);
        assertEquals(PositionCateSelectActivity.class.getName(), open.getComponent().getClassName());

        PositionCateSelectActivity picker = Robolectric.buildActivity(PositionCateSelectActivity.class, open).setup().get();
        PositionMultiLevelView levels = find(picker.getWindow().getDecorView(), PositionMultiLevelView.class);
        RecyclerView right = (RecyclerView) levels.getChildAt(1);
        PublishFormHost.await(() -> right.getAdapter() != null && right.getAdapter().getItemCount() == 2);
        layout(picker.getWindow().getDecorView());
        assertEquals("厨师", ((TextView) right.getChildAt(0)).getText().toString());
        right.getChildAt(0).performClick();
        Intent picked = next(picker);
        PublishFormHost.await(() -> picker.isFinishing() && form.isFinishing());

        NumberPublishActivity cateForm = Robolectric.buildActivity(NumberPublishActivity.class, picked).setup().get();
        assertEquals("厨师", cateForm.jobPublishListAdapter.getData().get(row(cateForm, PublishModuleCateVo.class)).getModuleValue());
        ((PublishModuleTitleVo) cateForm.jobPublishListAdapter.getData().get(row(cateForm, PublishModuleTitleVo.class))).actionInputVo.currValue = "热菜厨师";
        cateForm.saveData();
        PublishFormHost.await(cateForm::isFinishing);
        assertEquals("2001", app.server.jobs().get(0).get("cateid"));
        assertEquals("热菜厨师", app.server.jobs().get(0).get("title"));
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
