package net.talritor.bluetticloud.helper;

import java.util.ArrayList;

/**
 * 处理回调
 */
public interface OnPictureSelectorListener<T> {
    //处理结果
    void onResult(ArrayList<T> result);
    //取消
    void onCancel();
}
