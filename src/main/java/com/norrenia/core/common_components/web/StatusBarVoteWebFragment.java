/*
 * After the vote page's view is set up, makes the status bar transparent and lays the content out
 * behind it.
 */
package com.norrenia.core.common_components.web;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

/**
 * The vote page drawn up under the status bar.
 */
public class StatusBarVoteWebFragment extends VoteWebFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Changes the whole window, so it affects the hosting activity beyond this fragment.
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
