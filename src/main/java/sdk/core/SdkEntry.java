/*
 * Empty final class with no fields, constructors or methods declared.
 */
package sdk.core;

public final class SdkEntry {
}
