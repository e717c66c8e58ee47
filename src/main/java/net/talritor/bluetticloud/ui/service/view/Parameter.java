/*
 * Bundles an action sheet's title, title colour, options and dismiss listener; every field except
 * the listener has a non-null default.
 */
package net.talritor.bluetticloud.ui.service.view;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class Parameter {

    public String mTitle = "";
    public int mTitleTextColor = Color.BLACK;
    public List<Option> mOptions = new ArrayList<>();


    public UIActionSheet.UIActionSheetDismissListener mSheetDismissListener;

}
