/*
 * Drawable that paints a rectangle with sharp or rounded corners and a triangular notch on one
 * side, chosen by the ordinal of ShapeType. The constructor builds the paths once from the given
 * RectF. With a border, the stroke path is the full outline and the fill path is inset by
 * borderWidth. draw paints the stroke path first and then the fill over it, leaving a ring in the
 * border color. buildPath uses a rounded outline when cornerRadius is positive and no larger than
 * the inset, and otherwise one of four straight-edged builders. The paths use the RectF's
 * coordinates, not the bounds later given by setBounds.
 */
package app.touch.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class NotchedDrawable extends Drawable {

    //宽度，高度
    public RectF bounds;
    /**
     * setAlpha and setColorFilter change only this paint, never the border paint.
     */
    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float cornerRadius;
    /**
     * For left and right notches, notchWidth is how far the tip juts out and notchHeight is the
     * notch's span along the side. For top and bottom notches the two are swapped.
     */
    public float notchWidth;
    public float notchHeight;
    /**
     * For top and bottom notches this is added to bounds.left. For left and right notches it is
     * used as an absolute y.
     */
    public float notchOffset;
    public Paint strokePaint;
    public float borderWidth;
    public Path fillPath = new Path();
    /**
     * Stays null without a border, and draw reads it only when borderWidth is positive.
     */
    public Path strokePath;


    public NotchedDrawable(RectF bounds, float notchWidth,
                    float cornerRadius,
                    float notchHeight,
                    float notchOffset,
                    float borderWidth,
                    int borderColor,
                    int backgroundColor,
                    ShapeType notchPos) {

        this.bounds = bounds;
        this.notchWidth = notchWidth;
        this.cornerRadius = cornerRadius;
        this.notchHeight = notchHeight;
        this.notchOffset = notchOffset;
        this.borderWidth = borderWidth;
        fillPaint.setColor(backgroundColor);

        if (borderWidth > 0f) {
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setColor(borderColor);

            strokePath = new Path();
            // The fill is inset by the border width. With borderWidth 2, the body edges move 2
            // inward, the notch base ends move 1 inward, and the tip moves 4 inward, which keeps
            // the border visible around the notch.
            buildPath(notchPos, fillPath, borderWidth);
            buildPath(notchPos, strokePath, 0f);
        } else {
            buildPath(notchPos, fillPath, 0f);
        }
    }

    /**
     * Ordinals 0 and 4 draw a left notch, 1 and 5 a right one, 2, 6 and 8 a top one, and 3, 7 and
     * 9 a bottom one. Any other ordinal leaves the path empty.
     */
    public final void buildPath(ShapeType notchPos, Path path, float pad) {

        switch (notchPos.ordinal()) {
            // 尖角在左侧
            case 0:
            case 4:
                if (cornerRadius > 0f) {
                    // When the inset is larger than the radius, the corners would turn inside out,
                    // so the sharp-cornered outline is used instead. For example, radius 4 with
                    // pad 6 draws straight corners.
                    if (pad > 0f && pad > cornerRadius) {
                        appendLeftNotch(bounds, path, pad);
                        return;
                    }
                    // The notch y values use notchOffset without bounds.top, so they are measured
                    // from y 0.
                    path.moveTo(bounds.left + notchWidth + cornerRadius + pad, bounds.top + pad);
                    path.lineTo(bounds.right - cornerRadius - pad, bounds.top + pad);
                    path.arcTo(new RectF(bounds.right - cornerRadius, bounds.top + pad, bounds.right - pad, bounds.top + cornerRadius), 270f, 90f);
                    path.lineTo(bounds.right - pad, bounds.bottom - cornerRadius - pad);
                    path.arcTo(new RectF(bounds.right - cornerRadius, bounds.bottom - cornerRadius, bounds.right - pad, bounds.bottom - pad), 0f, 90f);
                    path.lineTo(bounds.left + notchWidth + cornerRadius + pad, bounds.bottom - pad);
                    path.arcTo(new RectF(bounds.left + notchWidth + pad, bounds.bottom - cornerRadius, bounds.left + notchWidth + cornerRadius, bounds.bottom - pad), 90f, 90f);
                    // The notch is traced bottom to top, with the base ends pulled in by pad/2 and
                    // the tip pushed in by 2·pad. For example, notchOffset 20, notchHeight 16 and
                    // pad 2 give base y 35 and 21 and a tip at y 28.
                    path.lineTo(bounds.left + notchWidth + pad, notchOffset + notchHeight - pad / 2);
                    path.lineTo(bounds.left + pad + pad, notchHeight / 2 + notchOffset);
                    path.lineTo(bounds.left + notchWidth + pad, notchOffset + pad / 2);
                    path.lineTo(bounds.left + notchWidth + pad, bounds.top + cornerRadius + pad);
                    path.arcTo(new RectF(bounds.left + notchWidth + pad, bounds.top + pad, bounds.left + notchWidth + cornerRadius, bounds.top + cornerRadius), 180f, 90f);
                    path.close();
                } else {
                    appendLeftNotch(bounds, path, pad);
                }
                break;

            // 尖角在右侧
            case 1:
            case 5:
                if (cornerRadius > 0f) {
                    if (pad > 0f && pad > cornerRadius) {
                        appendRightNotch(bounds, path, pad);
                        return;
                    }
                    path.moveTo(bounds.left + cornerRadius + pad, bounds.top + pad);
                    path.lineTo(bounds.right - cornerRadius - notchWidth - pad, bounds.top + pad);
                    path.arcTo(new RectF(bounds.right - cornerRadius - notchWidth, bounds.top + pad, bounds.right - notchWidth - pad, bounds.top + cornerRadius), 270f, 90f);
                    // As in the left notch, notchOffset is used here without bounds.top, and the
                    // notch is traced top to bottom along the right edge.
                    path.lineTo(bounds.right - notchWidth - pad, notchOffset + pad / 2);
                    path.lineTo(bounds.right - pad - pad, notchOffset + notchHeight / 2);
                    path.lineTo(bounds.right - notchWidth - pad, notchOffset + notchHeight - pad / 2);
                    path.lineTo(bounds.right - notchWidth - pad, bounds.bottom - cornerRadius - pad);
                    path.arcTo(new RectF(bounds.right - cornerRadius - notchWidth, bounds.bottom - cornerRadius, bounds.right - notchWidth - pad, bounds.bottom - pad), 0f, 90f);
                    path.lineTo(bounds.left + notchWidth + pad, bounds.bottom - pad);
                    path.arcTo(new RectF(bounds.left + pad, bounds.bottom - cornerRadius, bounds.left + cornerRadius, bounds.bottom - pad), 90f, 90f);
                    // arcTo draws a straight line from the end of the previous arc to the start of
                    // this one, so the left edge needs no lineTo.
                    path.arcTo(new RectF(bounds.left + pad, bounds.top + pad, bounds.left + cornerRadius, bounds.top + cornerRadius), 180f, 90f);
                    path.close();
                } else {
                    appendRightNotch(bounds, path, pad);
                }
                break;

            // 尖角在顶部
            case 2:
            case 6:
            case 8:
                if (cornerRadius > 0f) {
                    if (pad > 0f && pad > cornerRadius) {
                        appendTopNotch(bounds, path, pad);
                        return;
                    }
                    // Starting at the smaller of notchOffset and the radius keeps the start inside
                    // the top edge when the notch is close to the left corner. For example,
                    // notchOffset 6 and radius 10 start at left plus 6 plus pad.
                    path.moveTo(bounds.left + Math.min(notchOffset, cornerRadius) + pad, bounds.top + notchHeight + pad);
                    path.lineTo(bounds.left + notchOffset + pad / 2, bounds.top + notchHeight + pad);
                    // The tip sits at the center of the notch base, 2·pad below bounds.top. The
                    // body's top edge is notchHeight lower.
                    path.lineTo(bounds.left + notchOffset + notchWidth / 2, bounds.top + pad + pad);
                    path.lineTo(bounds.left + notchWidth + notchOffset - pad / 2, bounds.top + notchHeight + pad);
                    path.lineTo(bounds.right - cornerRadius - pad, bounds.top + notchHeight + pad);
                    // Both top corner ovals are shifted down by notchHeight so that they round the
                    // body and not the notch.
                    path.arcTo(new RectF(bounds.right - cornerRadius, bounds.top + notchHeight + pad, bounds.right - pad, bounds.top + cornerRadius + notchHeight), 270f, 90f);
                    path.lineTo(bounds.right - pad, bounds.bottom - cornerRadius - pad);
                    path.arcTo(new RectF(bounds.right - cornerRadius, bounds.bottom - cornerRadius, bounds.right - pad, bounds.bottom - pad), 0f, 90f);
                    path.lineTo(bounds.left + cornerRadius + pad, bounds.bottom - pad);
                    path.arcTo(new RectF(bounds.left + pad, bounds.bottom - cornerRadius, bounds.left + cornerRadius, bounds.bottom - pad), 90f, 90f);
                    path.lineTo(bounds.left + pad, bounds.top + notchHeight + cornerRadius + pad);
                    path.arcTo(new RectF(bounds.left + pad, bounds.top + notchHeight + pad, bounds.left + cornerRadius, bounds.top + cornerRadius + notchHeight), 180f, 90f);
                    path.close();
                } else {
                    appendTopNotch(bounds, path, pad);
                }
                break;

            // 尖角在底部
            case 3:
            case 7:
            case 9:
                if (cornerRadius > 0f) {
                    if (pad > 0f && pad > cornerRadius) {
                        appendBottomNotch(bounds, path, pad);
                        return;
                    }
                    path.moveTo(bounds.left + cornerRadius + pad, bounds.top + pad);
                    path.lineTo(bounds.right - cornerRadius - pad, bounds.top + pad);
                    path.arcTo(new RectF(bounds.right - cornerRadius, bounds.top + pad, bounds.right - pad, bounds.top + cornerRadius), 270f, 90f);
                    // The body ends notchHeight above bounds.bottom, and the space below it holds
                    // the notch, whose tip reaches bounds.bottom minus 2·pad.
                    path.lineTo(bounds.right - pad, bounds.bottom - notchHeight - cornerRadius - pad);
                    path.arcTo(new RectF(bounds.right - cornerRadius, bounds.bottom - cornerRadius - notchHeight, bounds.right - pad, bounds.bottom - notchHeight - pad), 0f, 90f);
                    // The notch is traced right to left, the reverse of the top case, because the
                    // outline runs clockwise.
                    path.lineTo(bounds.left + notchWidth + notchOffset - pad / 2, bounds.bottom - notchHeight - pad);
                    path.lineTo(bounds.left + notchOffset + notchWidth / 2, bounds.bottom - pad - pad);
                    path.lineTo(bounds.left + notchOffset + pad / 2, bounds.bottom - notchHeight - pad);
                    // As in the top case, the smaller of radius and offset keeps this point on the
                    // bottom edge, before the bottom-left corner.
                    path.lineTo(bounds.left + Math.min(cornerRadius, notchOffset) + pad, bounds.bottom - notchHeight - pad);
                    path.arcTo(new RectF(bounds.left + pad, bounds.bottom - cornerRadius - notchHeight, bounds.left + cornerRadius, bounds.bottom - notchHeight - pad), 90f, 90f);
                    path.lineTo(bounds.left + pad, bounds.top + cornerRadius + pad);
                    path.arcTo(new RectF(bounds.left + pad, bounds.top + pad, bounds.left + cornerRadius, bounds.top + cornerRadius), 180f, 90f);
                    path.close();
                } else {
                    appendBottomNotch(bounds, path, pad);
                }
                break;

            default:
                break;
        }
    }


    /**
     * Sharp-cornered outline with the notch hanging below the body. With pad 0, the two points at
     * notchOffset coincide, and the path then runs back to the left edge.
     */
    public final void appendBottomNotch(RectF bounds, Path path, float pad) {
        path.moveTo(bounds.left + pad, bounds.top + pad);
        path.lineTo(bounds.right - pad, bounds.top + pad);
        path.lineTo(bounds.right - pad, bounds.bottom - notchHeight - pad);
        path.lineTo(bounds.left + notchWidth + notchOffset - pad / 2, bounds.bottom - notchHeight - pad);
        path.lineTo(bounds.left + notchOffset + notchWidth / 2, bounds.bottom - pad - pad);
        path.lineTo(bounds.left + notchOffset + pad / 2, bounds.bottom - notchHeight - pad);
        path.lineTo(bounds.left + notchOffset + pad, bounds.bottom - notchHeight - pad);
        path.lineTo(bounds.left + pad, bounds.bottom - notchHeight - pad);
        path.lineTo(bounds.left + pad, bounds.top + pad);
        path.close();
    }

    /**
     * Starts at the notch's left base point and ends there, so the outline goes around the body
     * and returns across the left part of the top edge.
     */
    public final void appendTopNotch(RectF bounds, Path path, float pad) {
        path.moveTo(bounds.left + notchOffset + pad, bounds.top + notchHeight + pad);
        path.lineTo(bounds.left + notchOffset + pad / 2, bounds.top + notchHeight + pad);
        path.lineTo(bounds.left + notchOffset + notchWidth / 2, bounds.top + pad + pad);
        path.lineTo(bounds.left + notchWidth + notchOffset - pad / 2, bounds.top + notchHeight + pad);
        path.lineTo(bounds.right - pad, bounds.top + notchHeight + pad);
        path.lineTo(bounds.right - pad, bounds.bottom - pad);
        path.lineTo(bounds.left + pad, bounds.bottom - pad);
        path.lineTo(bounds.left + pad, bounds.top + notchHeight + pad);
        path.lineTo(bounds.left + notchOffset + pad, bounds.top + notchHeight + pad);
        path.close();
    }

    /**
     * The right notch's y values use notchOffset without bounds.top, as in the rounded version.
     */
    public final void appendRightNotch(RectF bounds, Path path, float pad) {
        path.moveTo(bounds.left + pad, bounds.top + pad);
        path.lineTo(bounds.right - notchWidth - pad, bounds.top + pad);
        path.lineTo(bounds.right - notchWidth - pad, notchOffset + pad / 2);
        path.lineTo(bounds.right - pad - pad, notchOffset + notchHeight / 2);
        path.lineTo(bounds.right - notchWidth - pad, notchOffset + notchHeight - pad / 2);
        path.lineTo(bounds.right - notchWidth - pad, bounds.bottom - pad);
        path.lineTo(bounds.left + pad, bounds.bottom - pad);
        path.lineTo(bounds.left + pad, bounds.top + pad);
        path.close();
    }

    /**
     * Only the notch's x values include bounds.left, and its y values come from notchOffset alone.
     */
    public final void appendLeftNotch(RectF bounds, Path path, float pad) {
        path.moveTo(bounds.left + notchWidth + pad, bounds.top + pad);
        path.lineTo(bounds.right - pad, bounds.top + pad);
        path.lineTo(bounds.right - pad, bounds.bottom - pad);
        path.lineTo(bounds.left + notchWidth + pad, bounds.bottom - pad);
        path.lineTo(bounds.left + notchWidth + pad, notchOffset + notchHeight - pad / 2);
        path.lineTo(bounds.left + pad + pad, notchHeight / 2 + notchOffset);
        path.lineTo(bounds.left + notchWidth + pad, notchOffset + pad / 2);
        path.lineTo(bounds.left + notchWidth + pad, bounds.top + pad);
        path.close();
    }

    @Override
    public int getOpacity() {
        // The path leaves transparent areas outside the body and around the notch, so the drawable
        // is never opaque.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void draw(Canvas canvas) {
        // The border paint keeps Paint's default fill style, so the stroke path is filled and the
        // inset fill covers all but its outer ring. A translucent fill lets the border color show
        // through.
        if (borderWidth > 0f) canvas.drawPath(strokePath, strokePaint);
        canvas.drawPath(fillPath, fillPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
    }

    /**
     * The paths are not rebuilt here, so they stay at the RectF's coordinates whatever bounds are
     * set.
     */
    @Override
    public void onBoundsChange(Rect b) {
        super.onBoundsChange(b);
    }

    @Override
    public int getIntrinsicWidth() {
        // Truncates toward zero, e.g. a width of 99.8 gives 99.
        return (int) this.bounds.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) this.bounds.height();
    }


}
