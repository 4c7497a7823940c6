/*
 * Stand-in for Google Play services' tasks API (com.google.android.gms.tasks.Task): the Play services
 * device host can't run here. The stand-ins compute their answers at once, so every Task they hand out
 * is already complete (made by Tasks.forResult / Tasks.forException). Listeners run on the main thread:
 * at once when added on the main thread, otherwise posted to the main looper.
 */
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
}
