/*
 * Binds the timetable layout: it maps ten views into an array and on each rebind pushes the
 * timetable's note text and avatar into two views. Two dirty bits drive executeBindings: 0x2, set
 * by setTimetable, refreshes only the timetable-dependent views, and 0x4, set by invalidateAll
 * from the constructor, also applies the fixed text color, inset padding and the second image.
 * setMain only stores the activity, so it never schedules a rebind. Flags are shared between the
 * setters and executeBindings under the instance lock.
 */
package com.jaldario.easychecktr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldario.easychecktr.R;

public class FragmentTimeTableBindingImpl extends FragmentTimeTableBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 9 hold views that have ids but no expression; slots 0 to 3 hold the root and
        // the bound views.
        sViewsWithIds.put(R.id.search_toolbar, 4);
        sViewsWithIds.put(R.id.start_station_name_text_view, 5);
        sViewsWithIds.put(R.id.end_station_name_text_view, 6);
        sViewsWithIds.put(R.id.ad_view_container, 7);
        sViewsWithIds.put(R.id.search_suggestion_container2, 8);
        sViewsWithIds.put(R.id.attachment_recycler_view, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private boolean mOldBooleanTrue;

    public FragmentTimeTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the binding array, covering indices 0 to 9 as used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTimeTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is tracked, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tags mapBindings used to locate the bound views.
        this.durationTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.railProfileImageView.setTag(null);
        this.toImageView.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first executeBindings runs both blocks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x2 as well; this is harmless because a 0x4 pass also
                // covers the 0x2 block through the 0x6 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero also before the constructor's invalidateAll, while the flags still hold
            // their all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 10 or 16 returns false; a value of the wrong type throws
        // ClassCastException in the cast.
        if (10 == variableId) {
            setMain((com.jaldario.easychecktr.ui.MainActivity) variable);
        }
        else if (16 == variableId) {
            setTimetable((com.jaldario.easychecktr.data.RailTimeTable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMain(@Nullable com.jaldario.easychecktr.ui.MainActivity Main) {
        // Stores only, with no dirty bit, so changing main leaves the views as they are until
        // something else rebinds.
        this.mMain = Main;
    }
    /**
     * ORs in 0x2 rather than assigning, so a pending 0x4 full rebind is not lost.
     */
    public void setTimetable(@Nullable com.jaldario.easychecktr.data.RailTimeTable Timetable) {
        this.mTimetable = Timetable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 16 before scheduling the rebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a bit set during binding survives for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timetableFullNote = null;
        // Read once into a local so both reads below come from the same object.
        com.jaldario.easychecktr.data.RailTimeTable timetable = mTimetable;
        int timetableTrainInfoAvatar = 0;
        com.jaldario.easychecktr.data.TrainInfo timetableTrainInfo = null;

        // 0x6 matches either bit: after setTimetable only 0x2 is set and this block runs, and
        // after invalidateAll only 0x4 is set and it runs too.
        if ((dirtyFlags & 0x6L) != 0) {


                // With a null timetable the note stays null and the avatar stays 0.
                if (timetable != null) {
                    // read timetable.fullNote
                    timetableFullNote = timetable.getFull_note();
                    // read timetable.trainInfo
                    timetableTrainInfo = timetable.getTrainInfo();
                }


                // A timetable with no train info leaves the avatar at 0.
                if (timetableTrainInfo != null) {
                    // read timetable.trainInfo.avatar
                    timetableTrainInfoAvatar = timetableTrainInfo.getAvatar();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null note clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationTextView, timetableFullNote);
            // The avatar value 0 reaches the adapter unchanged when the timetable or train info is
            // null.
            com.jaldario.easychecktr.util.BindingAdapterKt.bindGlideSrc(this.railProfileImageView, timetableTrainInfoAvatar, false, true);
        }
        // Runs only on a full rebind; for example, a pass with dirtyFlags 0x2 skips the color,
        // padding and toImageView.
        if ((dirtyFlags & 0x4L) != 0) {
            this.durationTextView.setTextColor(getColorFromResource(this.durationTextView, R.color.DodgerBlue));
            // mOldBooleanTrue is false on the first full rebind and true afterwards, passed as the
            // previous value of the constant true argument.
            com.jaldario.easychecktr.util.BindingAdapterKt.applySystemWindowInsetsPadding(this.mboundView0, false, mOldBooleanTrue, false, false, false, true, false, false);
            // toImageView always gets a null source.
            com.jaldario.easychecktr.util.BindingAdapterKt.bindGlideSrc(this.toImageView, null, false, true);
        }
        if((dirtyFlags & 0x4L) != 0) {
            // Set after the adapter call so that call received the old value.
            this.mOldBooleanTrue = true;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
