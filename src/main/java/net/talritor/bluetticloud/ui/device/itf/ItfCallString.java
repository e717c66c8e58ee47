/*
 * Callback interface that passes a newly chosen time string back to the caller.
 */
package net.talritor.bluetticloud.ui.device.itf;

public interface ItfCallString {
    void callBack(String timeStrNew);
}
