/*
 * Marker interface that adds nothing to ComponentBase beyond a distinct type.
 */
package unnamed;

public interface ComponentMarker extends ComponentBase {}
