/*
 * Callback for a filter list view: it supplies the title items, streams the options for one tapped
 * title, and receives the chosen (position, option) pairs.
 */
package com.dortefen.zpb.resume.deliver.view;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Pair;

public interface IFilterDataCB {
    List<DeliverResumeFilterListView.FilterItem> initTitleData();
    Observable<List<IDisplayText>> loadExpandData(int itemPos, IDisplayText filterItem);
    void onFilterChanged(List<Pair<Integer, IDisplayText>> titlePairList);
}
