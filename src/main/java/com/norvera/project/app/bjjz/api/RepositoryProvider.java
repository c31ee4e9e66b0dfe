package com.norvera.project.app.bjjz.api;

public final class RepositoryProvider {
    public static RepositoryProvider INSTANCE = null;

    static {
        new RepositoryProvider();
    }

    private RepositoryProvider() {
        INSTANCE = this;
    }

    public final UserRepository getConsultRepository() {
        return new UserRepository(UserService.Companion.create());
    }

    public final ApiRepository getApiRepository() {
        return new ApiRepository(ApiService.Companion.create());
    }
}
