/*
 * Receives a lottery participation detail from a request and hands it unchanged to the activity,
 * which shows the fortune bag win pop.
 */
package com.norrenia.liveshop.ui.activity;

import com.norrenia.liveshop.entity.LotteryParticipationDetailBean;
import com.ds.http.observer.CommonObserver;

class FortuneBagWinObserver extends CommonObserver<LotteryParticipationDetailBean> {
    LiveDeliveryRoomActivity activity;

    FortuneBagWinObserver(LiveDeliveryRoomActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected void onSuccess(LotteryParticipationDetailBean data) {
        activity.showFortuneBagWinPop(data);

    }
}
