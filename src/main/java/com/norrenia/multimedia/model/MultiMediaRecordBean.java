/*
 * Holds one joined account and the join's status string. The nested Account gives the account's id
 * and nickname.
 */
package com.norrenia.multimedia.model;

/**
 * A multimedia account the user joined, with the join's status.
 */
public class MultiMediaRecordBean {
    /**
     * Status is a String, so compare getStatus() with this constant using equals.
     */
    public static final String STATUS_APPLY_NORMAL = "normal";

    private String status;
    /**
     * May be null. The joined list popup then shows a dash instead of a nickname.
     */
    private Account account;

    public String getStatus() {
        return status;
    }

    public Account getAccount() {
        return account;
    }

    public static class Account {
        private long id;
        private String nickname;

        public long getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
