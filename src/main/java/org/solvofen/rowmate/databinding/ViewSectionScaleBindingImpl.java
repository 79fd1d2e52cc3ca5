/*
 * Binds sixteen numeric text fields both ways to the float properties of the Settings value held
 * in the view model's settings LiveData. Each field sits in a TextInputLayout, and all of them sit
 * in a FlexboxLayout root. executeBindings reads every property from the current Settings value
 * and writes it into its edit text with SettingsFrgBindingAdapters.setFloat. Each
 * InverseBindingListener runs when its field's text changes: it parses the text with getFloat and
 * stores the result in the same Settings object. A long of dirty bits, guarded by
 * synchronized(this), records pending work: 0x1 means a new LiveData value, 0x2 a new view model,
 * and 0x4 a full rebind that also sets hints and text watchers. setViewModel, the LiveData
 * observer and invalidateAll raise bits and request a rebind, and executeBindings takes and clears
 * them in one step.
 */
package org.solvofen.rowmate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import org.solvofen.rowmate.BR;
import org.solvofen.rowmate.R;

/**
 * flex, mViewModel and the sixteen scale edit texts are used here but not declared, so they are
 * inherited from ViewSectionScaleBinding. This class adds the layout wrappers, the inverse
 * listeners and the dirty-bit handling on top of them.
 */
public class ViewSectionScaleBindingImpl extends ViewSectionScaleBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here and no child binding takes
     * part in rebinds or pending checks.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is found by its id alone; every bound view is located through the
     * binding tag that mapBindings reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView1;
    /**
     * These layout fields and mboundView1 hold the bindings array slots at odd indices 1 to 31.
     * executeBindings only ever gives them a fixed hint, so no model value reaches them.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView11;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView13;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView15;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView17;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView19;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView21;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView23;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView25;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView27;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView29;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView31;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView5;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView7;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener scaleAveragePaceandroidTextAttrChanged = new InverseBindingListener() {
        // The text watcher installed in executeBindings calls this for scaleAveragePace whenever
        // its text changes. It parses the text to a float, then walks from the view model to the
        // settings LiveData and on to that LiveData's current value. If any link on that path is
        // null, the parsed value is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of scaleAveragePace.text
            //         is viewModel.settings.getScaleAveragePace()
            float scaleAveragePaceval = org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.getFloat(scaleAveragePace);
            // viewModel != null
            org.solvofen.rowmate.viewmodel.RowerViewModel viewModel = mViewModel;
            // mViewModel is copied into a local once, so the null check and the later use see the
            // same reference even if setViewModel swaps the model meanwhile.
            if (viewModel != null) {
                // viewModel.settings != null
                androidx.lifecycle.LiveData<org.solvofen.rowmate.data.Settings> viewModelSettings = viewModel.getSettings();
                if (viewModelSettings != null) {
                    // getValue returns null until the LiveData has been given a value, so an edit
                    // made before settings are loaded is simply lost.
                    org.solvofen.rowmate.data.Settings viewModelSetting = viewModelSettings.getValue();
                    if (viewModelSetting != null) {
                        // The Settings object held by the LiveData is changed in place; setValue
                        // is not called here, so this write by itself does not reach
                        // onChangeViewModelSettings or raise dirty bit 0x1.
                        viewModelSetting.setScaleAveragePace(scaleAveragePaceval);
                    }
                }
            }
        }
    };
    /**
     * Same walk as the pace listener. It parses scaleAveragePower and stores it with
     * setScaleAveragePower, and drops the value when the model, the LiveData or its value is null.
     */
    private InverseBindingListener scaleAveragePowerandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of scaleAveragePower.text
            //         is viewModel.settings.getScaleAveragePower()
            float scaleAveragePowerval = org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.getFloat(scaleAveragePower);
            // viewModel != null
            org.solvofen.rowmate.viewmodel.RowerViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.settings != null
                androidx.lifecycle.LiveData<org.solvofen.rowmate.data.Settings> viewModelSettings = viewModel.getSettings();
                if (viewModelSettings != null) {
                    org.solvofen.rowmate.data.Settings viewModelSetting = viewModelSettings.getValue();
                    if (viewModelSetting != null) {
                        viewModelSetting.setScaleAveragePower(scaleAveragePowerval);
                    }
                }
            }
        }
    };
    /**
     * Parses scaleAverageStrokeRate and stores it through setScaleAverageStrokeRate, following the
     * same null-guarded path to the current Settings value.
     */
    private InverseBindingListener scaleAverageStrokeRateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of scaleAverageStrokeRate.text
            //         is viewModel.settings.getScaleAverageStrokeRate()
            float scaleAverageStrokeRateval = org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.getFloat(scaleAverageStrokeRate);
            // viewModel != null
            org.solvofen.rowmate.viewmodel.RowerViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.settings != null
                androidx.lifecycle.LiveData<org.solvofen.rowmate.data.Settings> viewModelSettings = viewModel.getSettings();
                if (viewModelSettings != null) {
                    org.solvofen.rowmate.data.Settings viewModelSetting = viewModelSettings.getValue();
                    if (viewModelSetting != null) {
                        viewModelSetting.setScaleAverageStrokeRate(scaleAverageStrokeRateval);
                    }
                }
            }
        }
    };
    /**
     * Parses scaleElapsedTime and stores it with setScaleElapsedTime; as in the other listeners, a
     * missing link on the path discards the edit.
     */
    private InverseBindingListener scaleElapsedTimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of scaleElapsedTime.text
            //         is viewModel.settings.getScaleElapsedTime()
            float scaleElapsedTimeval = org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.getFloat(scaleElapsedTime);
            // viewModel != null
            org.solvofen.rowmate.viewmodel.RowerViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.settings != null
                androidx.lifecycle.LiveData<org.solvofen.rowmate.data.Settings> viewModelSettings = viewModel.getSettings();
                if (viewModelSettings != null) {
                    org.solvofen.rowmate.data.Settings viewModelSetting = viewModelSettings.getValue();
                    if (viewModelSetting != null) {
                        viewModelSetting.setScaleElapsedTime(scaleElapsedTimeval);
                    }
                }
            }
        }
    };
    /**
     * Parses scaleEnergyPerHour into the Settings value via setScaleEnergyPerHour, changing the
     * held object directly rather than posting a new LiveData value.
     */
    private InverseBindingListener scaleEnergyPerHourandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of scaleEnergyPerHour.text
            //         is viewModel.settings.getScaleEnergyPerHour()
            float scaleEnergyPerHourval = org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.getFloat(scaleEnergyPerHour);
            // viewModel != null
            org.solvofen.rowmate.viewmodel.RowerViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.settings != null
                androidx.lifecycle.LiveData<org.solvofen.rowmate.data.Settings> viewModelSettings = viewModel.getSettings();
                if (viewModelSettings != null) {
                    org.solvofen.rowmate.data.Settings viewModelSetting = viewModelSettings.getValue();
                    if (viewModelSetting != null) {
                        viewModelSetting.setScaleEnergyPerHour(scaleEnergyPerHourval);
                    }
                }
            }
        }
    };
    /**
     * Parses scaleEnergyPerMinute and stores it with setScaleEnergyPerMinute; a null model,
     * LiveData or value means no write.
     */
    private InverseBindingListener scaleEnergyPerMinuteandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of scaleEnergyPerMinute.text
            //         is viewModel.settings.getScaleEnergyPerMinute()
            float scaleEnergyPerMinuteval = org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.getFloat(scaleEnergyPerMinute);
            // viewModel != null
            org.solvofen.rowmate.viewmodel.RowerViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.settings != null
                androidx.lifecycle.LiveData<org.solvofen.rowmate.data.Settings> viewModelSettings = viewModel.getSettings();
                if (viewModelSettings != null) {
                    org.solvofen.rowmate.data.Settings viewModelSetting = viewModelSettings.getValue();
                    if (viewModelSetting != null) {
                        viewModelSetting.setScaleEnergyPerMinute(scaleEnergyPerMinuteval);
                    }
                }
            }
        }
    };
    /**
     * Parses scaleHeartRate and stores it through setScaleHeartRate on the Settings object
     * currently held by the LiveData.
     */
    private InverseBindingListener scaleHeartRateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of scaleHeartRate.text
            //         is viewModel.settings.getScaleHeartRate()
            float scaleHeartRateval = org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.getFloat(scaleHeartRate);
            // viewModel != null
            org.solvofen.rowmate.viewmodel.RowerViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.settings != null
                androidx.lifecycle.LiveData<org.solvofen.rowmate.data.Settings> viewModelSettings = viewModel.getSettings();
                if (viewModelSettings != null) {
                    org.solvofen.rowmate.data.Settings viewModelSetting = viewModelSettings.getValue();
                    if (viewModelSetting != null) {
                        viewModelSetting.setScaleHeartRate(scaleHeartRateval);
                    }
                }
            }
        }
    };
    /**
     * Parses scaleInstantaneousPace and stores it with setScaleInstantaneousPace, using the same
     * three null checks as the pace listener.
     */
    private InverseBindingListener scaleInstantaneousPaceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of scaleInstantaneousPace.text
            //         is viewModel.settings.getScaleInstantaneousPace()
            float scaleInstantaneousPaceval = org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.getFloat(scaleInstantaneousPace);
            // viewModel != null
            org.solvofen.rowmate.viewmodel.RowerViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.settings != null
                androidx.lifecycle.LiveData<org.solvofen.rowmate.data.Settings> viewModelSettings = viewModel.getSettings();
                if (viewModelSettings != null) {
                    org.solvofen.rowmate.data.Settings viewModelSetting = viewModelSettings.getValue();
                    if (viewModelSetting != null) {
                        viewModelSetting.setScaleInstantaneousPace(scaleInstantaneousPaceval);
                    }
                }
            }
        }
    };
    /**
     * Parses scaleInstantaneousPower and stores it with setScaleInstantaneousPower; no rebind is
     * requested from here.
     */
    private InverseBindingListener scaleInstantaneousPowerandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of scaleInstantaneousPower.text
            //         is viewModel.settings.getScaleInstantaneousPower()
            float scaleInstantaneousPowerval = org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.getFloat(scaleInstantaneousPower);
            // viewModel != null
            org.solvofen.rowmate.viewmodel.RowerViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.settings != null
                androidx.lifecycle.LiveData<org.solvofen.rowmate.data.Settings> viewModelSettings = viewModel.getSettings();
                if (viewModelSettings != null) {
                    org.solvofen.rowmate.data.Settings viewModelSetting = viewModelSettings.getValue();
                    if (viewModelSetting != null) {
                        viewModelSetting.setScaleInstantaneousPower(scaleInstantaneousPowerval);
                    }
                }
            }
        }
    };
    /**
     * Parses scaleMetabolicEquivalent and stores it through setScaleMetabolicEquivalent, dropping
     * the edit when any link on the path is null.
     */
    private InverseBindingListener scaleMetabolicEquivalentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of scaleMetabolicEquivalent.text
            //         is viewModel.settings.getScaleMetabolicEquivalent()
            float scaleMetabolicEquivalentval = org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.getFloat(scaleMetabolicEquivalent);
            // viewModel != null
            org.solvofen.rowmate.viewmodel.RowerViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.settings != null
                androidx.lifecycle.LiveData<org.solvofen.rowmate.data.Settings> viewModelSettings = viewModel.getSettings();
                if (viewModelSettings != null) {
                    org.solvofen.rowmate.data.Settings viewModelSetting = viewModelSettings.getValue();
                    if (viewModelSetting != null) {
                        viewModelSetting.setScaleMetabolicEquivalent(scaleMetabolicEquivalentval);
                    }
                }
            }
        }
    };
    /**
     * Parses scaleRemainingTime and stores it with setScaleRemainingTime on the current Settings
     * value.
     */
    private InverseBindingListener scaleRemainingTimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of scaleRemainingTime.text
            //         is viewModel.settings.getScaleRemainingTime()
            float scaleRemainingTimeval = org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.getFloat(scaleRemainingTime);
            // viewModel != null
            org.solvofen.rowmate.viewmodel.RowerViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.settings != null
                androidx.lifecycle.LiveData<org.solvofen.rowmate.data.Settings> viewModelSettings = viewModel.getSettings();
                if (viewModelSettings != null) {
                    org.solvofen.rowmate.data.Settings viewModelSetting = viewModelSettings.getValue();
                    if (viewModelSetting != null) {
                        viewModelSetting.setScaleRemainingTime(scaleRemainingTimeval);
                    }
                }
            }
        }
    };
    /**
     * Parses scaleResistanceLevel and stores it with setScaleResistanceLevel; the result is a
     * float even though the field is a level.
     */
    private InverseBindingListener scaleResistanceLevelandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of scaleResistanceLevel.text
            //         is viewModel.settings.getScaleResistanceLevel()
            float scaleResistanceLevelval = org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.getFloat(scaleResistanceLevel);
            // viewModel != null
            org.solvofen.rowmate.viewmodel.RowerViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.settings != null
                androidx.lifecycle.LiveData<org.solvofen.rowmate.data.Settings> viewModelSettings = viewModel.getSettings();
                if (viewModelSettings != null) {
                    org.solvofen.rowmate.data.Settings viewModelSetting = viewModelSettings.getValue();
                    if (viewModelSetting != null) {
                        viewModelSetting.setScaleResistanceLevel(scaleResistanceLevelval);
                    }
                }
            }
        }
    };
    /**
     * Parses scaleStrokeCount and stores it through setScaleStrokeCount, again as a float read by
     * getFloat.
     */
    private InverseBindingListener scaleStrokeCountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of scaleStrokeCount.text
            //         is viewModel.settings.getScaleStrokeCount()
            float scaleStrokeCountval = org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.getFloat(scaleStrokeCount);
            // viewModel != null
            org.solvofen.rowmate.viewmodel.RowerViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.settings != null
                androidx.lifecycle.LiveData<org.solvofen.rowmate.data.Settings> viewModelSettings = viewModel.getSettings();
                if (viewModelSettings != null) {
                    org.solvofen.rowmate.data.Settings viewModelSetting = viewModelSettings.getValue();
                    if (viewModelSetting != null) {
                        viewModelSetting.setScaleStrokeCount(scaleStrokeCountval);
                    }
                }
            }
        }
    };
    /**
     * Parses scaleStrokeRate and stores it with setScaleStrokeRate along the same null-guarded
     * path.
     */
    private InverseBindingListener scaleStrokeRateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of scaleStrokeRate.text
            //         is viewModel.settings.getScaleStrokeRate()
            float scaleStrokeRateval = org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.getFloat(scaleStrokeRate);
            // viewModel != null
            org.solvofen.rowmate.viewmodel.RowerViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.settings != null
                androidx.lifecycle.LiveData<org.solvofen.rowmate.data.Settings> viewModelSettings = viewModel.getSettings();
                if (viewModelSettings != null) {
                    org.solvofen.rowmate.data.Settings viewModelSetting = viewModelSettings.getValue();
                    if (viewModelSetting != null) {
                        viewModelSetting.setScaleStrokeRate(scaleStrokeRateval);
                    }
                }
            }
        }
    };
    /**
     * Parses scaleTotalDistance and stores it with setScaleTotalDistance on the Settings object
     * held by the LiveData.
     */
    private InverseBindingListener scaleTotalDistanceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of scaleTotalDistance.text
            //         is viewModel.settings.getScaleTotalDistance()
            float scaleTotalDistanceval = org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.getFloat(scaleTotalDistance);
            // viewModel != null
            org.solvofen.rowmate.viewmodel.RowerViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.settings != null
                androidx.lifecycle.LiveData<org.solvofen.rowmate.data.Settings> viewModelSettings = viewModel.getSettings();
                if (viewModelSettings != null) {
                    org.solvofen.rowmate.data.Settings viewModelSetting = viewModelSettings.getValue();
                    if (viewModelSetting != null) {
                        viewModelSetting.setScaleTotalDistance(scaleTotalDistanceval);
                    }
                }
            }
        }
    };
    /**
     * Parses scaleTotalEnergy and stores it with setScaleTotalEnergy. It is the last of the
     * sixteen listeners, and each one is wired to its edit text in the 0x4 block of
     * executeBindings.
     */
    private InverseBindingListener scaleTotalEnergyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of scaleTotalEnergy.text
            //         is viewModel.settings.getScaleTotalEnergy()
            float scaleTotalEnergyval = org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.getFloat(scaleTotalEnergy);
            // viewModel != null
            org.solvofen.rowmate.viewmodel.RowerViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.settings != null
                androidx.lifecycle.LiveData<org.solvofen.rowmate.data.Settings> viewModelSettings = viewModel.getSettings();
                if (viewModelSettings != null) {
                    org.solvofen.rowmate.data.Settings viewModelSetting = viewModelSettings.getValue();
                    if (viewModelSetting != null) {
                        viewModelSetting.setScaleTotalEnergy(scaleTotalEnergyval);
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated root and fills an array of 33 slots, indices 0 to 32, with
     * the tagged views. The flex root is at index 0, the TextInputLayouts are at odd indices and
     * the edit texts at even ones.
     */
    public ViewSectionScaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the array filled by mapBindings. Each cast below fails with ClassCastException if a
     * slot holds a view of another type.
     */
    private ViewSectionScaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single id 0 that
        // executeBindings registers for the settings LiveData and that onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.google.android.flexbox.FlexboxLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            );
        // Clearing each tag removes the binding marker mapBindings located the view by, so no such
        // marker stays on the views.
        this.flex.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.google.android.material.textfield.TextInputLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (com.google.android.material.textfield.TextInputLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (com.google.android.material.textfield.TextInputLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (com.google.android.material.textfield.TextInputLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (com.google.android.material.textfield.TextInputLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (com.google.android.material.textfield.TextInputLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (com.google.android.material.textfield.TextInputLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (com.google.android.material.textfield.TextInputLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (com.google.android.material.textfield.TextInputLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (com.google.android.material.textfield.TextInputLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.google.android.material.textfield.TextInputLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.google.android.material.textfield.TextInputLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (com.google.android.material.textfield.TextInputLayout) bindings[9];
        this.mboundView9.setTag(null);
        // The sixteen edit texts handed to the superclass constructor have their tags cleared the
        // same way as the layouts.
        this.scaleAveragePace.setTag(null);
        this.scaleAveragePower.setTag(null);
        this.scaleAverageStrokeRate.setTag(null);
        this.scaleElapsedTime.setTag(null);
        this.scaleEnergyPerHour.setTag(null);
        this.scaleEnergyPerMinute.setTag(null);
        this.scaleHeartRate.setTag(null);
        this.scaleInstantaneousPace.setTag(null);
        this.scaleInstantaneousPower.setTag(null);
        this.scaleMetabolicEquivalent.setTag(null);
        this.scaleRemainingTime.setTag(null);
        this.scaleResistanceLevel.setTag(null);
        this.scaleStrokeCount.setTag(null);
        this.scaleStrokeRate.setTag(null);
        this.scaleTotalDistance.setTag(null);
        this.scaleTotalEnergy.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Comes last so that every view field is assigned before the first rebind is requested. It
        // replaces the starting value of -1, every bit set, with 0x4.
        invalidateAll();
    }

    /**
     * Requests a full rebind, which sets hints and text watchers as well as the field values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than OR-ing it, which drops any pending 0x1 and 0x2. Nothing
                // is lost by this, because the value step in executeBindings tests 0x7 and so also
                // runs on 0x4 alone.
                mDirtyFlags = 0x4L;
        }
        // Called after the flag is set, so the scheduled pass finds the 0x4 bit and has work to
        // do.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, whether from a model change, a new settings value or a full
            // rebind request; there are no included bindings to check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel, the view model, is accepted. Any other id returns false so the caller
     * knows it was not taken. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // setViewModel raises the dirty bit and requests the rebind itself, so this branch
            // only routes the value.
            setViewModel((org.solvofen.rowmate.viewmodel.RowerViewModel) variable);
        }
        else {
            // An unknown id leaves the model and flags untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.solvofen.rowmate.viewmodel.RowerViewModel ViewModel) {
        // Stored before the dirty bit is raised, so the pass that the bit triggers reads this
        // model. A null model is allowed and makes the next pass write 0 into every field.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits that are already pending. Example: right after construction the flags
            // are 0x4, and this makes them 0x6, so the full rebind still happens.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings, which reads the settings LiveData from the new model and
        // re-registers its observer.
        super.requestRebind();
    }

    /**
     * Called when an observable registered under a local field id reports a change. Only id 0 is
     * used, for the settings LiveData registered in executeBindings. Any other id returns false,
     * which means no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast holds because only that LiveData is ever registered under id
                // 0.
                return onChangeViewModelSettings((androidx.lifecycle.LiveData<org.solvofen.rowmate.data.Settings>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData reports a change of its whole value with field id BR._all; that marks 0x1 and
     * returns true so a rebind follows.
     */
    private boolean onChangeViewModelSettings(androidx.lifecycle.LiveData<org.solvofen.rowmate.data.Settings> ViewModelSettings, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // A field id other than BR._all is ignored, and returning false tells the caller no rebind
        // is needed.
        return false;
    }

    /**
     * Runs a pending rebind in three steps. It reads the Settings values when any of the bits 0x1,
     * 0x2 or 0x4 is set, installs hints and watchers only on 0x4, and then writes the values into
     * the edit texts.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a bit raised while this pass runs stays set
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at 0f. If the model, its LiveData or the LiveData's value is null,
        // every field is therefore written with 0.
        float scaleElapsedTimeviewModelSettingsScaleElapsedTime = 0f;
        float scaleEnergyPerMinuteviewModelSettingsScaleEnergyPerMinute = 0f;
        float scaleRemainingTimeviewModelSettingsScaleRemainingTime = 0f;
        float scaleAverageStrokeRateviewModelSettingsScaleAverageStrokeRate = 0f;
        float scaleAveragePaceviewModelSettingsScaleAveragePace = 0f;
        float scaleStrokeRateviewModelSettingsScaleStrokeRate = 0f;
        float scaleInstantaneousPaceviewModelSettingsScaleInstantaneousPace = 0f;
        float scaleResistanceLevelviewModelSettingsScaleResistanceLevel = 0f;
        float scaleHeartRateviewModelSettingsScaleHeartRate = 0f;
        // Read once for this pass; the inverse listeners read mViewModel again on their own each
        // time text changes.
        org.solvofen.rowmate.viewmodel.RowerViewModel viewModel = mViewModel;
        float scaleStrokeCountviewModelSettingsScaleStrokeCount = 0f;
        float scaleTotalDistanceviewModelSettingsScaleTotalDistance = 0f;
        float scaleMetabolicEquivalentviewModelSettingsScaleMetabolicEquivalent = 0f;
        float scaleEnergyPerHourviewModelSettingsScaleEnergyPerHour = 0f;
        float scaleAveragePowerviewModelSettingsScaleAveragePower = 0f;
        // The Settings value taken from the LiveData; viewModelSettings1 below is the LiveData
        // itself.
        org.solvofen.rowmate.data.Settings viewModelSettings = null;
        float scaleTotalEnergyviewModelSettingsScaleTotalEnergy = 0f;
        float scaleInstantaneousPowerviewModelSettingsScaleInstantaneousPower = 0f;
        androidx.lifecycle.LiveData<org.solvofen.rowmate.data.Settings> viewModelSettings1 = null;

        // 0x7 covers all three bits. Example: a new LiveData value with nothing else pending gives
        // flags 0x1, and 0x1 & 0x7 = 0x1, which is nonzero, so the values are read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.settings
                    viewModelSettings1 = viewModel.getSettings();
                }
            // Runs even when the LiveData is null. It observes the current LiveData under local id
            // 0 and drops any observer on a previous one, so a replaced or cleared model no longer
            // triggers rebinds from old settings.
            updateLiveDataRegistration(0, viewModelSettings1);


                if (viewModelSettings1 != null) {
                    // read viewModel.settings.getValue()
                    viewModelSettings = viewModelSettings1.getValue();
                }
                // Without a value, the sixteen locals keep their 0f defaults.
                if (viewModelSettings != null) {
                    // read viewModel.settings.getScaleElapsedTime()
                    scaleElapsedTimeviewModelSettingsScaleElapsedTime = viewModelSettings.getScaleElapsedTime();
                    // read viewModel.settings.getScaleEnergyPerMinute()
                    scaleEnergyPerMinuteviewModelSettingsScaleEnergyPerMinute = viewModelSettings.getScaleEnergyPerMinute();
                    // read viewModel.settings.getScaleRemainingTime()
                    scaleRemainingTimeviewModelSettingsScaleRemainingTime = viewModelSettings.getScaleRemainingTime();
                    // read viewModel.settings.getScaleAverageStrokeRate()
                    scaleAverageStrokeRateviewModelSettingsScaleAverageStrokeRate = viewModelSettings.getScaleAverageStrokeRate();
                    // read viewModel.settings.getScaleAveragePace()
                    scaleAveragePaceviewModelSettingsScaleAveragePace = viewModelSettings.getScaleAveragePace();
                    // read viewModel.settings.getScaleStrokeRate()
                    scaleStrokeRateviewModelSettingsScaleStrokeRate = viewModelSettings.getScaleStrokeRate();
                    // read viewModel.settings.getScaleInstantaneousPace()
                    scaleInstantaneousPaceviewModelSettingsScaleInstantaneousPace = viewModelSettings.getScaleInstantaneousPace();
                    // read viewModel.settings.getScaleResistanceLevel()
                    scaleResistanceLevelviewModelSettingsScaleResistanceLevel = viewModelSettings.getScaleResistanceLevel();
                    // read viewModel.settings.getScaleTotalEnergy()
                    scaleTotalEnergyviewModelSettingsScaleTotalEnergy = viewModelSettings.getScaleTotalEnergy();
                    // read viewModel.settings.getScaleInstantaneousPower()
                    scaleInstantaneousPowerviewModelSettingsScaleInstantaneousPower = viewModelSettings.getScaleInstantaneousPower();
                    // read viewModel.settings.getScaleStrokeCount()
                    scaleStrokeCountviewModelSettingsScaleStrokeCount = viewModelSettings.getScaleStrokeCount();
                    // read viewModel.settings.getScaleTotalDistance()
                    scaleTotalDistanceviewModelSettingsScaleTotalDistance = viewModelSettings.getScaleTotalDistance();
                    // read viewModel.settings.getScaleMetabolicEquivalent()
                    scaleMetabolicEquivalentviewModelSettingsScaleMetabolicEquivalent = viewModelSettings.getScaleMetabolicEquivalent();
                    // read viewModel.settings.getScaleEnergyPerHour()
                    scaleEnergyPerHourviewModelSettingsScaleEnergyPerHour = viewModelSettings.getScaleEnergyPerHour();
                    // read viewModel.settings.getScaleAveragePower()
                    scaleAveragePowerviewModelSettingsScaleAveragePower = viewModelSettings.getScaleAveragePower();
                    // read viewModel.settings.getScaleHeartRate()
                    scaleHeartRateviewModelSettingsScaleHeartRate = viewModelSettings.getScaleHeartRate();
                }
        }
        // Runs only on a full rebind, whose bit comes from the constructor or invalidateAll. Hints
        // and watchers do not depend on the model, so a model or settings pass skips them: 0x2 &
        // 0x4 = 0 and 0x1 & 0x4 = 0.
        if ((dirtyFlags & 0x4L) != 0) {

            // Each hint is a fixed string resource looked up through the layout's own Resources,
            // so it follows the current locale and configuration of that view.
            this.mboundView1.setHint(this.mboundView1.getResources().getString(R.string.stroke_rate));
            this.mboundView11.setHint(this.mboundView11.getResources().getString(R.string.average_pace));
            this.mboundView13.setHint(this.mboundView13.getResources().getString(R.string.elapsed_time));
            this.mboundView15.setHint(this.mboundView15.getResources().getString(R.string.remaining_time));
            this.mboundView17.setHint(this.mboundView17.getResources().getString(R.string.instantaneous_power));
            this.mboundView19.setHint(this.mboundView19.getResources().getString(R.string.average_power));
            this.mboundView21.setHint(this.mboundView21.getResources().getString(R.string.resistance_level));
            this.mboundView23.setHint(this.mboundView23.getResources().getString(R.string.total_energy));
            this.mboundView25.setHint(this.mboundView25.getResources().getString(R.string.energy_per_hour));
            this.mboundView27.setHint(this.mboundView27.getResources().getString(R.string.energy_per_minute));
            this.mboundView29.setHint(this.mboundView29.getResources().getString(R.string.heart_rate));
            this.mboundView3.setHint(this.mboundView3.getResources().getString(R.string.stroke_count));
            this.mboundView31.setHint(this.mboundView31.getResources().getString(R.string.metabolic_equivalent));
            this.mboundView5.setHint(this.mboundView5.getResources().getString(R.string.average_stroke_rate));
            this.mboundView7.setHint(this.mboundView7.getResources().getString(R.string.total_distance));
            this.mboundView9.setHint(this.mboundView9.getResources().getString(R.string.instantaneous_pace));

            // The inverse listener is passed as the text-attribute-changed callback and runs on
            // each text change; the three null callbacks mean no other handler is added. Calling
            // this again replaces the watcher installed before rather than stacking a second one.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.scaleAveragePace, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, scaleAveragePaceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.scaleAveragePower, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, scaleAveragePowerandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.scaleAverageStrokeRate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, scaleAverageStrokeRateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.scaleElapsedTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, scaleElapsedTimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.scaleEnergyPerHour, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, scaleEnergyPerHourandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.scaleEnergyPerMinute, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, scaleEnergyPerMinuteandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.scaleHeartRate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, scaleHeartRateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.scaleInstantaneousPace, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, scaleInstantaneousPaceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.scaleInstantaneousPower, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, scaleInstantaneousPowerandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.scaleMetabolicEquivalent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, scaleMetabolicEquivalentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.scaleRemainingTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, scaleRemainingTimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.scaleResistanceLevel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, scaleResistanceLevelandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.scaleStrokeCount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, scaleStrokeCountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.scaleStrokeRate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, scaleStrokeRateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.scaleTotalDistance, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, scaleTotalDistanceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.scaleTotalEnergy, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, scaleTotalEnergyandroidTextAttrChanged);
        }
        // Uses the same 0x7 test as the read step, so the values written here are exactly those
        // just read, or 0f when none were available.
        if ((dirtyFlags & 0x7L) != 0) {

            // Writes each value into its edit text with setFloat, the counterpart of the getFloat
            // call the inverse listeners use to read the text back.
            org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.setFloat(this.scaleAveragePace, scaleAveragePaceviewModelSettingsScaleAveragePace);
            org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.setFloat(this.scaleAveragePower, scaleAveragePowerviewModelSettingsScaleAveragePower);
            org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.setFloat(this.scaleAverageStrokeRate, scaleAverageStrokeRateviewModelSettingsScaleAverageStrokeRate);
            org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.setFloat(this.scaleElapsedTime, scaleElapsedTimeviewModelSettingsScaleElapsedTime);
            org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.setFloat(this.scaleEnergyPerHour, scaleEnergyPerHourviewModelSettingsScaleEnergyPerHour);
            org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.setFloat(this.scaleEnergyPerMinute, scaleEnergyPerMinuteviewModelSettingsScaleEnergyPerMinute);
            org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.setFloat(this.scaleHeartRate, scaleHeartRateviewModelSettingsScaleHeartRate);
            org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.setFloat(this.scaleInstantaneousPace, scaleInstantaneousPaceviewModelSettingsScaleInstantaneousPace);
            org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.setFloat(this.scaleInstantaneousPower, scaleInstantaneousPowerviewModelSettingsScaleInstantaneousPower);
            org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.setFloat(this.scaleMetabolicEquivalent, scaleMetabolicEquivalentviewModelSettingsScaleMetabolicEquivalent);
            org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.setFloat(this.scaleRemainingTime, scaleRemainingTimeviewModelSettingsScaleRemainingTime);
            org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.setFloat(this.scaleResistanceLevel, scaleResistanceLevelviewModelSettingsScaleResistanceLevel);
            org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.setFloat(this.scaleStrokeCount, scaleStrokeCountviewModelSettingsScaleStrokeCount);
            org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.setFloat(this.scaleStrokeRate, scaleStrokeRateviewModelSettingsScaleStrokeRate);
            org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.setFloat(this.scaleTotalDistance, scaleTotalDistanceviewModelSettingsScaleTotalDistance);
            // Last of the sixteen writes. A new Settings property only works both ways when it has
            // all six parts: a local here, a read in the 0x7 block, a write here, a listener, a
            // watcher line and its views in the bindings array.
            org.solvofen.rowmate.adapters.SettingsFrgBindingAdapters.setFloat(this.scaleTotalEnergy, scaleTotalEnergyviewModelSettingsScaleTotalEnergy);
        }
    }
}
