/*
 * Registers the application object in a Koin module so that it can be resolved both as Context and
 * as Application. invoke receives the module under construction and creates one definition whose
 * factory, ContextFactory, hands back the captured application. It passes that definition with its
 * Context index key to StringHelper.createBoundHandler, and the BeanInstance it gets back serves
 * both keys. That instance is handed to EagerInstances when the module is flagged
 * created-at-start. Application is then appended to the definition's secondary types, and an
 * Application key is mapped to the same instance.
 */
package app.cb;

import android.app.Application;
import android.content.Context;

import kotlin.Unit;

import com.mivario.mobile.framework.FollowAnalyticsApplication;

import definition.BeanDefinition;

import kotlin.jvm.functions.Function1;

import org.koin.core.definition.BeanDefinitionKt;

import instance.BeanInstance;
import instance.EagerInstances;

import app.main.StringHelper;

import org.koin.core.module.Module;

import org.koin.core.qualifier.Qualifier;

import app.koin.KoinSetup;

import runtime.Intrinsics2;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import runtime.Reflection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public final class ApplicationModule extends Lambda implements Function1 {
    public final Context $application;

    /**
     * The application is kept as a plain Context, and ContextFactory returns this exact reference
     * on every resolution.
     */
    public ApplicationModule(FollowAnalyticsApplication application) {
        super(1);
        this.$application = application;
    }

    @Override
    public final Object invoke(Object receiver) {
        Module moduleBuilder = (Module) receiver;
        Intrinsics2.checkParameter(moduleBuilder, "$this$module");
        Context context = this.$application;
        ContextFactory contextFactory = new ContextFactory(context);
        KClass kotlinClassOf = Reflection.kotlinClassOf(Context.class);
        Qualifier qualifier = KoinSetup.rootQualifier;
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, kotlinClassOf, contextFactory, 1);
        BeanInstance createBoundHandler = StringHelper.createBoundHandler(beanDefinition, moduleBuilder, BeanDefinitionKt.indexKey(beanDefinition.primaryType, null, qualifier), false);
        if (moduleBuilder.get_createdAtStart()) {
            new EagerInstances(moduleBuilder).add(createBoundHandler);
        }
        KClass kotlinClassOf2 = Reflection.kotlinClassOf(Application.class);
        BeanDefinition beanDefinition2 = createBoundHandler.definition;
        Collection collection = beanDefinition2.secondaryTypes;
        Intrinsics2.checkParameter(collection, "<this>");
        // The secondary-type list is rebuilt rather than appended in place, sized one larger than
        // the old list; with no earlier secondary types it becomes the single entry Application.
        int size = collection.size() + 1;
        ArrayList arrayList = new ArrayList(size);
        arrayList.addAll(collection);
        arrayList.add(kotlinClassOf2);
        beanDefinition2.secondaryTypes = arrayList;
        BeanDefinition beanDefinition3 = createBoundHandler.definition;
        moduleBuilder.saveMapping(BeanDefinitionKt.indexKey(kotlinClassOf2, beanDefinition3.qualifier, beanDefinition3.scopeQualifier), createBoundHandler);
        return Unit.INSTANCE;
    }
}
