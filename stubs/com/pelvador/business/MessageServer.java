/*
 * Stand-in for the live SDK's room message client (com.pelvador.business.MessageServer): only its
 * message type is used. No message connection is made here.
 */
package com.pelvador.business;

public class MessageServer {

    public static class MsgInfo {
        /** Event code: 26 the document switch, 19 the whiteboard switch. */
        public int event;
        public int watchType;
        public int showType;
    }
}
