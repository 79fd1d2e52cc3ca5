/*
 * Wraps SettingsDAO for the single settings row. getSettings turns a missing row into a default
 * Settings that is emitted at once and saved in the background. Saves and device clearing run on
 * one background thread, so queued writes reach the database in the order submitted.
 */
package org.solvofen.rowmate.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.solvofen.rowmate.viewmodel.RowerViewModel;

// Repository לניהול הגדרות
public class SettingsRepository {

    public final RowerViewModel.SingleLiveEvent<Boolean> onClearDeviceEvent = new RowerViewModel.SingleLiveEvent<>();


    private final SettingsDAO settingsDAO;
    /**
     * A single thread keeps the blocking DAO writes off the caller's thread and runs them one at a
     * time.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public SettingsRepository(RowMateDB db) {
        this.settingsDAO = db.settingsDAO();
    }

    /**
     * שליפת הגדרות.
     * אם אין הגדרות שמורות, יווצרו הגדרות ברירת מחדל,
     * נשמרו ב-DB, ויוחזר LiveData עם הערכים הנכונים.
     */
    public LiveData<Settings> getSettings() {
        MediatorLiveData<Settings> result = new MediatorLiveData<>();

        result.addSource(settingsDAO.getSettings(), savedSettings -> {
            if (savedSettings == null) {
                Settings defaultSettings = new Settings();
                // The save triggers the DAO LiveData again, which then emits the stored row, so
                // observers receive the default values twice.
                executor.execute(() -> settingsDAO.save(defaultSettings));
                result.setValue(defaultSettings);
            } else {
                result.setValue(savedSettings);
            }
        });

        return result;
    }

    /**
     * שמירת הגדרות.
     */
    public void saveSettings(Settings settings) {
        executor.execute(() -> settingsDAO.save(settings));
    }

    /**
     * ניקוי המכשיר השמור מההגדרות.
     */
    public void clearDevice(Settings settings) {
        executor.execute(() -> {
            settings.setDeviceName(null);
            settings.setDeviceAddress(null);
            settingsDAO.save(settings);
            // postValue is used because this runs on the executor thread; observers receive true
            // only after the cleared settings are saved.
            onClearDeviceEvent.postValue(true);

        });

    }

}
