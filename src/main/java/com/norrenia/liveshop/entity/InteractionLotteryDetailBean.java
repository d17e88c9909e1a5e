package com.norrenia.liveshop.entity;

/**
 * A fortune bag lottery: whether this viewer already took part.
 */
public class InteractionLotteryDetailBean {
    private boolean has_participate;

    public boolean isHasParticipate() {
        return has_participate;
    }
}
