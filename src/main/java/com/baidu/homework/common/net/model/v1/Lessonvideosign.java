/*
 * Sign list entry whose label SignListAdapter shows as a row's text.
 */
package com.baidu.homework.common.net.model.v1;

public class Lessonvideosign {
    public static class SignlistItem {
        public String label = "";
    }
}
