package net.talritor.bluetticloud.bus;

/**
 * The payload is an untyped Object, so each receiver must cast it according to the action.
 */
public interface LocalBroadcastReceiver {
    /**
     * Broadcast receiving processing
     *
     * @param action broadcast type
     * @param arg Parameterized data
     */
    void onReceive(String action, Object arg);
}
