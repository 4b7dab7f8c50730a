/*
 * Converts the definition with toKoin once, in the constructor, and hands BeanInstance both the
 * definition and a SingleInstanceFactory over that Koin form.
 */
package factory;

import definition.BeanDefinition;

import instance.BeanInstance;

import org.koin.core.instance.SingleInstanceFactory;

/** A single: one instance, made on first use by Koin's SingleInstanceFactory. */
public final class BoundHandler<T> extends BeanInstance<T> {
    public BoundHandler(BeanDefinition<T> definition) {
        super(definition, new SingleInstanceFactory<>(definition.toKoin()));
    }
}
