/*
 * A focusable popup whose content is a vertical LinearLayout built in code. Subclasses append text
 * rows with addRow, then show the popup below an anchor with an offset.
 */
package com.norrenia.multimedia.ui.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrenia.core.utils.Util;

/**
 * A popup list of rows under an anchor.
 */
class ListPop extends PopupWindow {
    private final LinearLayout rows;

    ListPop(Context context) {
        // The content spans the full width and wraps its rows in height. The final true makes the
        // popup focusable.
        super(new LinearLayout(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        rows = (LinearLayout) getContentView();
        rows.setOrientation(LinearLayout.VERTICAL);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    void addRow(String text, View.OnClickListener onClick) {
        TextView row = new TextView(rows.getContext());
        // 14 dp is converted to pixels for the device's density and applied on all four sides of
        // the row.
        int padding = Util.dp2px(rows.getContext(), 14);
        row.setPadding(padding, padding, padding, padding);
        row.setTextColor(Color.parseColor("#333333"));
        row.setText(text);
        // A null listener leaves the row as display-only text with no click handling.
        if (onClick != null) {
            row.setOnClickListener(onClick);
        }
        rows.addView(row);
    }

    public void show(View anchor, int x, int y) {
        // x and y are pixel offsets from the anchor's lower left corner.
        showAsDropDown(anchor, x, y);
    }
}
