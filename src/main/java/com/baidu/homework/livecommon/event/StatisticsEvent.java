/*
 * Immutable name and id pair; StatisticsReporter logs it as id, then name.
 */
package com.baidu.homework.livecommon.event;

public class StatisticsEvent {
    public final String name;
    public final String id;

    public StatisticsEvent(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
