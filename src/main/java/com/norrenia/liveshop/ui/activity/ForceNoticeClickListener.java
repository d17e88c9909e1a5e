/*
 * Reacts to the forced notice dialog: confirming closes the live room activity, and cancelling
 * does nothing.
 */
package com.norrenia.liveshop.ui.activity;

import com.norrenia.core.widget.CommonForceNoticeDialog;

class ForceNoticeClickListener implements CommonForceNoticeDialog.OnNoticeDialogClickListener {
    LiveDeliveryRoomActivity activity;
    public ForceNoticeClickListener(LiveDeliveryRoomActivity activity){

        this.activity = activity;

    }
    @Override
    public void onSureClick() {
        activity.finish();
    }

    @Override
    public void onCancelClick() {

    }
}
