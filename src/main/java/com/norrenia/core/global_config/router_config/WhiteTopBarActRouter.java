/*
 * Opens a fragment inside WhiteTopBarActivity in one call: DefaultFragmentActivity.intent builds
 * the intent from the activity class, the fragment's class name and its arguments, and this router
 * adds the bar's title and right-hand text as extras.
 */
package com.norrenia.core.global_config.router_config;

import android.content.Context;
import android.os.Bundle;

import com.norrenia.core.base.activity.DefaultFragmentActivity;
import com.norrenia.core.base.activity.WhiteTopBarActivity;

public class WhiteTopBarActRouter {

    public static void routeAct(Context context, String fragmentClassName, String title, String rightText, Bundle args) {
        // Title and rightText ride as extras under WhiteTopBarActivity's keys, while args and the
        // fragment class name go through DefaultFragmentActivity.intent.
        context.startActivity(DefaultFragmentActivity.intent(context, WhiteTopBarActivity.class, fragmentClassName, args)
                .putExtra(WhiteTopBarActivity.EXTRA_TITLE, title)
                .putExtra(WhiteTopBarActivity.EXTRA_RIGHT_TEXT, rightText));
    }
}
