/*
 * Stand-in for the live SDK's questionnaire (com.pelvador.business.data.Survey): no survey is pushed
 * here, so it carries nothing.
 */
package com.pelvador.business.data;

public class Survey {
}
