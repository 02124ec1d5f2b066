/*
 * Reads one string from the shared SettingsStore once, at class initialization, creating the store
 * first if none exists yet.
 */
package unnamed;

public abstract class PublicKeyHolder {
    public static final String publicKey;

    static {
        SettingsStore store = SettingsStore.instance;
        if (store == null) {
            store = new SettingsStore();
            SettingsStore.instance = store;
        }
        publicKey = store.values.getString("HITUBE_PUBLIC_KEY");
    }
}
