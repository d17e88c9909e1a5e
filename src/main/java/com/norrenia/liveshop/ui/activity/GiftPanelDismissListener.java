/*
 * Runs when the gift panel is dismissed: it empties and hides the bottom animation container,
 * clears the activity's gift panel reference and reopens the clear layout.
 */
package com.norrenia.liveshop.ui.activity;

import android.view.View;

import com.norrenia.liveshop.ui.widget.GiftPanelView;

class GiftPanelDismissListener implements GiftPanelView.OnViewDismissClickListener{

    LiveDeliveryRoomActivity activity;
    GiftPanelDismissListener(LiveDeliveryRoomActivity activity){


        this.activity = activity;
    }

    @Override
    public void onDismiss() {

        activity.binding.lottieContainerBottom.removeAllViews();
        activity.binding.lottieContainerBottom.setVisibility(View.GONE);

        activity.giftPanelView = null;


        activity.binding.clearLayout.open();
    }
}
