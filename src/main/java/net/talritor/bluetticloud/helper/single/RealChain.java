/*
 * Runs a list of interceptors in order, one RealChain per step. Each chain carries the stream it
 * was created with and the index of the next interceptor to run. Calling proceed builds the chain
 * for the following step and hands it to that interceptor. The walk ends once the index passes the
 * end of the list.
 */
package net.talritor.bluetticloud.helper.single;

import java.util.List;

public class RealChain implements Interceptor.Chain {

    private Stream mStream;

    List<Interceptor> mInterceptors;

    /**
     * Index of the interceptor that proceed on this chain will run.
     */
    private int mIndex;

    public RealChain(List<Interceptor> interceptors,
                     Stream stream, int realIndex) {
        this.mStream = stream;
        this.mInterceptors = interceptors;
        this.mIndex = realIndex;
    }

    @Override
    public void proceed(Stream s) {
        //已经递归完一遍 返回结果
        if (mIndex >= mInterceptors.size()) {
            // Past the last interceptor, proceed does nothing, which ends the walk.
            return;
        }
        // Example with two interceptors starting at index 0: proceed runs interceptor 0 with a
        // chain at index 1. When that interceptor proceeds, interceptor 1 runs with a chain at
        // index 2, whose proceed returns.
        RealChain chain = new RealChain(mInterceptors, s, mIndex + 1);
        Interceptor interceptor = mInterceptors.get(mIndex);
        interceptor.intercept(chain);
    }

    @Override
    public Stream stream() {
        return mStream;
    }
}
