/*
 * Binds a ShowTime object to a list-item layout whose single text view shows the object's time
 * string, and applies a font name to that view through BindingUtils. Changes are recorded as bits
 * in mDirtyFlags: 0x1 for a new or wholly changed ShowTime, and 0x2 for a full refresh from
 * invalidateAll. executeBindings takes and clears those bits and writes only what they cover. The
 * static inflate and bind methods create the instance over the layout's root view.
 */
package com.dordafen.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordafen.BR;
import com.dordafen.models.ShowTime;

public class ListItemShowTimeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView timeText;
    public final LinearLayout showTime;
    // variables
    private ShowTime mShowTime;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock keeps any bits raised by a concurrent
        // setShowTime for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dordafen.models.ShowTime showTime = mShowTime;
        java.lang.String showTimeTime = null;

        // Either bit in 0x3 causes the time to be reread; a null ShowTime leaves it null, and
        // setText then receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (showTime != null) {
                    // read showTime.time
                    showTimeTime = showTime.getTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, showTimeTime);
        }
        // For example, after invalidateAll the flags are 0x2, so both the text and the font are
        // written; after setShowTime they are 0x1, and only the text is written.
        if ((dirtyFlags & 0x2L) != 0) {

            com.dordafen.utils.BindingUtils.setFont(this.timeText, "muli");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemShowTimeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There is one observed local field, id 0, which holds the ShowTime.
        super(bindingComponent, root, 1);
        // There are two tagged views: index 0 is the root LinearLayout and index 1 is the time
        // text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.timeText = (android.widget.TextView) bindings[1];
        this.timeText.setTag(null);
        this.showTime = (android.widget.LinearLayout) bindings[0];
        this.showTime.setTag(null);
        setRootTag(root);
        // Called after the views are assigned, because it schedules the first bind with every view
        // dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone selects both the text block and the font block, so earlier bits do not
                // need to be kept.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch(variableId) {
            case BR.showTime :
                // A value of another type fails this cast with ClassCastException.
                setShowTime((com.dordafen.models.ShowTime) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setShowTime(com.dordafen.models.ShowTime ShowTime) {
        // Moves the listener at local id 0 to the new object, then stores the object, marks 0x1
        // and requests a rebind.
        updateRegistration(0, ShowTime);
        this.mShowTime = ShowTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showTime);
        super.requestRebind();
    }
    public com.dordafen.models.ShowTime getShowTime() {
        return mShowTime;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local id other than 0 is not observed and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeShowTime((com.dordafen.models.ShowTime) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowTime(com.dordafen.models.ShowTime ShowTime, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) is handled; other field ids return false.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    
    /**
     * Inflates with the default DataBindingComponent through the four-argument overload.
     */
    public static ListItemShowTimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemShowTimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ListItemShowTimeBinding)DataBindingUtil.<ListItemShowTimeBinding>inflate(inflater, com.dordafen.R.layout.list_item_show_time, root, attachToRoot, bindingComponent);
    }
    public static ListItemShowTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemShowTimeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so bind validates the root tag before construction.
        return bind(inflater.inflate(com.dordafen.R.layout.list_item_show_time, null, false), bindingComponent);
    }
    public static ListItemShowTimeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemShowTimeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or foreign tag means the view is not this layout's root, and a
        // RuntimeException is raised.
        if (!"layout/list_item_show_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemShowTimeBinding(bindingComponent, view);
    }
}
