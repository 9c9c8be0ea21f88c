/*
 * Draws its image clipped to a circle or to a rounded rectangle inside the padded area. The
 * constructor reads the circle flag and corner radius from styled attributes and decodes the src
 * resource into a fallback bitmap. onDraw picks a source bitmap and scales it. It paints the shape
 * into an offscreen bitmap the size of the area, composites the image onto that shape, and draws
 * the result at the padding offset. onMeasure takes the spec sizes as they are.
 */
package com.elderex.cleaner.timer.myViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.timer.ids.ResourceIds;

public class RoundImageView extends AppCompatImageView {
    public boolean isCircle;//是不是正圆,优先级高
    /**
     * Pixel radius read with getDimension, 0 by default; the rounded-rectangle branch uses it and
     * the circle branch ignores it, and at 0 the clip is a plain rectangle.
     */
    public float cornerRadius;
    public Paint maskPaint, borderPaint;
    /**
     * Bitmap decoded from the src attribute when the view is built; onDraw reads it only when
     * getDrawable() returns null.
     */
    public Bitmap sourceBitmap;

    @Override
    public void onDraw(Canvas canvas) {
        // The drawing area is the canvas size minus padding on each side, so padding wider than
        // the canvas makes it empty.
        int width = canvas.getWidth() - getPaddingLeft() - getPaddingRight();
        int height = canvas.getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // This local shadows the field, which is why the fallback read below goes through this.
        Bitmap sourceBitmap;
        Drawable drawable = getDrawable();

        // With no drawable it falls back to the bitmap decoded from the src attribute. That bitmap
        // can still be null, and then nothing is drawn.
        if (drawable == null) {
            sourceBitmap = this.sourceBitmap;
            if (sourceBitmap == null) {
                return;
            }
        } else if (drawable instanceof BitmapDrawable) {
            sourceBitmap = ((BitmapDrawable) drawable).getBitmap();

        } else {
            // Non-bitmap drawables are rasterised at their intrinsic size. A drawable with no
            // intrinsic size (-1) is rasterised at the size of the area.
            sourceBitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width,
                    drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height,
                    Bitmap.Config.ARGB_8888);
            Canvas drawableCanvas = new Canvas(sourceBitmap);
            drawable.setBounds(0, 0, drawableCanvas.getWidth(), drawableCanvas.getHeight());
            drawable.draw(drawableCanvas);
        }

        //开始绘制
        if (isCircle) {
            //画正圆
            int sourceBitmapWidth = sourceBitmap.getWidth();
            int sourceBitmapHeight = sourceBitmap.getHeight();
            int subX = (width - sourceBitmapWidth) / 2;
            int subY = (height - sourceBitmapHeight) / 2;
            Matrix matrix = null;
            // The image is scaled only when it is at least as wide or as tall as the area; a
            // smaller image stays at its own size and is centred, e.g. 100x80 in 200x200 gives
            // subX 50, subY 60.
            if (subX <= 0 || subY <= 0) {
                // The scale follows the longer side of the image, e.g. 400x300 into 200x200 gives
                // 200/400 = 0.5, so 200x150, centred 25 pixels down.
                float scale = sourceBitmapWidth > sourceBitmapHeight ? (width * 1f / sourceBitmapWidth) : (height * 1f / sourceBitmapHeight);
                matrix = new Matrix();
                matrix.postScale(scale, scale);
            }
            Bitmap newSourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmapWidth, sourceBitmapHeight, matrix, true);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas maskCanvas = new Canvas(bitmap);
            // The radius comes from the shorter side so the whole circle fits, e.g. 200x100 gives
            // a radius of 50 centred at (100, 50).
            int radius = Math.min(width, height) / 2;
            maskCanvas.drawCircle(width / 2, height / 2, radius, paint);
            // SRC_IN keeps image pixels only where the circle already painted is opaque, so
            // everything outside the circle stays transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            maskCanvas.drawBitmap(newSourceBitmap, (width - newSourceBitmap.getWidth()) / 2, (height - newSourceBitmap.getHeight()) / 2, paint);
            // The offscreen bitmap starts at the origin, so it is shifted by the left and top
            // padding here.
            canvas.drawBitmap(bitmap, getPaddingLeft(), getPaddingTop(), null);

        } else {
            float scaleX, scaleY;
            int sourceBitmapWidth = sourceBitmap.getWidth();
            int sourceBitmapHeight = sourceBitmap.getHeight();
            final float targetWidth = width * 1f;
            final float targetHeight = height * 1f;//维度转换为float，方便计算
            // Each axis is scaled on its own so the image fills the area exactly and may be
            // stretched, e.g. 300x150 into 200x200 gives scaleX 0.667 and scaleY 1.333.
            scaleX = targetWidth / sourceBitmapWidth;
            scaleY = targetHeight / sourceBitmapHeight;//计算位图应该缩放的比例
            Matrix matrix = new Matrix();
            matrix.postScale(scaleX, scaleY);
            Bitmap newSourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmapWidth, sourceBitmapHeight, matrix, true);//根据视图尺寸算出来的要填充的位图
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas maskCanvas = new Canvas(bitmap);
            maskCanvas.drawRoundRect(new RectF(0, 0, targetWidth, targetHeight), cornerRadius, cornerRadius, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // The image is drawn over the rounded rectangle with SRC_IN, so its corners outside
            // the radius are cut away.
            maskCanvas.drawBitmap(newSourceBitmap, 0, 0, paint);
            canvas.drawBitmap(bitmap, getPaddingLeft(), getPaddingTop(), null);
        }
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray tArray = context.obtainStyledAttributes(attrs, ResourceIds.roundImageViewAttrs);
        // Index 1 is read as the corner radius and index 0 as the circle flag, so their order in
        // the attribute array must match these indices.
        cornerRadius = tArray.getDimension(1, 0);
        isCircle = tArray.getBoolean(0, false);
        //通过名称空间和属性名称获取对应的属性资源ID
        int id = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
        if (id != 0) {
            sourceBitmap = BitmapFactory.decodeResource(getResources(), id); //获取src属性
        }
        // Recycled only after both attribute values have been read.
        tArray.recycle();
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes as they are, whatever the mode. With an unspecified mode the size
        // can be 0, and onDraw then draws nothing.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
