/*
 * Adds two root-scope bindings through createBoundHandler: Repository, produced by
 * LocalRepositorySingle, and ImageMapper. ImageMapper is produced by an inline lambda that passes
 * the scope's Android context to its constructor. Only the Repository handler can join the eager
 * set.
 */
package app.di;

import app.repository.Repository;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MiscDefinitions extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final MiscDefinitions INSTANCE = new MiscDefinitions();

    public MiscDefinitions() {
        super(1);
    }

    /**
     * Registers only Repository, with a trailing 1. createdAtStart is read inline, so the factory joins
     * the eager set only if createdAtStart is true at this point.
     */
    @Override
    public final Object invoke(Object receiver) {
        org.koin.core.module.Module module = (org.koin.core.module.Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // rootScope is read after this lookup and reused for both keys, each built with a null
        // qualifier.
        kotlin.reflect.KClass repositoryType = Reflection.getOrCreateKotlinClass(Repository.class);
        org.koin.core.qualifier.Qualifier rootScope = app.koin.KoinSetup.rootQualifier;
        LocalRepositorySingle localRepositorySingle = LocalRepositorySingle.INSTANCE;
        definition.BeanDefinition repositoryDefinition = new definition.BeanDefinition<>(rootScope, repositoryType, localRepositorySingle, 1);
        factory.BoundHandler repositoryFactory = app.main.StringHelper.createBoundHandler(repositoryDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(repositoryDefinition.primaryType, null, rootScope), false);
        // A fresh EagerInstances is built from the module inside the branch, so none is created
        // when createdAtStart is false.
        if (module.get_createdAtStart()) {
            new instance.EagerInstances(module).add(repositoryFactory);
        }
        // The config's images become drawables through ImageMapper (SectionsBuilderImpl's nav bar and tabs).
        definition.BeanDefinition mapperDefinition = new definition.BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(app.mapper.ImageMapper.class),
                (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, params) -> new app.mapper.ImageMapper(androidx.activity.ScopeContext.androidContext((app.scope.DependencyScope) scope)), 1);
        // The returned handler is discarded, so ImageMapper is never added to the eager set,
        // whatever createdAtStart holds.
        app.main.StringHelper.createBoundHandler(mapperDefinition, module, org.koin.core.definition.BeanDefinitionKt.indexKey(mapperDefinition.primaryType, null, rootScope), false);
        return kotlin.Unit.INSTANCE;
    }
}
