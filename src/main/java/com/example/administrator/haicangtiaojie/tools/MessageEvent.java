/*
 * Immutable event carrying one boolean, set once in the constructor and read through getMsg.
 */
package com.example.administrator.haicangtiaojie.tools;

public class MessageEvent {
    private final boolean msg;

    public MessageEvent(boolean msg) {
        this.msg = msg;
    }

    public boolean getMsg() {
        return msg;
    }
}
