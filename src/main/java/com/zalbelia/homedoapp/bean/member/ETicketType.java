/*
 * Enum with a single constant, PAGER.
 */
package com.zalbelia.homedoapp.bean.member;

public enum ETicketType {
    PAGER
}
