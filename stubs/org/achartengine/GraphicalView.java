// Stand-in for AChartEngine's GraphicalView: draws the series as plain bars (with their x labels) or a plain pie.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

import java.util.Map;

public class GraphicalView extends View {
    private final XYMultipleSeriesDataset dataset;
    private final CategorySeries pie;
    private final DefaultRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    GraphicalView(Context context, XYMultipleSeriesDataset dataset, CategorySeries pie, DefaultRenderer renderer) {
        super(context);
        this.dataset = dataset;
        this.pie = pie;
        this.renderer = renderer;
    }

    public void repaint() {
        postInvalidate();
    }

    public void setZoomRate(float rate) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (pie != null) {
            double total = 0;
            for (int i = 0; i < pie.getItemCount(); i++) {
                total += pie.getValue(i);
            }
            float start = renderer.getStartAngle(), r = Math.min(w, h) / 2f;
            RectF oval = new RectF(w / 2f - r, h / 2f - r, w / 2f + r, h / 2f + r);
            for (int i = 0; i < pie.getItemCount() && total > 0 && renderer.getSeriesRendererCount() > 0; i++) {
                float sweep = (float) (360 * pie.getValue(i) / total);
                paint.setColor(renderer.getSeriesRendererAt(i % renderer.getSeriesRendererCount()).getColor());
                canvas.drawArc(oval, start, sweep, true, paint);
                start += sweep;
            }
            return;
        }
        XYMultipleSeriesRenderer xy = (XYMultipleSeriesRenderer) renderer;
        float label = paint.getTextSize() * 2, plotH = h - label;
        double xSpan = xy.getXAxisMax() - xy.getXAxisMin(), ySpan = xy.getYAxisMax() - xy.getYAxisMin();
        float slot = (float) (w / xSpan);
        for (int s = 0; s < Math.min(dataset.getSeriesCount(), xy.getSeriesRendererCount()); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            paint.setColor(xy.getSeriesRendererAt(s).getColor());
            for (int i = 0; i < series.getItemCount(); i++) {
                float x = (float) ((series.getX(i) - xy.getXAxisMin()) * slot);
                float top = (float) (plotH - (series.getY(i) - xy.getYAxisMin()) / ySpan * plotH);
                canvas.drawRect(x - slot / 4, top, x + slot / 4, plotH, paint);
            }
        }
        paint.setColor(0xFF000000);
        paint.setTextAlign(Paint.Align.CENTER);
        // Only labels added with addXTextLabel are drawn; the library also draws numeric x labels
        // unless their count is set to zero.
        for (Map.Entry<Double, String> e : xy.getXTextLabels().entrySet()) {
            canvas.drawText(e.getValue(), (float) ((e.getKey() - xy.getXAxisMin()) * slot), h - label / 4, paint);
        }
    }
}
