/*
 * Stand-in for DBFlow's column type (com.raizlabs.android.dbflow.sql.language.property.IProperty):
 * the element type of a table's list of columns.
 */
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
}
