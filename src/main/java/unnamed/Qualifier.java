/*
 * Annotation carrying a required class and an optional name, which defaults to the empty string.
 * With no @Retention it is kept in class files but is not visible through reflection at run time.
 */
package unnamed;

public @interface Qualifier {
    Class value();
    String name() default "";
}
