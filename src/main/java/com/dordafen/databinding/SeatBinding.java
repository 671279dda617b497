/*
 * Binds a three-view seat layout, a LinearLayout root holding an ImageView and a TextView, to a
 * Drawable and a String. Each setter stores its value, sets a bit in mDirtyFlags while holding the
 * object's lock, and requests a rebind. executeBindings then swaps the flags to zero and pushes
 * only the changed values into the views. The static inflate and bind methods all end in the
 * constructor, which marks the whole binding dirty so that the first pass fills every view.
 */
package com.dordafen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordafen.BR;
import com.dordafen.R;

public class SeatBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private Drawable mImage;
    private String mText;
    /**
     * Bit 0x1 marks the text, 0x2 the image and 0x4 a full refresh. Starting at -1 sets every bit
     * until the constructor's invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;

    public SeatBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the root LinearLayout, and 1 and 2 are its ImageView and TextView; three
        // slots are mapped and none of them is an include or an id-only view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set here, but executeBindings tests 0x4 inside all three masks, so a
            // full refresh rewrites the image, the text and the font.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * BR.text routes to setText and BR.image to setImage; any other id returns false, so a caller can
     * tell an unknown variable from one that was set. A value of the wrong type fails the cast
     * with a ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case BR.text :
                setText((String) variable);
                break;
            case BR.image :
                setImage((Drawable) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setText(String Text) {
        this.mText = Text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    public String getText() {
        return mText;
    }
    public void setImage(Drawable Image) {
        this.mImage = Image;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }
    public Drawable getImage() {
        return mImage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the same lock the setters use, so a setter that runs
        // during this pass sets fresh bits for the next pass and its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textName = mText;
        android.graphics.drawable.Drawable imageImage = mImage;

        // The mask 0x6 covers the image bit and the full-refresh bit. After only setText the flags
        // are 0x1, so 0x1 & 0x6 is 0 and the ImageView is left alone, while 0x1 & 0x5 is 1 and the
        // text updates.
        if ((dirtyFlags & 0x6L) != 0) {



                android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, imageImage);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, textName);
        }
        // The font is applied only on a full refresh, never on a plain text or image change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dordafen.utils.BindingUtils.setFont(this.mboundView2, "muli");
        }
    }

    public static SeatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SeatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SeatBinding>inflate(inflater, R.layout.seat, root, attachToRoot, bindingComponent);
    }

    public static SeatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout is inflated with no parent, so the root gets no layout params from a container.
     */
    public static SeatBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.seat, null, false), bindingComponent);
    }

    public static SeatBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must carry the tag "layout/seat_0". Any other view, including one with no tag,
     * throws rather than being bound as this layout.
     */
    public static SeatBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/seat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SeatBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): image
        flag 2 (0x4L): null
    flag mapping end*/
}
