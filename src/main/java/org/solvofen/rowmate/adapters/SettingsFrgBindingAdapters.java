/*
 * Two-way binds a float to a TextInputEditText through the "floatText" attribute: setFloat pushes
 * model values into the field, getFloat parses the text back, and setListener tells data binding
 * when to call getFloat.
 */
package org.solvofen.rowmate.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.google.android.material.textfield.TextInputEditText;

public class SettingsFrgBindingAdapters {
    @BindingAdapter("floatText")
    public static void setFloat(TextInputEditText editText, float value) {
        // A focused field is left alone so a value echoed back from the model cannot rewrite what
        // the user is still typing.
        if (!editText.isFocused()) {
            String currentText = editText.getText() != null ?
                    editText.getText().toString() : "";

            String newText = String.valueOf(value);

            // Writing identical text would fire the watcher and restart the two-way cycle; for
            // example 1.5f gives "1.5", so a field showing "1.5" is untouched while "1.50" is
            // replaced.
            if (!currentText.equals(newText)) {
                editText.setText(newText);
            }
        }
    }

    @InverseBindingAdapter(attribute = "floatText")
    public static float getFloat(TextInputEditText editText) {
        Editable text = editText.getText();
        // Blank or unparseable text, such as "" or "abc", yields 1.0f, so the model never receives
        // a failed parse.
        if (text == null || text.toString().trim().isEmpty()) {
            return 1.0f;
        }

        try {
            return Float.parseFloat(text.toString());
        } catch (Exception e) {
            return 1.0f;
        }
    }

    @BindingAdapter("floatTextAttrChanged")
    public static void setListener(TextInputEditText editText, InverseBindingListener listener) {
        if (listener != null) {
            editText.addTextChangedListener(new SimpleTextWatcher(listener::onChange));
        }
    }

    private static class SimpleTextWatcher implements TextWatcher {
        private final Runnable callback;

        public SimpleTextWatcher(Runnable callback) {
            this.callback = callback;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            callback.run();
        }
    }
}
