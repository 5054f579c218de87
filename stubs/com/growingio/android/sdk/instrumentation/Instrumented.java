/*
 * Stand-in for GrowingIO's marker annotation (com.growingio.android.sdk.instrumentation.Instrumented)
 * that its build plugin puts on the methods and classes it instrumented. It carries no behaviour.
 */
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Instrumented {
}
