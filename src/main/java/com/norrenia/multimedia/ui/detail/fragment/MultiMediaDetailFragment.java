package com.norrenia.multimedia.ui.detail.fragment;

import com.norrenia.core.common_components.web.CanGoBackWebFragment;
import com.norrenia.core.global_config.api_config.AppApiManager;

/**
 * An account's home, opened with its "id": its mobile web page.
 */
public class MultiMediaDetailFragment extends CanGoBackWebFragment {

    @Override
    protected String getWebUrl() {
        return AppApiManager.getInstance().getMobileWebUrl() + "/rmh/accounts/" + requireArguments().getLong("id");
    }
}
