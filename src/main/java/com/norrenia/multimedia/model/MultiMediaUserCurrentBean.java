/*
 * Answers permission questions by exact string match in the permissions list. A null list grants
 * no permission.
 */
package com.norrenia.multimedia.model;

import java.util.List;

/**
 * The current user's permissions in an account.
 */
public class MultiMediaUserCurrentBean {
    private List<String> permissions;

    public boolean hasAskPolicyPermission() {
        return permissions != null && permissions.contains("askpolicy");
    }

    public boolean hasCmsPermission() {
        return permissions != null && permissions.contains("cms");
    }
}
