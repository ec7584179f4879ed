/*
 * Search box view that inflates its own layout, wires a clear button that empties the text field,
 * and exposes text changes as a debounced Rx stream. The field and the button are looked up in
 * onFinishInflate, so the view must be inflated from XML before input(), getCurrentText() or
 * getEditText() are used.
 */
package com.dortefen.client.framework.rx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dortefen.bangbang.uicomponents.RegularEditText;
import com.dortefen.client.framework.R;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class RxSearchBar extends FrameLayout implements View.OnClickListener{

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


    public RxSearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        // The layout is inflated with no parent and then added, so its root layout attributes are
        // ignored and addView applies this FrameLayout's default params.
        View view = LayoutInflater.from(context).inflate(R.layout.client_framework_rx_search_bar_layout, null);
        addView(view);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        editText = findViewById(R.id.editText);
        cleanView = findViewById(R.id.clear_text);
        cleanView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Every click is passed to WmdaAgent first, whatever the view.
        WmdaAgent.onViewClick(v);
        if(v.getId() == R.id.clear_text){
            clearTxt();
        }
    }

    private void clearTxt(){
        editText.setText("");
    }

    /**
     * Each call builds a new stream. debounce waits until 300 ms pass with no further change,
     * then passes the latest text on the main thread.
     */
    public Observable<String> input (){
        return Observable.create(new TextWatcherOnSubscribe(editText))
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
    }


    /**
     * Reads the field directly, skipping the debounce, so it can return text that input() has not
     * emitted yet.
     */
    public String getCurrentText(){
        return editText.getText().toString();
    }

    public RegularEditText getEditText() {
        return editText;
    }
}
