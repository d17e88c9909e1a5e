/*
 * Unlike the library, providers are added by registerProvider, with no finishInitialize step and
 * no provider click callbacks.
 */
package com.chad.library.adapter.base;

import android.util.SparseArray;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's multi-type adapter (not served): each item is
 * shown by the provider registered for its view type.
 */
public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
    private final SparseArray<BaseItemProvider<T, V>> providers = new SparseArray<>();

    public MultipleItemRvAdapter(List<T> data) {
        super(0, data);
    }

    protected abstract int getViewType(T item);

    public void registerProvider(BaseItemProvider<T, V> provider) {
        providers.put(provider.viewType(), provider);
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(getData().get(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return providers.get(viewType).layout();
    }

    @Override
    protected void convert(V helper, T item) {
        BaseItemProvider<T, V> provider = providers.get(helper.getItemViewType());
        provider.mContext = mContext;
        provider.convert(helper, item, helper.getAdapterPosition());
    }
}
