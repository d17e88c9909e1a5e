package com.norrenia.liveshop.entity.message;

/**
 * The room's message that a fortune bag opened: its lottery and the seconds until the draw.
 */
public class OpenFortuneBagMessage {
    private long lottery_id;
    private int countdown;

    public long getLotteryId() {
        return lottery_id;
    }

    public int getCountdown() {
        return countdown;
    }
}
