package com.norrenia.serviceaccounts.net.response;

/**
 * The viewer's follow of an account after a follow or unfollow, and its count.
 */
public class FollowResponse {
    private boolean follow;
    private long follow_count;

    public boolean isFollow() {
        return follow;
    }

    public long getFollowCount() {
        return follow_count;
    }
}
