/*
 * Binds a session summary screen to three variables: a click handler, a UiWorkoutSummary and a
 * list of RowerData. The screen has a progress indicator, a scroll view, five cards of included
 * field-summary rows, five RowerChartView charts and two buttons. Each setter stores its variable,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the
 * bits and updates only the views tied to them: 0x1 is the click handler, 0x2 the summary, 0x4 the
 * data list, and 0x8 a full refresh that also writes the fixed labels and chart extractors. The 17
 * included row bindings are invalidated, checked, given the lifecycle owner and executed along
 * with this binding.
 */
package org.solvofen.rowmate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.solvofen.rowmate.data.RowerData;

public class FragmentSessionSummaryBindingImpl extends FragmentSessionSummaryBinding implements org.solvofen.rowmate.generated.callback.RowerDataField.Listener {

    /**
     * Layout of the 42 binding slots that hold included view_field_summary rows. Slot 4 holds rows
     * mapped to slots 20–24, slot 6 to 25–26, slot 8 to 27–31, slot 13 to 32–34 and slot 16 to
     * 35–36, giving 17 rows, one for each ViewFieldSummaryBinding field below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by their R.id rather than by a binding tag, placed in slots 37–41. The
     * constructor passes these slots to the base class as ShapeableImageViews, so this class keeps
     * no fields of its own for them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count 42 must equal the count passed to mapBindings in the public constructor,
        // and it must exceed the highest slot used, which is 41.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(4, 
            new String[] {"view_field_summary", "view_field_summary", "view_field_summary", "view_field_summary", "view_field_summary"},
            new int[] {20, 21, 22, 23, 24},
            new int[] {org.solvofen.rowmate.R.layout.view_field_summary, org.solvofen.rowmate.R.layout.view_field_summary, org.solvofen.rowmate.R.layout.view_field_summary, org.solvofen.rowmate.R.layout.view_field_summary, org.solvofen.rowmate.R.layout.view_field_summary});
        sIncludes.setIncludes(6, 
            new String[] {"view_field_summary", "view_field_summary"},
            new int[] {25, 26},
            new int[] {org.solvofen.rowmate.R.layout.view_field_summary, org.solvofen.rowmate.R.layout.view_field_summary});
        sIncludes.setIncludes(8, 
            new String[] {"view_field_summary", "view_field_summary", "view_field_summary", "view_field_summary", "view_field_summary"},
            new int[] {27, 28, 29, 30, 31},
            new int[] {org.solvofen.rowmate.R.layout.view_field_summary, org.solvofen.rowmate.R.layout.view_field_summary, org.solvofen.rowmate.R.layout.view_field_summary, org.solvofen.rowmate.R.layout.view_field_summary, org.solvofen.rowmate.R.layout.view_field_summary});
        sIncludes.setIncludes(13, 
            new String[] {"view_field_summary", "view_field_summary", "view_field_summary"},
            new int[] {32, 33, 34},
            new int[] {org.solvofen.rowmate.R.layout.view_field_summary, org.solvofen.rowmate.R.layout.view_field_summary, org.solvofen.rowmate.R.layout.view_field_summary});
        sIncludes.setIncludes(16, 
            new String[] {"view_field_summary", "view_field_summary"},
            new int[] {35, 36},
            new int[] {org.solvofen.rowmate.R.layout.view_field_summary, org.solvofen.rowmate.R.layout.view_field_summary});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.solvofen.rowmate.R.id.siw_freeWorkout, 37);
        sViewsWithIds.put(org.solvofen.rowmate.R.id.siw_energy, 38);
        sViewsWithIds.put(org.solvofen.rowmate.R.id.siw_performance, 39);
        sViewsWithIds.put(org.solvofen.rowmate.R.id.siw_cardio, 40);
        sViewsWithIds.put(org.solvofen.rowmate.R.id.siw_resistance, 41);
    }
    // views
    @NonNull
    private final com.google.android.material.progressindicator.CircularProgressIndicator mboundView1;
    /**
     * Each field named mboundView plus a slot number holds the view mapped to that slot. A field
     * whose name adds one more digit holds the included row binding at that position under the
     * container slot. For example, mboundView132 is the second row under slot 13 and is read from
     * slot 33.
     */
    @NonNull
    private final org.solvofen.rowmate.ui.views.RowerChartView mboundView10;
    @NonNull
    private final org.solvofen.rowmate.ui.views.RowerChartView mboundView11;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final org.solvofen.rowmate.databinding.ViewFieldSummaryBinding mboundView131;
    @NonNull
    private final org.solvofen.rowmate.databinding.ViewFieldSummaryBinding mboundView132;
    @NonNull
    private final org.solvofen.rowmate.databinding.ViewFieldSummaryBinding mboundView133;
    @NonNull
    private final org.solvofen.rowmate.ui.views.RowerChartView mboundView14;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final org.solvofen.rowmate.databinding.ViewFieldSummaryBinding mboundView161;
    @NonNull
    private final org.solvofen.rowmate.databinding.ViewFieldSummaryBinding mboundView162;
    @NonNull
    private final org.solvofen.rowmate.ui.views.RowerChartView mboundView17;
    @NonNull
    private final android.widget.ScrollView mboundView2;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final org.solvofen.rowmate.databinding.ViewFieldSummaryBinding mboundView41;
    @NonNull
    private final org.solvofen.rowmate.databinding.ViewFieldSummaryBinding mboundView42;
    @NonNull
    private final org.solvofen.rowmate.databinding.ViewFieldSummaryBinding mboundView43;
    @NonNull
    private final org.solvofen.rowmate.databinding.ViewFieldSummaryBinding mboundView44;
    @NonNull
    private final org.solvofen.rowmate.databinding.ViewFieldSummaryBinding mboundView45;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final org.solvofen.rowmate.databinding.ViewFieldSummaryBinding mboundView61;
    @NonNull
    private final org.solvofen.rowmate.databinding.ViewFieldSummaryBinding mboundView62;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final org.solvofen.rowmate.databinding.ViewFieldSummaryBinding mboundView81;
    @NonNull
    private final org.solvofen.rowmate.databinding.ViewFieldSummaryBinding mboundView82;
    @NonNull
    private final org.solvofen.rowmate.databinding.ViewFieldSummaryBinding mboundView83;
    @NonNull
    private final org.solvofen.rowmate.databinding.ViewFieldSummaryBinding mboundView84;
    @NonNull
    private final org.solvofen.rowmate.databinding.ViewFieldSummaryBinding mboundView85;
    @NonNull
    private final org.solvofen.rowmate.ui.views.RowerChartView mboundView9;
    // listener
    private final org.solvofen.rowmate.ui.views.RowerChartView.RowerDataField mCallback2;
    /**
     * Created once in the constructor and given to the charts only on a full refresh. The digit in
     * each name is not the callback id: mCallback6 carries id 5, and mCallback2 carries id 1.
     */
    private final org.solvofen.rowmate.ui.views.RowerChartView.RowerDataField mCallback6;
    private final org.solvofen.rowmate.ui.views.RowerChartView.RowerDataField mCallback5;
    private final org.solvofen.rowmate.ui.views.RowerChartView.RowerDataField mCallback4;
    private final org.solvofen.rowmate.ui.views.RowerChartView.RowerDataField mCallback3;
    // listeners
    private OnClickListenerImpl mClickHandlerOnBtnSaveSessionAndroidViewViewOnClickListener;
    /**
     * Both click listeners are created lazily, the first time a non-null handler is bound. Later
     * binds reuse the same objects and only swap the handler they forward to.
     */
    private OnClickListenerImpl1 mClickHandlerOnBtnDeleteSessionAndroidViewViewOnClickListener;

    /**
     * Maps the inflated root into 42 slots, using the include and id tables above, then hands the
     * resulting array to the private constructor.
     */
    public FragmentSessionSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each mapped slot to its view type and assigns the final fields. All of these fields
     * must be set before invalidateAll at the end, because invalidateAll touches every row
     * binding.
     */
    private FragmentSessionSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observed local fields exist. Slots 19 and 18 are the
        // two MaterialButtons, slot 0 is the root ConstraintLayout, and slots 40, 38, 37, 39 and
        // 41 are the id-mapped image views.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[40]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[38]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[37]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[39]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[41]
            );
        // Clears the tag that each mapped view carried so mapBindings could find it. Included rows
        // are not tagged here; they are linked with setContainedBinding instead.
        this.btnDeleteSession.setTag(null);
        this.btnSaveSession.setTag(null);
        this.constraintRoot.setTag(null);
        this.mboundView1 = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (org.solvofen.rowmate.ui.views.RowerChartView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (org.solvofen.rowmate.ui.views.RowerChartView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.google.android.material.card.MaterialCardView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView131 = (org.solvofen.rowmate.databinding.ViewFieldSummaryBinding) bindings[32];
        // Registers this binding as the container of the included row, so the row is handled as
        // part of this binding.
        setContainedBinding(this.mboundView131);
        this.mboundView132 = (org.solvofen.rowmate.databinding.ViewFieldSummaryBinding) bindings[33];
        setContainedBinding(this.mboundView132);
        this.mboundView133 = (org.solvofen.rowmate.databinding.ViewFieldSummaryBinding) bindings[34];
        setContainedBinding(this.mboundView133);
        this.mboundView14 = (org.solvofen.rowmate.ui.views.RowerChartView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.google.android.material.card.MaterialCardView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView161 = (org.solvofen.rowmate.databinding.ViewFieldSummaryBinding) bindings[35];
        setContainedBinding(this.mboundView161);
        this.mboundView162 = (org.solvofen.rowmate.databinding.ViewFieldSummaryBinding) bindings[36];
        setContainedBinding(this.mboundView162);
        this.mboundView17 = (org.solvofen.rowmate.ui.views.RowerChartView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.card.MaterialCardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (org.solvofen.rowmate.databinding.ViewFieldSummaryBinding) bindings[20];
        setContainedBinding(this.mboundView41);
        this.mboundView42 = (org.solvofen.rowmate.databinding.ViewFieldSummaryBinding) bindings[21];
        setContainedBinding(this.mboundView42);
        this.mboundView43 = (org.solvofen.rowmate.databinding.ViewFieldSummaryBinding) bindings[22];
        setContainedBinding(this.mboundView43);
        this.mboundView44 = (org.solvofen.rowmate.databinding.ViewFieldSummaryBinding) bindings[23];
        setContainedBinding(this.mboundView44);
        this.mboundView45 = (org.solvofen.rowmate.databinding.ViewFieldSummaryBinding) bindings[24];
        setContainedBinding(this.mboundView45);
        this.mboundView5 = (com.google.android.material.card.MaterialCardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView61 = (org.solvofen.rowmate.databinding.ViewFieldSummaryBinding) bindings[25];
        setContainedBinding(this.mboundView61);
        this.mboundView62 = (org.solvofen.rowmate.databinding.ViewFieldSummaryBinding) bindings[26];
        setContainedBinding(this.mboundView62);
        this.mboundView7 = (com.google.android.material.card.MaterialCardView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView81 = (org.solvofen.rowmate.databinding.ViewFieldSummaryBinding) bindings[27];
        setContainedBinding(this.mboundView81);
        this.mboundView82 = (org.solvofen.rowmate.databinding.ViewFieldSummaryBinding) bindings[28];
        setContainedBinding(this.mboundView82);
        this.mboundView83 = (org.solvofen.rowmate.databinding.ViewFieldSummaryBinding) bindings[29];
        setContainedBinding(this.mboundView83);
        this.mboundView84 = (org.solvofen.rowmate.databinding.ViewFieldSummaryBinding) bindings[30];
        setContainedBinding(this.mboundView84);
        this.mboundView85 = (org.solvofen.rowmate.databinding.ViewFieldSummaryBinding) bindings[31];
        setContainedBinding(this.mboundView85);
        this.mboundView9 = (org.solvofen.rowmate.ui.views.RowerChartView) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new org.solvofen.rowmate.generated.callback.RowerDataField(this, 1);
        // The ids pair each callback with one chart and one field. Id 1 goes to the slot 9 chart
        // (stroke rate), 2 to slot 10 (pace), 3 to slot 11 (power), 4 to slot 14 (heart rate) and
        // 5 to slot 17 (resistance); _internalCallbackExtract maps each id to its field.
        mCallback6 = new org.solvofen.rowmate.generated.callback.RowerDataField(this, 5);
        mCallback5 = new org.solvofen.rowmate.generated.callback.RowerDataField(this, 4);
        mCallback4 = new org.solvofen.rowmate.generated.callback.RowerDataField(this, 3);
        mCallback3 = new org.solvofen.rowmate.generated.callback.RowerDataField(this, 2);
        // Runs last, after every field is assigned. It replaces the all-ones start value of
        // mDirtyFlags with 0x8, so the first pass does a full refresh.
        invalidateAll();
    }

    /**
     * Assigns 0x8 outright instead of OR-ing it in. Any pending 0x1, 0x2 or 0x4 bit is dropped,
     * but nothing is lost, because every mask executeBindings tests (0x9, 0xa, 0xc and 0x8)
     * includes 0x8.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // Rows are invalidated as well, because their labels and values are pushed into them and
        // each row applies them in its own pass.
        mboundView41.invalidateAll();
        mboundView42.invalidateAll();
        mboundView43.invalidateAll();
        mboundView44.invalidateAll();
        mboundView45.invalidateAll();
        mboundView61.invalidateAll();
        mboundView62.invalidateAll();
        mboundView81.invalidateAll();
        mboundView82.invalidateAll();
        mboundView83.invalidateAll();
        mboundView84.invalidateAll();
        mboundView85.invalidateAll();
        mboundView131.invalidateAll();
        mboundView132.invalidateAll();
        mboundView133.invalidateAll();
        mboundView161.invalidateAll();
        mboundView162.invalidateAll();
        // Schedules a pass rather than binding at once. A later setter before that pass only adds
        // bits to the same pending pass.
        requestRebind();
    }

    /**
     * Reports true if this binding has any dirty bit or if any included row has pending work. It
     * stops at the first row that does.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView42.hasPendingBindings()) {
            return true;
        }
        if (mboundView43.hasPendingBindings()) {
            return true;
        }
        if (mboundView44.hasPendingBindings()) {
            return true;
        }
        if (mboundView45.hasPendingBindings()) {
            return true;
        }
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        if (mboundView62.hasPendingBindings()) {
            return true;
        }
        if (mboundView81.hasPendingBindings()) {
            return true;
        }
        if (mboundView82.hasPendingBindings()) {
            return true;
        }
        if (mboundView83.hasPendingBindings()) {
            return true;
        }
        if (mboundView84.hasPendingBindings()) {
            return true;
        }
        if (mboundView85.hasPendingBindings()) {
            return true;
        }
        if (mboundView131.hasPendingBindings()) {
            return true;
        }
        if (mboundView132.hasPendingBindings()) {
            return true;
        }
        if (mboundView133.hasPendingBindings()) {
            return true;
        }
        if (mboundView161.hasPendingBindings()) {
            return true;
        }
        if (mboundView162.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the matching setter. It returns false for an id this
     * layout does not declare. A value of the wrong type throws ClassCastException at the cast,
     * but the List cast is unchecked, so element types are not verified here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (org.solvofen.rowmate.BR.clickHandler == variableId) {
            setClickHandler((org.solvofen.rowmate.clickhandlers.SessionSummaryFrgClickHandler) variable);
        }
        else if (org.solvofen.rowmate.BR.summary == variableId) {
            setSummary((org.solvofen.rowmate.viewmodel.UiWorkoutSummary) variable);
        }
        else if (org.solvofen.rowmate.BR.dataList == variableId) {
            setDataList((java.util.List<RowerData>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the handler, marks bit 0x1 under the same lock executeBindings uses, notifies
     * observers of this binding's clickHandler property, then schedules a rebind. A null handler
     * is allowed; it leads to null listeners on both buttons.
     */
    @Override
    public void setClickHandler(@Nullable org.solvofen.rowmate.clickhandlers.SessionSummaryFrgClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.solvofen.rowmate.BR.clickHandler);
        super.requestRebind();
    }
    /**
     * Marks bit 0x2. A null summary is allowed and is what shows the progress indicator instead of
     * the content.
     */
    @Override
    public void setSummary(@Nullable org.solvofen.rowmate.viewmodel.UiWorkoutSummary Summary) {
        this.mSummary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.solvofen.rowmate.BR.summary);
        super.requestRebind();
    }
    /**
     * Marks bit 0x4. The list reference itself is stored and later passed unchanged to all five
     * charts.
     */
    @Override
    public void setDataList(@Nullable java.util.List<RowerData> DataList) {
        this.mDataList = DataList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(org.solvofen.rowmate.BR.dataList);
        super.requestRebind();
    }

    /**
     * Forwards the owner to all 17 included rows so they observe the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
        mboundView42.setLifecycleOwner(lifecycleOwner);
        mboundView43.setLifecycleOwner(lifecycleOwner);
        mboundView44.setLifecycleOwner(lifecycleOwner);
        mboundView45.setLifecycleOwner(lifecycleOwner);
        mboundView61.setLifecycleOwner(lifecycleOwner);
        mboundView62.setLifecycleOwner(lifecycleOwner);
        mboundView81.setLifecycleOwner(lifecycleOwner);
        mboundView82.setLifecycleOwner(lifecycleOwner);
        mboundView83.setLifecycleOwner(lifecycleOwner);
        mboundView84.setLifecycleOwner(lifecycleOwner);
        mboundView85.setLifecycleOwner(lifecycleOwner);
        mboundView131.setLifecycleOwner(lifecycleOwner);
        mboundView132.setLifecycleOwner(lifecycleOwner);
        mboundView133.setLifecycleOwner(lifecycleOwner);
        mboundView161.setLifecycleOwner(lifecycleOwner);
        mboundView162.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false because no observed fields are registered (the base constructor received 0),
     * so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step. A setter that runs after this point sets
        // bits for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass uses one consistent set of
        // values even if a setter runs meanwhile.
        org.solvofen.rowmate.clickhandlers.SessionSummaryFrgClickHandler clickHandler = mClickHandler;
        org.solvofen.rowmate.viewmodel.UiWorkoutSummary summary = mSummary;
        java.util.List<RowerData> dataList = mDataList;
        // Both listeners stay null unless a handler is present, so binding a null handler removes
        // the buttons' listeners.
        OnClickListenerImpl saveSessionListener = null;
        OnClickListenerImpl1 deleteSessionListener = null;

        java.lang.String summarySessionType = null;
        java.lang.String summarySessionDate = null;
        java.lang.String summaryTotalDistance = null;
        java.lang.String summaryTotalStrokes = null;
        java.lang.String summaryElapsedTime = null;
        java.lang.String summaryTotalEnergy = null;
        java.lang.String summaryAvgEnergyPerMinute = null;
        java.lang.String summaryAvgPace = null;
        java.lang.String summaryAvgPower = null;
        java.lang.String summaryMaxPower = null;
        java.lang.String summaryAvgSpm = null;
        java.lang.String summaryMaxSpm = null;
        java.lang.String summaryAvgHeartRate = null;
        java.lang.String summaryMaxHeartRate = null;
        java.lang.String summaryAvgMet = null;
        java.lang.String summaryAvgResistance = null;
        java.lang.String summaryMaxResistance = null;
        // These locals start at 0, which equals View.VISIBLE. They are applied only under the 0xa
        // mask, where they are always reassigned first.
        int progressVisibility = 0;
        int contentVisibility = 0;
        int saveButtonVisibility = 0;
        int generalCardVisibility = 0;
        int energyCardVisibility = 0;
        int performanceCardVisibility = 0;
        int cardioCardVisibility = 0;
        int resistanceCardVisibility = 0;

        // 0x9 covers a new handler (0x1) or a full refresh (0x8). For example, setClickHandler
        // leaves 0x1, and 0x1 & 0x9 is nonzero, so the listeners are rebuilt.
        if ((dirtyFlags & 0x9L) != 0 && clickHandler != null) {
            if (mClickHandlerOnBtnSaveSessionAndroidViewViewOnClickListener == null) {
                mClickHandlerOnBtnSaveSessionAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns the same reused listener object, now pointing at the current
            // handler.
            saveSessionListener = mClickHandlerOnBtnSaveSessionAndroidViewViewOnClickListener.setValue(clickHandler);
            if (mClickHandlerOnBtnDeleteSessionAndroidViewViewOnClickListener == null) {
                mClickHandlerOnBtnDeleteSessionAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            deleteSessionListener = mClickHandlerOnBtnDeleteSessionAndroidViewViewOnClickListener.setValue(clickHandler);
        }
        // 0xa covers a new summary (0x2) or a full refresh. Every summary string and every
        // visibility below is derived only here.
        if ((dirtyFlags & 0xaL) != 0) {
            // Stays null when there is no summary, which makes the save button visible in that
            // case too.
            java.lang.Long summarySessionId = null;

            if (summary != null) {
                summaryAvgEnergyPerMinute = summary.avgEnergyPerMinute;
                summaryAvgResistance = summary.avgResistance;
                summaryTotalDistance = summary.totalDistance;
                summaryElapsedTime = summary.elapsedTime;
                summaryAvgMet = summary.avgMet;
                summaryAvgHeartRate = summary.avgHeartRate;
                summaryMaxResistance = summary.maxResistance;
                summaryAvgPower = summary.avgPower;
                summaryAvgSpm = summary.avgSpm;
                summarySessionDate = summary.sessionDate;
                summarySessionType = summary.sessionType;
                summaryMaxSpm = summary.maxSpm;
                summaryMaxHeartRate = summary.maxHeartRate;
                summaryMaxPower = summary.maxPower;
                summaryTotalEnergy = summary.totalEnergy;
                summaryAvgPace = summary.avgPace;
                summarySessionId = summary.sessionId;
                summaryTotalStrokes = summary.totalStrokes;
            }

            // progress is shown until a summary is available, the content afterwards
            contentVisibility = summary != null ? View.VISIBLE : View.GONE;
            // Example: with a null summary, progress is VISIBLE, content is GONE, the save button
            // is VISIBLE because sessionId is null, and all five cards are GONE.
            progressVisibility = summary == null ? View.VISIBLE : View.GONE;
            // an already stored session can't be saved again
            saveButtonVisibility = summarySessionId == null ? View.VISIBLE : View.GONE;

            // each card is shown only if at least one of its values is present
            boolean hasGeneralInfo = summarySessionType != null
                    || (summary != null ? summary.sessionName : null) != null
                    || summarySessionDate != null
                    || summaryTotalDistance != null
                    || summaryTotalStrokes != null
                    || summaryElapsedTime != null;
            boolean hasEnergy = summaryTotalEnergy != null || summaryAvgEnergyPerMinute != null;
            boolean hasPerformance = summaryAvgPace != null
                    || summaryAvgPower != null
                    || summaryMaxPower != null
                    || summaryAvgSpm != null
                    || summaryMaxSpm != null;
            // Example: a summary with sessionId 7 and only avgHeartRate set gives hasCardio true
            // and the other four flags false. Only the cardio card shows, and the save button is
            // hidden.
            boolean hasCardio = summaryAvgHeartRate != null || summaryMaxHeartRate != null || summaryAvgMet != null;
            boolean hasResistance = summaryAvgResistance != null || summaryMaxResistance != null;

            // The general card can become visible from sessionName alone; in that case all five of
            // its rows receive null values.
            generalCardVisibility = hasGeneralInfo ? View.VISIBLE : View.GONE;
            energyCardVisibility = hasEnergy ? View.VISIBLE : View.GONE;
            performanceCardVisibility = hasPerformance ? View.VISIBLE : View.GONE;
            cardioCardVisibility = hasCardio ? View.VISIBLE : View.GONE;
            resistanceCardVisibility = hasResistance ? View.VISIBLE : View.GONE;
        }

        // Applied whenever a handler change or full refresh occurred. With no handler, both calls
        // pass null and clear any earlier listener.
        if ((dirtyFlags & 0x9L) != 0) {
            this.btnDeleteSession.setOnClickListener(deleteSessionListener);
            this.btnSaveSession.setOnClickListener(saveSessionListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.btnSaveSession.setVisibility(saveButtonVisibility);
            // The progress indicator and the five cards change visibility through
            // setAnimatedVisibility. The scroll view and the save button are set directly.
            org.solvofen.rowmate.adapters.AnimationBindingAdapters.setAnimatedVisibility(this.mboundView1, progressVisibility);
            org.solvofen.rowmate.adapters.AnimationBindingAdapters.setAnimatedVisibility(this.mboundView12, cardioCardVisibility);
            // Each row receives its summary string, which is null when there is no summary or the
            // summary lacks that field.
            this.mboundView131.setValue(summaryAvgHeartRate);
            this.mboundView132.setValue(summaryMaxHeartRate);
            this.mboundView133.setValue(summaryAvgMet);
            org.solvofen.rowmate.adapters.AnimationBindingAdapters.setAnimatedVisibility(this.mboundView15, resistanceCardVisibility);
            this.mboundView161.setValue(summaryAvgResistance);
            this.mboundView162.setValue(summaryMaxResistance);
            this.mboundView2.setVisibility(contentVisibility);
            org.solvofen.rowmate.adapters.AnimationBindingAdapters.setAnimatedVisibility(this.mboundView3, generalCardVisibility);
            this.mboundView41.setValue(summarySessionType);
            this.mboundView42.setValue(summarySessionDate);
            this.mboundView43.setValue(summaryTotalDistance);
            this.mboundView44.setValue(summaryTotalStrokes);
            this.mboundView45.setValue(summaryElapsedTime);
            org.solvofen.rowmate.adapters.AnimationBindingAdapters.setAnimatedVisibility(this.mboundView5, energyCardVisibility);
            this.mboundView61.setValue(summaryTotalEnergy);
            this.mboundView62.setValue(summaryAvgEnergyPerMinute);
            org.solvofen.rowmate.adapters.AnimationBindingAdapters.setAnimatedVisibility(this.mboundView7, performanceCardVisibility);
            this.mboundView81.setValue(summaryAvgPace);
            this.mboundView82.setValue(summaryAvgPower);
            this.mboundView83.setValue(summaryMaxPower);
            this.mboundView84.setValue(summaryAvgSpm);
            this.mboundView85.setValue(summaryMaxSpm);
        }
        // Only a full refresh sets 0x8. Labels come from resources and extractors are fixed
        // objects, so they are written once rather than on every summary change.
        if ((dirtyFlags & 0x8L) != 0) {
            org.solvofen.rowmate.adapters.RowerChartViewBindingAdapters.bindExtractor(this.mboundView10, mCallback3);
            org.solvofen.rowmate.adapters.RowerChartViewBindingAdapters.bindExtractor(this.mboundView11, mCallback4);
            this.mboundView131.setLabel(getRoot().getResources().getString(org.solvofen.rowmate.R.string.average_heart_rate));
            this.mboundView132.setLabel(getRoot().getResources().getString(org.solvofen.rowmate.R.string.max_heart_rate));
            this.mboundView133.setLabel(getRoot().getResources().getString(org.solvofen.rowmate.R.string.average_met));
            org.solvofen.rowmate.adapters.RowerChartViewBindingAdapters.bindExtractor(this.mboundView14, mCallback5);
            this.mboundView161.setLabel(getRoot().getResources().getString(org.solvofen.rowmate.R.string.average));
            this.mboundView162.setLabel(getRoot().getResources().getString(org.solvofen.rowmate.R.string.maximum));
            org.solvofen.rowmate.adapters.RowerChartViewBindingAdapters.bindExtractor(this.mboundView17, mCallback6);
            this.mboundView41.setLabel(getRoot().getResources().getString(org.solvofen.rowmate.R.string.type));
            this.mboundView42.setLabel(getRoot().getResources().getString(org.solvofen.rowmate.R.string.date));
            this.mboundView43.setLabel(getRoot().getResources().getString(org.solvofen.rowmate.R.string.distance));
            this.mboundView44.setLabel(getRoot().getResources().getString(org.solvofen.rowmate.R.string.strokes));
            this.mboundView45.setLabel(getRoot().getResources().getString(org.solvofen.rowmate.R.string.time));
            this.mboundView61.setLabel(getRoot().getResources().getString(org.solvofen.rowmate.R.string.total));
            // This is the one label set from a literal instead of a string resource.
            this.mboundView62.setLabel("cal/min");
            this.mboundView81.setLabel(getRoot().getResources().getString(org.solvofen.rowmate.R.string.average_pace));
            this.mboundView82.setLabel(getRoot().getResources().getString(org.solvofen.rowmate.R.string.average_power));
            this.mboundView83.setLabel(getRoot().getResources().getString(org.solvofen.rowmate.R.string.max_power));
            this.mboundView84.setLabel(getRoot().getResources().getString(org.solvofen.rowmate.R.string.average_spm));
            this.mboundView85.setLabel(getRoot().getResources().getString(org.solvofen.rowmate.R.string.max_spm));
            org.solvofen.rowmate.adapters.RowerChartViewBindingAdapters.bindExtractor(this.mboundView9, mCallback2);
        }
        // 0xc covers a new list (0x4) or a full refresh. All five charts receive the same list
        // reference, which may be null.
        if ((dirtyFlags & 0xcL) != 0) {
            org.solvofen.rowmate.adapters.RowerChartViewBindingAdapters.bindDataList(this.mboundView10, dataList);
            org.solvofen.rowmate.adapters.RowerChartViewBindingAdapters.bindDataList(this.mboundView11, dataList);
            org.solvofen.rowmate.adapters.RowerChartViewBindingAdapters.bindDataList(this.mboundView14, dataList);
            org.solvofen.rowmate.adapters.RowerChartViewBindingAdapters.bindDataList(this.mboundView17, dataList);
            org.solvofen.rowmate.adapters.RowerChartViewBindingAdapters.bindDataList(this.mboundView9, dataList);
        }
        // Runs each included row's own pass after its label and value were set above, so those
        // take effect in this same pass. These calls run on every pass, whatever bits were set.
        executeBindingsOn(mboundView41);
        executeBindingsOn(mboundView42);
        executeBindingsOn(mboundView43);
        executeBindingsOn(mboundView44);
        executeBindingsOn(mboundView45);
        executeBindingsOn(mboundView61);
        executeBindingsOn(mboundView62);
        executeBindingsOn(mboundView81);
        executeBindingsOn(mboundView82);
        executeBindingsOn(mboundView83);
        executeBindingsOn(mboundView84);
        executeBindingsOn(mboundView85);
        executeBindingsOn(mboundView131);
        executeBindingsOn(mboundView132);
        executeBindingsOn(mboundView133);
        executeBindingsOn(mboundView161);
        executeBindingsOn(mboundView162);
    }
    // Listener Stub Implementations
    @Override
    public final java.lang.Integer _internalCallbackExtract(int callbackId, org.solvofen.rowmate.data.RowerData data) {
        // Ids map to fields as follows: 1 is stroke rate, 2 instantaneous pace, 3 instantaneous
        // power, 4 heart rate and 5 resistance level.
        switch(callbackId) {
            case 1: {
                if (data != null) {
                    return data.getStrokeRate();
                }
                return null;
            }
            case 2: {
                if (data != null) {
                    return data.getInstantaneousPace();
                }
                return null;
            }
            case 3: {
                if (data != null) {
                    return data.getInstantaneousPower();
                }
                return null;
            }
            case 4: {
                if (data != null) {
                    return data.getHeartRate();
                }
                return null;
            }
            case 5: {
                if (data != null) {
                    return data.getResistanceLevel();
                }
                return null;
            }
        }
        // Any id outside 1–5 falls through to null.
        return null;
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The handler to forward clicks to. It is replaced on each bind of a non-null handler.
         */
        private org.solvofen.rowmate.clickhandlers.SessionSummaryFrgClickHandler value;
        /**
         * Returns null for a null handler, so executeBindings then passes null to
         * setOnClickListener. Otherwise it returns this same instance.
         */
        public OnClickListenerImpl setValue(org.solvofen.rowmate.clickhandlers.SessionSummaryFrgClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBtnSaveSession(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but clicks are forwarded to onBtnDeleteSession for the
     * delete button.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private org.solvofen.rowmate.clickhandlers.SessionSummaryFrgClickHandler value;
        /**
         * As in OnClickListenerImpl, a null handler yields a null listener, and a non-null one
         * returns this reused instance.
         */
        public OnClickListenerImpl1 setValue(org.solvofen.rowmate.clickhandlers.SessionSummaryFrgClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBtnDeleteSession(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
