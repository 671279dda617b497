/*
 * Binds a single row-label list item: the row text of a Seat is shown in one TextView with a fixed
 * font. setSeat registers the Seat as an observable at local slot 0, so a whole-object change
 * notification from it marks the mask just as a new setSeat call does. executeBindings then copies
 * and clears the mask, reads the row and writes it, applying the font only on a full rebind.
 * Instances come from the inflate or bind factories.
 */
package com.dordafen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordafen.BR;
import com.dordafen.R;
import com.dordafen.models.Seat;
import com.dordafen.utils.BindingUtils;

public class ListItemRowLabelBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private Seat mSeat;

    // bit 0: seat changed, bit 1: full rebind
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListItemRowLabelBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable local fields; slot 0 is the Seat.
        super(bindingComponent, root, 1);
        // Two slots: 0 is the root LinearLayout and 1 is the label TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is set, yet executeBindings reads the row under mask 0x3, so a full
            // rebind refreshes the text as well as the font.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.seat:
                setSeat((Seat) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setSeat(Seat seat) {
        // Registration comes before the field write: it drops the listener on the previous Seat
        // and listens to the new one at local id 0, while a null seat just removes the old
        // listener.
        updateRegistration(0, seat);
        this.mSeat = seat;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.seat);
        super.requestRebind();
    }

    public Seat getSeat() {
        return mSeat;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSeat((Seat) object, fieldId);
        }
        return false;
    }

    /**
     * Only BR._all is handled; a notification for a single Seat property returns false and leaves
     * the label as it is.
     */
    private boolean onChangeSeat(Seat Seat, int fieldId) {
        switch (fieldId) {
            // whole object changed
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dordafen.models.Seat seat = mSeat;
        java.lang.String seatRow = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null seat leaves seatRow null, so the label's text is set to null.
            if (seat != null) {
                // read seat.row
                seatRow = seat.getRow();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, seatRow);
        }
        // The font is applied only on a full rebind, not when the seat changes.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingUtils.setFont(this.mboundView1, "muli");
        }
    }

    public static ListItemRowLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemRowLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ListItemRowLabelBinding) DataBindingUtil.<ListItemRowLabelBinding>inflate(inflater, com.dordafen.R.layout.list_item_row_label, root, attachToRoot, bindingComponent);
    }

    public static ListItemRowLabelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemRowLabelBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dordafen.R.layout.list_item_row_label, null, false), bindingComponent);
    }

    public static ListItemRowLabelBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemRowLabelBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        if (!"layout/list_item_row_label_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemRowLabelBinding(bindingComponent, view);
    }
}
