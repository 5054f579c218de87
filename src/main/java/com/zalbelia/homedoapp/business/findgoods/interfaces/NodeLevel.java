/*
 * Element-less marker for fields, kept at runtime so reflection can find the tagged field.
 */
package com.zalbelia.homedoapp.business.findgoods.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NodeLevel {
}
