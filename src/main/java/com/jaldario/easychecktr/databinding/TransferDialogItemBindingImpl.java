/*
 * Fills one transfer-dialog row from a TransferTimeTableViewModel: setTransfer stores the model,
 * sets dirty bit 0x1 and requests a rebind. executeBindings then reads the model once, picks
 * language-specific labels for the departure time and end station, colours the delay text by
 * lateness, loads the train avatar and hides the trip line for THSR. The setters and
 * executeBindings share mDirtyFlags under the object lock; invalidateAll uses bit 0x4, which also
 * applies the fixed DodgerBlue trip-line colour. setMain only stores the activity and schedules
 * nothing.
 */
package com.jaldario.easychecktr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.jaldario.easychecktr.R;
import com.jaldario.easychecktr.logic.ptx.NameType;
import com.jaldario.easychecktr.logic.ptx.TransferTimeTableViewModel;
import com.jaldario.easychecktr.ui.MainActivity;
import com.jaldario.easychecktr.util.BindingAdapterKt;

import de.hdodenhof.circleimageview.CircleImageView;

public class TransferDialogItemBindingImpl extends TransferDialogItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, all eight views are found through their layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final MaterialCardView mboundView0;

    public TransferDialogItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TransferDialogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 the card root, 1 train id, 2 avatar, 3 trip line, 4 train type, 5 end
        // station, 6 departure time, 7 delay.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (CircleImageView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.delayTextView.setTag(null);
        this.departureTimeTextView.setTag(null);
        this.endStationTextView.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.railProfileImageView.setTag(null);
        this.trainIdTextView.setTag(null);
        this.trainTypeTextView.setTag(null);
        this.tripLineNameTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full refresh: the 0x5 checks treat it like a new transfer, and
                // only it reapplies the trip-line colour.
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
        // 18: transfer, 10: main
        if (18 == variableId) {
            // A value of the wrong type for either id makes the cast throw ClassCastException.
            setTransfer((TransferTimeTableViewModel) variable);
        }
        else if (10 == variableId) {
            setMain((MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTransfer(@Nullable TransferTimeTableViewModel Transfer) {
        this.mTransfer = Transfer;
        synchronized(this) {
            // Bit 0x1 marks the transfer as changed; listeners of property 18 are told before the
            // rebind is queued.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setMain(@Nullable MainActivity Main) {
        // executeBindings never reads mMain, so this setter marks no dirty bit and requests no
        // rebind.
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
            mDirtyFlags = 0;
        }
        TransferTimeTableViewModel transfer = mTransfer;
        String transferTrainType = null;
        boolean isChinese = false;
        int delayTextColor = 0;
        String transferTripLineName = null;
        String transferDelay = null;
        boolean transferIsTHSR = false;
        String transferTrainNo = null;
        int transferTrainAvatar = 0;
        String endStationZhTw = null;
        String endStationEn = null;
        String departureTimeZhTw = null;
        String departureTimeEn = null;
        String departureTimeText = null;
        String endStationText = null;

        // Either a new transfer (0x1) or a full refresh (0x4) runs the whole row update.
        if ((dirtyFlags & 0x5L) != 0) {

                // The language is queried at bind time, so a later switch shows only after the
                // next rebind.
                isChinese = MainActivity.Companion.is_current_language_chinese();
                // mark which language labels have to be built below
                if((dirtyFlags & 0x5L) != 0) {
                    // These bits live only in the local copy: 0x10 and 0x40 request the zh_tw
                    // departure and end-station labels, 0x8 and 0x20 the English ones; for
                    // English, 0x28 is set, so the 0x60 branch builds only the To: label and the
                    // 0x18 branch only the Departure: label.
                    if(isChinese) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
            boolean transferIsDelay = false;
            // With a null transfer every value keeps its default: null texts, avatar 0, not
            // delayed and not THSR.
            if (transfer != null) {
                transferTrainType = transfer.getTrainType();
                transferTripLineName = transfer.getTripLineName();
                transferDelay = transfer.getDelay();
                transferIsDelay = transfer.isDelay();
                transferIsTHSR = transfer.isTHSR();
                transferTrainNo = transfer.getTrainNo();
                transferTrainAvatar = transfer.getTrainAvatar();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= transferIsDelay ? 0x100L : 0x80L;
            }
            // Delayed trains get colorAccent for the delay text, others colorPrimary.
            delayTextColor = ((transferIsDelay) ? getColorFromResource(delayTextView, R.color.colorAccent) : getColorFromResource(delayTextView, R.color.colorPrimary));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            NameType transferEndingStationName = ((transfer) != null) ? transfer.getEndingStationName() : null;
            if ((dirtyFlags & 0x40L) != 0) {
                // String concatenation turns a missing station or a missing name into the literal
                // text null after the prefix.
                endStationZhTw = "\u958b\u5f80:" + (transferEndingStationName != null ? transferEndingStationName.getZh_tw() : null);
            }
            if ((dirtyFlags & 0x20L) != 0) {
                endStationEn = "To:" + (transferEndingStationName != null ? transferEndingStationName.getEn() : null);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            String transferDepartureTime = ((transfer) != null) ? transfer.getDepartureTime() : null;
            if ((dirtyFlags & 0x10L) != 0) {
                // A null departure time likewise shows as the prefix followed by null.
                departureTimeZhTw = "\u767c\u8eca:" + transferDepartureTime;
            }
            if ((dirtyFlags & 0x8L) != 0) {
                departureTimeEn = "Departure:" + transferDepartureTime;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Only the label for the current language was built; the other stays null and is not
            // used.
            departureTimeText = ((isChinese) ? departureTimeZhTw : departureTimeEn);
            endStationText = ((isChinese) ? endStationZhTw : endStationEn);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                TextViewBindingAdapter.setText(this.delayTextView, transferDelay);
                this.delayTextView.setTextColor(delayTextColor);
                TextViewBindingAdapter.setText(this.departureTimeTextView, departureTimeText);
                TextViewBindingAdapter.setText(this.endStationTextView, endStationText);
                // Passes the avatar resource id, 0 when there is no transfer, with the same false
                // and true options as the dialog image.
                BindingAdapterKt.bindGlideSrc(this.railProfileImageView, transferTrainAvatar, false, true);
                TextViewBindingAdapter.setText(this.trainIdTextView, transferTrainNo);
                TextViewBindingAdapter.setText(this.trainTypeTextView, transferTrainType);
                TextViewBindingAdapter.setText(this.tripLineNameTextView, transferTripLineName);
                // The trip line is hidden for THSR trains through the project's bindGoneIf
                // adapter.
                BindingAdapterKt.bindGoneIf(this.tripLineNameTextView, transferIsTHSR);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // Reached only through invalidateAll's 0x4 bit, because setTransfer sets 0x1
                // alone.
                this.tripLineNameTextView.setTextColor(getColorFromResource(tripLineNameTextView, R.color.DodgerBlue));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
