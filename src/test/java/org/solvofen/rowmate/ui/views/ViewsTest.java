/*
 * Robolectric tests of three custom views, built as the rowing screens build them. shownRoot makes
 * a themed FrameLayout the content of a live activity, so views added to it are attached to a
 * window and detach when removed. The tests check that OdometerView draws five Latin digits under
 * a Persian default locale and fits them in its measured width, that HeartRateView's animator
 * stops when detached and restarts when attached again, and that ExpandableIconButton keeps empty
 * text when it is cleared while an animation runs.
 */
package org.solvofen.rowmate.ui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;
import org.solvofen.rowmate.R;
import org.solvofen.rowmate.TestUtil;

/** The custom views of the rowing screens, built and shown as the screens do. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private static FrameLayout shownRoot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(new ContextThemeWrapper(activity, R.style.Theme_RowMate));
        activity.setContentView(root);
        return root;
    }

    @Test
    public void anOdometerMadeInCodeShowsAllItsDigitsInEveryLanguage() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("fa")); // Persian writes its own digits
        try {
            OdometerView view = new OdometerView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_RowMate));
            view.setValue(250);
            view.setValue(250); // the same distance again, as between strokes: the digits stand still
            // Measuring with UNSPECIFIED lets the view pick its own width, which the last check
            // compares with the drawn cells.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
            // A 1×1 bitmap is enough, because the shadow canvas records each text and rect call
            // whatever the size.
            view.draw(canvas);

            ShadowCanvas drawn = shadowOf(canvas);
            StringBuilder digits = new StringBuilder();
            // Joining all drawn text events gives the digits in draw order: 250 padded to five
            // cells reads 00250, in Latin digits.
            for (int i = 0; i < drawn.getTextHistoryCount(); i++) digits.append(drawn.getDrawnTextEvent(i).text);
            assertEquals("00250", digits.toString());
            // no label: the measured width still holds the fifth cell
            assertTrue(drawn.getDrawnRect(4).right <= view.getMeasuredWidth());
        } finally {
            // Restoring the default in finally keeps Persian from leaking into later tests, even
            // when an assertion fails.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void theHeartStopsBeatingOffScreenAndBeatsAgainWhenBack() {
        FrameLayout root = shownRoot();
        HeartRateView heart = new HeartRateView(root.getContext(), null);
        // The private animator is read before the first attach, so one instance is checked through
        // both removal and re-adding.
        ValueAnimator beat = ReflectionHelpers.getField(heart, "animator");
        root.addView(heart);
        root.removeView(heart); // its screen closes
        // A paused animator still counts as started, so false here means the beat was stopped, not
        // only paused.
        assertFalse(beat.isStarted());
        root.addView(heart);
        assertTrue(beat.isStarted());
    }

    @Test
    public void textClearedWhileTheIconFadesLeavesTheButtonCollapsed() {
        ShadowChoreographer.setPaused(true); // frames follow the clock
        FrameLayout root = shownRoot();
        ExpandableIconButton button = new ExpandableIconButton(root.getContext());
        button.setIconResource(R.drawable.ic_heart);
        root.addView(button);
        // 100 ms of frames let the newly attached button settle before its text changes.
        TestUtil.frames(Duration.ofMillis(100));

        button.setText(R.string.confirm_stop); // first press of stop
        // Only 50 ms pass before the text is cleared, so the animation from the first setText is
        // still running.
        TestUtil.frames(Duration.ofMillis(50));
        button.setText(""); // pressed again at once
        // A full second gives every pending animation time to end; the text must still be empty
        // afterwards.
        TestUtil.frames(Duration.ofSeconds(1));
        assertEquals("", button.getText().toString());
    }
}
