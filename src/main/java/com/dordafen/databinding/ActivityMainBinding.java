/*
 * Binds the activity_main layout to one Customer variable and shows the customer's name and email
 * in two text views, with fallback prompts when either value is null. setCustomer and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings later reads
 * and clears those bits under the object lock, and it rewrites both texts when bit 0x1 (customer
 * set) or bit 0x2 (full invalidate) is present. Instances are built through the static inflate and
 * bind helpers, and bind accepts only a view tagged as this layout's root.
 */
package com.dordafen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordafen.BR;
import com.dordafen.R;
import com.dordafen.models.Customer;

public class ActivityMainBinding extends ViewDataBinding {
    /**
     * This layout has no included layouts, so mapBindings receives null here.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the 8-slot array that mapBindings fills. Slots 0–3 hold the views
     * the layout marks for binding, and slots 4–7 hold these plain id views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bgImage, 4);
        sViewsWithIds.put(R.id.content_frame, 5);
        sViewsWithIds.put(R.id.nav_view, 6);
        sViewsWithIds.put(R.id.drawer_list, 7);
    }
    // views
    public final android.widget.ImageView bgImage;
    public final android.widget.FrameLayout contentFrame;
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final android.widget.ListView drawerList;
    /**
     * These views have no id, so they are only reachable through this binding. mboundView2
     * receives the name text and mboundView3 receives the email text.
     */
    private final android.widget.LinearLayout mboundView1;
    private final com.dordafen.CustomView.FontTextView mboundView2;
    private final com.dordafen.CustomView.FontTextView mboundView3;
    public final android.support.design.widget.NavigationView navView;
    // variables
    private Customer mCustomer;

    // getters
    public Customer getCustomer() {
        return mCustomer;
    }
    // setters
    public void setCustomer(Customer Customer) {
        // The Customer is not registered for change listening, and onFieldChange always returns
        // false. Changes made inside the same Customer object therefore appear only after
        // setCustomer or invalidateAll is called again.
        this.mCustomer = Customer;
        // Bit 0x1 marks the customer as changed. The lock keeps this OR from racing with
        // executeBindings reading and clearing the flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners on this binding that the customer property
        // changed. requestRebind schedules executeBindings instead of updating the views here.
        notifyPropertyChanged(BR.customer);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable values
        com.dordafen.models.Customer customer = mCustomer;
        java.lang.String displayName = null;
        java.lang.String displayEmail = null;
        boolean customerEmailNull = false;
        boolean customerNameNull = false;
        java.lang.String customerEmail = null;
        java.lang.String customerName = null;



        // Mask 0x3 joins bit 0x1 from setCustomer and bit 0x2 from invalidateAll. After the
        // constructor the flags are 0x2, and 0x2 & 0x3 = 2, so the texts are computed even though
        // no customer has been set yet.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null customer, both name and email stay null. The text views then show
                // "Login / Register" and the email prompt.
                if (customer != null) {
                    // read customer.email
                    customerEmail = customer.getEmail();
                    // read customer.name
                    customerName = customer.getName();
                }


                // read customer.email == null
                customerEmailNull = customerEmail == null;
                // read customer.name == null
                customerNameNull = customerName == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(customerEmailNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(customerNameNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read customer.name == null ? "Login / Register" : customer.name
                displayName = ((customerNameNull) ? ("Login / Register") : (customerName));
                // read customer.email == null ? "with your email address to book movie tickets" : customer.email
                displayEmail = ((customerEmailNull) ? ("with your email address to book movie tickets") : (customerEmail));
        }
        // The text views are written only under the same mask, so a pass without these bits leaves
        // both texts unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, displayName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, displayEmail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * Returns true only for BR.customer, and false tells the caller this layout has no such
     * variable. A value that is not a Customer fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.customer :
                setCustomer((com.dordafen.models.Customer) variable);
                break;
            default:
                variableSet = false;
                break;
        }            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so any pending bits are replaced by 0x2. That bit
                // alone makes the next pass refresh both texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * Any nonzero flag, including the initial -1 and the 0x2 from invalidateAll, counts as pending
     * work.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares zero observed local fields, so no field change can reach this
        // method with work to do.
        return false ;
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root and places each tagged or id-bearing view into its slot. The
        // casts below depend on the slot numbers in sViewsWithIds and the layout's own tags.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bgImage = (android.widget.ImageView) bindings[4];
        this.contentFrame = (android.widget.FrameLayout) bindings[5];
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        // Clears the tag on each view the layout marked for binding. The root's tag is set again
        // by setRootTag below.
        this.drawerLayout.setTag(null);
        this.drawerList = (android.widget.ListView) bindings[7];
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dordafen.CustomView.FontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dordafen.CustomView.FontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.navView = (android.support.design.widget.NavigationView) bindings[6];
        // invalidateAll runs last, after every view field is assigned, so the first binding pass
        // fills both texts.
        setRootTag(root);
        invalidateAll();
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. With attachToRoot true, the new layout is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMainBinding)DataBindingUtil.<ActivityMainBinding>inflate(inflater, com.dordafen.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent. The resulting root must carry this layout's root tag, which
        // bind checks.
        return bind(inflater.inflate(com.dordafen.R.layout.activity_main, null, false), bindingComponent);
    }
    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's root tag. Any other view, including
        // one with no tag, throws RuntimeException.
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new ActivityMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
