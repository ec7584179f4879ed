/*
 * An expandable text block. setText shows the full text, then waits until the text is laid out to
 * count its lines. Above three lines it clamps the view to three and reveals a toggle button.
 * Clicking the button flips its selected state, which drives both the line limit and the button
 * label. That selected state is the only record of whether the text is expanded.
 */
package com.dortefen.bangjob.job.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobCompanyJianjieView extends LinearLayout implements View.OnClickListener {

    private IMTextView btnView;
    private IMTextView contentView;

    public JobCompanyJianjieView(Context context) {
        super(context);
        init(context);
    }

    public JobCompanyJianjieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.job_company_jianjie_view, this, true);

        setOrientation(LinearLayout.VERTICAL);
        
        btnView = (IMTextView) findViewById(R.id.btn_view);
        btnView.setOnClickListener(this);

        contentView = (IMTextView) findViewById(R.id.content_view);
    }

    public String getText() {
        return contentView.getText().toString();
    }
    
    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.btn_view:

                // Selected means expanded, with unlimited lines and the collapse label. Unselected
                // means three lines and the show-all label.
                boolean selected = !btnView.isSelected();
                btnView.setSelected(selected);
                if (selected) {
                    contentView.setMaxLines(Integer.MAX_VALUE);
                    btnView.setText("收起");
                } else {
                    contentView.setMaxLines(3);
                    btnView.setText("显示全部");
                }

                break;

            default:
                break;
        }
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setText(String text) {
        // If the text on screen already equals the new one, nothing is reset, so an expanded block
        // stays expanded.
        if (!contentView.getText().equals(text)) {
            contentView.setText(text);
            btnView.setSelected(false);
            btnView.setText("显示全部");
            btnView.setVisibility(View.GONE);
            // Lines are unlimited before measuring so getLineCount reports the full count. post
            // defers the count until the new text has been laid out. Example: 5 lines are clamped
            // to 3 and the button shows; 3 lines leave the button gone.
            contentView.setMaxLines(Integer.MAX_VALUE);
            contentView.post(new Runnable() {

                @Override
                public void run() {
                    int lineCount = contentView.getLineCount();
                    if(lineCount > 3) {
                        contentView.setMaxLines(3);
                        btnView.setVisibility(VISIBLE);
                    }
                }
            });
        }
    }
}
