/*
 * Runs a foreground service that keeps the screen on and shows a draggable rower-data panel in an
 * overlay window above other apps. onCreate takes a wake lock, goes foreground, moves its own
 * lifecycle to CREATED and builds the overlay through init. init inflates the layout, binds the
 * data view to the view model, re-registers the observers and adds the window. The observers stop
 * the service and bring MainActivity forward when the session ends or the connection drops.
 * Closing needs two presses within five seconds, tracked in confirmClose, and the hide button
 * toggles between a full-width panel and a small button docked at the right edge.
 */
package org.solvofen.rowmate.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;

import org.solvofen.rowmate.R;
import org.solvofen.rowmate.animators.ColorAnimator;
import org.solvofen.rowmate.animators.PulseAnimator;
import org.solvofen.rowmate.clickhandlers.RowerDataViewClickHandler;
import org.solvofen.rowmate.data.WorkoutSession;
import org.solvofen.rowmate.ui.MainActivity;
import org.solvofen.rowmate.ui.views.RowerDataView;
import org.solvofen.rowmate.utils.ViewModelUtil;
import org.solvofen.rowmate.viewmodel.RowerViewModel;

/**
 * Service that displays a floating overlay on top of all other apps.
 * Includes a RowerDataView and allows dragging the overlay.
 */
public class OverlayService extends Service implements LifecycleOwner {
    private final String TAG = "OverlayService";

    /**
     * The lifecycle is driven by hand from the service callbacks, so LiveData observers bound to
     * this service become active only once onStartCommand reaches STARTED.
     */
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /**
     * True while a first close press waits for confirmation; it starts false, so the first press
     * only asks.
     */
    private final MutableLiveData<Boolean> confirmClose = new MutableLiveData<>(false);

    private RowerDataView mRowerDataView;
    private RowerViewModel mViewModel;

    private View mOverlayView;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mLytParams;
    private PowerManager.WakeLock mWakeLock;

    /**
     * Kept as fields so that removeObservers can unregister the exact instances that setObservers
     * registered.
     */
    private Observer<Void> sessionEndedEventObs;
    private Observer<RowerViewModel.ConnectionState> connectionStateObs;
    private Observer<Boolean> confirmCloseObs;

    /**
     * Main-looper handler, so the confirmation timeout calls setValue on the main thread, which
     * LiveData requires.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable mTimeoutConfirm;

    private static final int TIMEOUT_CONFIRM_MS = 5000;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "Service avviato");

        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on if it is off, and ON_AFTER_RELEASE keeps it
        // lit briefly after release.
        mWakeLock = powerManager.newWakeLock(
                // Tiene lo schermo acceso
                PowerManager.FULL_WAKE_LOCK |
                        PowerManager.ACQUIRE_CAUSES_WAKEUP |
                        PowerManager.ON_AFTER_RELEASE,
                "RowMate:ScreenLock"
        );
        // Acquired without a timeout, so the lock is held until onDestroy releases it.
        mWakeLock.acquire();

        // Eleva il service al rango di foreground
        startForeground(1, buildNotification());
        // Only CREATED here, so observers registered during init receive no values until
        // onStartCommand advances the lifecycle.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);

        mViewModel = ViewModelUtil.getViewModel(getApplication());
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        init();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reaching STARTED activates the observers, which then get the current connection state at
        // once; any state other than CONNECTED closes the overlay immediately.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);

        // Se viene killato, Android riavvierà il service
        return START_STICKY;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The old window is removed before init adds a freshly inflated one, otherwise two
        // overlays would stay on screen. Because the lifecycle is already resumed, the new
        // observers get current values at once, so a pending close confirmation shows on the new
        // view. Position and minimized state start over.
        if (mOverlayView != null) mWindowManager.removeView(mOverlayView);
        init();
    }

    @Override
    public void onDestroy() {
        // Reaching DESTROYED also makes LiveData drop the observers bound to this owner.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);

        if (mOverlayView != null) {
            mWindowManager.removeView(mOverlayView);
            mOverlayView = null;
        }
        removeObservers();

        if (mWakeLock != null && mWakeLock.isHeld())
            mWakeLock.release();

        super.onDestroy();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public LiveData<Boolean> getConfirmClose() {
        return confirmClose;
    }

    private void init() {
        // Wrapped in the app theme because a service context has none, so Material widgets resolve
        // their attributes. It has no parent, since the window manager hosts it.
        mOverlayView = LayoutInflater.from(new ContextThemeWrapper(this, R.style.Theme_RowMate)).inflate(R.layout.view_overlay, null);
        ConstraintLayout lytOverlayMain = mOverlayView.findViewById(R.id.lyt_overlay);
        MaterialButton btnHide = mOverlayView.findViewById(R.id.btn_hide);

        // The order matters: the data view must be bound before observers call handleConfirmClose
        // on it, and the layout params must exist before addView.
        setDataBinding();
        // Clears the observers from a previous init before adding new ones, so a rebuild never
        // registers them twice.
        removeObservers();
        setObservers();
        setMyLayoutParameters();

        mWindowManager.addView(mOverlayView, mLytParams);

        // Fresh listeners for each init, so the hide state and the drag origin restart with every
        // rebuilt view.
        btnHide.setOnClickListener(new BtnHideClickListener());
        lytOverlayMain.setOnTouchListener(new OverlayTouchListener());
    }

    private void setDataBinding() {
        mRowerDataView = mOverlayView.findViewById(R.id.rowerDataView);
        mRowerDataView.setViewModel(mViewModel);
        mRowerDataView.setLifecycleOwner(this);

        // The handler gets two callbacks: one returns to the activity, the other runs the two-step
        // close.
        mRowerDataView.setClickHandler(
                new RowerDataViewClickHandler(
                        mViewModel,
                        WorkoutSession.Type.OVERLAY,
                        this::returnToActivity,
                        this::confirmOrClose
                )
        );
    }

    private void setMyLayoutParameters() {
        // Full width and content height. Not focusable, so key input stays with the app
        // underneath, and translucent so background alpha shows through.
        mLytParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );
        // With TOP|START, x and y are offsets from the top-left corner; OverlayTouchListener also
        // handles the END gravity of the minimized overlay.
        mLytParams.gravity = Gravity.TOP | Gravity.START;
        mLytParams.x = 0;
        mLytParams.y = 0;
    }

    private void setObservers() {
        sessionEndedEventObs = this::handleSessionEnded;
        mViewModel
                .getSessionEndedEvent()
                .observe(this, sessionEndedEventObs);

        connectionStateObs = this::handleConnectionLost;
        mViewModel
                .getConnectionState()
                .observe(this, connectionStateObs);

        confirmCloseObs = this::handleConfirmClose;
        getConfirmClose()
                .observe(this, confirmCloseObs);
    }

    private void removeObservers() {
        mViewModel
                .getSessionEndedEvent()
                .removeObserver(sessionEndedEventObs);

        mViewModel
                .getConnectionState()
                .removeObserver(connectionStateObs);

        getConfirmClose()
                .removeObserver(confirmCloseObs);
    }

    /**
     * Marks the service status as stopped with the session recorded, then closes the overlay and
     * brings MainActivity forward.
     */
    private void handleSessionEnded(Void unused) {
        mViewModel.setServiceStatus(RowerViewModel.ServiceStatus.STOPPED_SESSION_RECORDED);
        returnToActivity();
    }

    private void handleConfirmClose(Boolean confirming) {
        mRowerDataView.requestConfirm(confirming);
    }

    /**
     * Any state other than CONNECTED counts as lost. A running session is paused first, then the
     * status requests a connection and the overlay closes.
     */
    private void handleConnectionLost(RowerViewModel.ConnectionState state) {
        if (state != RowerViewModel.ConnectionState.CONNECTED) {
            // A null running value counts as not running.
            if (Boolean.TRUE.equals(mViewModel.getSessionRunning().getValue())) {
                mViewModel.pauseWorkoutSession();
            }
            mViewModel.setServiceStatus(RowerViewModel.ServiceStatus.REQUEST_CONNECTION);
            returnToActivity();
        }
    }

    /**
     * Arresta il service e riporta in primo piano l'app
     */
    private void returnToActivity() {
        // stopSelf only schedules destruction, and onDestroy later removes the window and releases
        // the wake lock. NEW_TASK is required to start an activity from a service context, and
        // CLEAR_TOP reuses an existing MainActivity instead of stacking another.
        stopSelf();
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
        );
        startActivity(intent);
    }

    private void confirmOrClose() {
        // A null value counts as not confirming. A second press inside the timeout cancels it and
        // stops the session: presses at 0 s and 3 s stop, while presses at 0 s and 6 s just ask
        // again.
        Boolean value = confirmClose.getValue();
        if (value != null && value) {
            handler.removeCallbacks(mTimeoutConfirm);
            confirmClose.setValue(false);

            // Utente confermato - chiudi
            mViewModel.stopWorkoutSession();
        } else {
            // Prima pressione - mostra conferma
            confirmClose.setValue(true);

            mTimeoutConfirm = () -> confirmClose.setValue(false);
            handler.postDelayed(mTimeoutConfirm, TIMEOUT_CONFIRM_MS);
        }
    }

    private Notification buildNotification() {
        // Creating a channel whose id already exists changes nothing, so calling this again is
        // harmless. Low importance makes the notification silent.
        String channelId = "ble_channel";
        NotificationChannel channel = new NotificationChannel(
                channelId, "BLE Service", NotificationManager.IMPORTANCE_LOW
        );
        getSystemService(NotificationManager.class).createNotificationChannel(channel);
        // startForeground requires this notification.
        return new NotificationCompat
                .Builder(this, channelId)
                .setContentTitle("RowMate")
                .setContentText(getString(R.string.overlay_active))
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setOngoing(true) // non rimovibile
                .build();
    }

    /**
     * --- CLASSI INTERNE AL SERVICE ------------------------------------------------------------------------------
     */
    private class OverlayTouchListener implements View.OnTouchListener {

        /**
         * The window position and raw screen touch point captured at ACTION_DOWN. Each move is
         * computed from these rather than from the previous move, so rounding does not build up.
         */
        private int initialX;
        private int initialY;
        private float initialTouchX;
        private float initialTouchY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    initialX = mLytParams.x;
                    initialY = mLytParams.y;
                    initialTouchX = event.getRawX();
                    initialTouchY = event.getRawY();
                    // Returning true on DOWN is what lets this listener receive the following MOVE
                    // and UP events.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // The window moves by the finger's travel. For example, x=0 with a touch down
                    // at rawX 100 and a move to 160 gives x=60. Docked at the right edge (END), x
                    // counts leftwards, so the travel is subtracted.
                    int dx = (int) (event.getRawX() - initialTouchX);
                    mLytParams.x = initialX + ((mLytParams.gravity & Gravity.END) == Gravity.END ? -dx : dx);
                    // y needs no mirroring, because offsets for both TOP and CENTER_VERTICAL grow
                    // downward.
                    mLytParams.y = initialY + (int) (event.getRawY() - initialTouchY);
                    mWindowManager.updateViewLayout(mOverlayView, mLytParams);
                    return true;
                case MotionEvent.ACTION_UP:
                    // Every gesture that ends in UP is reported as a click, drags included.
                    v.performClick();
                    return false;
            }
            return false;
        }
    }

    private class BtnHideClickListener implements View.OnClickListener {
        /**
         * Captured on the first click, before minimizing makes the background transparent, so
         * restoring uses the original color. The cast requires the overlay background to be a
         * ColorDrawable.
         */
        private Integer startBkgCol = null;
        private PulseAnimator pulseAni = null;
        private ColorAnimator colorAni = null;

        @Override
        public void onClick(View v) {
            if (startBkgCol == null) {
                startBkgCol = ((ColorDrawable) mOverlayView.getBackground()).getColor();
            }
            // Each animator is built once on the clicked button and reused by later toggles.
            if (pulseAni == null) {
                pulseAni = new PulseAnimator(v);
            }
            if (colorAni == null) {
                colorAni = new ColorAnimator(v);
            }

            if (mRowerDataView.getVisibility() == View.VISIBLE) {
                // Minimizza
                mRowerDataView.setVisibility(View.GONE);
                // When minimized, only the button remains, wrapped and centered on the right edge;
                // the touch listener mirrors horizontal drags for this END gravity.
                mLytParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                mLytParams.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
                mOverlayView.setBackgroundColor(Color.TRANSPARENT);
                pulseAni.start();
                colorAni.start();
            } else {
                // Ripristina
                mRowerDataView.setVisibility(View.VISIBLE);
                mLytParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                mLytParams.gravity = Gravity.TOP | Gravity.START;
                mOverlayView.setBackgroundColor(startBkgCol);
                pulseAni.stop();
                colorAni.stop();
            }

            // Azzera sempre lo spostamento rispetto alla gravity
            mLytParams.x = 0;
            mLytParams.y = 0;
            mWindowManager.updateViewLayout(mOverlayView, mLytParams);
        }
    }
}
