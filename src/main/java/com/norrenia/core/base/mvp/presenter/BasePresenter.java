package com.norrenia.core.base.mvp.presenter;

/**
 * A presenter; its view is attached while the fragment's view lives.
 */
public abstract class BasePresenter<V> {
    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }
}
