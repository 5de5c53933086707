/*
 * Draws a semicircular gauge from a fractional position value and a label string: coloured bands,
 * tick marks, a needle with a hub, and a text box that circles the dial while staying upright.
 * onMeasure records the view size. onDraw copies that size into static bounds and calls the static
 * drawCanvas1 overloads, which use resizingBehaviorApply to map a fixed design space onto those
 * bounds and then paint every shape. setPriceMeterView and setAngle store the position and label
 * and call invalidate to trigger the next onDraw. Paints, paths and rectangles live in the static
 * CacheForCanvas1 and are reset and refilled on every draw, so all instances share them as well as
 * the static bounds.
 */
package com.fendetra.modacruzv3.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.Stack;

/**
 * Custom View with no attribute handling; each of the three constructors only keeps the Context.
 */
public class PriceView extends View {
    private Context context;
    /**
     * These four borders are static and so are shared by every PriceView. onDraw overwrites right
     * and bottom from this instance's measured values just before drawing, which keeps one view's
     * size from leaking into another's frame.
     */
    private static float top = 0f;         // Top border of the view
    private static float left = 0f;        // Left border of the view
    private static float right;            // Right border of the view
    private static float bottom;           // Bottom border of the view
    private float measuredRight;           // Right border measured for this instance
    private float measuredBottom;          // Bottom border measured for this instance
    /**
     * Fraction that drives the needle rotation, the label's orbit and the label box height. It is
     * set by setPriceMeterView or setAngle and stays 0 until then.
     */
    private float cursorPosition;
    /**
     * Label text drawn in the orbiting box until a setter replaces it.
     */
    private String price = "1000TL"; // Diğer değişkenler
    private Canvas canvas; // Canvas var

    public PriceView(Context context) {
        super(context);
        this.context = context;
    }

    public PriceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PriceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private void init() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas; // Canvas'ı sakla
        // Puts this instance's size back into the shared static bounds, since another PriceView's
        // onMeasure may have overwritten them after this one was measured; drawCanvas1 reads only
        // the statics.
        right = measuredRight;
        bottom = measuredBottom;
        drawCanvas1(this.canvas, this.context, price , cursorPosition);
    }

    /**
     * invalidate only schedules onDraw, so the new position and text appear on the next frame.
     */
    public void setPriceMeterView(float angle, String priceString)
    {
        this.cursorPosition = angle;
        this.price = priceString;
        invalidate();
    }

    /**
     * Convenience overload: builds the target frame from the shared static borders, whose left and
     * top are 0, and always fits with AspectFit.
     */
    public static void drawCanvas1(Canvas canvas, Context context, String title, float cursorXPosition)
    {
        RectF targetFrame = new RectF(left, top, right, bottom); // Hedef çerçeve boyutu
        ResizingBehavior resizing = ResizingBehavior.AspectFit; // Varsayılan boyutlandırma davranışı

        drawCanvas1(canvas, context, targetFrame, resizing, title, cursorXPosition);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // super.onMeasure decides the view's measured dimensions; these lines only record the spec
        // sizes, whatever their mode, for later drawing.
        bottom = (float) height;
        right = (float) width;
        measuredBottom = bottom;
        measuredRight = right;
    }


    /**
     * Paints the whole gauge into _targetFrame. Shapes are laid out in a fixed design space that
     * the canvas is translated and scaled onto. _cursorPosition sets the needle rotation, the
     * label's place on its orbit and the label box height, and _title is the label text. Every
     * canvas save has a matching restore, so the canvas leaves in the state it arrived in.
     */
    public static void drawCanvas1(Canvas _canvas, Context _context, RectF _targetFrame, ResizingBehavior _resizing, String _title , float _cursorPosition) {
        // Setup
        Stack<Matrix> matrixStack = new Stack<Matrix>();
        matrixStack.push(new Matrix());
        Paint paint = CacheForCanvas1.paint;


        // Colors
        int apiInt = (int) Math.round(1.00000 * 255);
        // Each colour channel is a fraction times 255, rounded; black is alpha 255 with 0, 0, 0.
        int red = (int) Math.round(0.00000 * 255);
        int green = (int) Math.round(0.00000 * 255);
        int blue = (int) Math.round(0.00000 * 255);
        int black = Color.argb(apiInt, red, green, blue);
        apiInt = (int) Math.round(1.00000f * 255);
        red = (int) Math.round(1.00000f * 255);
        green = (int) Math.round(1.00000f * 255);
        blue = (int) Math.round(1.00000f * 255);
        int white = Color.argb(apiInt, red, green, blue);
        apiInt = (int) Math.round(1.00000f * 255);
        red = (int) Math.round(0.21569f * 255);
        green = (int) Math.round(0.70886f * 255);
        blue = (int) Math.round(0.28645f * 255);
        // 0.21569, 0.70886 and 0.28645 times 255 round to 55, 181 and 73; the stroke green and the
        // fill green are the same colour.
        int green2ColorStoke = Color.argb(apiInt, red, green, blue);
        apiInt = (int) Math.round(1.00000 * 255);
        red = (int) Math.round(0.21569 * 255);
        green = (int) Math.round(0.70886 * 255);
        blue = (int) Math.round(0.28645 * 255);
        int green2ColorFill= Color.argb(apiInt, red, green, blue);
        apiInt = (int) Math.round(1.00000 * 255);
        red = (int) Math.round(0.92673 * 255);
        green = (int) Math.round(0.73333 * 255);
        blue = (int) Math.round(0.33725 * 255);
        // Orange rounds to 236, 187, 86 and equals the stroke orange below.
        int orangeColorFill = Color.argb(apiInt, red, green, blue);
        apiInt = (int) Math.round(1.00000 * 255);
        red = (int) Math.round(0.92673 * 255);
        green = (int) Math.round(0.73333 * 255);
        blue = (int) Math.round(0.33725 * 255);
        int orangeColorStoke = Color.argb(apiInt, red, green, blue);
        apiInt = (int) Math.round(1.00000f * 255);
        red = (int) Math.round(1.00000f * 255);
        green = (int) Math.round(0.00000f * 255);
        blue = (int) Math.round(0.01245f * 255);
        // Red rounds to 255, 0, 3; the fill's 0.01183 also rounds to 3, so both reds are equal.
        int redColorStoke = Color.argb(apiInt, red, green, blue);
        apiInt = (int) Math.round(1.00000f * 255);
        red = (int) Math.round(1.00000f * 255);
        green = (int) Math.round(0.00000f * 255);
        blue = (int) Math.round(0.01183f * 255);
        int redColorFill = Color.argb(apiInt, red, green, blue);

        // Local Variables
        float voltage = -190.0f * _cursorPosition;
        // voltage is -190 times the position, and the needle is later rotated by its negation.
        // Position 0.5 therefore turns the needle 95 degrees clockwise on screen.
        float stateValue;

        // stateValue sets the label box height. It grows toward 50 approaching the middle and
        // shrinks again beyond it, and it is 20 near either end. For 0.3 it is 30, for 0.7 about
        // 30, and for 0.9 it is 20. A value of exactly 0.15 or 0.5 matches neither middle branch
        // and gets 20.
        if (_cursorPosition < 0.15f) {
            stateValue = 20f;
        } else if (_cursorPosition < 0.5f && _cursorPosition > 0.15f) {
            stateValue = 100f * _cursorPosition;
        } else if (_cursorPosition > 0.5f && _cursorPosition < 0.85f) {
            stateValue = 100f * (1f - _cursorPosition);
        } else {
            stateValue = 20f;
        }

        // angle and angle2 are equal and opposite. The label is rotated about the dial pivot by
        // one and then about its own anchor by the other, so its place on the orbit changes while
        // the text stays level.
        float angle = 180.0f * _cursorPosition;
        float angle2 = -180.0f * _cursorPosition;

        // Draw
        _canvas.save();
        // The cached resizedFrame receives the fitted rectangle. Example: originalFrame is 380 by
        // 180, and a 900 by 300 target gives scale min(2.368, 1.667) = 1.667. That yields a 633.3
        // by 300 rectangle centred at (450, 150), with left 116.7 and top 0.
        RectF resizingRect = CacheForCanvas1.resizedFrame;
        resizingBehaviorApply(_resizing, CacheForCanvas1.originalFrame, _targetFrame, resizingRect);
        _canvas.translate(resizingRect.left, resizingRect.top);
        // Scales so a 450 by 220 design space fills the fitted rectangle, about 1.407 horizontally
        // and 1.364 vertically in the example above. Every coordinate below is in that design
        // space.
        _canvas.scale(resizingRect.width() / 450f, resizingRect.height() / 220f);

        // Red
        RectF redRect = CacheForCanvas1.pathRect;
        // The three bands share a pivot near (225, 210) and an outer radius of 136. They are drawn
        // red, then yellow, then green, each shorter than the last and all starting at the left
        // end, so later bands cover earlier ones. The visible result is green on the left, yellow
        // beyond it and red only at the right end, and reordering them would hide bands.
        redRect.set(89f, 74f, 361f, 210f);
        Path redPath = CacheForCanvas1.pathPath;
        redPath.reset();
        redPath.moveTo(225f, 95.84f);
        redPath.cubicTo(255.27f, 95.85f, 284.3f, 107.88f, 305.7f, 129.28f);
        redPath.cubicTo(327.1f, 150.69f, 339.13f, 179.73f, 339.12f, 210f);
        redPath.lineTo(361f, 210f);
        redPath.cubicTo(361f, 134.89f, 300.11f, 74f, 225f, 74f);
        redPath.cubicTo(149.89f, 74f, 89f, 134.89f, 89f, 210f);
        redPath.lineTo(110.84f, 210f);
        redPath.cubicTo(110.83f, 179.72f, 122.86f, 150.68f, 144.27f, 129.27f);
        redPath.cubicTo(165.68f, 107.86f, 194.72f, 95.83f, 225f, 95.84f);
        redPath.lineTo(225f, 95.84f);
        redPath.close();
        // paint is shared by every shape, so it is reset before each one to clear the previous
        // style, colour and stroke width.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(redColorFill);
        _canvas.drawPath(redPath, paint);

        // Yellow
        RectF yellowRect = CacheForCanvas1.path2Rect;
        // Yellow ends at (342.59, 141.69), short of red's right end at x 361, so red stays visible
        // past it.
        yellowRect.set(89f, 74f, 342.59f, 210f);
        Path yellowPath = CacheForCanvas1.path2Path;
        yellowPath.reset();
        yellowPath.moveTo(342.59f, 141.69f);
        yellowPath.cubicTo(311.7f, 88.53f, 248.99f, 62.71f, 189.63f, 78.7f);
        yellowPath.cubicTo(130.26f, 94.69f, 89.01f, 148.52f, 89f, 210f);
        yellowPath.lineTo(110.84f, 210f);
        yellowPath.cubicTo(110.84f, 158.4f, 145.46f, 113.21f, 195.29f, 99.79f);
        yellowPath.cubicTo(245.11f, 86.36f, 297.75f, 108.03f, 323.68f, 152.64f);
        yellowPath.lineTo(342.59f, 141.69f);
        yellowPath.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(orangeColorFill);
        _canvas.drawPath(yellowPath, paint);

        // Green
        RectF greenRect = CacheForCanvas1.path3Rect;
        // Green ends at (295.19, 93.51), short of yellow's end, leaving a yellow stretch visible.
        greenRect.set(89f, 74f, 295.19f, 210f);
        Path greenPath = CacheForCanvas1.path3Path;
        greenPath.reset();
        greenPath.moveTo(295.19f, 93.51f);
        greenPath.cubicTo(253.18f, 68.2f, 200.8f, 67.46f, 158.1f, 91.59f);
        greenPath.cubicTo(115.4f, 115.71f, 89f, 160.96f, 89f, 210f);
        greenPath.lineTo(110.84f, 210f);
        greenPath.cubicTo(110.85f, 168.86f, 133f, 130.9f, 168.82f, 110.66f);
        greenPath.cubicTo(204.64f, 90.41f, 248.58f, 91.01f, 283.84f, 112.22f);
        greenPath.lineTo(295.19f, 93.51f);
        greenPath.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(green2ColorFill);
        _canvas.drawPath(greenPath, paint);

        // Needle
        _canvas.save();
        // Moves the origin to the needle pivot so the needle and hub can use coordinates around
        // (0, 0) and rotate about it. The save above is undone after the hub so the ticks are not
        // rotated.
        _canvas.translate(225.1f, 202.7f);
        matrixStack.lastElement().postTranslate(225.1f, 202.7f);
        _canvas.rotate(-voltage); // NOTE: NEGATIVE angle
        matrixStack.lastElement().postRotate(-voltage);

        // Needle inner fill
        RectF needleFillRect = CacheForCanvas1.path4Rect;
        // The needle is a triangle with its tip at x -75.79, so with no rotation it points left.
        // The path is left open, and the fill closes it.
        needleFillRect.set(-75.79f, -11.95f, 0.85f, 11.97f);
        Path needleFillPath = CacheForCanvas1.path4Path;
        needleFillPath.reset();
        needleFillPath.moveTo(0.85f, 11.97f);
        needleFillPath.lineTo(-75.79f, 5.47f);
        needleFillPath.lineTo(-0.87f, -11.95f);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(black);
        _canvas.drawPath(needleFillPath, paint);

        // Bolt inner fill
        RectF boltFillRect = CacheForCanvas1.oval2Rect;
        // The hub is three concentric shapes drawn largest first: a black circle of radius 12, a
        // white one of radius 7.5, then a black near-circle about 3.15 in radius. This order
        // yields a black ring, a white ring and a black dot.
        boltFillRect.set(-12f, -11.98f, 12f, 12.02f);
        Path boltFillPath = CacheForCanvas1.oval2Path;
        boltFillPath.reset();
        boltFillPath.addOval(boltFillRect, Path.Direction.CW);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(black);
        _canvas.drawPath(boltFillPath, paint);

        // Bolt-2 inner fill
        RectF boltFillRect2 = CacheForCanvas1.oval4Rect;
        boltFillRect2.set(-7.5f, -7.5f, 7.5f, 7.5f);
        Path boltFillPath2 = CacheForCanvas1.oval4Path;
        boltFillPath2.reset();
        boltFillPath2.addOval(boltFillRect2, Path.Direction.CW);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(white);
        _canvas.drawPath(boltFillPath2, paint);

        // Bolt-3 inner fill
        RectF boltFillRect3 = CacheForCanvas1.oval5Rect;
        boltFillRect3.set(-3.17f, -3.14f, 3.13f, 3.16f);
        Path boltFillPath3 = CacheForCanvas1.oval5Path;
        boltFillPath3.reset();
        boltFillPath3.moveTo(-3.15f, 0.28f);
        boltFillPath3.cubicTo(-3.31f, -1.45f, -2.02f, -2.98f, -0.29f, -3.13f);
        boltFillPath3.cubicTo(1.44f, -3.28f, 2.97f, -2.0f, 3.12f, -0.27f);
        boltFillPath3.cubicTo(3.27f, 1.47f, 1.99f, 2.99f, 0.26f, 3.15f);
        boltFillPath3.cubicTo(-1.47f, 3.3f, -3.0f, 2.02f, -3.15f, 0.28f);
        boltFillPath3.close();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(black);
        _canvas.drawPath(boltFillPath3, paint);

        // Undoes the needle translation and rotation before the ticks are drawn.
        _canvas.restore();

        // Ticks
        // Tick-Top
        RectF tickTopRect = CacheForCanvas1.path5Rect;
        // Seven straight strokes 4 units wide mark the dial: green at the top, upper left, lower
        // left and bottom left, orange at upper right, and red at lower right and bottom right.
        tickTopRect.set(224.98f, 95.84f, 224.98f, 118.2f);
        Path tickTopPath = CacheForCanvas1.path5Path;
        tickTopPath.reset();
        tickTopPath.moveTo(224.98f, 95.84f);
        tickTopPath.lineTo(224.98f, 118.2f);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(4.0f);
        // Each tick's save and restore enclose only a draw call with no transform in between, so
        // they leave the canvas state unchanged.
        _canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(green2ColorStoke);
        _canvas.drawPath(tickTopPath, paint);
        _canvas.restore();

        // Tick-Upper-Right
        RectF tickUpperRightRect = CacheForCanvas1.path6Rect;
        tickUpperRightRect.set(274.53f, 113.07f, 285.71f, 132.43f);
        Path tickUpperRightPath = CacheForCanvas1.path6Path;
        tickUpperRightPath.reset();
        tickUpperRightPath.moveTo(285.71f, 113.07f);
        tickUpperRightPath.lineTo(274.53f, 132.43f);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(4.0f);
        _canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(orangeColorStoke);
        _canvas.drawPath(tickUpperRightPath, paint);
        _canvas.restore();

        // Tick-Lower-Right
        RectF tickLowerRightRect = CacheForCanvas1.path7Rect;
        tickLowerRightRect.set(305.38f, 154.35f, 324.74f, 165.52f);
        Path tickLowerRightPath = CacheForCanvas1.path7Path;
        tickLowerRightPath.reset();
        tickLowerRightPath.moveTo(324.74f, 154.35f);
        tickLowerRightPath.lineTo(305.38f, 165.52f);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(4.0f);
        _canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(redColorStoke);
        _canvas.drawPath(tickLowerRightPath, paint);
        _canvas.restore();

        // Tick-Upper-Left
        RectF tickUpperLeftRect = CacheForCanvas1.path8Rect;
        tickUpperLeftRect.set(165.64f, 112.4f, 176.82f, 131.76f);
        Path tickUpperLeftPath = CacheForCanvas1.path8Path;
        tickUpperLeftPath.reset();
        tickUpperLeftPath.moveTo(165.64f, 112.4f);
        tickUpperLeftPath.lineTo(176.82f, 131.76f);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(4.0f);
        _canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(green2ColorStoke);
        _canvas.drawPath(tickUpperLeftPath, paint);
        _canvas.restore();

        // Tick-Lower-Left
        RectF tickLowerLeftRect = CacheForCanvas1.path9Rect;
        tickLowerLeftRect.set(125.34f, 153.68f, 144.69f, 164.85f);
        Path tickLowerLeftPath = CacheForCanvas1.path9Path;
        tickLowerLeftPath.reset();
        tickLowerLeftPath.moveTo(125.34f, 153.68f);
        tickLowerLeftPath.lineTo(144.69f, 164.85f);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(4.0f);
        _canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(green2ColorStoke);
        _canvas.drawPath(tickLowerLeftPath, paint);
        _canvas.restore();

        // Tick-Bottom-Left
        RectF tickBottomLeftRect = CacheForCanvas1.path10Rect;
        tickBottomLeftRect.set(110.7f, 207.98f, 133.05f, 207.98f);
        Path tickBottomLeftPath = CacheForCanvas1.path10Path;
        tickBottomLeftPath.reset();
        tickBottomLeftPath.moveTo(110.7f, 207.98f);
        tickBottomLeftPath.lineTo(133.05f, 207.98f);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(4.0f);
        _canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(green2ColorStoke);
        _canvas.drawPath(tickBottomLeftPath, paint);
        _canvas.restore();

        // Tick-Bottom-Right
        RectF tickBottomRightRect = CacheForCanvas1.path11Rect;
        tickBottomRightRect.set(316.99f, 207.98f, 339.34f, 207.98f);
        Path tickBottomRightPath = CacheForCanvas1.path11Path;
        tickBottomRightPath.reset();
        tickBottomRightPath.moveTo(316.99f, 207.98f);
        tickBottomRightPath.lineTo(339.34f, 207.98f);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(4.0f);
        _canvas.save();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(redColorStoke);
        _canvas.drawPath(tickBottomRightPath, paint);
        _canvas.restore();

        // State View - Pivot
        _canvas.save();
        // Second pivot, a few hundredths of a unit from the needle pivot. The label anchor sits
        // 180.54 units to its left and turns clockwise about it by 180 times the position.
        // Position 0 puts the label at the left end, 0.5 straight above the pivot near y 22, and 1
        // at the right end.
        _canvas.translate(225.08f, 202.71f);
        matrixStack.lastElement().postTranslate(225.08f, 202.71f);
        _canvas.rotate(-angle2); // NOTE: NEGATIVE angle
        matrixStack.lastElement().postRotate(-angle2);

        // State View - Alignment
        _canvas.save();
        _canvas.translate(-180.54f, -0.84f);
        matrixStack.lastElement().postTranslate(-180.54f, -0.84f);
        // Counter-rotates by the same amount, so the text renders level wherever it sits on the
        // orbit.
        _canvas.rotate(-angle); // NOTE: NEGATIVE angle
        matrixStack.lastElement().postRotate(-angle);

        // State Layer 1 - State Title
        RectF stateTitleRect = CacheForCanvas1.textRect;
        // The box is 88.88 units wide and stateValue + 11.8 tall, with its top fixed at -16.69.
        // With stateValue 20 it is 31.8 tall, and with 45 it is 56.8 tall.
        stateTitleRect.set(-44.44f, -16.69f, 44.44f, stateValue + 11.8f - 16.69f);

        TextPaint stateTitleTextPaint = CacheForCanvas1.textTextPaint;
        stateTitleTextPaint.reset();
        stateTitleTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        stateTitleTextPaint.setColor(Color.DKGRAY);

        // A null family name with style 0 gives the default typeface in normal style.
        Typeface dynamicFont = Typeface.create((String) null, 0);
        stateTitleTextPaint.setTypeface(dynamicFont);
        stateTitleTextPaint.setTextSize(23.00f);

        // The layout width is the box width truncated to 88, with each line centred.
        StaticLayout stateTitleTextStyle = CacheForCanvas1.textStaticLayout.get((int) (stateTitleRect.width()), Layout.Alignment.ALIGN_CENTER, _title, stateTitleTextPaint);

        _canvas.save();
        // Clipping to the box hides any text taller than the box, such as a long title wrapping
        // onto several lines.
        _canvas.clipRect(stateTitleRect);
        // Centres the layout vertically: a box 31.8 tall with a layout 27 tall gives an offset of
        // 2.4 below the box top.
        _canvas.translate(stateTitleRect.left, stateTitleRect.top + (stateTitleRect.height() - stateTitleTextStyle.getHeight()) / 2.0f);
        stateTitleTextStyle.draw(_canvas);
        _canvas.restore();
        // The first restore undoes the clip and text offset, and the second undoes the anchor
        // translate and counter-rotation. The two restores below then undo the orbit pivot and the
        // initial fit transform.
        _canvas.restore();

        // State Layer 2 - State Capsule
        RectF stateCapsuleRect = CacheForCanvas1.rectangleRect;
        stateCapsuleRect.set(-224.55f, -16.49f, -135.55f, 17.51f);
        _canvas.restore();
        _canvas.restore();
    }

    /**
     * Writes into result the rectangle that rect should occupy inside target under behavior;
     * result is an output parameter that the caller supplies.
     */
    public static void resizingBehaviorApply(ResizingBehavior behavior, RectF rect, RectF target, RectF result) {
        // rect.equals(target) runs first and returns false for a null target, so a null target
        // still reaches the second test and copies rect.
        if (rect.equals(target) || target == null) {
            result.set(rect);
            return;
        }

        if (behavior == ResizingBehavior.Stretch) {
            result.set(target);
            return;
        }

        // Absolute values keep the ratios positive for inverted rectangles. A zero-size target
        // gives ratio 0 and so a zero-size result at the target's centre.
        float widthRatio = Math.abs(target.width() / rect.width());
        float heightRatio = Math.abs(target.height() / rect.height());

        float scale = 0f;
        // Center keeps scale 1, so content larger than the target extends past it; Stretch has
        // already returned and never reaches this switch.
        switch (behavior) {
            case AspectFit:
                scale = Math.min(widthRatio, heightRatio);
                break;
            case AspectFill:
                scale = Math.max(widthRatio, heightRatio);
                break;
            case Center:
                scale = 1f;
                break;
            default:
                break;
        }

        // The result is centred on target: for rect 380 by 180 and scale 2, it is a 760 by 360 box
        // around target's centre.
        float newWidth = Math.abs(rect.width() * scale);
        float newHeight = Math.abs(rect.height() * scale);
        result.set(target.centerX() - newWidth / 2f,
                target.centerY() - newHeight / 2f,
                target.centerX() + newWidth / 2f,
                target.centerY() + newHeight / 2f);
    }

    /**
     * Same effect as setPriceMeterView with the arguments in reverse order.
     */
    public void setAngle(String priceString , float angle) {
        this.cursorPosition = angle;
        this.price = priceString;
        invalidate(); // Görünümü yeniden çizmek için invalidate metodunu çağır
    }

    // Enum Declarations
    public enum ResizingBehavior
    {
        AspectFit, // The content is proportionally resized to fit into the target rectangle.
        AspectFill, // The content is proportionally resized to completely fill the target rectangle.
        Stretch, // The content is stretched to match the entire target rectangle.
        Center, // The content is centered in the target rectangle, but it is NOT resized.
    }

    // Canvas Storage

    private static class CacheForCanvas1 {
        /**
         * These objects are static and shared by every PriceView and every call. Each draw resets
         * or overwrites them before use, so nothing is allocated per frame. Draws must stay on one
         * thread, because concurrent calls would overwrite each other's paths and paint.
         */
        private static Paint paint = new Paint();
        /**
         * Reference frame for resizingBehaviorApply: its 380 by 180 ratio, not the 450 by 220
         * scale space, decides the shape of the fitted rectangle.
         */
        private static RectF originalFrame = new RectF(0f, 0f, 380f, 180f);
        private static RectF resizedFrame = new RectF();
        private static RectF pathRect = new RectF();
        private static Path pathPath = new Path();
        private static RectF path2Rect = new RectF();
        private static Path path2Path = new Path();
        private static RectF path3Rect = new RectF();
        private static Path path3Path = new Path();
        private static RectF path4Rect = new RectF();
        private static Path path4Path = new Path();
        private static RectF oval2Rect = new RectF();
        private static Path oval2Path = new Path();
        private static RectF oval4Rect = new RectF();
        private static Path oval4Path = new Path();
        private static RectF oval5Rect = new RectF();
        private static Path oval5Path = new Path();
        private static RectF path5Rect = new RectF();
        private static Path path5Path = new Path();
        private static RectF path6Rect = new RectF();
        private static Path path6Path = new Path();
        private static RectF path7Rect = new RectF();
        private static Path path7Path = new Path();
        private static RectF path8Rect = new RectF();
        private static Path path8Path = new Path();
        private static RectF path9Rect = new RectF();
        private static Path path9Path = new Path();
        private static RectF path10Rect = new RectF();
        private static Path path10Path = new Path();
        private static RectF path11Rect = new RectF();
        private static Path path11Path = new Path();
        private static RectF textRect = new RectF();
        private static TextPaint textTextPaint = new TextPaint();
        private static PaintCodeStaticLayout textStaticLayout = new PaintCodeStaticLayout();
        private static RectF rectangleRect = new RectF();
    }

}
