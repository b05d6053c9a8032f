package app.functions;

/**
 * Generic marker interface.
 *
 * @param <T> The marked type.
 */
public interface GenericMarker<T> {

}
