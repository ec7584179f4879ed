package com.dortefen.zpb.settle.in.userguide.selectcity.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.zpb.settle.in.R;
import com.dortefen.zpb.settle.in.common.view.dialog.BaseDialog;
import com.dortefen.zpb.settle.in.userguide.selectcity.bean.City;
import com.dortefen.zpb.settle.in.userguide.selectcity.bean.JobAreaVo;
import com.dortefen.zpb.settle.in.util.ScreenUtils;

/**
 * 城市选择弹窗：底部弹出 SelectCityView，选中城市后把城市写入传入的区域信息并回调。换了城市时清空原区域、商圈。
 */
public class SelectCityDialog extends BaseDialog {

    public interface CitySelectionListener {
        void onCitySelected(JobAreaVo areaVo);
    }

    private final FragmentActivity activity;
    private final CitySelectionListener listener;
    private JobAreaVo areaVo;

    public SelectCityDialog(FragmentActivity activity, CitySelectionListener listener) {
        super(activity, R.style.zpb_settle_in_job_dialog_common);
        this.activity = activity;
        this.listener = listener;
    }

    public void show(JobAreaVo jobAreaVo) {
        areaVo = jobAreaVo == null ? new JobAreaVo() : jobAreaVo;
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SelectCityView cityView = new SelectCityView(activity, this);
        setContentView(cityView);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight(getContext()) * 0.83f));
            window.setGravity(Gravity.BOTTOM);
        }
        cityView.intializeData();
    }

    public void onCitySelected(City city) {
        if (areaVo == null) {
            areaVo = new JobAreaVo();
        }
        int cityId;
        try {
            cityId = Integer.parseInt(city.getId());
        } catch (NumberFormatException e) {
            cityId = 0;
        }
        if (cityId != areaVo.cityId) {
            areaVo.dispLocalId = -1;
            areaVo.dispLocalName = "";
            areaVo.bussId = 0;
            areaVo.bussName = null;
        }
        areaVo.cityId = cityId;
        areaVo.cityName = city.getName();
        if (listener != null) {
            listener.onCitySelected(areaVo);
        }
        dismiss();
    }
}
