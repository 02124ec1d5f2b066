/*
 * Exposes one shared MultiRoleAdapter instance, built once with the argument 23.
 */
package unnamed;

public interface SharedConstants {
    MultiRoleAdapter sharedConfig = new MultiRoleAdapter(23);
}
