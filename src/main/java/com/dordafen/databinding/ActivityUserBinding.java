/*
 * Binds a User model and a click handler to the views of the activity_user layout, switching the
 * screen between a login form and a registration form according to user.type. Setters and
 * observable callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes a snapshot of those bits, reads only the model values whose bits are set, and pushes them
 * into the views. Each observable it reads is registered under a local field id from 0 to 4, so a
 * later change comes back through onFieldChange and marks only its own bit. The static inflate and
 * bind methods create the binding.
 */
package com.dordafen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordafen.BR;
import com.dordafen.R;
import com.dordafen.UserActivity;
import com.dordafen.models.User;

public class ActivityUserBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an android:id but no binding expression are located by id and placed at
     * slots 11 to 15 of the bindings array; the constructor reads them from those slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bgImage, 11);
        sViewsWithIds.put(R.id.input_layout_name, 12);
        sViewsWithIds.put(R.id.input_layout_mobile, 13);
        sViewsWithIds.put(R.id.input_layout_email, 14);
        sViewsWithIds.put(R.id.input_layout_password, 15);
    }
    // views
    public final android.widget.ImageView bgImage;
    public final mbanje.kurt.fabbutton.FabButton fabButton;
    public final android.widget.EditText inputEmail;
    public final android.support.design.widget.TextInputLayout inputLayoutEmail;
    public final android.support.design.widget.TextInputLayout inputLayoutMobile;
    public final android.support.design.widget.TextInputLayout inputLayoutName;
    public final android.support.design.widget.TextInputLayout inputLayoutPassword;
    public final android.widget.EditText inputMobile;
    public final android.widget.EditText inputName;
    public final android.widget.EditText inputPassword;
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.TextView mboundView9;
    // variables
    private User mUser;
    private UserActivity.ClickHandler mHandler;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;
    private OnClickListenerImpl1 mAndroidViewViewOnCl1;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUserBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable slots (ids 0 to 4) that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 5);
        // Builds the array of 16 views, finding tagged views by their binding tag and untagged
        // ones through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.bgImage = (android.widget.ImageView) bindings[11];
        this.fabButton = (mbanje.kurt.fabbutton.FabButton) bindings[10];
        // Clears the binding tag once the view has been found, so the tag is no longer used after
        // lookup.
        this.fabButton.setTag(null);
        this.inputEmail = (android.widget.EditText) bindings[7];
        this.inputEmail.setTag(null);
        this.inputLayoutEmail = (android.support.design.widget.TextInputLayout) bindings[14];
        this.inputLayoutMobile = (android.support.design.widget.TextInputLayout) bindings[13];
        this.inputLayoutName = (android.support.design.widget.TextInputLayout) bindings[12];
        this.inputLayoutPassword = (android.support.design.widget.TextInputLayout) bindings[15];
        this.inputMobile = (android.widget.EditText) bindings[6];
        this.inputMobile.setTag(null);
        this.inputName = (android.widget.EditText) bindings[5];
        this.inputName.setTag(null);
        this.inputPassword = (android.widget.EditText) bindings[8];
        this.inputPassword.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views get fonts, texts and listeners even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the single 0x80 bit replaces the all-ones start value,
                // and 0x80 is included in every mask executeBindings tests, so everything is
                // rebound.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not consumed it yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not declare, which lets a caller tell that the
        // variable was ignored.
        boolean variableSet = true;
        switch(variableId) {
            case BR.user :
                setUser((User) variable);
                break;
            case BR.handler :
                setHandler((UserActivity.ClickHandler) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setUser(User user) {
        this.mUser = user;
        synchronized(this) {
            // Marking 0x40 makes the next pass re-read every user field, because 0x40 is part of
            // every field mask (for example 0xc2 for password).
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    public User getUser() {
        return mUser;
    }
    public void setHandler(UserActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x20 only falls inside 0xe1, so a new handler rebuilds the footer listener without
            // recomputing the title or subtitle texts.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public UserActivity.ClickHandler getHandler() {
        return mHandler;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot passed to updateRegistration in executeBindings. A true
        // result means a bit was marked and the view needs rebinding, while unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeTypeUser((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangePasswordUser((com.dordafen.models.BindableString) object, fieldId);
            case 2 :
                return onChangeNameUser((com.dordafen.models.BindableString) object, fieldId);
            case 3 :
                return onChangeContactNumberUser((com.dordafen.models.BindableString) object, fieldId);
            case 4 :
                return onChangeEmailUser((com.dordafen.models.BindableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTypeUser(android.databinding.ObservableInt TypeUser, int fieldId) {
        switch (fieldId) {
            // Only BR._all, which means the whole observable changed, marks the value dirty.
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
     * Marks 0x2, which executeBindings tests only through mask 0xc2, so a password edit rebinds
     * just inputPassword.
     */
    private boolean onChangePasswordUser(com.dordafen.models.BindableString PasswordUser, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNameUser(com.dordafen.models.BindableString NameUser, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeContactNumberUser(com.dordafen.models.BindableString ContactNumberUser, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmailUser(com.dordafen.models.BindableString EmailUser, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs while views are
        // being updated then sets fresh bits for a later pass and is not wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt typeUser = null;
        com.dordafen.models.BindableString passwordUser = null;
        java.lang.String titleText = null;
        java.lang.String footerText = null;
        com.dordafen.models.BindableString nameUser = null;
        int userTypeTopLayoutVisible = 0;
        com.dordafen.UserActivity.ClickHandler handler = mHandler;
        int typeUserGet = 0;
        java.lang.String subtitleText = null;
        com.dordafen.models.BindableString contactNumberUser = null;
        com.dordafen.models.User user = mUser;
        com.dordafen.models.BindableString emailUser = null;
        android.view.View.OnClickListener registerListener = null;
        android.view.View.OnClickListener footerListener = null;
        android.view.View.OnClickListener loginListener = null;
        boolean userTypeLogin = false;

        if ((dirtyFlags & 0xffL) != 0) {
            // 0xe1 covers type, handler, user and the full refresh. Reading the type here also
            // supplies userTypeLogin to the footer listener choice for a handler-only change.
            if ((dirtyFlags & 0xe1L) != 0) {
                if (user != null) {
                    // read user.type
                    typeUser = user.type;
                }
                // Moves observable slot 0 to the current type object (or to none when null), so
                // changes to the old object stop arriving and changes to the new one set bit 0x1.
                updateRegistration(0, typeUser);
                if (typeUser != null) {
                    // read user.type.get()
                    typeUserGet = typeUser.get();
                }
                // TYPE_LOGIN shows the login form, anything else the registration form
                userTypeLogin = typeUserGet == User.TYPE_LOGIN;
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (userTypeLogin) {
                        // Only the 0x10000 and 0x20000 bits set next are read again in this
                        // method, by the listener block.
                        dirtyFlags = dirtyFlags | 0x200L | 0x800L | 0x2000L | 0x8000L;
                    }
                    else {
                        dirtyFlags = dirtyFlags | 0x100L | 0x400L | 0x1000L | 0x4000L;
                    }
                }
                // Records which listener the footer needs: 0x20000 for register when in login
                // mode, and 0x10000 for login otherwise. Only that one is built below.
                if ((dirtyFlags & 0xe1L) != 0) {
                    if (userTypeLogin) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    // In login mode the footer offers a switch to registering, and in registration
                    // mode a switch to login.
                    titleText = userTypeLogin ? "Member Login" : "Register";
                    footerText = userTypeLogin ? "Not member yet? Register" : "Already a member? Login";
                    // The top layout is hidden in login mode and shown when registering.
                    userTypeTopLayoutVisible = userTypeLogin ? View.GONE : View.VISIBLE;
                    subtitleText = userTypeLogin
                            ? "with your email address and password to book tickets"
                            : "with your email address and speed up your ticket booking process";
                }
            }
            // Each model field follows the same pattern: its own bit, the user bit 0x40 or the
            // refresh bit 0x80 triggers a re-read and re-registration of that one observable.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (user != null) {
                    // read user.password
                    passwordUser = user.getPassword();
                }
                updateRegistration(1, passwordUser);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (user != null) {
                    // read user.name
                    nameUser = user.getName();
                }
                updateRegistration(2, nameUser);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (user != null) {
                    // read user.contactNumber
                    contactNumberUser = user.getContactNumber();
                }
                updateRegistration(3, contactNumberUser);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (user != null) {
                    // read user.email
                    emailUser = user.getEmail();
                }
                updateRegistration(4, emailUser);
            }
        }
        if ((dirtyFlags & 0x30000L) != 0) {
            // A null handler leaves both listeners null, so the footer ends up with a null click
            // listener.
            if ((dirtyFlags & 0x20000L) != 0 && handler != null) {
                // handler::register
                OnClickListenerImpl impl;
                if (mAndroidViewViewOnCl == null) {
                    impl = new OnClickListenerImpl();
                    mAndroidViewViewOnCl = impl;
                }
                else {
                    impl = mAndroidViewViewOnCl;
                }
                // setValue returns the cached object when the handler is non-null, which guards
                // the test above.
                registerListener = impl.setValue(handler);
            }
            if ((dirtyFlags & 0x10000L) != 0 && handler != null) {
                // handler::login
                OnClickListenerImpl1 impl;
                if (mAndroidViewViewOnCl1 == null) {
                    impl = new OnClickListenerImpl1();
                    mAndroidViewViewOnCl1 = impl;
                }
                else {
                    impl = mAndroidViewViewOnCl1;
                }
                loginListener = impl.setValue(handler);
            }
        }
        if ((dirtyFlags & 0xe1L) != 0) {
            // Example: with type equal to TYPE_LOGIN, 0x20000 was set, registerListener was built,
            // and it is the one attached to the footer.
            footerListener = userTypeLogin ? registerListener : loginListener;
        }
        // Fonts and the fab entry animation depend on no variable, so they run only on a full
        // refresh.
        if ((dirtyFlags & 0x80L) != 0) {
                com.dordafen.utils.BindingUtils.animateIn(this.fabButton, "SlideInUp");
                com.dordafen.utils.BindingUtils.setFont(this.inputEmail, "muli");
                com.dordafen.utils.BindingUtils.setFont(this.inputMobile, "muli");
                com.dordafen.utils.BindingUtils.setFont(this.inputName, "muli");
                com.dordafen.utils.BindingUtils.setFont(this.inputPassword, "muli");
                com.dordafen.utils.BindingUtils.setFont(mboundView2, "paytone");
                com.dordafen.utils.BindingUtils.setFont(mboundView3, "muli");
                com.dordafen.utils.BindingUtils.setFont(this.mboundView9, "muli");
        }
        // Runs for an email change (0x10), a new user (0x40) or a full refresh (0x80). emailUser
        // may be null when user is null.
        if ((dirtyFlags & 0xd0L) != 0) {

                // read user.email
                com.dordafen.utils.BindingUtils.bindEditText(this.inputEmail, emailUser);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                // read user.contactNumber
                com.dordafen.utils.BindingUtils.bindEditText(this.inputMobile, contactNumberUser);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                // read user.name
                com.dordafen.utils.BindingUtils.bindEditText(this.inputName, nameUser);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                // read user.password
                com.dordafen.utils.BindingUtils.bindEditText(this.inputPassword, passwordUser);
        }
        // Example: the type changes to a non-login value, so bit 0x1 is set. 0x1 & 0xc1 is
        // non-zero, so the registration title and subtitle appear and the top layout becomes
        // VISIBLE.
        if ((dirtyFlags & 0xc1L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, titleText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, subtitleText);
                this.mboundView4.setVisibility(userTypeTopLayoutVisible);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, footerText);
        }
        if ((dirtyFlags & 0xe1L) != 0) {

                // Shares mask 0xe1 with the footer listener choice, because the listener depends
                // on the handler as well as the type.
                this.mboundView9.setOnClickListener(footerListener);
        }
    }

    public static ActivityUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityUserBinding) DataBindingUtil.inflate(inflater, R.layout.activity_user, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_user, null, false), bindingComponent);
    }
    public static ActivityUserBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not mark it as inflated from activity_user, before
        // any cast in the constructor can run on the wrong layout.
        if (!"layout/activity_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private UserActivity.ClickHandler value;
        /**
         * Returning null for a null handler means onClick is only reachable with a non-null value.
         */
        public OnClickListenerImpl setValue(UserActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the footer click to the handler register action.
            this.value.register(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private UserActivity.ClickHandler value;
        public OnClickListenerImpl1 setValue(UserActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the footer click to the handler login action.
            this.value.login(arg0); 
        }
    }
}
