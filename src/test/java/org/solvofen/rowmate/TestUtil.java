package org.solvofen.rowmate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waits, under Robolectric, for work that the app hands to background threads, and reads its screens. */
public final class TestUtil {
    private TestUtil() {
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.nanoTime() > end) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first non-null value of the LiveData. */
    public static <T> T await(LiveData<T> liveData) {
        Observer<T> observer = value -> { };
        liveData.observeForever(observer);
        waitFor(() -> liveData.getValue() != null);
        liveData.removeObserver(observer);
        return liveData.getValue();
    }

    /** Runs database work off the main thread, as Room requires, and waits for it. */
    public static void inBackground(Runnable work) {
        Thread thread = new Thread(work);
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets time pass frame by frame. Screens with a HeartRateView animate forever, so tests that show
     * one pause the Choreographer; each 16 ms step of the clock then draws one frame.
     */
    public static void frames(Duration time) {
        for (long ms = 0; ms < time.toMillis(); ms += 16) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** The screen the activity's navigation host shows. */
    public static Fragment shown(FragmentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frm_navHost);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The shown TextView under view whose text is text, or null. */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the Snackbar the activity shows, or null. */
    public static String snackbarText(Activity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
