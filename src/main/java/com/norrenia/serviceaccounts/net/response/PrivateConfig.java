/*
 * Says which parts of an account's page to show. It holds a flag for the follow count and two
 * target lists, one per thread template, which are queried by membership.
 */
package com.norrenia.serviceaccounts.net.response;

import java.util.List;

/**
 * What an account's page shows: the follow count, and the stats each template shows.
 */
public class PrivateConfig {
    /**
     * The target names passed to the two membership checks below. A list entry must equal one of
     * them exactly to count.
     */
    public static final String CUS_WENZHENG = "wenzheng";
    public static final String CUS_FOLLOW = "follow";
    public static final String CUS_COMMENT = "comment";
    public static final String OFFICIAL_REPLY = "official_reply";

    private boolean thread_view_show_follow_count;
    private List<String> news_wenzheng_thread_view_show_targets;
    private List<String> news_thread_view_show_targets;

    public boolean threadViewShowFollowCount() {
        return thread_view_show_follow_count;
    }

    /**
     * A null list answers false for every target, as does a list without that exact string.
     */
    public boolean newsWenzhengThreadViewShowTarget(String target) {
        return news_wenzheng_thread_view_show_targets != null && news_wenzheng_thread_view_show_targets.contains(target);
    }

    /**
     * Same rule as above, applied to the news template's list.
     */
    public boolean newsThreadViewShowTarget(String target) {
        return news_thread_view_show_targets != null && news_thread_view_show_targets.contains(target);
    }
}
