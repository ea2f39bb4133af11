package com.dalbenia.giyimmm.utility;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image view that fits its image, zooms it with a pinch up to the maximum zoom and pans it with
 * a drag while zoomed. Clicks and long presses still reach their listeners.
 */
public class TouchImageView extends ImageView {
	private final Matrix zoomMatrix = new Matrix();
	private final PointF last = new PointF();
	private float zoom = 1f;
	private float maxZoom = 3f;
	private ScaleGestureDetector scaleDetector;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Without MATRIX scaling the view ignores setImageMatrix.
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// the zoom stays between the fitted image and maxZoom times it
				float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), maxZoom / zoom));
				// With zoom 2.5 and maxZoom 3, a gesture factor of 1.5 is cut to 1.2, leaving zoom
				// at exactly 3.
				zoom *= factor;
				if (zoom <= 1f) {
					// Back at the fitted size any pan is dropped too, so the image sits centred
					// again.
					zoomMatrix.reset();
				} else {
					zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				}
				fitImage();
				return true;
			}
		});
	}

	/**
	 * Takes effect from the next pinch step; the current zoom is not changed here.
	 */
	public void setMaxZoom(float max) {
		maxZoom = max;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fitImage();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitImage();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		// A drag pans only outside a pinch and only while zoomed in.
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress() && zoom > 1f) {
			zoomMatrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
			fitImage();
		}
		// last follows every event, down included, so the first move pans by its distance from the
		// touch-down point.
		last.set(event.getX(), event.getY());
		// The base handling keeps clicks and long presses working; returning true keeps the rest
		// of the gesture coming here.
		super.onTouchEvent(event);
		return true;
	}

	// the image fitted into the view, then zoomed and panned
	private void fitImage() {
		Drawable drawable = getDrawable();
		// zoomMatrix is still null while ImageView's constructor sets a drawable
		if (drawable == null || zoomMatrix == null || getWidth() == 0) {
			return;
		}
		Matrix matrix = new Matrix();
		matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
				new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		// The zoom is applied after the fit, in view coordinates, so the focus points of a pinch
		// stay under the fingers.
		matrix.postConcat(zoomMatrix);
		setImageMatrix(matrix);
	}
}
