/*
 * Builds a new ContextComponent from a context and two component dependencies, each taken from its
 * own provider. Nothing is cached here, so every get call builds a separate component.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundProvider implements ValueFactory<ContextComponent> {
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<ComponentDependency> firstDependencyProvider;
    public final ValueProvider<ComponentDependency> secondDependencyProvider;

    public ContextBoundProvider(ValueProvider<Context> contextProvider, ValueProvider<ComponentDependency> firstDependencyProvider, ValueProvider<ComponentDependency> secondDependencyProvider) {
        this.contextProvider = contextProvider;
        this.firstDependencyProvider = firstDependencyProvider;
        this.secondDependencyProvider = secondDependencyProvider;
    }

    public static ContextBoundProvider create(ValueProvider<Context> contextProvider, ValueProvider<ComponentDependency> firstDependencyProvider, ValueProvider<ComponentDependency> secondDependencyProvider) {
        return new ContextBoundProvider(contextProvider, firstDependencyProvider, secondDependencyProvider);
    }

    /**
     * Builds from values the caller has already resolved, so no providers are needed.
     */
    public static ContextComponent newInstance(Context context, ComponentDependency firstDependency, ComponentDependency secondDependency) {
        return new ContextComponent(context, firstDependency, secondDependency);
    }

    @Override
    public ContextComponent get() {
        // Resolves the providers in argument order (context, first dependency, second dependency)
        // and then builds a new component; each call repeats all three lookups.
        return newInstance(this.contextProvider.get(), this.firstDependencyProvider.get(), this.secondDependencyProvider.get());
    }
}
