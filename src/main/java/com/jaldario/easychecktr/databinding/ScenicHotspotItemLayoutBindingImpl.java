/*
 * Binds one scenic hotspot card to an Info record and a listener. setInfo marks bit 0x1 and
 * setListener bit 0x2, each requesting a rebind. executeBindings turns Info fields into labelled
 * texts, a distance colour, a card transition name and the visibility of the attachment list and
 * dial button. A block run only on bit 0x8 sets fixed visibilities and hooks the click and
 * long-click callbacks to the card. Those callbacks read mInfo and mListener when the event
 * happens and forward to the listener, so they use the current values without a rebind.
 */
package com.jaldario.easychecktr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldario.easychecktr.R;

/**
 * Implements both callback listener interfaces so the card's callback objects can be built with
 * this binding as their target.
 */
public class ScenicHotspotItemLayoutBindingImpl extends ScenicHotspotItemLayoutBinding implements com.jaldario.easychecktr.generated.callback.OnLongClickListener.Listener, com.jaldario.easychecktr.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Buttons that have an id but no binding expression get fixed slots 12 and 13 in the
        // mapped array, after the tagged views in slots 0 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigation_bt, 12);
        sViewsWithIds.put(R.id.like_bt, 13);
    }
    // listeners
    private final View.OnLongClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    public ScenicHotspotItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: indices 0 to 13, matching the tagged views plus the two id-mapped
        // buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ScenicHotspotItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array is indexed by slot, not by field order; for example the frame is slot 0 and
        // the card is slot 1, while likeBt and navigationBt come from the id-mapped slots 13 and
        // 12.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            );
        this.addressTextView.setTag(null);
        this.attachmentRecyclerView.setTag(null);
        this.browseCountTextView.setTag(null);
        this.browseTextView.setTag(null);
        this.cardView.setTag(null);
        this.dialBt.setTag(null);
        this.distanceTextView.setTag(null);
        this.emailFrame.setTag(null);
        this.hotspotNameTextView.setTag(null);
        this.likeTextView.setTag(null);
        this.telTextView.setTag(null);
        this.userProfileImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.jaldario.easychecktr.generated.callback.OnLongClickListener(this, 2);
        // The source ids 2 and 1 are fixed when each callback object is created with this binding.
        mCallback1 = new com.jaldario.easychecktr.generated.callback.OnClickListener(this, 1);
        // Creating the callbacks before invalidateAll matters: the 0x8 pass attaches mCallback1
        // and mCallback2 to the card, so they must already exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone still satisfies both the 0x9 mask and the 0x8 mask, so the first
                // pass writes the Info-derived views and the fixed ones.
                mDirtyFlags = 0x8L;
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
        // Ids 8, 9 and 10 map to info, listener and main; any other id returns false.
        if (8 == variableId) {
            setInfo((com.jaldario.easychecktr.logic.ptx.Info) variable);
        }
        else if (9 == variableId) {
            setListener((com.jaldario.easychecktr.ui.scenic.ScenicHotspotAdapter.ScenicHotspotAdapterListener) variable);
        }
        else if (10 == variableId) {
            setMain((com.jaldario.easychecktr.ui.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.jaldario.easychecktr.logic.ptx.Info Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setListener(@Nullable com.jaldario.easychecktr.ui.scenic.ScenicHotspotAdapter.ScenicHotspotAdapterListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is checked by no block in executeBindings, so a new listener causes a pass
            // that writes no views; the callbacks pick the listener up from mListener when an
            // event fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Only stores the value: no dirty bit, no property notification and no rebind request.
     */
    public void setMain(@Nullable com.jaldario.easychecktr.ui.MainActivity Main) {
        this.mMain = Main;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying the flags and zeroing them under the lock means a setter that runs after
            // this point sets a fresh bit and triggers its own pass.
            mDirtyFlags = 0;
        }
        com.jaldario.easychecktr.logic.ptx.Info info = mInfo;
        com.jaldario.easychecktr.ui.scenic.ScenicHotspotAdapter.ScenicHotspotAdapterListener listener = mListener;
        boolean infoLessThan1k = false;
        java.lang.String infoId = null;
        java.lang.String infoDistance = null;
        boolean infoContainPic = false;
        java.lang.String infoAdd = null;
        java.lang.String infoName = null;
        java.lang.String infoTel = null;
        int infoLessThan1kDistanceTextViewColor = 0;
        java.lang.String infoIdCardViewTransitionName = null;
        java.lang.String infoDistanceText = null;
        boolean notInfoContainPic = false;
        java.lang.String infoAddText = null;
        java.lang.String infoNameText = null;
        java.lang.String infoTelText = null;
        boolean infoTelEqualsNotProvided = false;

        // Mask 0x9 is the info bit or the full-invalidation bit. For example, after setInfo alone
        // dirtyFlags is 0x1, so this block runs and the 0x8 block below is skipped.
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null info every local keeps its default: false flags and null strings.
                if (info != null) {
                    // read info.lessThan1k
                    infoLessThan1k = info.getLessThan1k();
                    // read info.id
                    infoId = info.getId();
                    // read info.distance
                    infoDistance = info.getDistance();
                    // read info.containPic
                    infoContainPic = info.getContainPic();
                    // read info.add
                    infoAdd = info.getAdd();
                    // read info.name
                    infoName = info.getName();
                    // read info.tel
                    infoTel = info.getTel();
                }
            // Records which branch of the colour choice is taken, as bits 0x10 and 0x20 in the
            // local copy.
            if ((dirtyFlags & 0x9L) != 0) {
                if(infoLessThan1k) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read info.lessThan1k ? @color/colorPrimary : @color/reply_orange_500
                infoLessThan1kDistanceTextViewColor = getColorFromResource(distanceTextView, ((infoLessThan1k) ? (R.color.colorPrimary) : (R.color.reply_orange_500)));
                // read @string/email_card_transition_name
                infoIdCardViewTransitionName = cardView.getResources().getString(R.string.email_card_transition_name, infoId);
                // read ("距離: ") + (info.distance)
                infoDistanceText = ("距離: ") + (infoDistance);
                // read !info.containPic
                notInfoContainPic = !infoContainPic;
                // read ("地址: ") + (info.add)
                infoAddText = ("地址: ") + (infoAdd);
                // read ("名稱: ") + (info.name)
                infoNameText = ("名稱: ") + (infoName);
                // read ("電話: ") + (info.tel)
                infoTelText = ("電話: ") + (infoTel);
                // read info.tel == "無提供"
                infoTelEqualsNotProvided = (infoTel != null) ? infoTel.equals("無提供") : false;
        }
        // Concatenating a null field with a label gives the label followed by "null", so a null
        // info shows that text rather than blanks. A null tel makes the not-provided check false,
        // so the dial button is not hidden. lessThan1k false selects reply_orange_500 for the
        // distance text.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressTextView, infoAddText);
            com.jaldario.easychecktr.util.BindingAdapterKt.bindGoneIf(this.attachmentRecyclerView, notInfoContainPic);
            // The dial button is hidden only when tel equals the fixed literal in the comparison
            // above.
            com.jaldario.easychecktr.util.BindingAdapterKt.bindGoneIf(this.dialBt, infoTelEqualsNotProvided);
            this.distanceTextView.setTextColor(infoLessThan1kDistanceTextViewColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceTextView, infoDistanceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotspotNameTextView, infoNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.telTextView, infoTelText);
            // Transition names exist only from API 21, so older builds skip this call.
            if (getBuildSdkInt() >= 21) {
                this.cardView.setTransitionName(infoIdCardViewTransitionName);
            }
        }
        // Runs only on full invalidation: the fixed visibilities, the card listeners and the
        // profile image call are set once and not repeated on later info changes.
        if ((dirtyFlags & 0x8L) != 0) {

            com.jaldario.easychecktr.util.BindingAdapterKt.bindGoneIf(this.browseCountTextView, false);
            com.jaldario.easychecktr.util.BindingAdapterKt.bindGoneIf(this.browseTextView, false);
            // Both listeners are the objects built in the constructor; what each event does is
            // decided later, when it fires.
            this.cardView.setOnClickListener(mCallback1);
            this.cardView.setOnLongClickListener(mCallback2);
            com.jaldario.easychecktr.util.BindingAdapterKt.bindGoneIf(this.likeTextView, false);
            com.jaldario.easychecktr.util.BindingAdapterKt.bindGoneIf(this.telTextView, false);
            com.jaldario.easychecktr.util.BindingAdapterKt.bindGlideSrc(this.userProfileImageView, null, false, true);
        }
    }
    /**
     * Reads both fields when the long press happens, so changes made after the last binding pass
     * are seen.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // info
        com.jaldario.easychecktr.logic.ptx.Info info = mInfo;
        // listener
        com.jaldario.easychecktr.ui.scenic.ScenicHotspotAdapter.ScenicHotspotAdapterListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        // Returns the listener's result when one is set; the view uses this to decide whether the
        // long press was consumed.
        if (listenerJavaLangObjectNull) {




            return listener.onScenicHotspotLongPressed(info);
        }
        // With no listener the long press is reported as not consumed.
        return false;
    }
    /**
     * Like the long-click path, but forwards the clicked view as well as the current info.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // info
        com.jaldario.easychecktr.logic.ptx.Info info = mInfo;
        // listener
        com.jaldario.easychecktr.ui.scenic.ScenicHotspotAdapter.ScenicHotspotAdapterListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // Info may be null here if no setInfo call has happened; it is passed on as is.
            listener.onScenicHotspotClicked(callbackArg_0, info);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): listener
        flag 3 (0x8L): null
        flag 4 (0x10L): info.lessThan1k is false
        flag 5 (0x20L): info.lessThan1k is true
    flag mapping end*/
}
