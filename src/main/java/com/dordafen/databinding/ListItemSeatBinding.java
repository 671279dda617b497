/*
 * Binds one seat cell: a Seat's state drives the icon image through BindingUtils.seatState, and
 * its seat number fills a TextView. The mask has three bits (a new or wholly changed seat, a state
 * property change, and a full rebind), and executeBindings picks which views to refresh from them.
 * A state-only change therefore redraws the image without resetting the number. setSeat observes
 * the Seat at local slot 0, and onChangeSeat turns its notifications into mask bits.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordafen.BR;
import com.dordafen.R;
import com.dordafen.models.Seat;
import com.dordafen.utils.BindingUtils;

public class ListItemSeatBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    public final LinearLayout seat;
    private Seat mSeat;

    // bit 0: seat changed, bit 1: seat state changed, bit 2: full rebind
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListItemSeatBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 declares a single observable local field, the Seat at slot 0.
        super(bindingComponent, root, 1);
        // Three slots: 0 is the root LinearLayout exposed as seat, 1 is the state image and 2 is
        // the number text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.seat = (LinearLayout) bindings[0];
        this.seat.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 alone, which passes the 0x7 and 0x5 tests, so image and number refresh
            // along with the font.
            mDirtyFlags = 0x4L;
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
        // Moves the property listener from the previous Seat to this one before storing it, so
        // onChangeSeat reacts only to the current seat.
        updateRegistration(0, seat);
        this.mSeat = seat;
        synchronized (this) {
            // Bit 0 is part of both 0x7 and 0x5, so a new seat refreshes both the image and the
            // number.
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
     * BR._all sets bit 0 and so refreshes both image and number; BR.state sets only bit 1, which
     * refreshes the image and leaves the number text alone.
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
            // state property changed
            case BR.state: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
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
        java.lang.String seatSeatNo = null;
        com.dordafen.models.Seat seat = mSeat;
        java.lang.String seatState = null;

        // Any of the three bits refreshes the state; for example a state-only mask of 0x2 passes
        // 0x7 but fails 0x5, so only the image changes.
        if ((dirtyFlags & 0x7L) != 0) {
            if (seat != null) {
                // read seat.state
                seatState = seat.getState();
            }
            // The number is read only for bit 0 or bit 2; a state-only change leaves seatSeatNo
            // null, which is why its setText is also skipped below.
            if ((dirtyFlags & 0x5L) != 0) {
                if (seat != null) {
                    // read seat.seatNo
                    seatSeatNo = seat.getSeatNo();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null seat passes a null state to BindingUtils.seatState.
            BindingUtils.seatState(this.mboundView1, seatState);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, seatSeatNo);
        }
        // The font is set only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingUtils.setFont(this.mboundView2, "muli");
        }
    }

    public static ListItemSeatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemSeatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ListItemSeatBinding) DataBindingUtil.<ListItemSeatBinding>inflate(inflater, com.dordafen.R.layout.list_item_seat, root, attachToRoot, bindingComponent);
    }

    public static ListItemSeatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemSeatBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dordafen.R.layout.list_item_seat, null, false), bindingComponent);
    }

    public static ListItemSeatBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemSeatBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The layout's root must carry exactly this tag string; any other tag, or none, throws.
        if (!"layout/list_item_seat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemSeatBinding(bindingComponent, view);
    }
}
