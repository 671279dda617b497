/*
 * Binds an ObservableArrayList to a layout that holds a SwipeRefreshLayout and an empty-state
 * container; its one computed effect is the empty container's visibility, derived from the list
 * size. The setter and the list-change callback raise bit 0x1 in mDirtyFlags, and invalidateAll
 * sets bit 0x2. executeBindings takes and clears those bits before recomputing the size check.
 * swipeRefresh is exposed as a public field, while the two containers stay private. The static
 * inflate and bind methods build the instance over the layout's root view.
 */
package com.dordafen.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dordafen.BR;

public class RecyclerViewRefreshBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All three views carry binding tags, so no id map is needed.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final SwipeRefreshLayout swipeRefresh;
    private final LinearLayout container;
    private final LinearLayout emptyContainer;
    // variables
    private ObservableArrayList mList;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags inside one lock keeps any bits set by a concurrent
        // setList for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int listSizeInt0Int = 0;
        int listSize = 0;
        ObservableArrayList list = mList;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null list keeps listSize at 0, so it is treated like an empty list.
            if(list != null) {
                // read list.size()
                listSize = list.size();
            }


                // read list.size() > 0
                boolean listSizeInt0 = listSize > 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(listSizeInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                    // read list.size() > 0 ? View.GONE : View.VISIBLE (empty view hidden while the list has items)
                    listSizeInt0Int = ((listSizeInt0) ? (View.GONE) : (View.VISIBLE));
        }
        // Both a list change (0x1) and a full refresh (0x2) pass the 0x3 mask; for example, a list
        // with 3 items gives 3 > 0, so the container is set to GONE, while an empty or null list
        // gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            // The empty container hides as soon as the list has at least one item.
            this.emptyContainer.setVisibility(listSizeInt0Int);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public RecyclerViewRefreshBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There is one observed local field, id 0, which holds the list.
        super(bindingComponent, root, 1);
        // There are three tagged views: 0 is the root container, 1 is the empty container and 2 is
        // the SwipeRefreshLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.emptyContainer = (android.widget.LinearLayout) bindings[1];
        this.emptyContainer.setTag(null);
        this.swipeRefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Called last so that the first bind sees every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so overwriting earlier bits loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case BR.list :
                // Any other type under the list id fails this cast with ClassCastException.
                setList((ObservableArrayList) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setList(ObservableArrayList List) {
        // Moves the listener at local id 0 to the new list so that its change notifications reach
        // onFieldChange; the field is then stored and 0x1 is raised before the rebind.
        updateRegistration(0, List);
        this.mList = List;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.list);
        super.requestRebind();
    }
    public ObservableArrayList getList() {
        return mList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is registered; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeList((ObservableArrayList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeList(ObservableArrayList List, int fieldId) {
        switch (fieldId) {
            // BR._all is treated as a whole-list change, which rechecks the size.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Any other field id leaves the flags unchanged and returns false.
        return false;
    }

    
    public static RecyclerViewRefreshBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerViewRefreshBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Hands the layout, the parent and the attach choice to DataBindingUtil, which performs
        // the inflation.
        return (RecyclerViewRefreshBinding)DataBindingUtil.<RecyclerViewRefreshBinding>inflate(inflater, com.dordafen.R.layout.recycler_view_refresh, root, attachToRoot, bindingComponent);
    }
    public static RecyclerViewRefreshBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerViewRefreshBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dordafen.R.layout.recycler_view_refresh, null, false), bindingComponent);
    }
    public static RecyclerViewRefreshBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerViewRefreshBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; any other tag, or no tag, throws RuntimeException.
        if (!"layout/recycler_view_refresh_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerViewRefreshBinding(bindingComponent, view);
    }
}
