/*
 * Turns chart x-axis positions into labels taken from the details screen's timeLabels list.
 */
package app.hobby.listeners;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.elderex.cleaner.timer.hobby.hobbyDetailsActivity;

public class AxisLabelFormatter extends ValueFormatter {
    public final hobbyDetailsActivity activity;

    public AxisLabelFormatter(hobbyDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // Positions past the last label get an empty string. Other positions are truncated to an
        // index, so 2.7 reads label 2.
        if (value > activity.timeLabels.size() - 1) {
            return "";
        }
        return activity.timeLabels.get((int) value);
    }
}
