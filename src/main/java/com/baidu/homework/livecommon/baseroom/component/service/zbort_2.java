package com.baidu.homework.livecommon.baseroom.component.service;

/**
 * The type of a live room's component services.
 */
public interface zbort_2 {
}
