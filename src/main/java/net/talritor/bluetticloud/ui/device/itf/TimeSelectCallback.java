/*
 * Callback that returns a newly picked time as an int array and as a string.
 */
package net.talritor.bluetticloud.ui.device.itf;

public interface TimeSelectCallback {

    void callBack(int[] timeNew, String timeStrNew);

}
