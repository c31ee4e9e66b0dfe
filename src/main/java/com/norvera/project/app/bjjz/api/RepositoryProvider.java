/*
 * Hands out repositories. The static initializer builds the one instance, and its constructor
 * stores itself in the public instance field.
 */
package com.norvera.project.app.bjjz.api;

public final class RepositoryProvider {
    public static RepositoryProvider instance = null;

    static {
        new RepositoryProvider();
    }

    private RepositoryProvider() {
        instance = this;
    }

    /**
     * Each call to either getter builds a new repository; nothing is cached.
     */
    public final UserRepository getUserRepository() {
        return new UserRepository(BjjzAuthAPIService.Companion.create());
    }

    public final ApiRepository getApiRepository() {
        return new ApiRepository(ApiService.factory.createService());
    }
}
