/*
 * Shows a dialog-style list of company names that the user can bind their account to.
 * checkStartCompanyBindActivityForResult launches it only when the vo's showBind is 1, passing the
 * vo, a title, a page code and a need-result flag. initData reads these, then sorts the list and
 * flags duplicate names for the adapter. Tapping a row submits BindCompanyNameTask; on resultcode
 * 0 the screen updates the cached company name, posts bus events and finishes, optionally
 * returning the chosen name. The vo's canClose value decides whether the close button shows and
 * whether key presses are consumed.
 */
package com.dortefen.bangjob.job.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.task.job.BindCompanyNameTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.RouterPacketHelper;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.BindComNameListItemVo;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobComNameContactVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CompanyBindActivity extends RxActivity implements View.OnClickListener {
    public static final String DATA = "company_bind_activity_data";
    public static final String TITLE = "company_bind_activity_title";
    public static final String TARGET_PAGE = "company_bind_activity_target_page";
    public static final String NEED_RESULT = "need_result";

    /**
     * RESULT_BIND is passed to showMsg after a successful bind. RESULT_NO_COMPANY is the result
     * set when the user leaves for verification instead of picking a company.
     */
    public static final int RESULT_BIND = 1;
    public static final int RESULT_NO_COMPANY = 200;

    private static final String TAG = "CompanyBindActivity";

    private JobComNameContactVo vo;
    private boolean need_result;
    /**
     * Orders items by entName using String.compareTo, which is case-sensitive. Sorting puts equal
     * names next to each other, and setData's neighbour scan relies on that. entName must be
     * non-null on every item, or compare throws NullPointerException.
     */
    class CompanyBindComparator implements Comparator<BindComNameListItemVo> {
        public int compare(BindComNameListItemVo a, BindComNameListItemVo b) {
            return a.getEntName().compareTo(b.getEntName());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView company_name;
        BindComNameListItemVo item;

        ViewHolder(View itemView) {
            super(itemView);
            company_name = (TextView) itemView.findViewById(R.id.company_name);
            // The listener reads the holder's item field at click time. bind overwrites that field
            // whenever the view is recycled, so a click always binds the company currently shown
            // in the row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    ZCMTrace.trace(pageInfo(), "bjob_qygl_entname_click", String.valueOf(page));

                    bindCompanyName(item);
                }
            });
        }

        void bind(BindComNameListItemVo item) {
            this.item = item;
            // For flagged items, the registration number is appended in full-width brackets, and
            // only that tail is styled. For example, name "ABC" gives spans from index 3 to the
            // end of the text, at 12 dip (the true argument) in the id colour.
            if (item.isShowEntId()) {
                String prefix = item.getEntName();
                String tailer = "（注册号" + item.getEntId() + "）";
                String content = prefix + tailer;
                Spannable span = new SpannableString(content);
                span.setSpan(new AbsoluteSizeSpan(12, true), prefix.length(), content.length(), Spanned
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.company_bind_company_id_color)),
                        prefix.length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                company_name.setText(span, TextView.BufferType.SPANNABLE);
            } else {
                company_name.setText(item.getEntName());
            }
        }
    }

    class CompanyBindListAdapter extends RecyclerView.Adapter<ViewHolder> {
        Context mContext;
        ArrayList<BindComNameListItemVo> list;
        CompanyBindListAdapter(Context mContext, ArrayList<BindComNameListItemVo> list) {
            this.list = list;
            this.mContext = mContext;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.company_bind_item, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.bind(list.get(position));
        }

        @Override
        public int getItemCount() {

            // The adapter is created in initView before initData supplies any data, so list can
            // still be null here. A null list reports 0 rows until setData is called.
            return list == null ? 0 : list.size();
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        /**
         * Sorts the given list in place, which is the vo's own list, so the vo's order changes
         * too. It then compares adjacent pairs and flags both entries whenever their names match;
         * for example, [A, B, B, C] flags indexes 1 and 2. Flags are only ever set, never cleared.
         * Lists of size 0 or 1 skip the loop, and a null list would throw in sort, which initData
         * prevents.
         */
        public void setData(ArrayList<BindComNameListItemVo> list) {
            this.list = list;
            Collections.sort(this.list, new CompanyBindComparator());
            for (int i = 1; i < this.list.size(); i++) {
                if (this.list.get(i).getEntName().equals(this.list.get(i - 1).getEntName())) {
                    this.list.get(i - 1).setShowEntId(true);
                    this.list.get(i).setShowEntId(true);
                }
            }
            notifyDataSetChanged();
        }
    }

    private ArrayList<BindComNameListItemVo> list;
    private CompanyBindListAdapter adapter;
    private ImageView company_bind_activity_close;

    private String dialogTitle;
    private int page;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_company_bind);
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initView();
        initData();
        ZCMTrace.trace(pageInfo(), "bjob_qygl_dialog_show", String.valueOf(page));

    }

    private void initView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.company_bind_activity_list);
        company_bind_activity_close = (ImageView) findViewById(R.id.company_bind_activity_close);
        TextView company_bind_activity_verify = (TextView) findViewById(R.id.company_bind_activity_verify);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        adapter = new CompanyBindListAdapter(this, list);
        recyclerView.setAdapter(adapter);

        company_bind_activity_close.setOnClickListener(this);
        company_bind_activity_verify.setOnClickListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        // Requires the DATA extra; the launcher returns early when the vo is null. A canClose of 0
        // shows the close button and 1 hides it; any other value keeps the layout's default
        // visibility.
        vo = (JobComNameContactVo) intent.getSerializableExtra(DATA);
        if (vo.getCanClose() == 0) {
            company_bind_activity_close.setVisibility(View.VISIBLE);
        } else if (vo.getCanClose() == 1) {
            company_bind_activity_close.setVisibility(View.GONE);
        }

        need_result = intent.getBooleanExtra(NEED_RESULT, false);

        // A missing list is replaced with an empty one and stored back on the vo, so setData
        // always gets a non-null list to sort.
        if (vo.getBindList() == null) {
            vo.setBindList(new ArrayList<BindComNameListItemVo>());
        }
        adapter.setData(vo.getBindList());

        dialogTitle = intent.getStringExtra(TITLE);
        // The launcher's requestCode arrives here as page and is used only as a trace label; it is
        // -1 when absent.
        page = intent.getIntExtra(TARGET_PAGE, -1);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        int id = v.getId();
        // Closing reports RESULT_CANCELED. Verifying opens the auth list and reports
        // RESULT_NO_COMPANY, so a caller waiting for a result can tell the two apart.
        if (id == R.id.company_bind_activity_close) {

            ZCMTrace.trace(pageInfo(), "bjob_qygl_close_click", String.valueOf(page));
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else if (id == R.id.company_bind_activity_verify) {

            ZCMTrace.trace(pageInfo(), "bjob_qygl_auth_click", String.valueOf(page));
            RouterPacketHelper.openAuthList(0).jump(this);
            setResult(RESULT_NO_COMPANY);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A canClose of 1 consumes every key, including back, so the screen can then only be left
        // by binding or by the verify button. Any other value, or a null vo, falls through to
        // default handling.
        if (null != vo && vo.getCanClose() == 0) {
            return super.onKeyDown(keyCode, event);
        } else if (null != vo && vo.getCanClose() == 1) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void bindCompanyName(final BindComNameListItemVo bindComNameList) {

        BindCompanyNameTask task = new BindCompanyNameTask(bindComNameList.getEntName(), bindComNameList.getEntId());

        addSubscription(submitForObservableWithBusy(task).subscribe(new SimpleSubscriber<Wrapper02>() {

            @Override
            public void onNext(Wrapper02 data) {
                super.onNext(data);
                // resultcode 0 means success; any other code shows resultmsg with type 2 and keeps
                // the screen open. The cached user is updated only when both User and JobUserInfo
                // instances exist. The result is set before finish so that it reaches the caller.
                if (data.resultcode == 0) {
                    showMsg(data.resultmsg, RESULT_BIND);
                    RxBus.getInstance().postEmptyEvent("company_relate_success");

                    JobUserInfo user = JobUserInfo.getInstance();
                    if (null != User.getInstance() && null != user) {
                        user.setCompanyname(bindComNameList.getEntName());
                        UserComponent.INSTANCE.updateZPInfo(user);
                        RxBus.getInstance().postEmptyEvent("update_company_home");
                    }
                    if (need_result) {
                        Intent intent = new Intent();
                        intent.putExtra("data", bindComNameList.getEntName());
                        setResult(Activity.RESULT_OK, intent);
                    }
                    finish();
                } else {
                    showMsg(data.resultmsg, 2);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrormsg(e);
            }
        }));
    }

    @Override
    public void finish() {
        // The fade transition is applied after super.finish so that closing uses the same fade as
        // opening in onCreate.
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);


    }

    /**
     * Passes -1 as the result code and false for needResult, so this path always uses plain
     * startActivity. Its requestCode ends up only as the TARGET_PAGE trace value.
     */
    public static void checkStartCompanyBindActivity(Activity activity, JobComNameContactVo vo, int requestCode) {
        checkStartCompanyBindActivityForResult(activity, vo, -1, "", requestCode, false);
    }

    /**
     * Does nothing when vo is null, activity is null or showBind is not 1. When needResult is
     * true, result_code becomes the startActivityForResult request code, while the requestCode
     * parameter only becomes TARGET_PAGE.
     */
    public static void checkStartCompanyBindActivityForResult(Activity activity, JobComNameContactVo vo, int result_code, String dialogTitle, int requestCode, boolean needResult) {

        if (null == vo) {
            return;
        }
        if (vo.getShowBind() == 1 && activity != null) {
            Intent intent = new Intent(activity, CompanyBindActivity.class);
            intent.putExtra(DATA, vo);
            intent.putExtra(TITLE, dialogTitle);
            intent.putExtra(TARGET_PAGE, requestCode);
            intent.putExtra(NEED_RESULT, needResult);

            if (needResult) {
                activity.startActivityForResult(intent, result_code);
            } else {
                activity.startActivity(intent);
            }

        }
    }
}
