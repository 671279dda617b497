/*
 * Binds four plain variables (an icon string, a text string, a color and an icon size) to an
 * IconView and a TextView inside the LinearLayout of the icon layout. Setters store the value, set
 * one bit in mDirtyFlags and request a rebind; executeBindings takes the bits and rewrites only
 * the affected view properties. A null color falls back to the white_light_overlay color resource
 * and a null size falls back to 16, and both views share the same color. No observable fields are
 * watched, so only setter calls and invalidateAll start a pass.
 */
package com.dordafen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordafen.CustomView.IconView;
import com.dordafen.BR;
import com.dordafen.R;
import com.dordafen.utils.BindingUtils;

public class IconBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final IconView iconView;
    private final TextView textView;
    private String mIcon;
    private String mText;
    private Integer mIconSize;
    private Integer mColor;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10, the
     * initial-binding bit.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public IconBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable fields: every input is a plain value, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0);
        // Three views in layout order: the root layout at 0, the icon at 1 and the text at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // bind nodes
        rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
        this.iconView = (IconView) bindings[1];
            this.iconView.setTag(null);
        this.textView = (TextView) bindings[2];
            this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 lies inside every mask tested in executeBindings (0x11, 0x18, 0x14, 0x12
                // and 0x10), so the first pass sets every view property even when no variable was
                // given.
                mDirtyFlags = 0x10L;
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
            // Any other id returns false.
            if (BR.color == variableId) {
                // Casts to Integer, so a value of another type throws ClassCastException; null is
                // accepted and later replaced by the default color.
                setColor((Integer) variable);
            }
            else if (BR.text == variableId) {
                setText((String) variable);
            }
            else if (BR.iconSize == variableId) {
                setIconSize((Integer) variable);
            }
            else if (BR.icon == variableId) {
                setIcon((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setColor(Integer Color) {
        this.mColor = Color;
        synchronized (this) {
                // Bit 0x1 joins the initial bit in mask 0x11, which recolors both views.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.color);
        super.requestRebind();
    }
    public Integer getColor() {
        return mColor;
    }
    public void setText(String Text) {
        this.mText = Text;
        synchronized (this) {
                // Bit 0x2 re-sets only the text of textView.
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    public String getText() {
        return mText;
    }
    public void setIcon(String Icon) {
        this.mIcon = Icon;
        synchronized (this) {
                // Bit 0x4 re-sets only the icon text of iconView.
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    public String getIcon() {
        return mIcon;
    }
    public void setIconSize(Integer IconSize) {
        this.mIconSize = IconSize;
        synchronized (this) {
                // Bit 0x8 re-sets only the text size of iconView.
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.iconSize);
        super.requestRebind();
    }
    public Integer getIconSize() {
        return mIconSize;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, since the constructor passes 0, so no field change can require
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock; a setter running during this pass marks the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer color = mColor;
        String text = mText;
        int colorDynamicColorRootWhiteLightOverlay = 0;
        String icon = mIcon;
        Integer iconSize = mIconSize;
        int iconSizeJavaLangInteger16IconSizeIntegerValue = 0;
        boolean colorJavaLangNull = false;
        boolean iconSizeJavaLangNull = false;

        // The null test runs once here and is reused below; the 0x20 and 0x40 bits go only into
        // the local copy and record which branch this pass took.
        if ((dirtyFlags & 0x11L) != 0) {

                colorJavaLangNull = (color) == (null);
            if ((dirtyFlags & 0x11L) != 0) {
                if (colorJavaLangNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {

                iconSizeJavaLangNull = (iconSize) == (null);
            if ((dirtyFlags & 0x18L) != 0) {
                if (iconSizeJavaLangNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
            // A set color is unboxed to its int value; a null one is read from the
            // white_light_overlay resource through the root view.
            if ((dirtyFlags & 0x11L) != 0) {

                    // read (color) != (null) ? color : @color/white_light_overlay
                    colorDynamicColorRootWhiteLightOverlay = colorJavaLangNull ? DynamicUtil.getColorFromResource(getRoot(), R.color.white_light_overlay) : color;
            }
            // Example: setIconSize(null) gives 16 and setIconSize(24) gives 24;
            // TextView.setTextSize(float) reads either value as scaled pixels (sp).
            if ((dirtyFlags & 0x18L) != 0) {

                    // read iconSize != (null) ? iconSize : 16
                    iconSizeJavaLangInteger16IconSizeIntegerValue = iconSizeJavaLangNull ? 16 : iconSize;
            }
            // 0x14 covers icon or initial; the icon string is shown as the text of the IconView.
            if ((dirtyFlags & 0x14L) != 0) {
                TextViewBindingAdapter.setText(this.iconView, icon);
            }
            if ((dirtyFlags & 0x11L) != 0) {
                // Both views receive the same value in the same block, so the icon and the label
                // always share one color.
                this.iconView.setTextColor(colorDynamicColorRootWhiteLightOverlay);
                this.textView.setTextColor(colorDynamicColorRootWhiteLightOverlay);
            }
            if ((dirtyFlags & 0x18L) != 0) {
                this.iconView.setTextSize(iconSizeJavaLangInteger16IconSizeIntegerValue);
            }
            if ((dirtyFlags & 0x12L) != 0) {
                TextViewBindingAdapter.setText(this.textView, text);
            }
            // The font is set only on the initial pass, and only on textView; iconView gets no
            // font here.
            if ((dirtyFlags & 0x10L) != 0) {
                BindingUtils.setFont(this.textView, "muli");
            }
    }
    /* flag mapping
        flag 0 (0x1L): color
        flag 1 (0x2L): text
        flag 2 (0x4L): icon
        flag 3 (0x8L): iconSize
        flag 4 (0x10L): initial binding
        flag 5 (0x20L): color set
        flag 6 (0x40L): color null
        flag 7 (0x80L): iconSize set
        flag 8 (0x100L): iconSize null
    flag mapping end*/

    public static IconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation with a parent goes through DataBindingUtil, which builds the binding from the
        // icon layout.
        return (IconBinding) DataBindingUtil.inflate(inflater, R.layout.icon, root, attachToRoot, bindingComponent);
    }
    public static IconBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IconBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view straight to bind.
        return bind(inflater.inflate(R.layout.icon, null, false), bindingComponent);
    }
    public static IconBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IconBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal comes first, so a null tag also fails the check; any mismatched tag throws
        // RuntimeException.
        if (!"layout/icon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IconBinding(bindingComponent, view);
    }
}
