/*
 * Work that produces a D: a success callback receives the result, a failure callback receives an
 * Integer and a String, and execute runs it. Each registration method returns a Task so calls can
 * be chained.
 */
package net.eltaria;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public interface Task<D> {
    void execute();

    @NotNull
    Task<D> onFail(@NotNull Function2<? super Integer, ? super String, Unit> callback);

    @NotNull
    Task<D> onSuccess(@NotNull Function1<? super D, Unit> callback);
}
