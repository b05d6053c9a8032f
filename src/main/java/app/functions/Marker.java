package app.functions;

/**
 * Marker interface.
 */
public interface Marker {

}
