/*
 * Declares what ServiceAccountFragment drives on the header: filling it from the column,
 * announcements and private config, and updating follow state and count after a follow. It also
 * covers registering follow and hot or new listeners and reporting two heights.
 */
package com.norrenia.serviceaccounts.view.viewholder;

import android.view.View;

import com.norrenia.serviceaccounts.net.response.AnnouncementResponse;
import com.norrenia.serviceaccounts.net.response.ColumnResponse;
import com.norrenia.serviceaccounts.net.response.PrivateConfig;
import com.norrenia.serviceaccounts.view.HotNewLabelView;

/**
 * The header of a service account's page, as the page drives it.
 */
public interface BaseServiceAccountTitleHolder {
    void setData(ColumnResponse account);

    void setAnnouncement(AnnouncementResponse announcementResponse);

    void updateFollow(boolean isFollow);

    void updateFollowCount(long count);

    void setOnFollowClickListener(View.OnClickListener listener);

    void setOnChooseTypeListener(HotNewLabelView.OnChooseTypeListener listener);

    int getHeight();

    int getContentTitleHeight();

    /**
     * ServiceAccountFragment calls this only after both the column and its private config have
     * loaded, passing the same column it gave setData.
     */
    void setPrivateConfigs(ColumnResponse columnResponse, PrivateConfig privateConfig);
}
