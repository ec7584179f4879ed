/*
 * Holds the editor presenter state built from JSON, plus the currently chosen filter, which
 * callers set through setCurrentFilter or the public field.
 */
package com.dortefen.jobb.information.view.activity.video.editor;

import com.zenvelor.editor.wrapper.EditorPresenter;
import com.dortefen.jobb.information.view.activity.video.editor.commonview.Filter;

import org.json.JSONObject;

public class EditorVideoPresenter extends EditorPresenter {

    public Filter mCurrentFilter;

    public EditorVideoPresenter(JSONObject json) {
        super(json);
    }

    public void setCurrentFilter(Filter currentFilter) {
        this.mCurrentFilter = currentFilter;
    }
}
