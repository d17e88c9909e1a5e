/*
 * Shows a content entry's source and publish time as a grey 12sp text view that a content item
 * fills.
 */
package com.norrenia.tms.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.norrenia.core.utils.UtilHelp;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.tms.model.block.Config;

/**
 * The line under a content's title: its source and publish time.
 */
public class TmsCmsBottomView extends AppCompatTextView {

    public TmsCmsBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.parseColor("#999999"));
        setTextSize(12);
    }

    public void bindData(ContentCmsEntry entry, Config.PluginCmsListDateGroupConfig config) {
        // A null source leaves only the time; otherwise two spaces separate the two, as in "News
        // 03-05 14:30".
        String source = entry.getSource() == null ? "" : entry.getSource() + "  ";
        // The publish time is taken as seconds and multiplied into milliseconds before formatting.
        setText(source + UtilHelp.getTimeString("MM-dd HH:mm", entry.getPublished_at() * 1000));
    }
}
