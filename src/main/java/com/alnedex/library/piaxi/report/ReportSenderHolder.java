/*
 * Looks up ReportSenderImpl from ComponentManager on every call, without caching it, and casts the
 * result to the implementation type.
 */
package com.alnedex.library.piaxi.report;

import app.component.ComponentManager;
import app.component.LifecycleComponent;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ReportSenderHolder {

    public static final ReportSenderHolder INSTANCE = new ReportSenderHolder();

    private ReportSenderHolder() { }

    @NotNull
    public final ReportSenderImpl getReportSender() {
        LifecycleComponent component = ComponentManager.getInstance().getComponent(ReportSenderImpl.class);
        // Throws when the lookup returns null, so callers never receive null.
        Intrinsics.checkExpressionValueIsNotNull(component, "InstanceContext.get().ge\u2026ortEventImpl::class.java)");
        return (ReportSenderImpl) component;
    }
}
