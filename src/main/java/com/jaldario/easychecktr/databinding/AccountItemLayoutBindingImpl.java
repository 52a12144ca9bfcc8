/*
 * Turns the two variables into view updates through a dirty-flag cycle. Each setter stores its
 * value, ORs in its bit and asks for a rebind. executeBindings later takes the flags under the
 * lock, clears them, and updates only the views whose inputs changed. The click callback is
 * created once in the constructor and forwards to _internalCallbackOnClick. The language check
 * runs only during a rebind, so after a language switch a row keeps its old name until it is
 * rebound.
 */
package com.jaldario.easychecktr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a TrainInfo to one drawer row: the avatar as a circle and the name in the current
 * language. A click on the row goes to accountListener.onAccountClicked(account). Dirty bit 0x1
 * means the account changed, 0x2 the listener, and 0x4 a full rebind.
 */
public class AccountItemLayoutBindingImpl extends AccountItemLayoutBinding implements com.jaldario.easychecktr.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is looked up by id: all three slots are views that carry a binding
     * expression or a click handler.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public AccountItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the avatar and the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1, the avatar, goes to the superclass. This class keeps slot 0, the root layout that
     * takes clicks, and slot 2, the name text.
     */
    private AccountItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.accountProfileImageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick. The row has only one clickable view,
        // so that method never checks the id.
        mCallback3 = new com.jaldario.easychecktr.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Since 0x4 & 0x5 = 0x4, a full rebind runs both the
                // text/avatar branch and the listener branch.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id of account and 2 of the listener, the same ids the setters pass to
        // notifyPropertyChanged. Any other id leaves the state unchanged and returns false,
        // telling the caller the variable is not in this layout.
        if (1 == variableId) {
            setAccount((com.jaldario.easychecktr.data.TrainInfo) variable);
        }
        else if (2 == variableId) {
            setAccountListener((com.jaldario.easychecktr.ui.nav.AccountAdapter.AccountAdapterListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccount(@Nullable com.jaldario.easychecktr.data.TrainInfo Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setAccountListener(@Nullable com.jaldario.easychecktr.ui.nav.AccountAdapter.AccountAdapterListener AccountListener) {
        // This sets only bit 0x2, which both masks in executeBindings leave out, so no view
        // changes. The new listener is used from the next click on.
        this.mAccountListener = AccountListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a setter called during this
            // pass sets bits that wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaldario.easychecktr.data.TrainInfo account = mAccount;
        boolean isChinese = false;
        int accountAvatar = 0;
        java.lang.String accountNameCn = null;
        java.lang.String accountNameEn = null;
        java.lang.String accountNameText = null;

        // The listener is read only at click time, so 0x2 alone rebinds nothing.
        if ((dirtyFlags & 0x5L) != 0) {
                isChinese = com.jaldario.easychecktr.ui.MainActivity.Companion.is_current_language_chinese();

                // With a null account the avatar id stays 0 and both names stay null, so the name
                // text is cleared and bindGlideSrc receives 0.
                if (account != null) {
                    // read account.avatar
                    accountAvatar = account.getAvatar();
                    // read account.name_cn
                    accountNameCn = account.getName_cn();
                    // read account.name_en
                    accountNameEn = account.getName_en();
                }

                // read isChinese ? account.name_cn : account.name_en
                accountNameText = isChinese ? accountNameCn : accountNameEn;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.jaldario.easychecktr.util.BindingAdapterKt.bindGlideSrc(this.accountProfileImageView, accountAvatar, false, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, accountNameText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read when the click happens. A click after setAccount but before the
        // next rebind therefore passes the new account, not the one on screen.
        com.jaldario.easychecktr.data.TrainInfo account = mAccount;
        com.jaldario.easychecktr.ui.nav.AccountAdapter.AccountAdapterListener accountListener = mAccountListener;
        boolean accountListenerJavaLangObjectNull = false;

        // Without a listener the click is dropped. With a listener, a null account is still passed
        // on as null.
        accountListenerJavaLangObjectNull = (accountListener) != (null);
        if (accountListenerJavaLangObjectNull) {
            accountListener.onAccountClicked(account);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): account
        flag 1 (0x2L): accountListener
        flag 2 (0x4L): null
    flag mapping end*/
}
