package com.ds.http.observer;

import android.widget.Toast;

import com.ds.http.exception.ApiException;
import com.norrenia.core.CoreApp;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a result to onSuccess and every failure, as an ApiException, to onError, which shows its
 * message unless isHideToast().
 */
public abstract class CommonObserver<T> implements Observer<T> {

    protected abstract void onSuccess(T t);

    protected void onError(ApiException e) {
        if (!isHideToast()) {
            Toast.makeText(CoreApp.getAppInstance(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    protected boolean isHideToast() {
        return false;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onError(ApiException.handle(e));
    }

    @Override
    public void onComplete() {
    }
}
