package app.di;

import app.core2.HolderContract;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class AppModules {
    public static androidx.appcompat.app.AppCompatActivity activity;
    public static WebDependencies browserController;
    public static HolderContract.Client permissionsHandler;
    public static final List<Module> modules;

    static {
        // The array has six slots. Each slot is filled exactly once with the module built from one
        // definitions object, and then the array becomes the static list.
        Module[] moduleArray = new Module[6];
        // modules are built in this order; the list order differs
        moduleArray[1] = ModuleDSLKt.module(false, DataSourceDefinitions.INSTANCE);
        moduleArray[2] = ModuleDSLKt.module(false, CoreDefinitions.INSTANCE);
        moduleArray[3] = ModuleDSLKt.module(false, StorageDefinitions.INSTANCE);
        moduleArray[4] = ModuleDSLKt.module(false, NetworkDefinitions.INSTANCE);
        // Index 0 makes this the first entry in the list, even though it is filled fifth. The list
        // follows index order, not fill order.
        moduleArray[0] = ModuleDSLKt.module(false, ActivityFactoryDefinition.INSTANCE);
        moduleArray[5] = ModuleDSLKt.module(false, MiscDefinitions.INSTANCE);
        modules = CollectionsKt.listOf(moduleArray);
    }
}
