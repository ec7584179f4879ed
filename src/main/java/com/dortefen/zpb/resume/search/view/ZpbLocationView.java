/*
 * A LinearLayout that shows the user's current city, or a prompt when the city can't be found.
 * initLocationView asks for the fine and coarse location permissions. Once both are granted, it
 * fetches a location, sends its longitude and latitude to ZpbCityByLocalTask, and shows the
 * returned city name. Any failure along that path hides the city text and shows the no-permission
 * container. Tapping that container's text runs the same flow again. A registered listener
 * receives the stored city name and id when the city text is tapped.
 */
package com.dortefen.zpb.resume.search.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.api.zp.permission.IPermissionCallback;
import com.dortefen.api.zp.permission.ZpPermission;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.zpb.platform.api.location.IZPBLocationObserver;
import com.dortefen.zpb.platform.api.location.ZPBSafetyLocation;
import com.dortefen.zpb.platform.api.location.ZPLocation;
import com.dortefen.zpb.platform.api.toast.ZPToast;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.common.rx.RxLife;
import com.dortefen.zpb.resume.search.bean.ZpbResumeCityByLocalVo;
import com.dortefen.zpb.resume.search.task.ZpbCityByLocalTask;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ZpbLocationView extends LinearLayout {


    private TextView mCurrentLocationTv;
    private View mNoPermissionContainer;
    private OnCurrentCityClickListener mOnCurrentCityClickListener;
    private TextView mPermissionClickTv;

    /**
     * Both permissions are requested together, and the location is fetched only when every one of
     * them is granted.
     */
    String[] LOCAL_PERMISSION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Saved by initLocationView so the retry tap can call it again; it stays null until that first
     * call.
     */
    private Activity mActivity;
    private Context mContext;
    /**
     * Hold the last city returned by the lookup; they are read when the city text is clicked.
     */
    private String cityName;
    private int cityId;

    public ZpbLocationView(Context context) {
        this(context, null);
    }

    public ZpbLocationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZpbLocationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout into this view itself, so the children can be found with
        // findViewById on this.
        inflate(context, R.layout.zpb_resume_job_b_location_city_view, this);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views are looked up only here, so they stay null until inflation from XML
        // finishes.
        mCurrentLocationTv = findViewById(R.id.current_location_city_tv);
        mNoPermissionContainer = findViewById(R.id.no_permission_container);
        mPermissionClickTv = (TextView) findViewById(R.id.no_permission_click_tv);
        mPermissionClickTv.setOnClickListener(v -> {
            // Runs the permission and location flow again; if initLocationView was never called,
            // mActivity is null and this does nothing.
            initLocationView(mActivity);
            if (mOnCurrentCityClickListener != null) {
                mOnCurrentCityClickListener.noPermissionClick(v);
            }
        });
    }

    public void initLocationView(final Activity activity) {
        // A null activity returns early and leaves mActivity unchanged.
        if (activity == null) return;
        mActivity = activity;
        ZpPermission.requestPermission(activity, LOCAL_PERMISSION,
                new IPermissionCallback() {
                    @Override
                    public void onGranted(boolean allGranted) {
                        if (allGranted) {
                            getLocation(activity);
                        }
                    }

                    @Override
                    public void onCancel() {
                        ZPToast.showToast("无法获取定位，请您手动选择搜索地址");
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {

                    }
                });
    }

    private void getLocation(final Activity activity) {
        IZPBLocationObserver iObserver = new IZPBLocationObserver() {
            @Override
            public void onSuccess(ZPBSafetyLocation zpbSafetyLocation) {
                onStateLocationSuccess(zpbSafetyLocation);
            }

            @Override
            public void onFail(ZPBSafetyLocation zpbSafetyLocation) {
                ZPToast.showToast("无法获取定位，请您手动选择搜索地址");
                // Switches to the prompt state so the user can tap to try again.
                onStateLocationFail();
            }
        };
        ZPLocation.getZPLocationApi().getIZPLocationObserver(activity, true, iObserver);
    }

    private void onStateLocationFail() {
        mCurrentLocationTv.setVisibility(GONE);
        mNoPermissionContainer.setVisibility(VISIBLE);
    }

    private void onStateLocationSuccess(ZPBSafetyLocation mLocCallBackHelper) {
        // A missing location result is treated the same as a failure.
        if (mLocCallBackHelper == null) {
            onStateLocationFail();
            return;
        }
        double longitude = 0.0; // 经度，
        double latitude = 0.0;  // 纬度
        // If reading the coordinates throws, the lookup still runs with 0.0 for both values.
        try {
            longitude = mLocCallBackHelper.lon; // 经度，
            latitude = mLocCallBackHelper.lat; // 纬度

        } catch (Exception e) {
        }
        ZpbCityByLocalTask task = new ZpbCityByLocalTask(longitude, latitude);
        task.exec().subscribeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(new Consumer<IBaseResponse<ZpbResumeCityByLocalVo>>() {
                    @Override
                    public void accept(IBaseResponse<ZpbResumeCityByLocalVo> it) throws Exception {
                        // A null response or null data returns without touching the views, so the
                        // current visible state stays as it is.
                        if (it == null) return;

                        ZpbResumeCityByLocalVo content = it.getData();
                        if (content == null) return;

                        mCurrentLocationTv.setVisibility(VISIBLE);
                        mNoPermissionContainer.setVisibility(GONE);
                        // An empty name keeps the previous cityName and text, but cityId is
                        // overwritten on every non-null result.
                        if (!TextUtils.isEmpty(content.cityName)) {
                            cityName = content.cityName;
                            mCurrentLocationTv.setText(content.cityName);//展示当前城市名
                        }
                        cityId = content.disCityId;
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Any lookup error shows the prompt state instead of the city.
                        onStateLocationFail();
                    }
                });
    }

    public interface OnCurrentCityClickListener {
        /**
         * @param view      view
         * @param cityName  定位城市
         * @param cityId    定位城市id
         */
        void onCityViewClick(View view, String cityName, int cityId);
        void noPermissionClick(View view);
    }

    public void setOnCurrentCityClickListener(OnCurrentCityClickListener listener) {
        mOnCurrentCityClickListener = listener;
        // The click handler is attached only if the city text view already exists, so this should
        // be called after inflation has finished.
        if (mOnCurrentCityClickListener != null && mCurrentLocationTv != null) {
            mCurrentLocationTv.setOnClickListener(v -> {
                // Clicks do nothing until a lookup has stored a non-empty city name.
                if (TextUtils.isEmpty(cityName)) return;
                listener.onCityViewClick(v, cityName, cityId);
            });
        }
    }
}
