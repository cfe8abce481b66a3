package com.baidu.homework.base;

/**
 * A callback that hands on one value.
 */
public interface pmdv3<T> {
    void callback(T t);
}
