// Stand-in for MPAndroidChart (not served here): a plain line chart drawn in onDraw, no animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.TreeSet;

public class LineChart extends View {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData mData;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public LineData getData() {
        return mData;
    }

    /**
     * Only keeps the data and redraws. MPAndroidChart's setData also works out ranges and offsets
     * there, while this stub recomputes bounds on every draw.
     */
    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    // No animation: the chart is simply redrawn.
    public void animateX(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textSize = 12 * getResources().getDisplayMetrics().density;
        mPaint.setTextSize(textSize);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.DKGRAY);

        // Bounds of all entries, and the distinct x values to label.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
        float minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        TreeSet<Float> xs = new TreeSet<>();
        if (mData != null) {
            for (ILineDataSet set : mData.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    minX = Math.min(minX, e.getX());
                    maxX = Math.max(maxX, e.getX());
                    minY = Math.min(minY, e.getY());
                    maxY = Math.max(maxY, e.getY());
                    xs.add(e.getX());
                }
            }
        }
        if (xs.isEmpty()) {
            mPaint.setTextAlign(Paint.Align.CENTER);
            // The text differs from MPAndroidChart's default empty-chart text, "No chart data
            // available.".
            canvas.drawText("No chart data", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        String minYLabel = label(mAxisLeft, minY), maxYLabel = label(mAxisLeft, maxY);
        // A single x or y value is centred in a range of two.
        if (minX == maxX) {
            minX -= 1;
            maxX += 1;
        }
        if (minY == maxY) {
            minY -= 1;
            maxY += 1;
        }

        // Plot area: a margin all round, plus room for the enabled axes' labels.
        float pad = textSize;
        float yLabelWidth = Math.max(mPaint.measureText(minYLabel), mPaint.measureText(maxYLabel)) + pad / 2;
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float xRoom = mXAxis.isEnabled() ? textSize * 1.5f : 0;
        float left = pad + (mAxisLeft.isEnabled() ? yLabelWidth : 0);
        float right = getWidth() - pad - (mAxisRight.isEnabled() ? yLabelWidth : 0);
        float top = pad + (xTop ? xRoom : 0);
        float bottom = getHeight() - pad - (xTop ? 0 : xRoom);
        float sx = (right - left) / (maxX - minX), sy = (bottom - top) / (maxY - minY);

        // Min and max y values beside the enabled y axes.
        if (mAxisLeft.isEnabled()) {
            mPaint.setTextAlign(Paint.Align.RIGHT);
            // Only the minimum and maximum get a y label, where MPAndroidChart spreads several
            // labels over the axis range.
            canvas.drawText(maxYLabel, left - pad / 4, top + textSize / 3, mPaint);
            canvas.drawText(minYLabel, left - pad / 4, bottom + textSize / 3, mPaint);
        }
        if (mAxisRight.isEnabled()) {
            mPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label(mAxisRight, maxY), right + pad / 4, top + textSize / 3, mPaint);
            canvas.drawText(label(mAxisRight, minY), right + pad / 4, bottom + textSize / 3, mPaint);
        }
        // X labels under (or over) the points.
        if (mXAxis.isEnabled()) {
            mPaint.setTextAlign(Paint.Align.CENTER);
            float baseline = xTop ? top - textSize / 2 : bottom + textSize * 1.25f;
            for (float x : xs) {
                canvas.drawText(label(mXAxis, x), left + (x - minX) * sx, baseline, mPaint);
            }
        }

        // Each data set as a polyline with a dot at every entry, in the set's colour.
        float dot = textSize / 4;
        for (ILineDataSet set : mData.getDataSets()) {
            Path path = new Path();
            mPaint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = left + (e.getX() - minX) * sx, py = bottom - (e.getY() - minY) * sy;
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
                canvas.drawCircle(px, py, dot, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dot / 2);
            canvas.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
        }
    }

    // The axis formatter's label, or the plain number when none is set.
    private static String label(AxisBase axis, float value) {
        if (axis.getValueFormatter() != null) {
            return axis.getValueFormatter().getFormattedValue(value, axis);
        }
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
