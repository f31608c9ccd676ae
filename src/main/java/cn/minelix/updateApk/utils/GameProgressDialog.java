/*
 * Shows a progress bar with a message, and below it the progress as a count and as a percentage.
 * Every setter that changes the bar redraws both labels from the bar's own state, so the labels
 * never need updating on their own.
 */
package cn.minelix.updateApk.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Progress dialog built, like GameDialog, on resources looked up by name. Below the bar it shows
 * the percentage and the progress against the max.
 */
public class GameProgressDialog extends Dialog {

    private ProgressBar progressBar;
    private TextView messageView;
    private TextView numberView;
    private TextView percentView;

    public GameProgressDialog(Context context, CharSequence message) {
        super(context, Utils.findResId(context, "style", "yhh_CustomProgressDialog"));
        setContentView(Utils.findResId(context, "layout", "yhh_progress_dialog"));

        progressBar = findViewById(Utils.findResId(context, "id", "progress"));
        messageView = findViewById(Utils.findResId(context, "id", "progress_message"));
        numberView = findViewById(Utils.findResId(context, "id", "progress_number"));
        percentView = findViewById(Utils.findResId(context, "id", "progress_percent"));
        // The views must be looked up first, because setMessage writes straight into messageView.
        setMessage(message);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public void setIndeterminate(boolean indeterminate) {
        progressBar.setIndeterminate(indeterminate);
        showProgress();
    }

    public void setMax(int max) {
        progressBar.setMax(max);
        showProgress();
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        showProgress();
    }

    /**
     * Reads max and progress back from the bar. While the bar is indeterminate, or has no positive
     * max, both labels are blanked, which also avoids dividing by zero.
     */
    private void showProgress() {
        int max = progressBar.getMax();
        int progress = progressBar.getProgress();
        if (progressBar.isIndeterminate() || max <= 0) {
            numberView.setText("");
            percentView.setText("");
        } else {
            numberView.setText(progress + "/" + max);
            // Multiplying as long keeps large counts from overflowing. The division truncates, so
            // 5000 of 10000 shows 50% and 1 of 3 shows 33%.
            percentView.setText(progress * 100L / max + "%");
        }
    }
}
