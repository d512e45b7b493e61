package com.app.orahome.compoment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A TextView that can justify its text: lines are wrapped with TextJustifyUtils and every line but
 * the last of a paragraph is stretched to the full width.
 */
public class TextViewEx extends TextView {

    private boolean justify;
    // Each entry is a createWrappedLine result: the line and the width left over, or
    // Float.MIN_VALUE for a paragraph's last line, which is not stretched.
    private List<Object[]> lines = new ArrayList<>();

    public TextViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text, boolean justify) {
        this.justify = justify;
        setText(text);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!justify) return;
        wrap(getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
        int height = lines.size() * getLineHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getMeasuredWidth(), resolveSize(height, heightMeasureSpec));
    }

    /**
     * The shared paint of TextJustifyUtils, set up like this view's text.
     */
    private Paint paint() {
        Paint paint = TextJustifyUtils.defaultPaint;
        paint.set(getPaint());
        paint.setColor(getCurrentTextColor());
        return paint;
    }

    private void wrap(float width) {
        Paint paint = paint();
        float space = paint.measureText(" ");
        lines.clear();
        for (String rest : getText().toString().split("\n")) {
            while (true) {
                Object[] wrapped = TextJustifyUtils.createWrappedLine(rest, paint, space, width);
                String line = (String) wrapped[0];
                // A word wider than the line gets a line of its own.
                if (line.isEmpty()) line = rest.split("\\s")[0] + " ";
                if ((Float) wrapped[1] == Float.MIN_VALUE || line.length() >= rest.length()) {
                    lines.add(new Object[]{rest, Float.MIN_VALUE});
                    break;
                }
                lines.add(new Object[]{line, wrapped[1]});
                rest = rest.substring(line.length());
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!justify) {
            super.onDraw(canvas);
            return;
        }
        Paint paint = paint();
        float space = paint.measureText(" ");
        float y = getPaddingTop() - paint.ascent();
        for (Object[] entry : lines) {
            float x = getPaddingLeft();
            float left = (Float) entry[1];
            if (left == Float.MIN_VALUE) {
                canvas.drawText((String) entry[0], x, y, paint);
            } else {
                String[] words = ((String) entry[0]).split("\\s");
                // The width left over is shared out between the gaps.
                float gap = space + (words.length > 1 ? left / (words.length - 1) : 0);
                for (String word : words) {
                    canvas.drawText(word, x, y, paint);
                    x += paint.measureText(word) + gap;
                }
            }
            y += getLineHeight();
        }
    }
}
