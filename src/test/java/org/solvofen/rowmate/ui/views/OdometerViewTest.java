package org.solvofen.rowmate.ui.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ContextThemeWrapper;
import android.view.View;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.solvofen.rowmate.R;

@RunWith(RobolectricTestRunner.class)
public class OdometerViewTest {

    @Test
    public void anOdometerMadeInCodeShowsItsDigitsInEveryLanguage() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("fa")); // Persian writes its own digits
        try {
            OdometerView view = new OdometerView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_RowMate));
            view.setValue(250);
            view.setValue(250); // the same distance again, as between strokes: the digits stand still
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
            view.draw(canvas);

            ShadowCanvas drawn = shadowOf(canvas);
            StringBuilder digits = new StringBuilder();
            for (int i = 0; i < drawn.getTextHistoryCount(); i++) digits.append(drawn.getDrawnTextEvent(i).text);
            assertEquals("00250", digits.toString());
        } finally {
            Locale.setDefault(locale);
        }
    }
}
