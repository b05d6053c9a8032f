package com.privimex.beloved.ui.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * One wheel of BelovedCalendarView, on the platform NumberPicker: a range of values, optionally
 * shown through display labels, the selected one in its own colour with an optional hint text
 * beside it.
 */
public class NumberPickerView extends NumberPicker {

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    private OnValueChangeListener listener;
    private String hintText = "";
    private Integer selectedTextColor;
    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hintPaint.setTextAlign(Paint.Align.RIGHT);
        super.setOnValueChangedListener((picker, oldVal, newVal) -> notifyValueChange(oldVal, newVal));
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Drawn at the right edge, level with the selected value. An empty or null text draws nothing.
     */
    public void setHintText(String hintText) {
        this.hintText = hintText == null ? "" : hintText;
        invalidate();
    }

    /**
     * Colour of the values around the selected one. Before Android 10 the platform wheel offers no
     * way to set it, so it keeps the theme's colour there.
     */
    public void setNormalTextColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextColor(color);
            // setTextColor also recolours the selected value, so its own colour is put back.
            if (selectedTextColor != null) {
                setSelectedTextColor(selectedTextColor);
            }
        }
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        EditText input = getInputText();
        if (input != null) {
            input.setTextColor(color);
        }
        invalidate();
    }

    /**
     * Moves the selection from fromValue to toValue. With needRespond the listener hears of the
     * change as if the user had made it; an unchanged value is not reported.
     */
    public void scrollToValue(int fromValue, int toValue, boolean needRespond) {
        setValue(toValue);
        int newValue = getValue();
        if (needRespond && newValue != fromValue) {
            notifyValueChange(fromValue, newValue);
        }
    }

    private void notifyValueChange(int oldVal, int newVal) {
        if (listener != null) {
            listener.onValueChange(this, oldVal, newVal);
        }
    }

    /**
     * The platform picker shows its selected value in an EditText child.
     */
    private EditText getInputText() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        EditText input = getInputText();
        if (hintText.isEmpty() || input == null) {
            return;
        }
        hintPaint.setTextSize(input.getTextSize());
        hintPaint.setColor(input.getCurrentTextColor());
        canvas.drawText(hintText, getWidth() - getPaddingRight(), getHeight() / 2f + input.getTextSize() / 3f, hintPaint);
    }
}
