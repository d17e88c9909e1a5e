package com.norrenia.multimedia.contract;

import com.norrenia.multimedia.model.MultiMediaApplyBean;
import com.norrenia.multimedia.model.MultiMediaRecordBean;
import com.norrenia.multimedia.model.MultiMediaUserCurrentBean;

import java.util.List;

/**
 * Lists the callbacks a view implements to receive the multimedia home's loaded data. It has
 * success callbacks only, so the view is never told about a failure.
 */
public interface MultiMediaOptionHomeContract {

    interface View {
        void queryJoinedAccountsSuccessed(List<MultiMediaRecordBean> beans);

        void queryAppliedAccountsSuccessed(List<MultiMediaApplyBean> beans);

        /**
         * Passes the account id along with the permissions so the view can tell which account's
         * request answered.
         */
        void queryUserCurrentSuccessed(long accountId, MultiMediaUserCurrentBean bean);
    }
}
