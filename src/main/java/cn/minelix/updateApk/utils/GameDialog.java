/*
 * Non-cancelable message dialog built from layout, style and id resources looked up by name, with
 * chainable setters for text, buttons and listener. Every button starts hidden. setButton reveals
 * the OK and cancel buttons and tags each with DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
 * A click reports the dialog's construction code and that tag to the listener, so one listener can
 * tell several dialogs apart by code.
 */
package cn.minelix.updateApk.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class GameDialog extends Dialog implements View.OnClickListener {

    /**
     * Passed back unchanged with every click; callers use it to know which dialog was answered.
     */
    private final int code;
    private Button updateButton;
    private Button okButton;
    private Button cancleButton;
    private OnButtonClickListener listener;

    private TextView msgTextView;

    public interface OnButtonClickListener {
        public abstract void onButtonClick(int code, int result);
    }

    public GameDialog(Context context, int code) {
        super(context, Utils.findResId(context, "style", "yhh_dialog"));
        this.code = code;
        // The back key and outside touches do not close it, so a button click is the only way out.
        setCancelable(false);
        setContentView(Utils.findResId(context, "layout", "yhh_dialog"));

        msgTextView = findViewById(Utils.findResId(context, "id", "zdialog_msg"));
        updateButton = findViewById(Utils.findResId(context,"id","zdialog_btn_update"));
        okButton = findViewById(Utils.findResId(context,"id","zdialog_btn_ok"));
        cancleButton = findViewById(Utils.findResId(context,"id","zdialog_btn_cancle"));

        updateButton.setVisibility(View.GONE);
        okButton.setVisibility(View.GONE);
        cancleButton.setVisibility(View.GONE);
    }

    public void onClick(View v) {
        // Without a listener a click does nothing and the dialog stays open.
        if (listener != null) {
            // setButton stores the tag as an Integer. The toString and parseInt round trip
            // therefore yields -1 for the positive button and -2 for the negative one.
            listener.onButtonClick(code, Integer.parseInt(v.getTag().toString()));
            dismiss();
        }
    }

    public GameDialog setButton(String... texts) {
        // No texts shows both buttons with default labels, and one text shows only OK. Two or
        // three texts show OK and cancel with the first two texts and ignore the third. Four or
        // more show no button at all.
        switch (texts.length) {
            case 0:
                okButton.setVisibility(View.VISIBLE);
                okButton.setText("確定");
                okButton.setOnClickListener(this);
                okButton.setTag(DialogInterface.BUTTON_POSITIVE);

                cancleButton.setVisibility(View.VISIBLE);
                cancleButton.setText("取消");
                cancleButton.setOnClickListener(this);
                cancleButton.setTag(DialogInterface.BUTTON_NEGATIVE);
                break;
            case 3:
            case 2:
                okButton.setVisibility(View.VISIBLE);
                okButton.setText(texts[0]);
                okButton.setOnClickListener(this);
                okButton.setTag(DialogInterface.BUTTON_POSITIVE);

                cancleButton.setVisibility(View.VISIBLE);
                cancleButton.setText(texts[1]);
                cancleButton.setOnClickListener(this);
                cancleButton.setTag(DialogInterface.BUTTON_NEGATIVE);
            // Cases 2 and 3 fall into this case, which repeats the OK setup with the same values.
            case 1:
                okButton.setVisibility(View.VISIBLE);
                okButton.setText(texts[0]);
                okButton.setOnClickListener(this);
                okButton.setTag(DialogInterface.BUTTON_POSITIVE);
        }
        return this;
    }

    public GameDialog setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    public GameDialog setText(String text) {
        msgTextView.setText(text);
        return this;
    }

}
