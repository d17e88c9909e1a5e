package com.norrenia.liveshop.entity;

/**
 * The viewer's result in a fortune bag draw.
 */
public class LotteryParticipationDetailBean {
    private boolean won;
    private String prize;

    public boolean isWon() {
        return won;
    }

    public String getPrize() {
        return prize;
    }
}
