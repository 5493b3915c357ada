// Stand-in for Play services' Task: the result of an asynchronous call, successful or failed with an exception.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract Exception getException();
}
