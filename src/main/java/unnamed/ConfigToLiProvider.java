/*
 * Factory that builds a new ConfiguredObject on every create call from the seven values of the
 * held config, reading them when create runs, not at construction.
 */
package unnamed;

public final class ConfigToLiProvider implements InstanceFactory {

    public final ConfigSource config;

    public ConfigToLiProvider(ConfigSource config) {
        this.config = config;
    }

    @Override
    public final Object create() {
        ConfigSource config = this.config;
        return new ConfiguredObject(config.first, config.second, config.third, config.fourth, config.fifth, config.sixth, config.seventh);
    }
}
