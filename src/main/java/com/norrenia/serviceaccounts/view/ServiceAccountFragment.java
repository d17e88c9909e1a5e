/*
 * Inflates the header layout, wraps it in ServiceAccountTitleHolder, and starts the column and
 * announcement requests side by side. The private config request starts only after the column
 * arrives, because setPrivateConfigs needs both. The following field holds the viewer's follow
 * state. It is seeded from the column and replaced by each follow response, and it decides whether
 * a tap posts follow or unfollow.
 */
package com.norrenia.serviceaccounts.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.serviceaccounts.R;
import com.norrenia.serviceaccounts.api.ServiceAccountApi;
import com.norrenia.serviceaccounts.net.response.AnnouncementResponse;
import com.norrenia.serviceaccounts.net.response.ColumnResponse;
import com.norrenia.serviceaccounts.net.response.FollowResponse;
import com.norrenia.serviceaccounts.net.response.PrivateConfig;
import com.norrenia.serviceaccounts.view.viewholder.ServiceAccountTitleHolder;

/**
 * A service account's page, opened with the column's "id": its header with the account, its
 * announcements and stats, and follow.
 */
public class ServiceAccountFragment extends Fragment {
    /**
     * Created in onViewCreated before any request starts, so every callback finds it set.
     */
    ServiceAccountTitleHolder titleHolder;
    /**
     * False until the column loads, so a tap before that posts follow.
     */
    private boolean following;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.serviceaccount_title_holder, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws when the fragment has no arguments; a missing id reads as 0.
        long columnId = requireArguments().getLong("id");
        ServiceAccountApi api = ServiceAccountApi.getInstance();
        titleHolder = new ServiceAccountTitleHolder(view);
        api.getColumn(columnId).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<ColumnResponse>() {
            @Override
            protected void onSuccess(ColumnResponse column) {
                following = column.isFollow();
                titleHolder.setData(column);
                // Nested so that the config is applied together with the same column it was
                // fetched after.
                api.getPrivateConfig(columnId).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<PrivateConfig>() {
                    @Override
                    protected void onSuccess(PrivateConfig privateConfig) {
                        titleHolder.setPrivateConfigs(column, privateConfig);
                    }
                });
            }
        });
        // Independent of the column request, so the announcements may show before or after the
        // header data.
        api.getAnnouncements(columnId).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<AnnouncementResponse>() {
            @Override
            protected void onSuccess(AnnouncementResponse announcements) {
                titleHolder.setAnnouncement(announcements);
            }
        });
        // The action is read at tap time from following, so it reflects the last state received.
        titleHolder.setOnFollowClickListener(v -> api.follow(columnId, following ? "unfollow" : "follow")
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<FollowResponse>() {
                    @Override
                    protected void onSuccess(FollowResponse follow) {
                        // The new state and count come from the response, not a local flip. A
                        // failed request has no onSuccess, so the state and header stay unchanged.
                        following = follow.isFollow();
                        titleHolder.updateFollow(following);
                        titleHolder.updateFollowCount(follow.getFollowCount());
                    }
                }));
    }
}
