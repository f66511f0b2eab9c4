/*
 * Declares an empty final class with no members.
 */
package app.json.base;

public final class JsonBase {
}
