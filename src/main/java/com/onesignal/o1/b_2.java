/*
 * Checked exception that carries a message and, optionally, the exception that caused it.
 */
package com.onesignal.o1;

public class b_2 extends Exception {
    public b_2(String str) {
        super(str);
    }

    public b_2(String str, Exception exc) {
        super(str, exc);
    }
}
