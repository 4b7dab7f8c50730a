/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.mivario.orchestra.tagginModel;

public final class OrcProductType {
}
