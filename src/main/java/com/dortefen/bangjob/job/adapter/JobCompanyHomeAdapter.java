/*
 * Builds the company home timeline. Position 0 is always the header view given at construction,
 * and each later position shows one JobStateVo from the data list at index position minus one. A
 * post is drawn with a multi-image grid or with a single image, chosen by counting the
 * comma-separated paths in its images string. getView first makes or reuses a row of the chosen
 * type and then fills its text, images, date badge and timeline axis. The date badge compares each
 * post with the one before it, so the list order decides where day headers appear. Elements are
 * cast to JobStateVo, so the list must hold only that type.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.config.Config;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.bangjob.job.component.JobCanBigGridView;
import com.dortefen.bangjob.job.component.JobCanBigImageView;
import com.dortefen.bangjob.job.component.JobCompanyHomeTopView;
import com.dortefen.bangjob.job.model.vo.JobStateVo;
import com.dortefen.bangjob.job.utils.JobFunctionalUtils;

import java.util.ArrayList;
import java.util.List;

public class JobCompanyHomeAdapter extends BaseAdapter {

    private Context context;

    private List<? extends DataInterface> dataList;

    private JobCompanyHomeTopView topView;

    private final int VIEW_TYPE_COUNT = 3;

    private final int VIEW_TYPE_TOPVIEW = 0;

    private final int VIEW_TYPE_REFRESH_THINGS = 1;

    private final int VIEW_TYPE_SINGLE_IAMGE = 2;

    /**
     * Cached grid width in pixels; -1 means not yet computed, and getGridViewSuggestWidth fills it
     * on first use.
     */
    private int gridViewSuggestWidth = -1;

    public JobCompanyHomeAdapter(Context context,JobCompanyHomeTopView topView,List<? extends DataInterface> dataList){
        this.context = context;
        this.dataList = dataList;
        this.topView = topView;
    }

    @Override
    public int getCount() {
        // One extra row for the header at position 0, so an empty data list still yields one row.
        return dataList.size()+1;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position number itself rather than a data element.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return VIEW_TYPE_TOPVIEW;
        }else{
            DataInterface data = dataList.get(position-1);
            // Posts with two or more image paths use the grid row; posts with one path or none use
            // the single-image row.
            return checkImagesIsMulti(((JobStateVo) data).images)?VIEW_TYPE_REFRESH_THINGS:VIEW_TYPE_SINGLE_IAMGE;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        switch (viewType){
            case VIEW_TYPE_TOPVIEW:
                // The header has its own view type, so the same header object is returned every
                // time and convertView is ignored for it.
                return topView;
            case VIEW_TYPE_REFRESH_THINGS:
                convertView = createRefreshThings(convertView);
                break;
            case VIEW_TYPE_SINGLE_IAMGE:
                convertView = createRefreshSingleImage(convertView);
                break;
        }
        // Binding runs as a second pass so that fresh and reused rows are filled alike; position-1
        // maps the list position back to the data index.
        switch (viewType){
            case VIEW_TYPE_REFRESH_THINGS:
                setRefreshthings(position-1,convertView);
                break;
            case VIEW_TYPE_SINGLE_IAMGE:
                setSingleImage(position-1,convertView);
                break;
        }
        return convertView;
    }

    private View createRefreshSingleImage(View convertView){
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.job_company_home_refreshthings_single_image_item, null);
            SingleImageHolder holder = new SingleImageHolder();
            holder.pics = (JobCanBigImageView) convertView.findViewById(R.id.pics);
            holder.text = (IMTextView) convertView.findViewById(R.id.text);

            holder.timeDay = (IMTextView) convertView.findViewById(R.id.time_day);
            holder.timeToday = (IMTextView) convertView.findViewById(R.id.time_today);
            holder.timeMonth = (IMTextView) convertView.findViewById(R.id.time_month);
            holder.timeAxis = (View) convertView.findViewById(R.id.time_axis);

            holder.timeLayout = convertView.findViewById(R.id.time_layout);
            holder.timeOutLayout = convertView.findViewById(R.id.time_out_layout);
            convertView.setTag(holder);
        }
        return convertView;
    }

    private View createRefreshThings(View convertView){
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.job_company_home_refreshthings_item, null);
            RefreshthingsHolder holder = new RefreshthingsHolder();
            holder.pics = (JobCanBigGridView) convertView.findViewById(R.id.pics);
            // The grid width is set only when the row is inflated; reused rows keep the width they
            // were given then.
            holder.pics.setSuggestWidth(getGridViewSuggestWidth());
            holder.text = (IMTextView) convertView.findViewById(R.id.text);

            holder.timeDay = (IMTextView) convertView.findViewById(R.id.time_day);
            holder.timeToday = (IMTextView) convertView.findViewById(R.id.time_today);
            holder.timeMonth = (IMTextView) convertView.findViewById(R.id.time_month);
            holder.timeAxis = (View) convertView.findViewById(R.id.time_axis);
            holder.itemView = (View) convertView.findViewById(R.id.itemView);

            holder.timeLayout = convertView.findViewById(R.id.time_layout);
            holder.timeOutLayout = convertView.findViewById(R.id.time_out_layout);
            convertView.setTag(holder);
        }
        return convertView;
    }

    private void setSingleImage(int truePos,View convertView){
        SingleImageHolder holder = (SingleImageHolder)convertView.getTag();
        JobStateVo state = (JobStateVo) dataList.get(truePos);
        setSingleImageView(state.images,holder.pics);
        setContent(state.content, holder.text);
        setRefreshTime(truePos, holder.timeDay, holder.timeMonth, holder.timeToday, holder.timeLayout, holder.timeOutLayout);
        setTimeAxis(truePos, holder.timeAxis);
    }

    /**
     * Reached only for the single-image type, so images has at most one entry and the first split
     * entry is used as the path.
     */
    private void setSingleImageView(String images,JobCanBigImageView pics){
        if(TextUtils.isEmpty(images)){
            pics.setVisibility(View.GONE);
        }else{
            String[] ss = images.split(",");
            if (ss != null && ss.length != 0) {
                pics.setVisibility(View.VISIBLE);
                // Only the first path is used; it is appended to the download base from Config and
                // passed through getTinyUrl.
                pics.setImageURI(JobFunctionalUtils.getTinyUrl(Config.getTargetDownloadUrl() + ss[0]));
            }else{
                pics.setVisibility(View.GONE);
            }
        }
    }

    private void setRefreshthings(int truePos,View convertView){
        RefreshthingsHolder holder = (RefreshthingsHolder)convertView.getTag();
        JobStateVo state = (JobStateVo) dataList.get(truePos);
        setStateImages(state.images, holder.pics);
        setContent(state.content, holder.text);
        setRefreshTime(truePos, holder.timeDay, holder.timeMonth, holder.timeToday, holder.timeLayout, holder.timeOutLayout);
        setTimeAxis(truePos, holder.timeAxis);
    }

    private void setContent(String content, IMTextView text) {
        if (!TextUtils.isEmpty(content)) {
            text.setText(content);
            text.setVisibility(View.VISIBLE);
        } else {
            text.setVisibility(View.GONE);
        }
    }

    private void setRefreshTime(int truePos,IMTextView timeDay,IMTextView timeMonth,IMTextView timeToday,View timeLayout,View timeOutLayout){
        JobStateVo state = (JobStateVo) dataList.get(truePos);
        // sortid serves as the post's time for both the today check and the month and day text.
        if(DateUtil.isToday(state.sortid)){
            timeToday.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the date area's space, so rows line up whether they
            // show the today label or a date.
            timeLayout.setVisibility(View.INVISIBLE);
        }else{
            timeToday.setVisibility(View.INVISIBLE);
            timeLayout.setVisibility(View.VISIBLE);
            // The formatted date is split at '-', with the first part used as the month and the
            // second as the day; for a value "03-07" the day text is "07" and the month text is
            // "3月", because one leading zero is dropped from the month only.
            String[] ss = DateUtil.formatDateToMMDD(state.sortid).split("-");
            timeDay.setText(ss[1]);
            if(ss[0].startsWith("0"))
                ss[0] = ss[0].substring(1);
            timeMonth.setText(ss[0]+"月");
        }
        // The outer date block is shown by default and hidden only when the previous post falls on
        // the same day, so a run of same-day posts shows the date once, on its first post; the
        // first post always shows it.
        timeOutLayout.setVisibility(View.VISIBLE);
        if(truePos!=0 && dataList.get(truePos-1) instanceof JobStateVo){
            long preSortid = ((JobStateVo)dataList.get(truePos-1)).sortid;
            if(DateUtil.isTheDay(state.sortid, preSortid)){
                timeOutLayout.setVisibility(View.INVISIBLE);
            }
        }

    }

    private void setTimeAxis(int truePos,View timeAxis){
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)timeAxis.getLayoutParams();
        if(truePos == 0){
            // Both branches set a top margin of 0 dp, so the axis margin is the same for the first
            // post and for the rest.
            params.topMargin = DensityUtil.dip2px(context,0);
        }else{
            params.topMargin = DensityUtil.dip2px(context,0);
        }
        timeAxis.setLayoutParams(params);
    }

    private void setStateImages(String images,JobCanBigGridView pics){
        if(TextUtils.isEmpty(images)){
            pics.setVisibility(View.GONE);
        }else{
            String[] ss = images.split(",");
            if (ss != null && ss.length != 0) {
                pics.setVisibility(View.VISIBLE);
                List<String> list = new ArrayList<String>();
                for (int i = 0; i < ss.length; i++) {
                    // Each path is appended to the download base from Config and passed through
                    // getTinyUrl, and the grid receives the URLs in the order they appear in the
                    // string.
                    list.add(JobFunctionalUtils.getTinyUrl(Config.getTargetDownloadUrl() + ss[i]));
                }
                pics.setData(list);
            }else{
                pics.setVisibility(View.GONE);
            }
        }
    }

    private int getGridViewSuggestWidth(){
        if(gridViewSuggestWidth>0){
            return gridViewSuggestWidth;
        }else{
            // The width is the screen width minus 84 dp; on a 1080 px screen where 84 dp is 252
            // px, the result is 828 px, and later calls return that cached value.
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int screenW = dm.widthPixels;
            gridViewSuggestWidth =screenW-DensityUtil.dip2px(context,84);
            return gridViewSuggestWidth;
        }
    }

    private boolean checkImagesIsMulti(String images){
        boolean is = false;
        if(!TextUtils.isEmpty(images)){
            // split drops trailing empty pieces: "a,b" gives 2 parts (grid), "a," gives 1
            // (single), and "," gives 0, which also counts as multi here and then leaves the grid
            // hidden in setStateImages.
            String[] ss = images.split(",");
            is = ss.length == 1?false:true;
        }
        return is;
    }

    class SingleImageHolder{
        JobCanBigImageView pics;
        IMTextView text;
        IMTextView timeDay;
        IMTextView timeToday;
        IMTextView timeMonth;
        View timeAxis;
        View timeLayout;    //有日期和月份的布局
        View timeOutLayout; //最外面的布局
    }

    class RefreshthingsHolder{
        JobCanBigGridView pics;
        IMTextView text;
        IMTextView timeDay;     //天
        IMTextView timeToday;   //今天
        IMTextView timeMonth;    //月份
        View timeAxis;  //时间轴
        View timeLayout;    //有日期和月份的布局
        View timeOutLayout; //最外面的布局
        View itemView;
    }

    /**
     * Element type of the data list; the adapter still casts each element to JobStateVo.
     */
    public interface DataInterface{

    }

}
