/*
 * Supplies the module's fixed product id and builds each request's tk token from that id and the
 * request time, so the token differs only by time.
 */
package com.alnedex.android.api.service.product;

import com.alnedex.android.api.util.MD5Utils;

import app.component.LifecycleComponent;

public class ProductService extends LifecycleComponent implements IProductService {
    private static final String PRODUCT_ID = "1";

    @Override
    public String getProductId() {
        return PRODUCT_ID;
    }

    /** MD5 of the product id followed by the request time. */
    @Override
    public String createTkWithoutData(String requestTime) {
        String md5 = MD5Utils.getMD5(PRODUCT_ID + requestTime);
        // A digest shorter than 32 characters gets zeros added on the left; for example, 30
        // characters gain two zeros. A null digest skips the loop and is returned as null.
        while (md5 != null && md5.length() < 32) {
            md5 = "0" + md5;
        }
        return md5;
    }
}
