/*
 * An auto-complete field that waits until typing pauses before it filters. Each text change
 * cancels the pending filter message and queues a new one, so only the last text is filtered once
 * the delay has passed. An optional progress bar is shown while a filter is pending and hidden
 * when filtering completes. Filtering can be turned off, and then text changes start nothing.
 */
package com.valrabex.cartagena.presentation.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class DelayAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    private static final int MESSAGE_TEXT_CHANGED = 100;
    /**
     * In milliseconds; setAutoCompleteDelay can replace it.
     */
    private static final int DEFAULT_AUTOCOMPLETE_DELAY = 1000;

    private int mAutoCompleteDelay = DEFAULT_AUTOCOMPLETE_DELAY;
    private ProgressBar mLoadingIndicator;
    /**
     * When false, performFiltering ignores text changes, so no suggestions appear and the
     * indicator stays as it is.
     */
    private boolean mIsSearchEnabled = true;

    public DelayAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingIndicator(ProgressBar progressBar) {
        mLoadingIndicator = progressBar;
    }

    public void setAutoCompleteDelay(int autoCompleteDelay) {
        mAutoCompleteDelay = autoCompleteDelay;
    }

    public void setSearchEnabled(boolean searchEnabled) {
        mIsSearchEnabled = searchEnabled;
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        if (mIsSearchEnabled) {
            if (mLoadingIndicator != null) {
                mLoadingIndicator.setVisibility(View.VISIBLE);
            }
            // Dropping the pending message first makes this a debounce: typing "a", "ab", "abc"
            // less than 1000 ms apart filters only "abc", 1000 ms after the last key.
            mHandler.removeMessages(MESSAGE_TEXT_CHANGED);
            mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_TEXT_CHANGED, text), mAutoCompleteDelay);
        }
    }

    @Override
    public void onFilterComplete(int count) {
        // Runs when the filter started by the handler finishes, which hides the indicator shown in
        // performFiltering.
        if (mLoadingIndicator != null) {
            mLoadingIndicator.setVisibility(View.GONE);
        }
        super.onFilterComplete(count);
    }

    /**
     * Runs the actual filtering once the delay has passed.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The message is built from only the text, so msg.arg1 is 0 here and the original key
            // code is not passed on.
            DelayAutoCompleteTextView.super.performFiltering((CharSequence) msg.obj, msg.arg1);
        }
    };

}
