/*
 * Fills the popup with one display-only row per application, showing the account name and status
 * separated by two spaces, then shows it below the anchor.
 */
package com.norrenia.multimedia.ui.home.widget;

import android.content.Context;
import android.view.View;

import com.norrenia.multimedia.model.MultiMediaApplyBean;

import java.util.List;

/**
 * The user's applications for accounts.
 */
public class MultiMediaAppliedListPop extends ListPop {

    public MultiMediaAppliedListPop(Context context) {
        super(context);
    }

    public void show(List<MultiMediaApplyBean> beans, View anchor, int x, int y) {
        // An empty list still shows the popup, with no rows; a null list throws before anything is
        // shown.
        for (MultiMediaApplyBean bean : beans) {
            addRow(bean.getName() + "  " + bean.getStatusText(), null);
        }
        show(anchor, x, y);
    }
}
