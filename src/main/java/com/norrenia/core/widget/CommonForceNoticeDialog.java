/*
 * Wraps a QMUIDialog that shows a notice with two actions. Each action first dismisses the dialog,
 * then calls the matching listener method. Nothing is shown until show is called.
 */
package com.norrenia.core.widget;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * A notice the viewer must answer: sure or cancel.
 */
public class CommonForceNoticeDialog {
    private final QMUIDialog dialog;

    public CommonForceNoticeDialog(Context context, String notice, OnNoticeDialogClickListener listener) {
        // setCancelable(false) means back and outside taps do not close it, so the dialog closes
        // through the two actions.
        dialog = new QMUIDialog.MessageDialogBuilder(context)
                .setTitle("公告")
                .setMessage(notice)
                .setCancelable(false)
                .addAction("取消", (d, index) -> {
                    d.dismiss();
                    // listener is called without a null check, so it must be supplied.
                    listener.onCancelClick();
                })
                .addAction("确定", (d, index) -> {
                    d.dismiss();
                    listener.onSureClick();
                })
                .create();
    }

    public void show() {
        dialog.show();
    }

    public interface OnNoticeDialogClickListener {
        void onSureClick();

        void onCancelClick();
    }
}
