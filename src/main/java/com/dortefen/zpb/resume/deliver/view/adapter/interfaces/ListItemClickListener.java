/*
 * Declares the callbacks a resume card list raises for taps on a card, its content, an operation
 * entry and an icon-text banner, and for closing the operation entry or the banner.
 */
package com.dortefen.zpb.resume.deliver.view.adapter.interfaces;

import com.dortefen.zpb.resume.deliver.bean.JobBIntentionOperationBean;
import com.dortefen.zpb.resume.visitor.task.Activity;

/**
 * 简历卡片点击事件
 */

public interface ListItemClickListener {
    void onItemClick(Object data, int pos);

    void onContentClick(Object data, int pos);

    void onOperationClick(Object data,JobBIntentionOperationBean jobBIntentionOperationBean);

    void onOperationClose(Object data);

    void onIconTextBannerClick(Object data, Activity activity);

    void onIconTextBannerClose(Object data, Activity activity);


}
