/*
 * Binds a ShowDate object to a list-item layout that holds two text views inside a LinearLayout.
 * The day and month strings are derived from the object's date through DateUtils, and each text
 * view also gets a font name through BindingUtils. Setters and field-change callbacks only raise
 * bits in mDirtyFlags and request a rebind; executeBindings later takes those bits and writes just
 * the views they cover. Bit 0x1 marks a new or wholly changed ShowDate, and bit 0x2, set only by
 * invalidateAll, marks a full refresh that also applies the fonts. The static inflate and bind
 * methods build an instance over the layout's root view.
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
import com.dordafen.models.ShowDate;

public class ListItemShowDateBinding extends ViewDataBinding {
    /**
     * There are no included layouts and no id-only views, so mapBindings finds all three views by
     * their binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView dayText;
    private final TextView monthText;
    public final LinearLayout showDate;
    // variables
    private ShowDate mShowDate;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs while views are
        // being written sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dordafen.models.ShowDate showDate = mShowDate;
        java.lang.String showDateMonth = null;
        java.lang.String showDateDay = null;
        java.lang.String showDateDate = null;

        // Mask 0x3 covers both a new ShowDate (0x1) and a full refresh (0x2); for example, after
        // setShowDate the flags are 0x1, so 0x1 & 0x3 is nonzero and the texts are recomputed,
        // while 0x1 & 0x2 is zero and the fonts are skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null ShowDate leaves the date null, and that null is still passed on to both
                // DateUtils calls.
                if (showDate != null) {
                    // read showDate.date
                    showDateDate = showDate.getDate();
                }


                // read DateUtils.getMonthOnly(showDate.date)
                showDateMonth = com.dordafen.utils.DateUtils.getMonthOnly(showDateDate);
                // read DateUtils.getDateOnly(showDate.date)
                showDateDay = com.dordafen.utils.DateUtils.getDateOnly(showDateDate);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dayText, showDateDay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.monthText, showDateMonth);
        }
        // Only invalidateAll raises 0x2, so the fonts are set after construction or an explicit
        // invalidateAll, not on every data change.
        if ((dirtyFlags & 0x2L) != 0) {

            com.dordafen.utils.BindingUtils.setFont(this.dayText, "paytone");
            com.dordafen.utils.BindingUtils.setFont(this.monthText, "muli");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemShowDateBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields; the ShowDate uses local id 0 in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // The 3 is the number of views to collect: index 0 is the root LinearLayout, and indexes 1
        // and 2 are the day and month texts, matching the assignments below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.dayText = (android.widget.TextView) bindings[1];
        // Each mapped view's binding tag is cleared once the view is held in a field.
        this.dayText.setTag(null);
        this.monthText = (android.widget.TextView) bindings[2];
        this.monthText.setTag(null);
        this.showDate = (android.widget.LinearLayout) bindings[0];
        this.showDate.setTag(null);
        // setRootTag stores this binding on the root, and invalidateAll then schedules the first
        // full bind; the all-ones field initializer has already run by this point and is
        // overwritten to 0x2.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so a pending 0x1 bit is dropped; 0x2
                // alone already makes executeBindings rewrite both texts and both fonts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial value, counts as a pending bind.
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
            // Any other id is reported back as not set.
            case BR.showDate :
                // A value of any other type under the showDate id fails this cast with
                // ClassCastException.
                setShowDate((com.dordafen.models.ShowDate) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setShowDate(com.dordafen.models.ShowDate ShowDate) {
        // Registering under local id 0 moves the change listener to the new ShowDate, so later
        // changes to it reach onFieldChange; the field is stored afterwards and 0x1 is raised
        // before the rebind is requested.
        updateRegistration(0, ShowDate);
        this.mShowDate = ShowDate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showDate);
        super.requestRebind();
    }
    public com.dordafen.models.ShowDate getShowDate() {
        return mShowDate;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is registered, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeShowDate((com.dordafen.models.ShowDate) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowDate(com.dordafen.models.ShowDate ShowDate, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole object changed; changes to single fields are ignored and
            // return false.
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
     * Uses the default DataBindingComponent; the four-argument overload does the inflation.
     */
    public static ListItemShowDateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemShowDateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ListItemShowDateBinding)DataBindingUtil.<ListItemShowDateBinding>inflate(inflater, com.dordafen.R.layout.list_item_show_date, root, attachToRoot, bindingComponent);
    }
    public static ListItemShowDateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemShowDateBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then lets bind check the root's tag.
        return bind(inflater.inflate(com.dordafen.R.layout.list_item_show_date, null, false), bindingComponent);
    }
    public static ListItemShowDateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemShowDateBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; a view from another layout, or one with a
        // null tag, fails here, and the message shows the tag it found.
        if (!"layout/list_item_show_date_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemShowDateBinding(bindingComponent, view);
    }
}
