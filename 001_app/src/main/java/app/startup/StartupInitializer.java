package app.startup;

import service.EmptyService;

/**
 * The container's start-up service; it needs nothing and holds nothing.
 */
public final class StartupInitializer implements EmptyService {
}
