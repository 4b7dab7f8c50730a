package app.network;

import preferences.PreferencesStore;

/**
 * The store the DI container hands out as the app's preferences and settings (PreferencesStore,
 * Settings, Preferences); the login injections are given it and read nothing from it yet.
 */
public final class NetworkMonitor implements PreferencesStore {
}
