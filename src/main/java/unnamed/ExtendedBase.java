/*
 * Subclass of BaseFeature that declares no members of its own.
 */
package unnamed;

public class ExtendedBase extends BaseFeature {
}
