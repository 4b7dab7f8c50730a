/*
 * Holds the list given to its constructor and, when invoked with a non-null PluginModule, stores
 * that same list object in the module's plugins field, so every module assigned by one instance
 * shares it.
 */
package app.core2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.engine.WebEngine;

public final class FilesAssigner extends Lambda implements Function1 {
    public final List<WebEngine> files;

    public FilesAssigner(ArrayList arrayList) {
        super(1);
        this.files = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        PluginModule it = (PluginModule) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        it.plugins = this.files;
        return Unit.INSTANCE;
    }
}
