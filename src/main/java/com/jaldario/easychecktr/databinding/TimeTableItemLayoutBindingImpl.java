/*
 * Fills one timetable row from a RailTimeTable and routes taps on the card to the adapter's
 * listener. Each setter stores its value, raises its dirty bit under the lock and requests a
 * rebind. executeBindings later takes the bits, derives every view value from the timetable and
 * its TrainInfo into locals, and then writes them to the views in one block. The click and
 * long-click objects are created once in the constructor and attached only on a full rebind. They
 * read the current timetable and listener when fired, so they stay valid after the timetable is
 * replaced.
 */
package com.jaldario.easychecktr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldario.easychecktr.R;
import com.jaldario.easychecktr.data.RailTimeTable;
import com.jaldario.easychecktr.data.TrainInfo;
import com.jaldario.easychecktr.ui.MainActivity;
import com.jaldario.easychecktr.ui.home.RailTimeTableAdapter;
import com.jaldario.easychecktr.util.BindingAdapterKt;

/**
 * Binds one RailTimeTable to a timetable row: train type, number and avatar, departure and arrival
 * times, duration, fare, note, the live delays while the train is running, the service icons, the
 * transfer hint and the order button. A click on the card goes to
 * listener.onRailTimeTableClicked(card, timetable), and a long press to
 * listener.onRailTimeTableLongPressed(timetable). Dirty bit 0x1 means the timetable changed, 0x2
 * the listener, and 0x8 a full rebind.
 */
public class TimeTableItemLayoutBindingImpl extends TimeTableItemLayoutBinding implements com.jaldario.easychecktr.generated.callback.OnLongClickListener.Listener, com.jaldario.easychecktr.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The arrow, the alarm button and the share button have ids but no expressions. They take
        // slots 20 to 22, after the twenty tagged views in slots 0 to 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.to_image_view, 20);
        sViewsWithIds.put(R.id.set_alarm_bt, 21);
        sViewsWithIds.put(R.id.line_bt, 22);
    }
    // listeners
    @Nullable
    private final View.OnLongClickListener mCallback5;
    /**
     * Both callback fields are final and created once in the constructor, each built with this
     * binding as its listener.
     */
    @Nullable
    private final View.OnClickListener mCallback4;

    /**
     * The slot count, 23, is one more than the highest slot index used, 22.
     */
    public TimeTableItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type of the matching base-constructor parameter, in parameter
     * order. Slot 1 is the card, slot 0 the FrameLayout root, and slot 2 the avatar image.
     */
    private TimeTableItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[19]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The tags of the twenty expression-bound views are cleared once those views sit in their
        // slots, and the three id-only views are not touched. setRootTag then records this binding
        // on the root.
        this.cardView.setTag(null);
        this.delayDestinationTextView.setTag(null);
        this.delayTextView.setTag(null);
        this.durationTextView.setTag(null);
        this.emailFrame.setTag(null);
        this.endStationTextView.setTag(null);
        this.fareTextView.setTag(null);
        this.noteTextView.setTag(null);
        this.orderBt.setTag(null);
        this.railProfileImageView.setTag(null);
        this.severBikeImageView.setTag(null);
        this.severNursingroomImageView.setTag(null);
        this.severOvertimeImageView.setTag(null);
        this.severTableImageView.setTag(null);
        this.severWheelchairImageView.setTag(null);
        this.startStationTextView.setTag(null);
        this.transferInfoBt.setTag(null);
        this.transferInfoTextView.setTag(null);
        this.typeIdTextView.setTag(null);
        this.typeNameTextView.setTag(null);
        setRootTag(root);
        // The callbacks are created before invalidateAll, so they exist before any rebind. The ids
        // 2 and 1 are not read by the callback methods below, each of which serves a single view.
        mCallback5 = new com.jaldario.easychecktr.generated.callback.OnLongClickListener(this, 2);
        mCallback4 = new com.jaldario.easychecktr.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 on its own both recomputes the row, because 0x9 includes it, and
                // attaches the click listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first pass, because the field starts with every bit
        // set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 10, 16 and 9 map to main, timetable and listener. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type for its id fails the cast with a ClassCastException; null
        // passes.
        if (10 == variableId) {
            setMain((MainActivity) variable);
        }
        else if (16 == variableId) {
            setTimetable((RailTimeTable) variable);
        }
        else if (9 == variableId) {
            setListener((RailTimeTableAdapter.RailTimeTableAdapterListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No expression reads main, so this only stores the value.
     */
    @Override
    public void setMain(@Nullable MainActivity Main) {
        this.mMain = Main;
    }
    /**
     * Writes the field first, so the pass that sees bit 0x1 reads this timetable.
     * notifyPropertyChanged(16) informs observers of the binding.
     */
    @Override
    public void setTimetable(@Nullable RailTimeTable Timetable) {
        this.mTimetable = Timetable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * The listener is read only when the card is clicked, so it rebinds nothing.
     */
    @Override
    public void setListener(@Nullable RailTimeTableAdapter.RailTimeTableAdapterListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 lies outside both masks tested in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Nothing is observed field by field, which matches the local field count of 0 given to the
     * base constructor, so this returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are taken and zeroed under the lock. A setter that runs during the pass raises its
        // bit again and requests another pass, so no change is lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mTimetable is read once, so every view in this pass comes from the same timetable even
        // if it is replaced meanwhile.
        RailTimeTable timetable = mTimetable;
        TrainInfo timetableTrainInfo = null;
        boolean isChinese = false;
        String timetableTrainInfoId = null;
        String timetableTrainInfoNameCn = null;
        String timetableTrainInfoNameEn = null;
        int timetableTrainInfoAvatar = 0;
        String typeNameText = null;
        String timetableDepartureTime = null;
        String timetableArriveTime = null;
        String timetableDuration = null;
        String timetableFare = null;
        String timetableNote = null;
        String timetableDelay = null;
        String timetableDelayDestination = null;
        boolean timetableIsdelay = false;
        boolean timetableIsdelayDestination = false;
        boolean timetableWithinDrivingTime = false;
        boolean notTimetableWithinDrivingTime = false;
        int delayTextColor = 0;
        int delayDestinationTextColor = 0;
        boolean notTimetableWheelchairFlag = false;
        boolean notTimetableDiningFlag = false;
        boolean notTimetableBikeFlag = false;
        boolean notTimetableBreastFeedingFlag = false;
        boolean notTimetableServiceAddedFlag = false;
        boolean notTimetableCanOrderTicket = false;
        boolean notTimetableTransferFound = false;
        String timetableTransferInfo = null;
        String cardViewTransitionName = null;

        // 0x9 means a timetable change or a full rebind. Example: after setTimetable alone,
        // dirtyFlags is 0x1, so 0x1 & 0x9 is 1 and every value below is recomputed and written.
        if ((dirtyFlags & 0x9L) != 0) {
                // The language is read on each such pass, so a row switches to the other
                // language's type name only once it is rebound.
                isChinese = MainActivity.Companion.is_current_language_chinese();

                // A null timetable leaves every flag false, so all optional views are then gone.
                boolean timetableWheelchairFlag = false;
                boolean timetableDiningFlag = false;
                boolean timetableBikeFlag = false;
                boolean timetableBreastFeedingFlag = false;
                boolean timetableServiceAddedFlag = false;
                boolean timetableCanOrderTicket = false;
                boolean timetableTransferFound = false;
                // Every timetable getter is called only after this null check; without a timetable
                // the strings stay null and the booleans stay false.
                if (timetable != null) {
                    timetableTrainInfo = timetable.getTrainInfo();
                    timetableDepartureTime = timetable.getDeparture_time();
                    timetableArriveTime = timetable.getArrive_time();
                    timetableDuration = timetable.getDuration();
                    timetableFare = timetable.getFare();
                    timetableNote = timetable.getNote();
                    timetableDelay = timetable.getDelay();
                    timetableDelayDestination = timetable.getDelay_destination();
                    timetableIsdelay = timetable.getIsdelay();
                    timetableIsdelayDestination = timetable.getIsdelay_destination();
                    timetableWithinDrivingTime = timetable.getWithin_driving_time();
                    timetableWheelchairFlag = timetable.getWheelchairFlag();
                    timetableDiningFlag = timetable.getDiningFlag();
                    timetableBikeFlag = timetable.getBikeFlag();
                    timetableBreastFeedingFlag = timetable.getBreastFeedingFlag();
                    timetableServiceAddedFlag = timetable.getServiceAddedFlag();
                    timetableCanOrderTicket = timetable.getCanOrderTicket();
                    timetableTransferFound = timetable.getTransferFound();
                    timetableTransferInfo = timetable.getTransferInfo();
                }
                // With no TrainInfo, the id and names stay null and the avatar stays 0, and those
                // are what the views and bindGlideSrc receive.
                if (timetableTrainInfo != null) {
                    timetableTrainInfoId = timetableTrainInfo.getId();
                    timetableTrainInfoNameCn = timetableTrainInfo.getName_cn();
                    timetableTrainInfoNameEn = timetableTrainInfo.getName_en();
                    timetableTrainInfoAvatar = timetableTrainInfo.getAvatar();
                }

                // read isChinese ? timetable.trainInfo.name_cn : timetable.trainInfo.name_en
                typeNameText = isChinese ? timetableTrainInfoNameCn : timetableTrainInfoNameEn;
                // Live delays mean something only while the train is running.
                notTimetableWithinDrivingTime = !timetableWithinDrivingTime;
                // Example: when isdelay is true the delay text is drawn in colorAccent, otherwise
                // in colorPrimary. The destination delay picks its color the same way from
                // isdelay_destination.
                delayTextColor = timetableIsdelay ? getColorFromResource(delayTextView, R.color.colorAccent) : getColorFromResource(delayTextView, R.color.colorPrimary);
                delayDestinationTextColor = timetableIsdelayDestination ? getColorFromResource(delayDestinationTextView, R.color.colorAccent) : getColorFromResource(delayDestinationTextView, R.color.colorPrimary);
                // These negations feed bindGoneIf below: a flag of false becomes an argument of
                // true.
                notTimetableWheelchairFlag = !timetableWheelchairFlag;
                notTimetableDiningFlag = !timetableDiningFlag;
                notTimetableBikeFlag = !timetableBikeFlag;
                notTimetableBreastFeedingFlag = !timetableBreastFeedingFlag;
                notTimetableServiceAddedFlag = !timetableServiceAddedFlag;
                notTimetableCanOrderTicket = !timetableCanOrderTicket;
                notTimetableTransferFound = !timetableTransferFound;
                // The card's transition name is formatted from the string resource, with the train
                // id as its argument.
                cardViewTransitionName = cardView.getResources().getString(R.string.email_card_transition_name, timetableTrainInfoId);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // setTransitionName exists only from API 21, so older devices skip it.
            if (getBuildSdkInt() >= 21) {
                this.cardView.setTransitionName(cardViewTransitionName);
            }
            BindingAdapterKt.bindGlideSrc(this.railProfileImageView, timetableTrainInfoAvatar, false, true);
            // The type name and id come from TrainInfo, while the two station text views show the
            // departure and arrival times.
            TextViewBindingAdapter.setText(this.typeNameTextView, typeNameText);
            TextViewBindingAdapter.setText(this.typeIdTextView, timetableTrainInfoId);
            TextViewBindingAdapter.setText(this.fareTextView, timetableFare);
            TextViewBindingAdapter.setText(this.startStationTextView, timetableDepartureTime);
            TextViewBindingAdapter.setText(this.endStationTextView, timetableArriveTime);
            TextViewBindingAdapter.setText(this.durationTextView, timetableDuration);
            TextViewBindingAdapter.setText(this.delayTextView, timetableDelay);
            this.delayTextView.setTextColor(delayTextColor);
            // Both delay views are hidden or shown together, on the one within_driving_time value.
            BindingAdapterKt.bindGoneIf(this.delayTextView, notTimetableWithinDrivingTime);
            TextViewBindingAdapter.setText(this.delayDestinationTextView, timetableDelayDestination);
            this.delayDestinationTextView.setTextColor(delayDestinationTextColor);
            BindingAdapterKt.bindGoneIf(this.delayDestinationTextView, notTimetableWithinDrivingTime);
            TextViewBindingAdapter.setText(this.noteTextView, timetableNote);
            BindingAdapterKt.bindGoneIf(this.severWheelchairImageView, notTimetableWheelchairFlag);
            BindingAdapterKt.bindGoneIf(this.severTableImageView, notTimetableDiningFlag);
            BindingAdapterKt.bindGoneIf(this.severBikeImageView, notTimetableBikeFlag);
            BindingAdapterKt.bindGoneIf(this.severNursingroomImageView, notTimetableBreastFeedingFlag);
            BindingAdapterKt.bindGoneIf(this.severOvertimeImageView, notTimetableServiceAddedFlag);
            TextViewBindingAdapter.setText(this.transferInfoTextView, timetableTransferInfo);
            // The transfer text and its button share one flag, so they appear and vanish together.
            // The order button follows canOrderTicket.
            BindingAdapterKt.bindGoneIf(this.transferInfoTextView, notTimetableTransferFound);
            BindingAdapterKt.bindGoneIf(this.transferInfoBt, notTimetableTransferFound);
            BindingAdapterKt.bindGoneIf(this.orderBt, notTimetableCanOrderTicket);
        }
        // The listeners and the fixed DodgerBlue duration color depend on no variable, so they are
        // set only on a full rebind. After setTimetable alone, 0x1 & 0x8 is 0, and the existing
        // listeners still serve because they read mTimetable when fired.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cardView.setOnClickListener(mCallback4);
            this.cardView.setOnLongClickListener(mCallback5);
            this.durationTextView.setTextColor(getColorFromResource(this.durationTextView, R.color.DodgerBlue));
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        RailTimeTable timetable = mTimetable;
        RailTimeTableAdapter.RailTimeTableAdapterListener listener = mListener;
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            return listener.onRailTimeTableLongPressed(timetable);
        }
        return false;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        RailTimeTable timetable = mTimetable;
        RailTimeTableAdapter.RailTimeTableAdapterListener listener = mListener;
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onRailTimeTableClicked(callbackArg_0, timetable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timetable
        flag 1 (0x2L): listener
        flag 2 (0x4L): main
        flag 3 (0x8L): null
    flag mapping end*/
}
