/*
 * Holds one shared DefaultInstance, created when the class is first initialized.
 */
package unnamed;

public abstract class Defaults {
    public static final DefaultInstance DEFAULT = new DefaultInstance();
}
