/*
 * Holds one service account as read from its fields, exposed only through getters. It carries
 * identity and texts, two image urls, a phone, the viewer's follow state and the follow count. It
 * also carries three more counts and a template number.
 */
package com.norrenia.serviceaccounts.net.response;

/**
 * A service account (a column) with its counts and the viewer's follow.
 */
public class ColumnResponse {
    private long id;
    private String name;
    private String description;
    private String column_icon_url;
    private String bg_icon_url;
    private String phone;
    /**
     * ServiceAccountFragment reads this once to seed its follow state. Later changes come from
     * FollowResponse instead of this object.
     */
    private boolean follow;
    /**
     * Kept as a long. The header's updateFollowCount later replaces the shown value with the count
     * from each follow response.
     */
    private long follow_count;
    private int templete_type;
    private long article_count;
    private long reply_count;
    private long office_count;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getColumnIconUrl() {
        return column_icon_url;
    }

    public String getBgIconUrl() {
        return bg_icon_url;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isFollow() {
        return follow;
    }

    public long getFollowCount() {
        return follow_count;
    }

    public int getTempleteType() {
        return templete_type;
    }

    public long getArticleCount() {
        return article_count;
    }

    public long getReplyCount() {
        return reply_count;
    }

    public long getOfficeCount() {
        return office_count;
    }
}
