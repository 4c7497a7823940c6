/*
 * Stand-in for Google Play services' tasks API (com.google.android.gms.tasks.Tasks): the Play services
 * device host can't run here. Makes the completed tasks the other stand-ins return.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Done<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        return new Done<>(null, e);
    }

    /** A finished task; listeners run on the main thread (at once when already there). */
    private static final class Done<TResult> extends Task<TResult> {
        private final TResult result;
        private final Exception exception;

        Done(TResult result, Exception exception) {
            this.result = result;
            this.exception = exception;
        }

        @Override public boolean isSuccessful() { return exception == null; }

        @Override public TResult getResult() {
            if (exception != null) throw new RuntimeExecutionException(exception);
            return result;
        }

        @Override public Exception getException() { return exception; }

        @Override public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            onMain(() -> listener.onComplete(this));
            return this;
        }

        @Override public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
            if (exception == null) onMain(() -> listener.onSuccess(result));
            return this;
        }

        @Override public Task<TResult> addOnFailureListener(OnFailureListener listener) {
            if (exception != null) onMain(() -> listener.onFailure(exception));
            return this;
        }

        private static void onMain(Runnable r) {
            if (Looper.myLooper() == Looper.getMainLooper()) r.run();
            else new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
