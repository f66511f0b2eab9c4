package com.alnedex.android.basics.service.app.base;

import app.component.LifecycleComponent;

/**
 * Base of the api layer's cached services; ComponentManager builds each one with its no-arg
 * constructor.
 */
public class BaseService extends LifecycleComponent {
}
