/*
 * Handles the reply to a fortune bag participation query for the bag named in the message passed
 * at construction. When the reply says the user has already taken part, the activity shows the
 * failed pop for that lottery id; otherwise nothing happens.
 */
package com.norrenia.liveshop.ui.activity;

import com.norrenia.liveshop.entity.InteractionLotteryDetailBean;
import com.norrenia.liveshop.entity.message.OpenFortuneBagMessage;
import com.ds.http.observer.CommonObserver;

class FortuneBagParticipationObserver extends CommonObserver<InteractionLotteryDetailBean> {
    LiveDeliveryRoomActivity activity;
    OpenFortuneBagMessage openFortuneBagMessage;

    FortuneBagParticipationObserver(LiveDeliveryRoomActivity activity, OpenFortuneBagMessage msg) {
        super();
        this.activity = activity;
        this.openFortuneBagMessage = msg;
    }

    @Override
    protected void onSuccess(InteractionLotteryDetailBean data) {


        if (data.isHasParticipate()) {  //已经领取过福袋了


            activity.showFortuneBagFailedPop(openFortuneBagMessage.getLotteryId());

        }
    }
}
