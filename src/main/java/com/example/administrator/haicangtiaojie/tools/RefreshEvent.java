/*
 * Immutable event carrying one boolean, fixed at construction and read through getMsg.
 */
package com.example.administrator.haicangtiaojie.tools;

public class RefreshEvent {
    private final boolean msg;

    public RefreshEvent(boolean msg) {
        this.msg = msg;
    }

    public boolean getMsg() {
        return msg;
    }
}
