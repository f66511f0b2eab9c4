/*
 * Declares a lifecycle component that adds no fields or methods.
 */
package com.alnedex.android.api.service.DramaDetail;

import app.component.LifecycleComponent;

public class WorksUploadService extends LifecycleComponent {

}
