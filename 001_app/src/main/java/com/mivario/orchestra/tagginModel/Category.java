/*
 * Declares no fields; parseItemsCart reads it only through toString().
 */
package com.mivario.orchestra.tagginModel;

public final class Category {
}
