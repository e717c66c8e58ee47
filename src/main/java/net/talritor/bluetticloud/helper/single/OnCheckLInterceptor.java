/*
 * Notifies every non-null check listener with the data, value and check flag carried by the
 * stream, then forwards the same stream unchanged to the next interceptor.
 */
package net.talritor.bluetticloud.helper.single;

import java.util.List;

/**
 * 通知所有检查监听器
 */
public class OnCheckLInterceptor implements Interceptor {

    private List<CheckHelper.OnCheckListener> mListeners;

    public OnCheckLInterceptor(List<CheckHelper.OnCheckListener> listeners) {
        this.mListeners = listeners;
    }

    @Override
    public void intercept(Chain chain) {
        // The cast requires the chain to be a RealChain; any other Chain implementation throws
        // ClassCastException.
        Stream s = ((RealChain) chain).stream();
        for (CheckHelper.OnCheckListener mListener : mListeners) {
            if (mListener != null) {
                mListener.onCheck(s.getD(), s.getV(), s.isToCheck());
            }
        }
        // Listeners are notified before this call, so they run before any later interceptor sees
        // the stream.
        chain.proceed(s);
    }
}
