/*
 * Builds one row per joined account at construction, labelled with the account's nickname. Tapping
 * a row dismisses the popup and then reports that record to the listener.
 */
package com.norrenia.multimedia.ui.home.widget;

import android.content.Context;

import com.norrenia.multimedia.model.MultiMediaRecordBean;

import java.util.List;

/**
 * The joined accounts; a tap picks one.
 */
public class MultiMediaJoinedListPop extends ListPop {

    public MultiMediaJoinedListPop(Context context, MultiMediaJoinedListPopListener listener, List<MultiMediaRecordBean> beans) {
        super(context);
        for (MultiMediaRecordBean bean : beans) {
            // A record without an account shows a dash but stays tappable, and it is still passed
            // to the listener as is.
            addRow(bean.getAccount() != null ? bean.getAccount().getNickname() : "-", v -> {
                // The popup is closed before the callback runs, so it is already gone if the
                // listener opens another screen.
                dismiss();
                listener.onChooseMultiMedia(bean);
            });
        }
    }

    public interface MultiMediaJoinedListPopListener {
        void onChooseMultiMedia(MultiMediaRecordBean bean);
    }
}
