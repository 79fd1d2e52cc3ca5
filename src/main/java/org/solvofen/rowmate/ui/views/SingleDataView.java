/*
 * Shows a label and a value in two text views from an inflated layout, taking initial texts from
 * attributes. Both strings are kept in fields so each setter can store its text and re-apply both
 * views through updateView().
 */
package org.solvofen.rowmate.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.solvofen.rowmate.R;

public class SingleDataView extends LinearLayout {

    private TextView valTxw;
    private TextView lblTxw;

    /**
     * Kept so either setter can re-apply both texts together.
     */
    private String valStr;
    private String lblStr;

    public SingleDataView(Context context) {
        super(context);
        init(context, null);
    }

    public SingleDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_single_data, this, true);

        this.lblTxw = findViewById(R.id.label);
        this.valTxw = findViewById(R.id.value);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SingleDataView);

            this.lblStr = ta.getString(R.styleable.SingleDataView_labelText);
            this.valStr = ta.getString(R.styleable.SingleDataView_valueText);

            ta.recycle();
        }

        updateView();
    }

    private void updateView() {
        // In the layout editor valStr is overwritten with a fixed string, so the value shown there
        // ignores attributes and setters.
        if (isInEditMode()) valStr = "88 Udm";

        lblTxw.setText(lblStr);
        valTxw.setText(valStr);
    }

    /**
     * Stores the new value and redraws both texts; setLabelText below works the same way.
     */
    public void setValueText(String str) {
        this.valStr = str;
        updateView();
    }

    public void setLabelText(String str) {
        this.lblStr = str;
        updateView();
    }
}
