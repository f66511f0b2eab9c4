package com.alnedex.android.api.service.collect;

/**
 * Collections are requested through MainHttpApi (collectAdd, collectCancel, getTypeCollectList);
 * this service holds no state of its own.
 */
public interface ICollectService {
}
