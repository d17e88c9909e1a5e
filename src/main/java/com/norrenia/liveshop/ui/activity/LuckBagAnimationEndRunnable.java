/*
 * Hides the luck bag animation view when run; it changes a view through the activity's binding, so
 * it has to run on the UI thread.
 */
package com.norrenia.liveshop.ui.activity;

import android.view.View;

class LuckBagAnimationEndRunnable implements Runnable {

    LiveDeliveryRoomActivity activity;

    LuckBagAnimationEndRunnable(LiveDeliveryRoomActivity activity){


        this.activity =activity;
    }
    @Override
    public void run() {
        activity.binding.luckBagAnimationV.setVisibility(View.GONE);
    }
}
