package params;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

/** Koin's parametersOf: the parameters handed to a definition with a lookup. */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static ParametersHolder paramsOf(Object... values) {
        return ParametersHolderKt.parametersOf(values);
    }
}
