package com.dortefen.jobb.information.view.widgets;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.task.CompanySetBrandTask;
import com.dortefen.jobb.information.utils.ErrorResultHelper;
import com.dortefen.jobb.information.view.widgets.base.BaseDialog;
import com.dortefen.jobb.information.vo.protoconfig.CompanyBrandVo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 公司品牌列表弹窗：逐个显示品牌，点"删除"提交删除，成功后把该品牌 id 交给 BrandListener
 */
public class JobCompanyBrandsDialog extends BaseDialog {

    /**
     * 无 logo 品牌的圆形底色，按显示顺序取用
     */
    public static final int[] colors = {Color.parseColor("#FF8A3D"), Color.parseColor("#09D57E"),
            Color.parseColor("#4A90E2")};

    public interface BrandListener {
        void delete(long id);
    }

    private final PageInfo mPageInfo;
    private final BrandListener mListener;
    private final List<CompanyBrandVo> mBrandVos = new ArrayList<>();
    private LinearLayout mListLayout;

    public JobCompanyBrandsDialog(PageInfo pageInfo, Context context, BrandListener listener) {
        super(context);
        mPageInfo = pageInfo;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_information_comp_dtl_brands_dialog);
        mListLayout = findViewById(R.id.comp_brands_dialog_list);
        bindData();
    }

    @Override
    public PageInfo pageInfo() {
        return mPageInfo == null ? super.pageInfo() : mPageInfo;
    }

    public void setBrandVos(List<CompanyBrandVo> brandVos) {
        mBrandVos.clear();
        if (brandVos != null) {
            mBrandVos.addAll(brandVos);
        }
        bindData();
    }

    private void delete(CompanyBrandVo brand) {
        addDisposable(new CompanySetBrandTask(brand.id, CompanySetBrandTask.OPERATE_DELETE).method("POST").exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mBrandVos.remove(brand);
                    bindData();
                    if (mListener != null) {
                        mListener.delete(brand.id);
                    }
                    if (mBrandVos.isEmpty()) {
                        dismiss();
                    }
                }, ErrorResultHelper::showErrorMsg));
    }

    private void bindData() {
        if (mListLayout == null) {
            return;
        }
        mListLayout.removeAllViews();
        int padding = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        for (CompanyBrandVo brand : mBrandVos) {
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView name = new TextView(getContext());
            name.setText(brand.name);
            name.setTextColor(Color.parseColor("#333333"));
            name.setPadding(0, padding, 0, padding);
            row.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            TextView delete = new TextView(getContext());
            delete.setText("删除");
            delete.setTextColor(Color.parseColor("#FF3C00"));
            delete.setPadding(padding, padding, 0, padding);
            delete.setOnClickListener(v -> delete(brand));
            row.addView(delete);
            mListLayout.addView(row);
        }
    }
}
