/*
 * Stacks a content text above a toggle text. Every setter stores its value and calls update.
 * update applies the line limit and toggle label at once, then decides the toggle's visibility
 * after layout.
 */
package com.norrenia.serviceaccounts.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text collapsed to a number of lines; its toggle shows the expand word while collapsed and the
 * collapse word while expanded, and only when the text needs more lines.
 */
public class MyCollapseeView extends LinearLayout {
    private final TextView content;
    private final TextView toggle;
    /**
     * Until setCollapsedLines is called there is no real limit, so the toggle stays hidden while
     * collapsed.
     */
    private int collapsedLines = Integer.MAX_VALUE;
    private String collapsedText = "";
    private String expandedText = "";
    private boolean expanded;

    public MyCollapseeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new TextView(context);
        content.setTextColor(Color.parseColor("#CCFFFFFF"));
        toggle = new TextView(context);
        toggle.setTextColor(Color.WHITE);
        addView(content);
        addView(toggle);
        toggle.setOnClickListener(v -> {
            expanded = !expanded;
            update();
        });
    }

    public void setCollapsedLines(int lines) {
        collapsedLines = lines;
        update();
    }

    public void setCollapsedText(String text) {
        collapsedText = text;
        update();
    }

    public void setExpandedText(String text) {
        expandedText = text;
        update();
    }

    public void setText(String text) {
        content.setText(text);
        // New text always starts collapsed, even if the previous text was expanded.
        expanded = false;
        update();
    }

    private void update() {
        content.setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
        // collapsedText is the collapse label shown while expanded, and expandedText is the expand
        // label shown while collapsed.
        toggle.setText(expanded ? collapsedText : expandedText);
        // Posting defers the check until content has laid out its new text, which getLineCount
        // needs. While expanded, the toggle stays visible. While collapsed, for example, 5 lines
        // against a limit of 3 show the toggle, and 3 lines hide it.
        content.post(() -> toggle.setVisibility(expanded || content.getLineCount() > collapsedLines ? VISIBLE : GONE));
    }
}
