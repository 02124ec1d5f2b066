/*
 * Base configuration for a mapper that holds a type resolver, a property collector, accessor
 * naming, config overrides and attributes, plus an int bitmask of MapperOption features kept in
 * MapperSettings. The first constructor starts from the default feature bits and empty overrides.
 * The copy constructor keeps every collaborator and changes only the feature mask, so a feature
 * change produces a new config object. getDefaultVisibility turns the five AUTO_DETECT options
 * into a VisibilitySettings baseline, then hands it to the introspector together with the
 * annotated class.
 */
package unnamed;

public abstract class MapperConfigBase extends MapperSettings {
    /**
     * Feature bits computed by MapperSettings.collectDefaults over MapperOption; every config
     * built by the first constructor starts from them.
     */
    public static final int defaultFeatures = MapperSettings.collectDefaults(MapperOption.class);
    /**
     * Bits of the five auto-detect options; getDefaultVisibility checks them together to decide
     * whether it must adjust the visibility defaults at all.
     */
    public static final int autoDetectMask =
            MapperOption.AUTO_DETECT_FIELDS.mask |
                    MapperOption.AUTO_DETECT_GETTERS.mask |
                    MapperOption.AUTO_DETECT_IS_GETTERS.mask |
                    MapperOption.AUTO_DETECT_SETTERS.mask |
                    MapperOption.AUTO_DETECT_CREATORS.mask;
    public final ClassResolver typeResolver;
    public final PropertyCollector propertyCollector;
    public final AccessorNaming accessorNaming;
    public final ConfigOverrideSet configOverrides;
    public final ConfigAttributes attributes;

    public MapperConfigBase(SharedSettings baseSettings, PropertyCollector propertyCollector, ClassResolver typeResolver, AccessorNaming accessorNaming, ConfigAttributes attributes) {
        super(baseSettings, defaultFeatures);
        this.typeResolver = typeResolver;
        this.propertyCollector = propertyCollector;
        this.accessorNaming = accessorNaming;
        // Overrides always start empty here; only the copy constructor carries existing ones
        // forward.
        this.configOverrides = DefaultOverrides.EMPTY;
        this.attributes = attributes;
    }

    /**
     * Copy with a new feature mask; the collaborator references are shared with the source, not
     * rebuilt.
     */
    public MapperConfigBase(MapperConfigBase source, int features) {
        super(source, features);
        this.typeResolver = source.typeResolver;
        this.propertyCollector = source.propertyCollector;
        this.accessorNaming = source.accessorNaming;
        this.configOverrides = source.configOverrides;
        this.attributes = source.attributes;
    }

    @Override
    public final Class findMixInClass(Class cls) {
        // Always returns null for any class; the getClass call only throws when typeResolver is
        // null.
        this.typeResolver.getClass();
        return null;
    }

    @Override
    public final FormatValue getDefaultFormat(Class cls) {
        // Same shape as the method below: a null check on attributes, then a fixed EMPTY value
        // whatever the class.
        this.attributes.getClass();
        return FormatValue.EMPTY;
    }

    @Override
    public final InclusionValue getDefaultInclusion(Class cls) {
        this.attributes.getClass();
        return InclusionValue.EMPTY;
    }

    @Override
    public final VisibilitySettings getDefaultVisibility(Class cls, AnnotatedClassInfo annotatedClass) {
        this.attributes.getClass();
        int features = this.featureFlags;
        int mask = autoDetectMask;
        VisibilitySettings visibility = VisibilitySettings.DEFAULT;
        // When all five auto-detect bits are set, DEFAULT is kept as is. Example: if only
        // AUTO_DETECT_SETTERS is off, this test passes, and only the setter level below is forced
        // to NONE.
        if ((features & mask) != mask) {
            // With field detection off, the whole baseline is replaced: getters and is-getters
            // PUBLIC_ONLY, setters and creators ANY, fields NONE.
            if (!isEnabled(MapperOption.AUTO_DETECT_FIELDS)) {
                VisibilityLevel none = VisibilityLevel.NONE;
                VisibilityLevel any = VisibilityLevel.ANY;
                VisibilityLevel publicOnly = VisibilityLevel.PUBLIC_ONLY;
                visibility = new VisibilitySettings(publicOnly, publicOnly, any, any, none, 0);
            }
            // Each block below rebuilds the settings with one level forced to NONE and the other
            // four copied, and only when that level is not already NONE. The blocks run in
            // sequence, so several disabled options add up.
            if (!isEnabled(MapperOption.AUTO_DETECT_GETTERS)) {
                if ((VisibilityLevel) visibility.getter != VisibilityLevel.NONE) {
                    VisibilityLevel getter = VisibilityLevel.NONE;
                    VisibilityLevel isGetter = (VisibilityLevel) visibility.isGetter;
                    VisibilityLevel setter = (VisibilityLevel) visibility.setter;
                    VisibilityLevel creator = (VisibilityLevel) visibility.creator;
                    VisibilityLevel field = (VisibilityLevel) visibility.field;
                    visibility = new VisibilitySettings(getter, isGetter, setter, creator, field, 0);
                }
            }
            if (!isEnabled(MapperOption.AUTO_DETECT_IS_GETTERS)) {
                if ((VisibilityLevel) visibility.isGetter != VisibilityLevel.NONE) {
                    VisibilityLevel getter = (VisibilityLevel) visibility.getter;
                    VisibilityLevel isGetter = VisibilityLevel.NONE;
                    VisibilityLevel setter = (VisibilityLevel) visibility.setter;
                    VisibilityLevel creator = (VisibilityLevel) visibility.creator;
                    VisibilityLevel field = (VisibilityLevel) visibility.field;
                    visibility = new VisibilitySettings(getter, isGetter, setter, creator, field, 0);
                }
            }
            if (!isEnabled(MapperOption.AUTO_DETECT_SETTERS)) {
                if ((VisibilityLevel) visibility.setter != VisibilityLevel.NONE) {
                    VisibilityLevel getter = (VisibilityLevel) visibility.getter;
                    VisibilityLevel isGetter = (VisibilityLevel) visibility.isGetter;
                    VisibilityLevel setter = VisibilityLevel.NONE;
                    VisibilityLevel creator = (VisibilityLevel) visibility.creator;
                    VisibilityLevel field = (VisibilityLevel) visibility.field;
                    visibility = new VisibilitySettings(getter, isGetter, setter, creator, field, 0);
                }
            }
            if (!isEnabled(MapperOption.AUTO_DETECT_CREATORS)) {
                if ((VisibilityLevel) visibility.creator != VisibilityLevel.NONE) {
                    VisibilityLevel getter = (VisibilityLevel) visibility.getter;
                    VisibilityLevel isGetter = (VisibilityLevel) visibility.isGetter;
                    VisibilityLevel setter = (VisibilityLevel) visibility.setter;
                    VisibilityLevel creator = VisibilityLevel.NONE;
                    VisibilityLevel field = (VisibilityLevel) visibility.field;
                    visibility = new VisibilitySettings(getter, isGetter, setter, creator, field, 0);
                }
            }
        }
        // The computed baseline goes to the introspector with the annotated class, and its answer
        // is the result.
        return getIntrospector().findAutoDetectVisibility(annotatedClass, visibility);
    }

    public final RootNameValue findRootName(Class cls, AnnotatedClassInfo annotatedClass) {
        // The introspector's root name is returned as is, including null when none is found.
        RootNameValue rootName = getIntrospector().findRootName(annotatedClass);
        this.attributes.getClass();
        RootNameValue empty = RootNameValue.EMPTY;
        if (rootName == null) {
            return null;
        }
        return rootName;
    }
}
