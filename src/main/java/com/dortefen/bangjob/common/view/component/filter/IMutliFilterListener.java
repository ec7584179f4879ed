/*
 * Callback that receives the list of MutliFilterData items when a multi-filter confirm click is
 * reported.
 */
package com.dortefen.bangjob.common.view.component.filter;

import com.dortefen.bangbang.uicomponents.v2.adapter.MutliFilterData;
import java.util.List;

public interface IMutliFilterListener {
    void onConfirmClick(List<MutliFilterData> datas);
}
