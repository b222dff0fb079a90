package unnamed;

/**
 * Provider that exposes the class it provides.
 */
public interface TypedClassProvider extends BaseProvider {
    /**
     * Return provided class
     * @return
     * 	provided class
     */
    Class<?> getProvidedClass();
}
