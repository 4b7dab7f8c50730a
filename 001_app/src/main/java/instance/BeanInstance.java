/*
 * Wraps a Koin instance factory together with the app's definition of the bean it makes. Every
 * lookup, creation check and drop goes unchanged to that factory, so a subclass only chooses which
 * factory to pass in.
 */
package instance;

import definition.BeanDefinition;

import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.ResolutionContext;
import org.koin.core.scope.Scope;

/** A registered definition with the Koin instance factory that makes its instances. */
public abstract class BeanInstance<T> extends InstanceFactory<T> {
    public final BeanDefinition<T> definition;
    public final InstanceFactory<T> instances;

    protected BeanInstance(BeanDefinition<T> definition, InstanceFactory<T> instances) {
        // The Koin base class gets the factory's own bean definition, so both report the same
        // bean.
        super(instances.getBeanDefinition());
        this.definition = definition;
        this.instances = instances;
    }

    @Override
    public T get(ResolutionContext context) {
        return instances.get(context);
    }

    @Override
    public boolean isCreated(ResolutionContext context) {
        return instances.isCreated(context);
    }

    @Override
    public void drop(Scope scope) {
        instances.drop(scope);
    }

    @Override
    public void dropAll() {
        instances.dropAll();
    }
}
