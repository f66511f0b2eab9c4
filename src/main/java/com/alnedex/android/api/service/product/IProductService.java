package com.alnedex.android.api.service.product;

/**
 * The product this module runs in, and the request token derived from it.
 */
public interface IProductService {
    String getProductId();

    /**
     * The token sent as tk with every request, made from the request time alone (no request
     * data).
     */
    String createTkWithoutData(String requestTime);
}
