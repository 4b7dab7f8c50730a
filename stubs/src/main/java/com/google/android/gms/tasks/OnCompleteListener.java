// Stand-in for Play services' OnCompleteListener (AAR only): told when a Task finishes.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
