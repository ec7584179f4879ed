/*
 * Connects an activity's view fields to views in its layout through ButterKnife's Unbinder
 * contract. A constructor looks up each view by resource id, casts it to the field's type and
 * stores it, and unbind clears those fields again. Binding must run after the activity's content
 * view is set, and unbind may run only once.
 */
package com.dortefen.bangjob.job.compatetiveanalysis;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;

public class JobCompetitiveAnalysisActivity_ViewBinding implements Unbinder {
    private JobCompetitiveAnalysisActivity target;

    @UiThread
    public JobCompetitiveAnalysisActivity_ViewBinding(JobCompetitiveAnalysisActivity target) {
        // Searches the whole window from its decor view, so the layout must already be inflated
        // into the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JobCompetitiveAnalysisActivity_ViewBinding(JobCompetitiveAnalysisActivity target, View source) {
        this.target = target;

        target.jobAnalysisHeadBar = Utils.findRequiredViewAsType(source, R.id.job_analysis_head_bar, "field 'jobAnalysisHeadBar'", IMHeadBar.class);
        target.listContentView = Utils.findRequiredViewAsType(source, R.id.list_content_view, "field 'listContentView'", PullToRefreshListView.class);
        target.jobAnalysisRoot = Utils.findRequiredViewAsType(source, R.id.job_analysis_root, "field 'jobAnalysisRoot'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobCompetitiveAnalysisActivity target = this.target;
        // A second unbind call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jobAnalysisHeadBar = null;
        target.listContentView = null;
        target.jobAnalysisRoot = null;
    }
}
