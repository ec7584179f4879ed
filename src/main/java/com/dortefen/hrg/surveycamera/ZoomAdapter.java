/*
 * RecyclerView adapter for zoom buttons. Each row shows one ZoomConfigVo, the selected row is
 * highlighted, and a tap selects that config and reports it to zoomListener. setZoomValue feeds
 * the live zoom level back so that the selected row can show it while it lies inside that config's
 * range. Selection compares by reference, so selectedConfig must be one of the objects held in
 * zoomConfigs, which starts empty.
 */
package com.dortefen.hrg.surveycamera;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.hrg.surveycamera.vo.ZoomConfigVo;
import com.dortefen.surveycamera.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ZoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final Function1<ZoomConfigVo, Unit> zoomListener;
    public final List<ZoomConfigVo> zoomConfigs;
    /**
     * The highlighted config, compared with == in bind and selectConfig; it is null until the
     * first selection.
     */
    public ZoomConfigVo selectedConfig;
    public int rotation;
    /**
     * Latest live zoom level, or null when the selected row should show its own name.
     */
    public Float zoomValue;

    public ZoomAdapter(Context context, Function1<ZoomConfigVo, Unit> listener) {
        this.zoomConfigs = new ArrayList<>();
        this.selectedConfig = null;
        this.zoomValue = null;
        this.context = context;
        this.zoomListener = listener;
    }

    /**
     * A non-null value equal to the stored one is a no-op. Null always passes, so a reset still
     * refreshes the row.
     */
    public synchronized void setZoomValue(Float zoomValue) {
        if (zoomValue != null && zoomValue.equals(this.zoomValue)) {
            //和当前值相同，等于没有变化
            return;
        }

        this.zoomValue = zoomValue;

        // Without a selection the value is only stored, and it shows once a config is selected and
        // its row is rebound.
        if (null == this.selectedConfig) {
            //在未初始化的情况下，直接退出选择
            return;
        }

        if (zoomValue == null) {
            //当前值为空，强制回退到之前设置的数据上
            int position = getPosition(selectedConfig);
            if (position != -1) {
                this.notifyItemChanged(position);
            }
        } else if (zoomValue >= this.selectedConfig.getMinZoom() && zoomValue < this.selectedConfig.getMaxZoom()) {
            //当前值在范围内时，保持选择不变，直接UI变化即可
            int position = getPosition(selectedConfig);
            // An out-of-range value is stored but requests no refresh. For example, with a range
            // of [1, 2), a value of 2.5 leaves the row as it was.
            if (position != -1) {
                this.notifyItemChanged(position);
            }
        }
    }

    public void onConfigChosen(ZoomConfigVo zoomConfig) {
        // zoomListener hears the choice first. Clearing zoomValue afterwards makes the new row
        // show its name until a live value arrives.
        selectConfig(zoomConfig, true);
        this.setZoomValue((Float) null);
    }

    @Override
    public int getItemCount() {
        return this.zoomConfigs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ZoomViewHolder zoomHolder = (ZoomViewHolder) holder;
        // A stale position binds null, which leaves the tag null and the text unchanged.
        ZoomConfigVo zoomConfig = position >= 0 && position < this.zoomConfigs.size() ?
                (this.zoomConfigs.get(position)) : null;
        zoomHolder.itemView.setTag(zoomConfig);
        if (zoomConfig != null) {
            // A wide-angle or unselected config shows its bare name. The selected one shows the
            // live zoom, floored to one decimal, while the zoom lies in [min, max), so 2.37
            // becomes "2.3x". Otherwise it shows its name with an x suffix.
            zoomHolder.zoomText.setText(zoomConfig.isWideAngleCamera() || zoomConfig != this.selectedConfig
                    ? zoomConfig.getName()
                    : ((this.zoomValue != null && this.zoomValue >= this.selectedConfig.getMinZoom() && this.zoomValue < this.selectedConfig.getMaxZoom())
                    ? String.format(Locale.CHINA, "%sx", new BigDecimal(Float.toString(this.zoomValue)).setScale(1, RoundingMode.FLOOR).stripTrailingZeros().floatValue())
                    : String.format(Locale.CHINA, "%sx", zoomConfig.getName())));
            zoomHolder.zoomText.setSelected(zoomConfig == this.selectedConfig);
            zoomHolder.zoomText.setRotation(this.rotation);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    public ZoomConfigVo getDefaultConfig() {
        for (ZoomConfigVo config : this.zoomConfigs) {
            if (config.isDefValue()) {
                return config;
            }
        }
        return null;
    }

    public final int getPosition(ZoomConfigVo configVo) {
        return configVo == null ? -1 : this.zoomConfigs.indexOf(configVo);
    }

    public void selectConfig(ZoomConfigVo configVo, boolean needClick) {
        // Re-selecting the same object returns early, so the listener is not called again.
        if (configVo == this.selectedConfig) {
            return;
        }

        int olderPosition = getPosition(this.selectedConfig);
        int newPosition = getPosition(configVo);

        this.selectedConfig = configVo;

        // Both the old and the new row are refreshed so the highlight moves. A position of -1
        // means the config is not in the list, and that row is skipped.
        if (olderPosition != -1) {
            this.notifyItemChanged(olderPosition);
        }
        if (newPosition != -1) {
            this.notifyItemChanged(newPosition);
        }
        if (needClick) {
            zoomListener.invoke(configVo);
        }
    }

    public ZoomViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.survey_itemview_focal_length, parent, false);
        // The config is read from the view tag at click time, so a recycled view reports the
        // config it is currently bound to.
        view.setOnClickListener(e -> {
            onZoomItemClicked(view, e);
        });
        return new ZoomViewHolder(view);
    }

    private void onZoomItemClicked(View view, View zoomItemView) {
        Object object = view.getTag();
        if (object instanceof ZoomConfigVo) {
            onConfigChosen((ZoomConfigVo) object);
        }
    }

    public static class ZoomViewHolder extends RecyclerView.ViewHolder {

        public TextView zoomText;

        public ZoomViewHolder(View itemView) {
            super(itemView);
            zoomText = (TextView) itemView.findViewById(R.id.tv_zoom);
        }

    }
}
