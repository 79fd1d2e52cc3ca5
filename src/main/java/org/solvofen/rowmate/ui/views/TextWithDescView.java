/*
 * Shows a main text above a description in two text views from an inflated layout. Attributes set
 * the initial texts and their colours, defaulting to the theme's on-surface colour for the text
 * and outline colour for the description; the two setters later change only the texts.
 */
package org.solvofen.rowmate.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.solvofen.rowmate.R;
import org.solvofen.rowmate.utils.MaterialResourcesUtil;

public class TextWithDescView extends LinearLayout {
    private TextView txwText;
    private TextView txwDesc;

    /**
     * Assigned only when attributes are present; otherwise they stay 0 and are never applied.
     */
    private int textCol;
    private int descCol;

    public TextWithDescView(Context context) {
        super(context);
        init(context, null);
    }

    public TextWithDescView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TextWithDescView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Changes only the text; the colour applied from attributes is kept.
     */
    public void setText(String str) {
        this.txwText.setText(str);
    }

    public void setDescription(String str) {
        this.txwDesc.setText(str);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_text_with_desc, this, true);

        this.txwText = findViewById(R.id.txw_text);
        this.txwDesc = findViewById(R.id.txw_desc);

        // Without attributes neither texts nor colours are set, and the views keep what the layout
        // defines.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextWithDescView);

            txwText.setText(ta.getString(R.styleable.TextWithDescView_text));
            txwDesc.setText(ta.getString(R.styleable.TextWithDescView_description));

            // Falls back to the on-surface colour for the main text and the outline colour for the
            // description when the attributes are absent.
            textCol = ta.getColor(
                R.styleable.TextWithDescView_textColor,
                MaterialResourcesUtil.getColorOnSurface(getContext())
            );

            descCol = ta.getColor(
                R.styleable.TextWithDescView_descriptionColor,
                MaterialResourcesUtil.getColorOutline(getContext())
            );

            txwText.setTextColor(textCol);
            txwDesc.setTextColor(descCol);

            ta.recycle();
        }
    }
}
