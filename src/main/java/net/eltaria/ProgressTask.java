/*
 * A Task that also takes a listener called with two Long values, returning a ProgressTask so calls
 * can be chained.
 */
package net.eltaria;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public interface ProgressTask<D> extends Task<D> {
    @NotNull
    ProgressTask<D> onProgressChange(@NotNull Function2<? super Long, ? super Long, Unit> listener);
}
