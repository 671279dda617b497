/*
 * Binds the fab_icon layout, whose only view is an IconView, and plays a slide-in animation on it.
 * With no variables and no observables, a single dirty bit tracks whether that animation still has
 * to run. The constructor marks it and requests a rebind, and executeBindings clears it and
 * animates once per invalidation.
 */
package com.dordafen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordafen.R;

public class FabIconBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No lookup by id is needed because the root view itself is the only bound view.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final com.dordafen.CustomView.IconView fabIcon;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FabIconBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so onFieldChange is never given a field to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.fabIcon = (com.dordafen.CustomView.IconView) bindings[0];
        this.fabIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit replaces the all-ones start value and is the only bit
                // executeBindings checks.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every id is reported as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The animation runs only on a pass that follows invalidateAll, not on a pass where the
        // flags are already clear.
        if ((dirtyFlags & 0x1L) != 0) {
                com.dordafen.utils.BindingUtils.animateIn(this.fabIcon, "SlideInUp");
        }
    }

    public static FabIconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FabIconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FabIconBinding) DataBindingUtil.inflate(inflater, R.layout.fab_icon, root, attachToRoot, bindingComponent);
    }
    public static FabIconBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FabIconBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fab_icon, null, false), bindingComponent);
    }
    public static FabIconBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FabIconBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view was inflated from fab_icon, which also protects the cast to
        // IconView in the constructor.
        if (!"layout/fab_icon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FabIconBinding(bindingComponent, view);
    }
}
