/*
 * Displays one slice image and lets the user zoom, pan and double tap it. The view keeps a zoom
 * factor clamped to 1..5 and a centre point in image fractions, and applyMatrix rebuilds the image
 * matrix from these two after every change: pinch, drag, double tap, resize or new bitmap. The
 * internal touch listener feeds both gesture detectors, then pans, then passes the event to the
 * outside listener. Overlays given to setImage become paths in image pixels, and onDraw draws them
 * through the same matrix so they follow the zoom and pan.
 */
package com.selleria.ratutor.projectUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.selleria.ratutor.models.overlayModel.OverlapPathModel;
import com.selleria.ratutor.models.overlayModel.OverlayModel;
import com.selleria.ratutor.models.serieModels.ImageOverlay;
import com.selleria.ratutor.models.serieModels.Overlay;

import java.util.ArrayList;

/**
 * Shows one slice of an image serie: pinch zoom, drag and double tap, and the slice's overlays
 * drawn over the image. The zoom is relative to the image fitted into the view (1 = fitted).
 */
public class SerieTouchImageView extends AppCompatImageView {

    /**
     * setZoom caps the zoom here. The floor is 1, so the image is never shown smaller than fitted.
     */
    private static final float MAX_ZOOM = 5f;
    private static final float DOUBLE_TAP_ZOOM = 2.5f;

    private final Matrix imageMatrix = new Matrix();
    /**
     * Multiplies fitScale. Only setZoom writes it, so it always stays within 1..5.
     */
    private float currentZoom = 1f;
    /** The point of the image (as fractions of its width and height) shown at the view's centre. */
    private final PointF center = new PointF(0.5f, 0.5f);
    /**
     * The last pointer position, used to turn each move into a delta.
     */
    private final PointF lastTouch = new PointF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * The outside listener. The view's own listener is installed through super in the constructor.
     */
    private OnTouchListener userTouchListener;
    private GestureDetector.OnDoubleTapListener userDoubleTapListener;

    private Drawable drawableImage;
    private final ArrayList<OverlapPathModel> overlayPaths = new ArrayList<>();
    /**
     * Overlays set by setImage stay hidden until showOverlays(true) is called.
     */
    private boolean overlaysShown = false;
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SerieTouchImageView(Context context) {
        this(context, null);
    }

    public SerieTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ImageView applies setImageMatrix only with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The pinch factor is relative, so it multiplies the current zoom. For example,
                // zoom 2 with a factor of 1.1 gives 2.2, which setZoom then clamps.
                setZoom(currentZoom * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return userDoubleTapListener != null && userDoubleTapListener.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (userDoubleTapListener != null) {
                    userDoubleTapListener.onDoubleTap(e);
                }
                // Toggles the zoom: anything above 1 goes back to fitted, and 1 goes to 2.5. The
                // outside listener runs first but cannot stop this.
                setZoom(currentZoom > 1f ? 1f : DOUBLE_TAP_ZOOM);
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return userDoubleTapListener != null && userDoubleTapListener.onDoubleTapEvent(e);
            }
        });
        super.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Both detectors see every event before the pan logic, so isInProgress reflects
                // the current event.
                scaleDetector.onTouchEvent(event);
                gestureDetector.onTouchEvent(event);
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    lastTouch.set(event.getX(), event.getY());
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()) {
                    float width = imageWidth() * fitScale() * currentZoom;
                    float height = imageHeight() * fitScale() * currentZoom;
                    // With no drawable the width and height are 0, and the division below would
                    // fail.
                    if (width > 0 && height > 0) {
                        // Turns the finger's pixel movement into a fraction of the displayed
                        // image. For example, with a displayed width of 2000 px, a 100 px move
                        // right lowers center.x by 0.05, so the image follows the finger.
                        center.offset(-(event.getX() - lastTouch.x) / width, -(event.getY() - lastTouch.y) / height);
                        applyMatrix();
                    }
                    // Updated even when the pan is skipped, so the next delta starts from this
                    // point.
                    lastTouch.set(event.getX(), event.getY());
                }
                if (userTouchListener != null) {
                    userTouchListener.onTouch(view, event);
                }
                // Always true, so the view keeps getting the gesture whatever the outside listener
                // returns.
                return true;
            }
        });
    }

    /** The screen's listener is called after this view has taken the gesture. */
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        // Stores the listener instead of replacing the internal one, which calls it after its own
        // handling.
        userTouchListener = listener;
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        userDoubleTapListener = listener;
    }

    /** Shows the slice stored at path and keeps it as loaded for getDrawableImage. */
    public void setDrawable_CustomImage(String path) {
        // If the file cannot be decoded, decodeFile gives null and drawableImage is left null.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // A separate drawable over the same bitmap, which later setImageBitmap calls do not
        // replace.
        drawableImage = bitmap == null ? null : new BitmapDrawable(getResources(), bitmap);
        setImageBitmap(bitmap);
    }

    /** The image as setDrawable_CustomImage loaded it, before any contrast change. */
    public Drawable getDrawableImage() {
        return drawableImage;
    }

    /** Replaces the picture only: zoom, position and overlays stay. */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // The new bitmap may have another size, so the matrix is rebuilt from the same zoom and
        // centre, and the centre is clamped again.
        applyMatrix();
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    public PointF getScrollPosition() {
        // Returns a copy, so a caller cannot move the centre without going through applyMatrix.
        return new PointF(center.x, center.y);
    }

    public void setScrollPosition(float zoom, float x, float y) {
        center.set(x, y);
        // The centre is set first, so the applyMatrix inside setZoom clamps and applies both
        // values at once. For example, (2, 0.5, 0.5) zooms twice on the middle of the image.
        setZoom(zoom);
    }

    /** Takes the slice's overlays: each ImageOverlay's coordinates, drawn with its serie Overlay. */
    public void setImage(OverlayModel overlayModel) {
        // Cleared first, so each call replaces the earlier overlays.
        overlayPaths.clear();
        for (ImageOverlay imageOverlay : overlayModel.getImage().getImageOverlayArrayList()) {
            for (Overlay overlay : overlayModel.getOverlayList()) {
                // Pairs each ImageOverlay with every serie Overlay that has the same id. An
                // ImageOverlay with no matching id draws nothing.
                if (overlay.getId().equals(imageOverlay.getId())) {
                    overlayPaths.add(new OverlapPathModel(toPath(imageOverlay.getCoordinates()), overlay));
                }
            }
        }
        invalidate();
    }

    public void showOverlays(boolean show) {
        overlaysShown = show;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn while overlays are hidden or there are none.
        if (!overlaysShown || overlayPaths.isEmpty()) {
            return;
        }
        canvas.save();
        // Paths are in image pixels, so drawing through the image matrix puts them over the
        // displayed image at the current zoom and pan.
        canvas.concat(imageMatrix);
        // The number of screen pixels per image pixel.
        float scale = fitScale() * currentZoom;
        for (OverlapPathModel model : overlayPaths) {
            Overlay overlay = model.getOverlay();
            if (overlay.getColorFill() != null && !overlay.getColorFill().isEmpty()) {
                fillPaint.setColor(Color.parseColor(overlay.getColorFill()));
                canvas.drawPath(model.getOverlayPath(), fillPaint);
            }
            // When no stroke colour is given, the stroke is yellow.
            strokePaint.setColor(overlay.getColorStroke() == null ? Color.YELLOW : Color.parseColor(overlay.getColorStroke()));
            // Dividing by scale keeps the line the same width on screen at any zoom. For example,
            // width 2 at scale 4 is 0.5 image px, which is still 2 screen px. A missing or
            // unreadable width counts as 2.
            strokePaint.setStrokeWidth(parseFloat(overlay.getLineWidth(), 2f) / scale);
            canvas.drawPath(model.getOverlayPath(), strokePaint);
            // The label is shown unless hideLabel reads "true" in any letter case.
            if (overlay.getLabel() != null && !"true".equalsIgnoreCase(overlay.getHideLabel())) {
                float[] at = numbers(overlay.getLabelcordinates());
                labelPaint.setColor(strokePaint.getColor());
                labelPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity / scale);
                // The label needs at least an x and a y; with fewer numbers it is skipped.
                if (at.length >= 2) {
                    canvas.drawText(overlay.getLabel(), at[0], at[1], labelPaint);
                }
            }
        }
        // Undoes the concat, so the image matrix does not affect later drawing.
        canvas.restore();
    }

    private void setZoom(float zoom) {
        // The zoom is clamped, so 7 becomes 5 and 0.5 becomes 1.
        currentZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom));
        applyMatrix();
    }

    private int imageWidth() {
        return getDrawable() == null ? 0 : getDrawable().getIntrinsicWidth();
    }

    private int imageHeight() {
        return getDrawable() == null ? 0 : getDrawable().getIntrinsicHeight();
    }

    private float fitScale() {
        // Returns 1 when there is no image or the view is not yet laid out, which keeps the sizes
        // finite.
        if (imageWidth() <= 0 || imageHeight() <= 0 || getWidth() == 0 || getHeight() == 0) {
            return 1f;
        }
        // The smaller ratio fits the whole image. For example, a 1080x1920 view and a 512x512
        // image give min(2.11, 3.75) = 2.11.
        return Math.min((float) getWidth() / imageWidth(), (float) getHeight() / imageHeight());
    }

    /** Scales the image to fit times the zoom and keeps the centre inside the image. */
    private void applyMatrix() {
        float scale = fitScale() * currentZoom;
        float width = imageWidth() * scale;
        float height = imageHeight() * scale;
        // Clamping after every change keeps the image edges from moving inside the view.
        center.x = clampCenter(center.x, width, getWidth());
        center.y = clampCenter(center.y, height, getHeight());
        imageMatrix.setScale(scale, scale);
        // Puts the centre point of the image at the view's middle. For example, with a view width
        // of 1000, a displayed width of 2000 and center.x 0.5, the shift is 500 - 1000 = -500.
        imageMatrix.postTranslate(getWidth() / 2f - center.x * width, getHeight() / 2f - center.y * height);
        setImageMatrix(imageMatrix);
        invalidate();
    }

    private static float clampCenter(float value, float imageSize, float viewSize) {
        // When the image fits along this axis, or has no size, it is centred.
        if (imageSize <= viewSize || imageSize == 0) {
            return 0.5f;
        }
        // The fraction of the image that half the view covers. For example, a 1000 px view and a
        // 2000 px image give 0.25, so the centre stays within 0.25..0.75.
        float half = viewSize / 2f / imageSize;
        return Math.max(half, Math.min(1f - half, value));
    }

    /** Coordinates are number pairs in image pixels, "x1,y1 x2,y2 ...": the path joins them. */
    private static Path toPath(String coordinates) {
        Path path = new Path();
        float[] values = numbers(coordinates);
        // Reads numbers in x,y pairs and ignores a trailing odd number. The first pair starts the
        // path.
        for (int i = 0; i + 1 < values.length; i += 2) {
            if (i == 0) {
                path.moveTo(values[i], values[i + 1]);
            } else {
                path.lineTo(values[i], values[i + 1]);
            }
        }
        // The path is closed only when there are more than four numbers, that is three or more
        // points. One or two points stay an open line.
        if (values.length > 4) {
            path.close();
        }
        return path;
    }

    private static float[] numbers(String text) {
        if (text == null || text.trim().isEmpty()) {
            return new float[0];
        }
        // Splits on any run of characters other than digits, dots and minus signs, so "10,20
        // 30,40" gives 10, 20, 30, 40.
        String[] parts = text.trim().split("[^0-9.\\-]+");
        ArrayList<Float> list = new ArrayList<>();
        for (String part : parts) {
            if (!part.isEmpty()) {
                // A piece that is not a number, such as "-" or "1.2.3", becomes 0.
                list.add(parseFloat(part, 0f));
            }
        }
        float[] values = new float[list.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = list.get(i);
        }
        return values;
    }

    private static float parseFloat(String text, float fallback) {
        // Any failure, including null text, gives the fallback.
        try {
            return Float.parseFloat(text);
        } catch (Exception e) {
            return fallback;
        }
    }
}
