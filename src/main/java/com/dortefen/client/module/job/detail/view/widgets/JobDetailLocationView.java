package com.dortefen.client.module.job.detail.view.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.client.module.job.detail.R;

/**
 * Job detail work address row; the whole row opens the map.
 */
public class JobDetailLocationView extends LinearLayout {

    private TextView mLocationText;

    public JobDetailLocationView(Context context) {
        this(context, null);
    }

    public JobDetailLocationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobDetailLocationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.cm_jobdetail_location_view, this);
        mLocationText = (TextView) findViewById(R.id.tv_location_text);
    }

    /**
     * An empty address hides the row.
     */
    public void setLocation(String address) {
        if (TextUtils.isEmpty(address)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        mLocationText.setText(address);
    }

    public String getLocation() {
        return mLocationText.getText().toString();
    }
}
