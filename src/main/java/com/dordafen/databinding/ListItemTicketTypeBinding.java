/*
 * Binds a Price object to a ticket-type list row that shows a seat label, a price formatted
 * through BindingUtils.setCurrency, and a quantity. It exposes the minus and plus IconViews as
 * public fields. Three dirty bits split the work: 0x1 for a new or wholly changed Price, 0x2 for a
 * change to its qty field alone, and 0x4 for a full refresh from invalidateAll. executeBindings
 * calls only the getters and writes only the views that those bits select, so a quantity change
 * does not redo the seat or price text. The static inflate and bind methods build the instance
 * over the layout's root view.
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

import com.dordafen.CustomView.IconView;
import com.dordafen.BR;
import com.dordafen.R;
import com.dordafen.models.Price;
import com.dordafen.utils.BindingUtils;

public class ListItemTicketTypeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * minus and plus have ids but no bound expressions, so they are mapped by view id into slots 4
     * and 5 instead of by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.minus, 4);
        sViewsWithIds.put(R.id.plus, 5);
    }
    // views
    public final IconView minus;
    public final IconView plus;
    private final LinearLayout container;
    private final TextView seatText;
    private final TextView priceText;
    private final TextView qtyText;
    // variables
    private Price mPrice;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dordafen.models.Price price = mPrice;
        double pricePrice = 0.0;
        java.lang.String pricePriceString = null;
        java.lang.String priceSeat = null;
        java.lang.String priceQtyString = null;
        int priceQty = 0;

        // 0x7 covers every change; the inner 0x5 test limits the seat and price reads to a new
        // Price or a full refresh, while qty is read for any bit.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {

                // With a null Price the defaults stay: seat stays null and price stays 0.0, which
                // becomes the string "0.0" for setCurrency.
                if (price != null) {
                    // read price.price
                    pricePrice = price.getPrice();
                    // read price.seat
                    priceSeat = price.getSeat();
                }


                // read String.valueOf(price.price)
                pricePriceString = String.valueOf(pricePrice);
            }
                    // For example, a qty change alone leaves the flags at 0x2; since 0x2 & 0x5 is
                    // zero, this is the only read, and a null Price gives qty 0 and the text "0".
                    if (price != null) {
                        // read price.qty
                        priceQty = price.getQty();
                    }


                // read String.valueOf(price.qty)
                priceQtyString = String.valueOf(priceQty);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.seatText, priceSeat);
            BindingUtils.setCurrency(this.priceText, pricePriceString);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.qtyText, priceQtyString);
        }
        // Fonts are applied only for 0x4, that is, after construction and after each
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingUtils.setFont(this.priceText, "muli");
            BindingUtils.setFont(this.qtyText, "muli");
            BindingUtils.setFont(this.seatText, "muli");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemTicketTypeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There is one observed local field, id 0, which holds the Price.
        super(bindingComponent, root, 1);
        // Six slots: 0 to 3 are the tagged container, seat, price and quantity views, and 4 and 5
        // come from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        // The icon views are found by id, so no binding tag is cleared on them.
        this.minus = (com.dordafen.CustomView.IconView) bindings[4];
        this.plus = (com.dordafen.CustomView.IconView) bindings[5];
        this.seatText = (android.widget.TextView) bindings[1];
        this.seatText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[2];
        this.priceText.setTag(null);
        this.qtyText = (android.widget.TextView) bindings[3];
        this.qtyText.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, because it schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone already selects all three write blocks in executeBindings, so other
                // pending bits are overwritten rather than kept.
                mDirtyFlags = 0x4L;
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
            case BR.price :
                // Any other type under the price id fails this cast with ClassCastException.
                setPrice((Price) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setPrice(Price Price) {
        // Moving the listener at local id 0 to the new Price is what later routes its qty and
        // whole-object notifications into onChangePrice.
        updateRegistration(0, Price);
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.price);
        super.requestRebind();
    }
    public Price getPrice() {
        return mPrice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePrice((Price) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrice(Price Price, int fieldId) {
        switch (fieldId) {
            // A qty change raises only the cheaper 0x2 bit.
            case BR.qty: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // BR._all means the whole Price changed and raises 0x1, which rebinds seat, price
            // and quantity.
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

    
    public static ListItemTicketTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemTicketTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ListItemTicketTypeBinding)DataBindingUtil.<ListItemTicketTypeBinding>inflate(inflater, com.dordafen.R.layout.list_item_ticket_type, root, attachToRoot, bindingComponent);
    }
    public static ListItemTicketTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemTicketTypeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind.
        return bind(inflater.inflate(com.dordafen.R.layout.list_item_ticket_type, null, false), bindingComponent);
    }
    public static ListItemTicketTypeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemTicketTypeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only this layout's root tag passes; any other tag, including null, throws
        // RuntimeException.
        if (!"layout/list_item_ticket_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemTicketTypeBinding(bindingComponent, view);
    }
}
