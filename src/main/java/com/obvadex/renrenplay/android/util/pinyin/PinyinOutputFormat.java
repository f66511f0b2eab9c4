package com.obvadex.renrenplay.android.util.pinyin;

/**
 * 
 * PinyinOutputFormat:
 * <ul>
 * 	<li>Character Table notations output format types</li>
 *  <li>Tone mark output format types</li>
 *  <li>V character output format types for Pinyin standardization</li>
 * </ul>
 * PinyinOutputFormat Input/Output:<br>
 * <code>Example: Pinyin output formatting for 令 tone number 2.</code>
 * <ul>
 *  <li>|LOWERCASE| Case sensitive output format type: string value - ling2</li>
 * 	<li>|UPPERCASE| Case sensitive output format type: string value - LING2</li>
 *  <li>|WITHOUT_TONE| Tone mark notation output format type: string value: - ling</li>
 * 	<li>|WITH_TONE_NUMBER| Tone mark notation output format type: string value: - ling2</li>
 *  <li>|WITH_TONE_MARK| Tone mark notation output format type: string value: - líng</li>
 *  <li>|WITH_V| V character notation output format type: string value: - lv1</li>
 *  <li>|WITH_U_AND_COLON| V character notation output format type: string value: - lu:1</li>
 *  <li>|WITH_U_UNICODE| V character notation output format type: string value: - lü1</li>
 * </ul>
 * 
 */
public final class PinyinOutputFormat {

	/**
	 * Instantiates a new pinyin output format.
	 */
	public PinyinOutputFormat() {
		// Starts from the same defaults as resetDefaults.
		resetDefaults();
	}

	/** The type set case. */
	private CaseFormat caseType;

	/** The tone type. */
	private ToneType toneType;

	/** The V character type. */
	private VCharType vCharType;

	/**
	 * Gets the type case.
	 *
	 * @return the case type
	 */
	public CaseFormat getCaseType() {
		return caseType;
	}

	/**
	 * Gets the tone type.
	 *
	 * @return the tone type
	 */
	public ToneType getToneType() {
		return toneType;
	}

	/**
	 * Gets the V character type.
	 *
	 * @return the V character type
	 */
	public VCharType getVCharType() {
		return vCharType;
	}

	/**
	 * Resets the output to default values.
	 */
	public void resetDefaults() {
		// Defaults give output like ling2 and lu:1, as in the class examples.
		vCharType = VCharType.WITH_U_AND_COLON;
		caseType = CaseFormat.LOWERCASE;
		toneType = ToneType.WITH_TONE_NUMBER;
	}

	/**
	 * Sets the type case.
	 *
	 * @param caseType the new case type
	 */
	public void setCaseType(CaseFormat caseType) {
		// Setters store values as given; no null check or combination check is made here.
		this.caseType = caseType;
	}

	/**
	 * Sets the tone type.
	 *
	 * @param toneType the new tone type
	 */
	public void setToneType(ToneType toneType) {
		this.toneType = toneType;
	}

	/**
	 * Sets the V character type.
	 *
	 * @param vCharType the new V character type
	 */
	public void setVCharType(VCharType vCharType) {
		this.vCharType = vCharType;
	}
}
