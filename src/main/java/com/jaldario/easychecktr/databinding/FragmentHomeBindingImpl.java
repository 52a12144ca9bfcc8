/*
 * Connects the home screen's views to app state. The constructor maps the inflated view tree into
 * a 25-slot array, hands the typed views to the FragmentHomeBinding superclass, clears their tags
 * and marks everything dirty. Setters store variables, and only setAlarm raises a dirty bit and
 * asks for a rebind. Later, executeBindings takes the dirty bits and clears them under the
 * object's lock, then pushes values read from MainActivity.Companion and the alarm into the views.
 * Bit 0x1 means the alarm changed and 0x8 means a full refresh; higher bits are set locally to
 * pick which station names are read.
 */
package com.jaldario.easychecktr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldario.easychecktr.R;
import com.jaldario.easychecktr.data.ClockAlarm;
import com.jaldario.easychecktr.ui.MainActivity;
import com.jaldario.easychecktr.ui.home.HomeFragment;
import com.jaldario.easychecktr.util.BindingAdapterKt;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings puts each view carrying one of these ids at the index given here. So these
        // five views land at slots 20 to 24, after the slots the constructor reads for the other
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_toolbar, 20);
        sViewsWithIds.put(R.id.title_text_view, 21);
        sViewsWithIds.put(R.id.progressBar, 22);
        sViewsWithIds.put(R.id.swap_image_button, 23);
        sViewsWithIds.put(R.id.ad_view_container, 24);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    // previous constant arguments passed to applySystemWindowInsetsPadding
    private boolean mOldBooleanFalse;
    /**
     * Stays false until the first full bind finishes, so the first padding call receives false as
     * the previous value and every later full bind receives true.
     */
    private boolean mOldBooleanTrue;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array length, one slot for each index 0 through 24 used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order exactly. A slot given
        // the wrong type fails with a ClassCastException here. The 0 is the local field count,
        // which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (FrameLayout) bindings[24]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[16]
            , (ProgressBar) bindings[22]
            , (RecyclerView) bindings[19]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (Toolbar) bindings[20]
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[2]
            , (TextView) bindings[10]
            , (ImageButton) bindings[23]
            , (TextView) bindings[21]
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[6]
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Each mapped view has its tag reset to null once located; setRootTag then ties the root
        // view to this binding.
        this.action1Textview.setTag(null);
        this.checkPeriodTextview.setTag(null);
        this.endStationTextview.setTag(null);
        this.foodTextview.setTag(null);
        this.goodiesTextview.setTag(null);
        this.hotelTextview.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.scenicLinearLayout.setTag(null);
        this.scenicTextview.setTag(null);
        this.searchDateTextview.setTag(null);
        this.shareBt.setTag(null);
        this.showAlarm.setTag(null);
        this.startStationTextview.setTag(null);
        this.traToThsrButton.setTag(null);
        this.traToThsrButton0.setTag(null);
        this.traToThsrButton2.setTag(null);
        this.traToThsrButton4.setTag(null);
        this.visitorCumTextview.setTag(null);
        this.visitorDailyTextview.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings fills every view, not just the
        // alarm button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone is enough because every block in
                // executeBindings tests a mask containing 0x8, including the alarm block's 0x9.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3, 10 and 6 select alarm, main and home. Any other id leaves the binding untouched
        // and returns false.
        if (3 == variableId) {
            setAlarm((ClockAlarm) variable);
        }
        else if (10 == variableId) {
            setMain((MainActivity) variable);
        }
        else if (6 == variableId) {
            setHome((HomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAlarm(@Nullable ClockAlarm Alarm) {
        this.mAlarm = Alarm;
        synchronized(this) {
            // Bit 0x1 marks only the alarm as changed. The next executeBindings then rereads
            // isSetAlarm and updates the showAlarm visibility while skipping every 0x8 block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setMain(@Nullable MainActivity Main) {
        // setMain and setHome only store the reference; they raise no dirty bit and request no
        // rebind. executeBindings reads neither field and takes its values from
        // MainActivity.Companion instead.
        this.mMain = Main;
    }
    public void setHome(@Nullable HomeFragment Home) {
        this.mHome = Home;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a setter that runs during this pass sets
            // its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClockAlarm alarm = mAlarm;
        // read !alarm.isSetAlarm()
        boolean notAlarmSetAlarm = ((dirtyFlags & 0x9L) != 0) ? !((alarm != null) ? alarm.isSetAlarm() : false) : false;
        // These defaults survive only when 0x8 is clear, and every block that uses them is itself
        // guarded by 0x8.
        boolean isCurrentLanguageChinese = false;
        boolean notCurrentLanguageChinese = false;
        float startStationTextSize = 0f;
        float endStationTextSize = 0f;
        boolean notMainIsDebugMode = false;
        String searchDate = null;
        String searchTimePeriod = null;

        if ((dirtyFlags & 0x8L) != 0) {
            isCurrentLanguageChinese = MainActivity.Companion.is_current_language_chinese();
            boolean mainIsDebugMode = MainActivity.Companion.isDebugMode();
            searchDate = MainActivity.Companion.getSearch_date();
            searchTimePeriod = MainActivity.Companion.getSearch_time_period();
            // The language decides which station getters run below. For Chinese, 0x200 and 0x800
            // enable getQuery_station_end and getQuery_station_start. Otherwise, 0x100 and 0x400
            // enable the _2 getters.
            if(isCurrentLanguageChinese) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
            }
            notCurrentLanguageChinese = !isCurrentLanguageChinese;
            // Chinese uses the large toolbar text size, other languages the median one
            startStationTextSize = isCurrentLanguageChinese ? startStationTextview.getResources().getDimension(R.dimen.toolbar_text_large) : startStationTextview.getResources().getDimension(R.dimen.toolbar_text_median);
            endStationTextSize = isCurrentLanguageChinese ? endStationTextview.getResources().getDimension(R.dimen.toolbar_text_large) : endStationTextview.getResources().getDimension(R.dimen.toolbar_text_median);
            notMainIsDebugMode = !mainIsDebugMode;
        }
        // Getters whose bit is absent are skipped and their variable stays null. For example, a
        // full refresh in a non-Chinese language leaves dirtyFlags as 0x8|0x10|0x40|0x100|0x400,
        // so only getQuery_station_end_2 and getQuery_station_start_2 are called.
        String mainQueryStationEnd = ((dirtyFlags & 0x200L) != 0) ? MainActivity.Companion.getQuery_station_end() : null;
        String mainQueryStationEnd2 = ((dirtyFlags & 0x100L) != 0) ? MainActivity.Companion.getQuery_station_end_2() : null;
        String mainQueryStationStart2 = ((dirtyFlags & 0x400L) != 0) ? MainActivity.Companion.getQuery_station_start_2() : null;
        String mainQueryStationStart = ((dirtyFlags & 0x800L) != 0) ? MainActivity.Companion.getQuery_station_start() : null;
        String endStationText = null;
        String startStationText = null;
        if ((dirtyFlags & 0x8L) != 0) {
            // read isCurrentLanguageChinese ? main.query_station_end : main.query_station_end_2
            endStationText = isCurrentLanguageChinese ? mainQueryStationEnd : mainQueryStationEnd2;
            // read isCurrentLanguageChinese ? main.query_station_start : main.query_station_start_2
            startStationText = isCurrentLanguageChinese ? mainQueryStationStart : mainQueryStationStart2;
        }
        // Full-refresh block: text, text size, color and visibility for every view, each computed
        // once from the values gathered above.
        if ((dirtyFlags & 0x8L) != 0) {
            this.action1Textview.setTextColor(getColorFromResource(this.action1Textview, R.color.DarkBlue));
            BindingAdapterKt.bindGoneIf(this.action1Textview, true);
            TextViewBindingAdapter.setText(this.checkPeriodTextview, searchTimePeriod);
            TextViewBindingAdapter.setTextSize(this.endStationTextview, endStationTextSize);
            TextViewBindingAdapter.setText(this.endStationTextview, endStationText);
            this.foodTextview.setTextColor(getColorFromResource(this.foodTextview, R.color.DodgerBlue));
            BindingAdapterKt.bindGoneIf(this.foodTextview, false);
            this.goodiesTextview.setTextColor(getColorFromResource(this.goodiesTextview, R.color.DodgerBlue));
            BindingAdapterKt.bindGoneIf(this.goodiesTextview, false);
            this.hotelTextview.setTextColor(getColorFromResource(this.hotelTextview, R.color.DodgerBlue));
            BindingAdapterKt.bindGoneIf(this.hotelTextview, false);
            // The third argument is the previous value held in the mOld fields. For recyclerView
            // it is false on the first full bind and true afterwards, while mOldBooleanFalse is
            // never changed from false.
            BindingAdapterKt.applySystemWindowInsetsPadding(this.mboundView0, false, mOldBooleanFalse, false, false, false, false, false, false);
            BindingAdapterKt.applySystemWindowInsetsPadding(this.recyclerView, false, mOldBooleanTrue, false, mOldBooleanTrue, false, true, false, true);
            // Receives the negated language flag, so the argument is true only when the current
            // language is not Chinese.
            BindingAdapterKt.bindGoneIf(this.scenicLinearLayout, notCurrentLanguageChinese);
            this.scenicTextview.setTextColor(getColorFromResource(this.scenicTextview, R.color.DodgerBlue));
            BindingAdapterKt.bindGoneIf(this.scenicTextview, false);
            this.searchDateTextview.setTextColor(getColorFromResource(this.searchDateTextview, R.color.DodgerBlue));
            TextViewBindingAdapter.setText(this.searchDateTextview, searchDate);
            BindingAdapterKt.bindGlideSrc(this.shareBt, null, false, true);
            BindingAdapterKt.bindGlideSrc(this.showAlarm, null, false, true);
            TextViewBindingAdapter.setTextSize(this.startStationTextview, startStationTextSize);
            TextViewBindingAdapter.setText(this.startStationTextview, startStationText);
            BindingAdapterKt.bindGoneIf(this.traToThsrButton, false);
            BindingAdapterKt.bindGoneIf(this.traToThsrButton0, true);
            BindingAdapterKt.bindGoneIf(this.traToThsrButton2, true);
            BindingAdapterKt.bindGoneIf(this.traToThsrButton4, true);
            this.visitorCumTextview.setTextColor(getColorFromResource(this.visitorCumTextview, R.color.DodgerBlue));
            // Both visitor counters receive the negated debug flag read from
            // MainActivity.Companion, so the argument is false only in debug mode.
            BindingAdapterKt.bindGoneIf(this.visitorCumTextview, notMainIsDebugMode);
            this.visitorDailyTextview.setTextColor(getColorFromResource(this.visitorDailyTextview, R.color.DodgerBlue));
            BindingAdapterKt.bindGoneIf(this.visitorDailyTextview, notMainIsDebugMode);
        }
        // 0x9 matches either an alarm change (0x1) or a full refresh (0x8). With a null alarm,
        // notAlarmSetAlarm comes out true.
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapterKt.bindGoneIf(this.showAlarm, notAlarmSetAlarm);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Recording the constants only after the adapter calls is what makes the first padding
            // calls see false and later full binds see true.
            mOldBooleanFalse = false;
            mOldBooleanTrue = true;
            mOldBooleanTrue = true;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
