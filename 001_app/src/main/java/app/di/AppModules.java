package app.di;

import androidx.activity.k_2;
import app.core2.HolderContract;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.koin.core.module.Module;

public final class AppModules {
    public static androidx.appcompat.app.AppCompatActivity activity;
    public static WebDependencies browserController;
    public static HolderContract.Client permissionsHandler;
    public static final List<Module> modules;

    static {
        // The array has six slots. Each slot is filled exactly once with k_2.E applied to one
        // definitions object, and then the array becomes the static list.
        Module[] moduleArray = new Module[6];
        // modules are built in this order; the list order differs
        moduleArray[1] = k_2.E(DataSourceDefinitions.INSTANCE);
        moduleArray[2] = k_2.E(CoreDefinitions.INSTANCE);
        moduleArray[3] = k_2.E(StorageDefinitions.INSTANCE);
        moduleArray[4] = k_2.E(NetworkDefinitions.INSTANCE);
        // Index 0 makes this the first entry in the list, even though it is filled fifth. The list
        // follows index order, not fill order.
        moduleArray[0] = k_2.E(ActivityFactoryDefinition.INSTANCE);
        moduleArray[5] = k_2.E(MiscDefinitions.INSTANCE);
        modules = CollectionsKt.listOf(moduleArray);
    }
}
