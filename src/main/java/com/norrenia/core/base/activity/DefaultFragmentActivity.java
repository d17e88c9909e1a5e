/*
 * Hosts any fragment by class name: the fragment name and argument bundle travel as intent extras.
 * Subclasses reuse intent() with their own class and swap the layout through getLayoutId().
 */
package com.norrenia.core.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.norrenia.core.R;
import com.norrenia.core.utils.UtilHelp;

/**
 * An activity showing the named fragment with the given arguments.
 */
public class DefaultFragmentActivity extends AppCompatActivity {
    static final String EXTRA_FRAGMENT = "fragment";
    static final String EXTRA_ARGS = "args";

    public static void start(Context context, String fragmentClassName, Bundle args) {
        context.startActivity(intent(context, DefaultFragmentActivity.class, fragmentClassName, args));
    }

    /**
     * Shared with subclasses so they start themselves with the same extras.
     */
    public static Intent intent(Context context, Class<?> activity, String fragmentClassName, Bundle args) {
        return UtilHelp.newIntent(context, activity)
                .putExtra(EXTRA_FRAGMENT, fragmentClassName)
                .putExtra(EXTRA_ARGS, args);
    }

    /**
     * Any override must still contain R.id.fragment_container, which onCreate fills.
     */
    protected int getLayoutId() {
        return R.layout.activity_default_fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // On recreation the fragment manager restores the fragment itself; adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(EXTRA_FRAGMENT));
            fragment.setArguments(getIntent().getBundleExtra(EXTRA_ARGS));
            // commitNow attaches the fragment before onCreate returns, rather than on a later
            // frame.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
        }
    }
}
