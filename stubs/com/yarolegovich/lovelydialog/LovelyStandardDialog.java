// Stand-in for the LovelyDialog library's LovelyStandardDialog, which cannot be reached here:
// a small builder over android.app.AlertDialog. The top color is the background of a header
// holding the icon and title; the buttons take the buttons color; a button runs its listener
// (given the button view) and then closes the dialog.
package com.yarolegovich.lovelydialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Builds a plain android.app.AlertDialog whose custom title is a white 18sp TextView holding the
 * title and icon on the top color. A color or icon resource of 0 is never applied, because each is
 * checked against 0 before use.
 */
public class LovelyStandardDialog {
    private final Context context;
    private int topColorRes;
    private int buttonsColorRes;
    private int iconRes;
    private CharSequence title;
    private CharSequence message;
    private boolean cancelable = true;
    private CharSequence positiveText;
    private View.OnClickListener positiveListener;
    private CharSequence negativeText;
    private View.OnClickListener negativeListener;

    public LovelyStandardDialog(Context context) {
        this.context = context;
    }

    public LovelyStandardDialog setTopColorRes(int colorRes) {
        this.topColorRes = colorRes;
        return this;
    }

    public LovelyStandardDialog setButtonsColorRes(int colorRes) {
        this.buttonsColorRes = colorRes;
        return this;
    }

    public LovelyStandardDialog setIcon(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public LovelyStandardDialog setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public LovelyStandardDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public LovelyStandardDialog setMessage(int messageRes) {
        return setMessage(context.getString(messageRes));
    }

    public LovelyStandardDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public LovelyStandardDialog setPositiveButton(int textRes, View.OnClickListener listener) {
        this.positiveText = context.getString(textRes);
        this.positiveListener = listener;
        return this;
    }

    public LovelyStandardDialog setNegativeButton(int textRes, View.OnClickListener listener) {
        this.negativeText = context.getString(textRes);
        this.negativeListener = listener;
        return this;
    }

    public Dialog show() {
        TextView header = new TextView(context);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        header.setPadding(pad, pad, pad, pad);
        header.setCompoundDrawablePadding(pad);
        header.setTextColor(Color.WHITE);
        header.setTextSize(18);
        if (title != null) header.setText(title);
        if (iconRes != 0) header.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        if (topColorRes != 0) header.setBackgroundColor(context.getColor(topColorRes));

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setCustomTitle(header)
                .setMessage(message)
                .setCancelable(cancelable);
        if (positiveText != null) builder.setPositiveButton(positiveText, forward(positiveListener));
        if (negativeText != null) builder.setNegativeButton(negativeText, forward(negativeListener));

        AlertDialog dialog = builder.show();
        // The button colors are set only after show, because AlertDialog.getButton gives null
        // before the dialog has been created.
        if (buttonsColorRes != 0) {
            int color = context.getColor(buttonsColorRes);
            for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
                Button button = dialog.getButton(which);
                if (button != null) button.setTextColor(color);
            }
        }
        return dialog;
    }

    private static DialogInterface.OnClickListener forward(final View.OnClickListener listener) {
        return (dialog, which) -> {
            if (listener != null) listener.onClick(((AlertDialog) dialog).getButton(which));
        };
    }
}
