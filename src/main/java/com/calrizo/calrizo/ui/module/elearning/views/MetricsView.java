/*
 * Compound view that inflates view_metrics into itself, writes an ElearningMetrics into its status
 * text and hands clicks on its button to a caller's listener.
 */
package com.calrizo.calrizo.ui.module.elearning.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.calrizo.digicomp.R;
import com.calrizo.calrizo.h.base.BaseLayoutView;

public class MetricsView extends BaseLayoutView {
    public MetricsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        // Inflating with this view as root attaches the layout as children, so the findViewById
        // calls below find them.
        inflate(getContext(), getLayoutId(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_metrics;
    }

    /**
     * A null status picks the not-started string and ignores the score; otherwise status and score
     * fill the elearning_metrics format, with "-" for a null score, so status "passed" with no
     * score fills it with "passed" and "-".
     */
    public void setMetrics(ElearningMetrics metrics) {
        ((TextView) findViewById(R.id.metrics_status)).setText(metrics.getCompletionStatus() == null
                ? getContext().getString(R.string.elearning_not_started)
                : getContext().getString(R.string.elearning_metrics, metrics.getCompletionStatus(),
                        metrics.getScore() == null ? "-" : String.valueOf(metrics.getScore())));
    }

    /**
     * Replaces any earlier listener; the button is looked up again on each call.
     */
    public void setButtonListener(OnClickListener listener) {
        findViewById(R.id.elearning_button).setOnClickListener(listener);
    }
}
