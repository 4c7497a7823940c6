/*
 * Stand-in for Google Play services' tasks API (com.google.android.gms.tasks.RuntimeExecutionException):
 * the Play services device host can't run here. Thrown by Task.getResult() of a failed task.
 */
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
