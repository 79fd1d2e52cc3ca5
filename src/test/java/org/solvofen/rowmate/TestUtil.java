package org.solvofen.rowmate;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.function.BooleanSupplier;

/** Waits, under Robolectric, for work that the app hands to background threads. */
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
}
