/*
 * Base for view-owning fragments that pair with a presenter. Setup follows a fixed order: inflate,
 * bind, create and attach the presenter, then initView. Teardown reverses it when the view is
 * destroyed, so the presenter never holds a dead view.
 */
package com.norrenia.core.base.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norrenia.core.base.mvp.presenter.BasePresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId(), binds its views with ButterKnife and attaches the presenter, which may be
 * null.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment {
    /**
     * Set again on each view creation; null when getPresenter returns null.
     */
    protected P mPresenter;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract P getPresenter();

    protected void initView() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Called on every view creation, so a fragment re-shown from the back stack gets a new
        // presenter.
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Runs after binding and attaching, so subclass code may use bound views and the
        // presenter.
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching first drops the presenter's reference before the bound views are released.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Assumes onCreateView ran, since the unbinder is only set there.
        unbinder.unbind();
        super.onDestroyView();
    }
}
