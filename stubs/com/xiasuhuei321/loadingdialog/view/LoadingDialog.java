// Stand-in for LoadingDialog of com.xiasuhuei321:loadingdialog (not served on Maven Central):
// a plain dialog with a spinner and a text; loadSuccess/loadFailed show the end text, close and
// call the finish listener. Only the members this app calls.
package com.xiasuhuei321.loadingdialog.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog {
    public interface OnFinshListener {
        void onFinish();
    }

    private final Dialog dialog;
    private final TextView textView;
    private String successText = "";
    private String failedText = "";
    private OnFinshListener finishListener;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(new ProgressBar(context));
        textView = new TextView(context);
        layout.addView(textView);
        dialog.setContentView(layout);
    }

    public LoadingDialog setLoadingText(String text) {
        textView.setText(text);
        return this;
    }

    public LoadingDialog setSuccessText(String text) {
        successText = text;
        return this;
    }

    public LoadingDialog setFailedText(String text) {
        failedText = text;
        return this;
    }

    public LoadingDialog setInterceptBack(boolean interceptBack) {
        dialog.setCancelable(!interceptBack);
        return this;
    }

    public LoadingDialog setOnFinishListener(OnFinshListener listener) {
        finishListener = listener;
        return this;
    }

    /** Turns off the success end animation; this stand-in has none, so nothing changes. */
    public LoadingDialog closeSuccessAnim() {
        return this;
    }

    /** Turns off the failure end animation; this stand-in has none, so nothing changes. */
    public LoadingDialog closeFailedAnim() {
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void close() {
        dialog.dismiss();
    }

    public void loadSuccess() {
        finish(successText);
    }

    public void loadFailed() {
        finish(failedText);
    }

    private void finish(String text) {
        textView.setText(text);
        dialog.dismiss();
        if (finishListener != null) {
            finishListener.onFinish();
        }
    }
}
