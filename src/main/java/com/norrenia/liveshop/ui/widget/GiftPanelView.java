/*
 * Inflates the gift panel layout into itself and forwards a tap on its close control to the
 * dismiss listener; the view does nothing else on that tap.
 */
package com.norrenia.liveshop.ui.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.norrenia.liveshop.R;

/**
 * The room's gift panel; its close control dismisses it.
 */
public class GiftPanelView extends LinearLayout {
    private OnViewDismissClickListener onViewDismissClickListener;

    public GiftPanelView(Context context) {
        super(context);
        inflate(context, R.layout.layout_gift_panel, this);
        // With no listener set, a tap on close does nothing. Setting a listener replaces the
        // previous one, so only one is ever called.
        findViewById(R.id.gift_panel_close).setOnClickListener(v -> {
            if (onViewDismissClickListener != null) {
                onViewDismissClickListener.onDismiss();
            }
        });
    }

    public void setOnViewDismissClickListener(OnViewDismissClickListener listener) {
        onViewDismissClickListener = listener;
    }

    public interface OnViewDismissClickListener {
        void onDismiss();
    }
}
