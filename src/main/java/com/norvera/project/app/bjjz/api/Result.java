/*
 * Holds an outcome as one of two nested cases, Success carrying a value or Failure carrying an
 * Error; the private constructor keeps subclasses inside Result.
 */
package com.norvera.project.app.bjjz.api;

public abstract class Result<T> {

    private Result() {
    }

    public final static class Success<T> extends Result<T> {
        private final T value;

        public Success(T value) {
            super();
            this.value = value;
        }

        public final T getValue() {
            return this.value;
        }
    }

    public final static class Failure<T> extends Result<T> {
        private final Error error;

        public Failure(Error error) {
            super( );
            this.error = error;
        }

        public final Error getError() {
            return this.error;
        }
    }

}
