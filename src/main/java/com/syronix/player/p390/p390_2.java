package com.syronix.player.p390;

/**
 * The listener type of a remote screenshot.
 */
public interface p390_2 {
}
