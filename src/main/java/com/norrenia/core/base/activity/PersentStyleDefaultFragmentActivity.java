package com.norrenia.core.base.activity;

import android.content.Context;
import android.os.Bundle;

import com.norrenia.core.R;

/**
 * The named fragment presented: the page slides up over the current one and down when it closes.
 */
public class PersentStyleDefaultFragmentActivity extends DefaultFragmentActivity {

    public static void start(Context context, String fragmentClassName, Bundle args) {
        context.startActivity(intent(context, PersentStyleDefaultFragmentActivity.class, fragmentClassName, args));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_bottom, 0);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }
}
