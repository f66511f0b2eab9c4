/*
 * Version strings that BacicParamService sends as app_ver and api_ver.
 */
package com.alnedex.android.api.basic_data;

public class PiaXiBasicContans {
	public static String API_VER = "1.7";
	public static String APP_VER = "1.2.0";
}
