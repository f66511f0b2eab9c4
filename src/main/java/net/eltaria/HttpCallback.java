/*
 * Stores a success callback and a failure callback, registered through the chained onSuccess and
 * onFail. A subclass's execute reports its outcome through invokeSuccess or invokeFail, which run
 * those callbacks. Registering again replaces the earlier callback, and with none registered the
 * invoke methods do nothing.
 */
package net.eltaria;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * A Task whose request is sent by execute and whose answer is handed in through invokeSuccess or
 * invokeFail.
 */
public abstract class HttpCallback<T> implements Task<T> {

    private Function1<? super T, Unit> success;

    private Function2<? super Integer, ? super String, Unit> fail;

    @Override
    public abstract void execute();

    @NotNull
    @Override
    public Task<T> onFail(@NotNull Function2<? super Integer, ? super String, Unit> callback) {
        this.fail = callback;
        // Returns this so both callbacks can be chained before execute.
        return this;
    }

    @NotNull
    @Override
    public Task<T> onSuccess(@NotNull Function1<? super T, Unit> callback) {
        this.success = callback;
        return this;
    }

    public void invokeSuccess(T data) {
        if (success != null) {
            success.invoke(data);
        }
    }

    public void invokeFail(int code, String message) {
        if (fail != null) {
            fail.invoke(code, message);
        }
    }
}
