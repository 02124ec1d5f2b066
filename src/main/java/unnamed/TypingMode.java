/*
 * Three typing modes: DYNAMIC, STATIC and DEFAULT_TYPING.
 */
package unnamed;

public enum TypingMode {
    DYNAMIC,
    STATIC,
    DEFAULT_TYPING
}
