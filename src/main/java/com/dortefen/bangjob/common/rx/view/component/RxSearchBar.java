/*
 * A FrameLayout search bar that inflates a layout holding an edit text and a clear button, and
 * exposes the typed text as a debounced Observable. The child views are found in onFinishInflate,
 * which runs when the bar itself is inflated from XML. Until then editText and cleanView are null,
 * and input(), getCurrentText() and getEditText() all depend on them.
 */
package com.dortefen.bangjob.common.rx.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.component.RegularEditText;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class RxSearchBar extends FrameLayout implements View.OnClickListener {

    private RegularEditText editText;

    private View cleanView;

    public RxSearchBar(Context context) {
        super(context);
        init(context);
    }

    public RxSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RxSearchBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    private void clearTxt() {
        editText.setText("");
    }

    private void init(Context context) {
        // Inflated with a null parent, so the layout root's own layout params are ignored and
        // addView applies FrameLayout's defaults.
        addView(LayoutInflater.from(context).inflate(R.layout.rx_search_bar_layout, null));
    }

    public String getCurrentText() {
        // Throws if called before onFinishInflate has set editText.
        return editText.getText().toString();
    }

    public RegularEditText getEditText() {
        return editText;
    }

    public Observable<String> input() {
        // debounce waits until 300 ms pass with no further change, then passes the latest text on
        // the main thread.
        return Observable.create(new TextWatcherOnSubscribe(editText))
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Only the clear button is registered with this listener, so one case is enough; clearing
        // sets the text to empty.
        switch (v.getId()) {
            case R.id.clear_text:
                clearTxt();
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        editText = (RegularEditText) findViewById(R.id.editText);
        cleanView = findViewById(R.id.clear_text);
        // The bar itself is the click listener, so clicks are routed through onClick.
        cleanView.setOnClickListener(this);
    }
}
