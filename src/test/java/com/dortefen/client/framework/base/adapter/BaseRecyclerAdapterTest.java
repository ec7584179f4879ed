package com.dortefen.client.framework.base.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerAdapterTest {

    /** A row built from a layout id per view type is bound with its own item. */
    @Test
    public void layoutIdPathInflatesAndBindsRowItem() {
        Context context = RuntimeEnvironment.getApplication();
        final List<String> bound = new ArrayList<>();
        final List<Integer> layoutTypes = new ArrayList<>();
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(null, context, new ArrayList<>(Arrays.asList("a", "b"))) {
            @Override
            protected int getItemViewLayoutId(int viewType) {
                layoutTypes.add(viewType);
                return android.R.layout.simple_list_item_1;
            }

            @Override
            protected BaseViewHolder createViewHolder(View view, int viewType) {
                return new BaseViewHolder<String>(view) {
                    @Override
                    public void onBind(String data, int position) {
                        bound.add(position + data);
                    }
                };
            }
        };
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 7);
        adapter.onBindViewHolder(holder, 1);
        assertEquals(Arrays.asList(7), layoutTypes);
        assertEquals(Arrays.asList("1b"), bound);
    }
}
