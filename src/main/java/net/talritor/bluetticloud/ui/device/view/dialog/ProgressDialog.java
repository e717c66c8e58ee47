/*
 * Shows a modal dialog with a round progress bar and a text tag, and lets callers update the
 * percentage and close it. setXcRound has no effect until showProcessDialog has shown a dialog. A
 * new call replaces any dialog already showing.
 */
package net.talritor.bluetticloud.ui.device.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import net.talritor.bluetticloud.R;

public class ProgressDialog {

    public AlertDialog mDialog;

    public void close(){
        if(mDialog != null){
            if(mDialog.isShowing()){
                mDialog.dismiss();
            }
            mDialog = null;
        }
    }

    public void setXcRound(int percent){
        // Calls before showProcessDialog or after close are ignored because the dialog is null or
        // hidden.
        if(xcRound!=null && mDialog!=null && mDialog.isShowing()){
            xcRound.setProgress(percent);
        }
    }


    XCRoundProgressBar xcRound;

    public void showProcessDialog(Context context, String tag){
        // The old dialog is dismissed before its reference is overwritten, so it is not left on
        // screen.
        if(mDialog!=null && mDialog.isShowing()){
            mDialog.dismiss();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress_round, null);
        xcRound = (XCRoundProgressBar) view.findViewById(R.id.xcRound);
        // With max 100, setXcRound's percent maps directly, e.g. 45 fills 45 of 100.
        xcRound.setMax(100);
        xcRound.setStyle(0);
        xcRound.setProgress(0);
        xcRound.setRoundColor(0xff000000);
        xcRound.setRoundProgressColor(Color.WHITE);
        xcRound.setTextColor(Color.WHITE);
        xcRound.setRoundWidth(context.getResources().getDimension(R.dimen.dp3));
        xcRound.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/DIN-Medium.otf"));

        TextView tvTag = (TextView)view.findViewById(R.id.tvTag);
        tvTag.setText(tag);
        tvTag.getPaint().measureText(tag);

        mDialog = new AlertDialog.Builder(context)
                .setView(view)
                .create();

        mDialog.show();
        mDialog.getWindow().setGravity(Gravity.CENTER);


        // Neither back nor an outside touch dismisses it, so it stays until close() or a direct
        // dismiss of mDialog.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
        // The width is 80% of screen width, e.g. 864 px on a 1080 px screen.
        layoutParams.width=(int)(context.getResources().getDisplayMetrics().widthPixels*0.8);
        mDialog.getWindow().setAttributes(layoutParams);
    }
}
