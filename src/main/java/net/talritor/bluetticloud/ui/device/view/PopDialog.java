/*
 * Shows a small two-item menu for a group in a PopupWindow near the top-right of the window.
 * Tapping either item first closes the popup and then calls the matching listener method (invite
 * or delete). The listener may be null, in which case a tap only closes the popup.
 */
package net.talritor.bluetticloud.ui.device.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.device.itf.ItfPopVIew;

/**
 * 提示框
 */
public class PopDialog {

    public static void showMenu(View view, Context context, ItfPopVIew listener) {
        View contentView = View.inflate(context, R.layout.device_dialog_group, null);
        PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is dismissed before the callback, so any dialog the listener opens is not
        // stacked on top of it.
        contentView.findViewById(R.id.tvInviteMember).setOnClickListener(v->{
            if(popupWindow!=null){
                popupWindow.dismiss();
            }
            if(listener!=null){
                listener.inviteGroupMember();
            }
        });
        contentView.findViewById(R.id.tvDelGroup).setOnClickListener(v->{
            if(popupWindow!=null){
                popupWindow.dismiss();
            }
            if(listener!=null){
                listener.delGroup();
            }
        });
        // Fixed sizes from dimensions replace the WRAP_CONTENT given at construction.
        popupWindow.setWidth((int) context.getResources().getDimension(R.dimen.dp145));
        popupWindow.setHeight((int) context.getResources().getDimension(R.dimen.dp50));
        popupWindow.setOutsideTouchable(true);
        // Focusable together with outside-touchable lets a tap outside the popup close it.
        popupWindow.setFocusable(true);
        int x = (int) context.getResources().getDimension(R.dimen.dp15);
        // y is four times x; with dp15, the popup sits 15 dp in from the right and 60 dp down from
        // the top.
        int y = 4 * x;
        // With RIGHT | TOP gravity, x is measured inward from the right edge; the anchor view only
        // supplies the window to show in.
        popupWindow.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, x, y);
    }
}
