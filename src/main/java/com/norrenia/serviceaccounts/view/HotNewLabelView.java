/*
 * Adds two text labels in code, one per type. TYPE_HOT and TYPE_NEW also serve as array indexes. A
 * tap recolours both labels and reports the tapped type to the listener.
 */
package com.norrenia.serviceaccounts.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The hot or new choice of a thread list.
 */
public class HotNewLabelView extends LinearLayout {
    public static final int TYPE_HOT = 0;
    public static final int TYPE_NEW = 1;
    /**
     * Indexed by type, so the two type constants must stay 0 and 1, and the loops below cover
     * exactly that range.
     */
    private final TextView[] labels = new TextView[2];
    private OnChooseTypeListener listener;

    public HotNewLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] words = {"最热", "最新"};
        for (int type = TYPE_HOT; type <= TYPE_NEW; type++) {
            // A copy of the loop variable, because a lambda can only capture an effectively final
            // local.
            int chosen = type;
            labels[type] = new TextView(context);
            labels[type].setText(words[type]);
            // Raw pixel padding, not scaled for density.
            labels[type].setPadding(24, 8, 24, 8);
            labels[type].setOnClickListener(v -> choose(chosen));
            addView(labels[type]);
        }
        // Runs in the constructor before any listener can be set, so the initial hot choice is
        // shown but never reported.
        choose(TYPE_HOT);
    }

    private void choose(int type) {
        for (int i = TYPE_HOT; i <= TYPE_NEW; i++) {
            // The chosen label gets the first colour and the other label gets the second.
            labels[i].setTextColor(i == type ? Color.parseColor("#D32F2F") : Color.parseColor("#999999"));
        }
        // Tapping the label that is already chosen reports that type again.
        if (listener != null) {
            listener.onChooseType(type);
        }
    }

    public void setChooseTypeListener(OnChooseTypeListener listener) {
        this.listener = listener;
    }

    public interface OnChooseTypeListener {
        void onChooseType(int type);
    }
}
