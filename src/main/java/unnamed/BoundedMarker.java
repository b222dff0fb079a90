/*
 * Empty generic marker interface whose type parameter must extend Resource.
 */
package unnamed;

public interface BoundedMarker<T extends Resource> {
}
