package com.baidu.homework.common.net.model.v1;

public class InClassSkin {
    public static class KeyLabelSkin {
        /** "#RRGGBB", or empty for the default. */
        public String labelColor = "";
    }
}
