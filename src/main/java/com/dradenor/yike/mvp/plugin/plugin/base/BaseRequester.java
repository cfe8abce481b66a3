package com.dradenor.yike.mvp.plugin.plugin.base;

/**
 * The type of a plugin's requests to its live room.
 */
public interface BaseRequester {
}
