// Stand-in for the Mob share SDK's result callback (com.mob).
package com.mob;

public abstract class OperationCallback<T> {

    public abstract void onComplete(T data);

    public abstract void onFailure(Throwable t);
}
