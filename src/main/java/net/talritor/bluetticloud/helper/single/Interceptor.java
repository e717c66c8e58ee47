package net.talritor.bluetticloud.helper.single;

/**
 * Each implementation must call chain.proceed, or later interceptors never run.
 */
public interface Interceptor {
    /**
     * 拦截器接口
     *
     * @param chain 拦截链条
     */
    void intercept(Chain chain);

    interface Chain {

        /**
         * 开始处理流
         *
         * @param s 流对象
         */
        void proceed(Stream s);

        /**
         * 获取流数据
         *
         * @return 流对象
         */
        Stream stream();
    }
}
