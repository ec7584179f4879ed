/*
 * Shows a list of choices built from the JSON array in the jsonStr extra, with a side bar that
 * jumps to the first entry under a touched letter. Each entry's letter is the uppercased first
 * character of its name's pinyin after UIPinyinUtils.filterPolyphonicCharacters, or '#' when that
 * string is empty. DataComparator orders entries by letter and puts '#' last. Tapping an entry
 * adds it under resultVo to the launching intent itself, returns that intent as RESULT_OK and
 * finishes, so the caller also gets back all its own extras.
 */
package com.dortefen.bangjob.common.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.sortlist.IMSideBar;
import com.dortefen.jobb.information.utils.UIPinyinUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.vo.SelectListItemVo;
import com.dortefen.bangjob.common.view.adapter.SelectWithLetterListAdapter;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 带侧边栏字母索引导航功能的列表勾选页
 */
public class SelectWithLetterSortActivity extends BaseActivity {
    private IMHeadBar mHeadBar;
    private IMListView mListView;
    private SelectWithLetterListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_select_list_with_letter_activity);
        init();
    }

    private void init() {
        mHeadBar = (IMHeadBar) findViewById(R.id.common_select_list_with_letter_header);
        mHeadBar.enableDefaultBackEvent(this);
        mListView = (IMListView) findViewById(R.id.common_select_list_with_letter_lv);

        IMTextView dialog = (IMTextView) findViewById(R.id.common_select_list_with_letter_dialog_tv);
        IMSideBar sideBar = (IMSideBar) findViewById(R.id.common_select_list_with_letter_index);
        sideBar.setTextView(dialog);
        mAdapter = new SelectWithLetterListAdapter(this);
        mListView.setAdapter(mAdapter);
        sideBar.setOnTouchingLetterChangedListener(new IMSideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // The adapter answers -1 when no entry has that letter, and the list then stays
                // where it is.
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mListView.setSelection(position);
                }
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                WmdaAgent.onItemClick(parent, view, position, id);
                SelectListItemVo obj = (SelectListItemVo) mAdapter.getItem(position);
                Intent intent = getIntent();
                intent.putExtra("resultVo", obj);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Without jsonStr the list stays empty and only the title is applied.
        if (intent.hasExtra("jsonStr")) {
            String jsonStr = intent.getStringExtra("jsonStr");
            ArrayList<SelectListItemVo> temps;
            try {
                JSONArray jsonArray = new JSONArray(jsonStr);
                temps = new ArrayList<>();
                // Each element needs string values for data, id and name. A missing key or a
                // non-object element throws JSONException, which drops the whole list, not just
                // that entry.
                for (int i = 0; i < jsonArray.length(); i++) {
                    SelectListItemVo vo = new SelectListItemVo();
                    vo.setData(jsonArray.getJSONObject(i).getString("data"));
                    vo.setId(jsonArray.getJSONObject(i).getString("id"));
                    vo.setName(jsonArray.getJSONObject(i).getString("name"));
                    String name = jsonArray.getJSONObject(i).getString("name");
                    name = UIPinyinUtils.getPinYin(name);
                    name = UIPinyinUtils.filterPolyphonicCharacters(name);
                    // Example: if the filtered pinyin starts with 'b', the letter is "B". A
                    // leading digit is kept as it is, so '#' marks only an empty string.
                    Character character = name.length() > 0 ? name.charAt(0) : '#';
                    character = Character.valueOf(Character.toUpperCase(character));
                    vo.setLetter(String.valueOf(character));
                    temps.add(vo);
                }
                initData(temps);
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.te(getTag(), "parse jsonErr");
            }
        }
        if (intent.hasExtra("title")) {
            mHeadBar.setTitle(intent.getStringExtra("title"));
        }
    }

    /**
     * Sorts the given list in place and then hands that same list to the adapter.
     */
    public void initData(ArrayList<SelectListItemVo> data) {
        Collections.sort(data, new DataComparator());
        mAdapter.setData(data);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Puts '#' entries after all others and orders the rest by String.compareTo on their letters,
     * so the letters "#", "B", "A" end up as A, B, #. Two '#' entries compare as equal.
     */
    class DataComparator implements Comparator<SelectListItemVo> {

        @Override
        public int compare(SelectListItemVo o1, SelectListItemVo o2) {
            if ("#".equals(o2.getLetter())) {
                return "#".equals(o1.getLetter()) ? 0 : -1;
            }
            if ("#".equals(o1.getLetter())) {
                return 1;
            }
            return o1.getLetter().compareTo(o2.getLetter());
        }
    }
}
