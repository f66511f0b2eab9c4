package com.obvadex.renrenplay.android.util.pinyin;

/** V Character Type notation types. */
public class VCharType {

	/** with UV type. */
	public static final VCharType WITH_U_AND_COLON = new VCharType(
			"WITH_U_AND_COLON");

	/** with V type. */
	public static final VCharType WITH_V = new VCharType("WITH_V");

	/** with Unicode UE type. */
	public static final VCharType WITH_U_UNICODE = new VCharType(
			"WITH_U_UNICODE");

	/** type name. */
	protected String name;

	/**
	 * Instances are compared by reference, and the protected constructor limits new ones to
	 * subclasses; the name is only a label.
	 */
	protected VCharType(String name) {
		this.setName(name);
	}

	/**
	 * Gets the V Character notation type name.
	 *
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the V Character notation type name.
	 *
	 * @param name the new name
	 */
	protected void setName(String name) {
		this.name = name;
	}
}
