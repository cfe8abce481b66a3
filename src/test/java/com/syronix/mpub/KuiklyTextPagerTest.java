/*
 * Runs KuiklyHostExample on the pager's class name and checks the view tree it prints, with stdout
 * captured and then restored.
 */
package com.syronix.mpub;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class KuiklyTextPagerTest {

    @Test
    public void hostPrintsCentredRootWithOneText() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            KuiklyHostExample.main(new String[]{"com.syronix.mpub.KuiklyTextPager"});
        } finally {
            System.setOut(out);
        }
        // Each child is indented two spaces under its parent, and the Float size prints as 14.0.
        assertEquals("Pager {justifyContent=center, alignItems=center}\n  Text {text=kuikly, fontSize=14.0}\n",
                printed.toString());
    }
}
