package com.syronix.airclass.live.plugin.lcs.__zi;

/**
 * What a consumer is told of the signal it is consuming.
 */
public class LcsMessageModel {
    /** The message id. */
    public long pmdv3;
}
