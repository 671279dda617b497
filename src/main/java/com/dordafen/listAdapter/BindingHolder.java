package com.dordafen.listAdapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row of a RecyclerView whose view is bound through data binding.
 */
public class BindingHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding binding;

    public BindingHolder(View view) {
        super(view);
        binding = DataBindingUtil.bind(view);
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
