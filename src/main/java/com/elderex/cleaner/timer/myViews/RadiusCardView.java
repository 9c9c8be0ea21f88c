/*
 * A CardView that clips its drawing to a rounded rectangle with a separate radius per corner. The
 * constructor reads the four radii from styled attributes, sets CardView's own corner radius to 0
 * and puts in a plain ColorDrawable background. onDraw builds the rounded path from the drawing
 * rect and clips to it before the card draws.
 */
package com.elderex.cleaner.timer.myViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.elderex.MagicTodoPre.R;

import app.timer.ids.ResourceIds;

public class RadiusCardView extends CardView {

    public float topLeftRadius = 0;

    public float topRightRadius = 0;

    public float bottomRightRadius = 0;

    public float bottomLeftRadius = 0;

    public RadiusCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, R.attr.materialCardViewStyle);
        setRadius(0);


        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.radiusCardViewAttrs);
        //四个角的圆角半径

        topLeftRadius = typedArray.getDimension(2, 0);
        // Attribute indices map as 0 bottom-left, 1 bottom-right, 2 top-left and 3 top-right.
        topRightRadius = typedArray.getDimension(3, 0);
        bottomRightRadius = typedArray.getDimension(1, 0);
        bottomLeftRadius = typedArray.getDimension(0, 0);
        typedArray.recycle();
        setBackground(new ColorDrawable());
    }

    private RectF getRectF() {
        Rect rect = new Rect();
        getDrawingRect(rect);
        return new RectF(rect);
    }

    @Override
    public void onDraw(Canvas canvas) {

        Path path = new Path();
        RectF rectf = getRectF();
        // Path.addRoundRect expects x,y radius pairs going clockwise from the top-left, so each
        // corner's value appears twice in that order.
        float[] radii = {topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius, bottomRightRadius,
                bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
        path.addRoundRect(rectf, radii, Path.Direction.CW);
        // The clip must be set before super.onDraw so the card's own drawing is cut to the rounded
        // shape.
        canvas.clipPath(path, Region.Op.INTERSECT);
        super.onDraw(canvas);
    }

}
