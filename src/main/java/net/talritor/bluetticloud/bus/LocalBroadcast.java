/*
 * A single process-wide registry maps action names to receivers, and sendBroadcast hands an action
 * and one argument to every receiver registered for it. Registration and lookup share one lock.
 * Delivery happens outside it, on the main thread: right away when the sender is already there,
 * otherwise through a posted task.
 */
package net.talritor.bluetticloud.bus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-process broadcasts by action name. Receivers are called on the main thread, in the order
 * they registered.
 */
public final class LocalBroadcast {

    private static final LocalBroadcast INSTANCE = new LocalBroadcast();

    /**
     * Per action, receivers in registration order. Lists are never removed, even once they are
     * emptied.
     */
    private final Map<String, List<LocalBroadcastReceiver>> receivers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private LocalBroadcast() {
    }

    public static LocalBroadcast getInstance() {
        return INSTANCE;
    }

    /**
     * A receiver already registered for an action is not added twice, so it gets each broadcast
     * once.
     */
    public synchronized void registerBroadcast(LocalBroadcastReceiver receiver, String[] actions) {
        for (String action : actions) {
            List<LocalBroadcastReceiver> list = receivers.get(action);
            if (list == null) {
                list = new ArrayList<>();
                receivers.put(action, list);
            }
            if (!list.contains(receiver)) {
                list.add(receiver);
            }
        }
    }

    /**
     * Actions that were never registered are skipped.
     */
    public synchronized void unRegisterBroadcast(LocalBroadcastReceiver receiver, String[] actions) {
        for (String action : actions) {
            List<LocalBroadcastReceiver> list = receivers.get(action);
            if (list != null) {
                list.remove(receiver);
            }
        }
    }

    public void sendBroadcast(String action, Object arg) {
        List<LocalBroadcastReceiver> targets;
        synchronized (this) {
            List<LocalBroadcastReceiver> list = receivers.get(action);
            if (list == null || list.isEmpty()) {
                return;
            }
            // Copying the list lets receivers register or unregister during delivery without
            // changing the list being walked. Receivers removed after the copy still get this
            // broadcast.
            targets = new ArrayList<>(list);
        }
        Runnable deliver = () -> {
            for (LocalBroadcastReceiver receiver : targets) {
                receiver.onReceive(action, arg);
            }
        };
        // On the main thread, delivery finishes before sendBroadcast returns. From any other
        // thread it runs later, in posting order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            mainHandler.post(deliver);
        }
    }
}
