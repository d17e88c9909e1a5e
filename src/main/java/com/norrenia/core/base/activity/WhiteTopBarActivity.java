/*
 * Extends the fragment host with a bar whose title and right-hand text come from intent extras.
 * Its back button goes through the normal back handling, so a fragment's back callback still runs
 * first.
 */
package com.norrenia.core.base.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.norrenia.core.R;

/**
 * A white top bar (back, title, right-hand text) over the named fragment.
 */
public class WhiteTopBarActivity extends DefaultFragmentActivity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_RIGHT_TEXT = "rightText";

    /**
     * This layout must hold the bar's title, right text and back views as well as
     * fragment_container.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_white_top_bar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super first, because it sets the layout that the findViewById calls below need.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.top_bar_title)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        getTopBarRightText().setText(getIntent().getStringExtra(EXTRA_RIGHT_TEXT));
        findViewById(R.id.top_bar_back).setOnClickListener(v -> onBackPressed());
    }

    /**
     * Public so the hosted fragment can change the right-hand text or its click handling.
     */
    public TextView getTopBarRightText() {
        return findViewById(R.id.top_bar_right_text);
    }
}
