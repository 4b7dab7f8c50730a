package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ActivityFactoryDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ActivityFactoryDefinition INSTANCE = new ActivityFactoryDefinition();

    public ActivityFactoryDefinition() {
        super(1);
    }

    /**
     * Registers the activity type in the root scope with a trailing 2. It is wrapped in jb.a_2 and
     * passed straight to saveMapping, so it never joins the eager set.
     */
    @Override
    public final Object invoke(Object receiver) {
        org.koin.core.module.Module module = (org.koin.core.module.Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        kotlin.reflect.KClass activityType = Reflection.getOrCreateKotlinClass(androidx.appcompat.app.AppCompatActivity.class);
        org.koin.core.qualifier.Qualifier rootScope = app.koin.KoinSetup.rootQualifier;
        CurrentActivityFactory currentActivityFactory = CurrentActivityFactory.INSTANCE;
        definition.BeanDefinition activityDefinition = new definition.BeanDefinition<>(rootScope, activityType, currentActivityFactory, 2);
        module.saveMapping(org.koin.core.definition.BeanDefinitionKt.indexKey(activityDefinition.primaryType, null, rootScope), new jb.a_2<>(activityDefinition));
        return kotlin.Unit.INSTANCE;
    }
}
