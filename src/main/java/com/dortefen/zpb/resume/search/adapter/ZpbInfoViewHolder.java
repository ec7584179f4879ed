/*
 * A plain RecyclerView holder with public, mutable fields for a row's position, identifiers,
 * paging and timing data. Nothing in this class reads them, and only contentType starts non-null,
 * as an empty string.
 */
package com.dortefen.zpb.resume.search.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ZpbInfoViewHolder extends RecyclerView.ViewHolder {
    public ZpbInfoViewHolder(View itemView) {
        super(itemView);
    }

    public int position;
    public String title;
    public String infoID;
    public String cuid;
    public String slot;
    public String action;
    public String finalCp;
    public String tabIndex;
    public String targetUrl;
    public String seriesid;
    public String pagetype;
    public long startTime;
    public String tjfrom;
    public String contentType="";
    public String traceLogExt;
    public String pid;
    public String resumeid;
}
