package org.solvofen.rowmate.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.List;

// Repository לניהול אימונים
public class WorkoutRepository {

    private final WorkoutSessionDAO sessionDAO;
    private final RowerDataDAO rowerDataDAO;
    private final WorkoutSummaryDAO summaryDAO;

    public WorkoutRepository(RowMateDB db) {
        this.sessionDAO = db.workoutSessionDAO();
        this.rowerDataDAO = db.rowerDataDAO();
        this.summaryDAO = db.workoutSummaryDAO();
    }

    /**
     * יצירת אימון חדש.
     * שומרת גם את נתוני החתירה של האימון ואת שורת הסיכום שלו.
     */
    public void createSession(WorkoutSession workoutSession) {

        // Runs on the calling thread; the returned row id links the data rows and the summary to
        // this session.
        long workoutId = sessionDAO.insert(workoutSession);

        for(RowerData data : workoutSession.getDataList()) {
            data.sessionId = workoutId; // קישור הנתונים לאימון
            rowerDataDAO.insert(data);
        }

        WorkoutSummary summary = workoutSession.getSummary();

        // The summary shares the session's id, giving one summary per session.
        summary.id = workoutId;

        summaryDAO.insert(summary);
    }


    /**
     * עדכון WorkoutSession
     */
    public void updateSession(WorkoutSession workoutSession) {
        sessionDAO.update(workoutSession);
    }

    /**
     * הוספת RowerData בזמן האימון.
     */
    public void addRowerData(RowerData data) {
        // sessionId is not set here; the caller must link the row to its session.
        rowerDataDAO.insert(data);
    }


    /**
     * שליפת כל האימונים
     */
    public LiveData<List<WorkoutSession>> getAllSessions() {
        return sessionDAO.getAllSessions();
    }

    /**
     * שליפת אימון מלא (כולל נתונים)
     */
    public LiveData<WorkoutSession> getSession(long workoutId, Settings settings) {
        MediatorLiveData<WorkoutSession> result = new MediatorLiveData<>();

        LiveData<WorkoutWithData> source = sessionDAO.getWorkoutWithData(workoutId);

        // Runs again on every change the source reports; each time the same settings object is
        // attached.
        result.addSource(source, workoutWithData -> {
            // A session deleted, or never stored, comes back as null.
            if (workoutWithData == null) {
                result.setValue(null);
                return;
            }
            // 1. קח את ה-Session שחזר מה-DB
            WorkoutSession fullSession = workoutWithData.session;

            // 2. הוסף את הנתונים (dataList) ואת הסיכום (summary) ל-WorkoutSession
            fullSession.setDataList(workoutWithData.dataList);
            fullSession.setSummary(workoutWithData.summary);

            // 3. צירוף ההגדרות ל-WorkoutSession
            fullSession.setSettings(settings);

            result.setValue(fullSession);
        });

        return result;
    }

    /**
     * מחיקת אימון ולשורות המשויכות לו
     */
    public void deleteSession(long workoutId) {
        // Removes the data rows linked through sessionId before removing the session row itself.
        rowerDataDAO.deleteDataForSession(workoutId);
        sessionDAO.deleteSession(workoutId);
    }

}
