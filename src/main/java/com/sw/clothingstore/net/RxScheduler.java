package com.sw.clothingstore.net;

import d.a.k;
import d.a.m0.b_2;
import d.a.v;

/**
 * @Description: 工具类--切换线程
 */
public class RxScheduler {

    /**
     * Obs_io_main repeats these same two steps, so change both together.
     */
    public static <T> k<T, T> Flo_io_main() {
        return upstream -> upstream.b(b_2.a())
                .a(d.a.d0.c.a_2.a());
    }

    public static <T> v<T, T> Obs_io_main() {
        return upstream -> upstream.b(b_2.a())
                .a(d.a.d0.c.a_2.a());
    }
}
