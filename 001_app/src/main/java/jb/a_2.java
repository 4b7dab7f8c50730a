/*
 * Converts the definition with toKoin() once, at construction, and hands both forms to
 * BeanInstance.
 */
package jb;

import definition.BeanDefinition;

import instance.BeanInstance;

import org.koin.core.instance.FactoryInstanceFactory;

/** A factory: a new instance on each lookup, made by Koin's FactoryInstanceFactory. */
public final class a_2<T> extends BeanInstance<T> {
    public a_2(BeanDefinition<T> definition) {
        super(definition, new FactoryInstanceFactory<>(definition.toKoin()));
    }
}
