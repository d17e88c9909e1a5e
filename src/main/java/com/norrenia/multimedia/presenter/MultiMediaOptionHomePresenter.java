/*
 * Each of the three account requests goes through one shared helper. The helper switches
 * schedulers, subscribes with CommonObserver, and hands a successful result to the view. Only
 * onSuccess is overridden, so a failed request never reaches the view. Callers may start queries
 * in any order, and each answers independently.
 */
package com.norrenia.multimedia.presenter;

import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.multimedia.api.CmsApi;
import com.norrenia.multimedia.contract.MultiMediaOptionHomeContract;
import com.norrenia.multimedia.model.MultiMediaApplyBean;
import com.norrenia.multimedia.model.MultiMediaRecordBean;
import com.norrenia.multimedia.model.MultiMediaUserCurrentBean;

import java.util.List;
import java.util.function.Consumer;

import io.reactivex.Observable;

/**
 * Loads the accounts and permissions and hands each result to the view while it is attached.
 */
public class MultiMediaOptionHomePresenter extends BasePresenter<MultiMediaOptionHomeContract.View> {

    /**
     * mView is checked when the result arrives, not when the request starts, so a view detached in
     * between is skipped. Each toView lambda reads mView again rather than a captured copy, so it
     * relies on this check having just passed.
     */
    private <T> void query(Observable<T> request, Consumer<T> toView) {
        request.compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<T>() {
            @Override
            protected void onSuccess(T result) {
                if (mView != null) {
                    toView.accept(result);
                }
            }
        });
    }

    public void queryJoinedAccounts() {
        query(CmsApi.getInstance().getJoinedAccounts(), (List<MultiMediaRecordBean> beans) -> mView.queryJoinedAccountsSuccessed(beans));
    }

    public void queryAppliedAccounts() {
        query(CmsApi.getInstance().getAppliedAccounts(), (List<MultiMediaApplyBean> beans) -> mView.queryAppliedAccountsSuccessed(beans));
    }

    public void queryUserCurrent(long accountId) {
        // accountId is captured in the lambda, so the view learns which account the permissions
        // belong to even when several queries for different accounts overlap.
        query(CmsApi.getInstance().getUserCurrent(accountId), (MultiMediaUserCurrentBean bean) -> mView.queryUserCurrentSuccessed(accountId, bean));
    }
}
