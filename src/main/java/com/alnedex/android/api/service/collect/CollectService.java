/*
 * A lifecycle component with no members of its own.
 */
package com.alnedex.android.api.service.collect;

import app.component.LifecycleComponent;

public class CollectService extends LifecycleComponent implements ICollectService {
}
