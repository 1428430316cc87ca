// Stand-in for MPAndroidChart (not served here): settings shared by the chart's axes.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase {

    private boolean mEnabled = true;
    private IAxisValueFormatter mFormatter;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    // Labels go only at the entries' x values, so the step is not needed.
    public void setGranularity(float granularity) {
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mFormatter = formatter;
    }

    // Null when none was set; the chart then writes the plain number.
    public IAxisValueFormatter getValueFormatter() {
        // Unlike MPAndroidChart, which then supplies a default formatter.
        return mFormatter;
    }
}
