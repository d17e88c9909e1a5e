/*
 * Wraps a column's announcements in a data list. Each entry has the id and title that navigation
 * needs.
 */
package com.norrenia.serviceaccounts.net.response;

import java.util.List;

public class AnnouncementResponse {
    /**
     * Left null when never assigned, so readers should check it before iterating.
     */
    private List<Announcement> data;

    public List<Announcement> getData() {
        return data;
    }

    public static class Announcement {
        private long id;
        private String title;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
