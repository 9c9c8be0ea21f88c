// Stand-in for hendraanggrian's SubtitleCollapsingToolbarLayout (collapsingtoolbarlayout-subtitle): a Material
// CollapsingToolbarLayout that also draws a subtitle under the title, moving it into the toolbar as the bar collapses.
package com.google.android.material.appbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;

public class SubtitleCollapsingToolbarLayout extends CollapsingToolbarLayout {
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence subtitle;
    private int expandedColor, collapsedColor;

    /**
     * Subtitle text, colours and sizes in the layout XML are not read here. The stub fixes the
     * size at 14 sp and starts both colours at the theme's secondary text colour, while the
     * library styles the subtitle from its XML attributes.
     */
    public SubtitleCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.textColorSecondary});
        expandedColor = collapsedColor = a.getColor(0, Color.GRAY);
        a.recycle();
        // Room under the expanded title for the subtitle line.
        setExpandedTitleMarginBottom(getExpandedTitleMarginBottom() + (int) (paint.getTextSize() * 1.5f));
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
        invalidate();
    }

    public CharSequence getSubtitle() {
        return subtitle;
    }

    public void setExpandedSubtitleTextColor(int color) {
        expandedColor = color;
        invalidate();
    }

    public void setCollapsedSubtitleTextColor(int color) {
        collapsedColor = color;
        invalidate();
    }

    public void setExpandedTitleTextColor(int color) {
        setExpandedTitleColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (subtitle == null) {
            return;
        }
        // Collapse fraction from how far the AppBarLayout has scrolled up; redrawn as it scrolls.
        int range = getHeight() - getMinimumHeight();
        float fraction = range > 0 ? Math.max(0f, Math.min(1f, -((View) getParent()).getTop() / (float) range)) : 0f;
        float expandedX = getExpandedTitleMarginStart();
        float collapsedX = expandedX;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Toolbar) {
                Toolbar toolbar = (Toolbar) getChildAt(i);
                collapsedX = toolbar.getLeft() + toolbar.getCurrentContentInsetLeft() + toolbar.getTitleMarginStart();
            }
        }
        float size = paint.getTextSize();
        float y = getHeight() - getExpandedTitleMarginBottom() + size * 1.2f;
        paint.setColor(ColorUtils.blendARGB(expandedColor, collapsedColor, fraction));
        canvas.drawText(subtitle, 0, subtitle.length(), expandedX + (collapsedX - expandedX) * fraction, y + (getHeight() - size * 0.4f - y) * fraction, paint);
    }
}
