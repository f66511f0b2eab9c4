package com.obvadex.renrenplay.android.util.pinyin;

/**
 * PinyinException - thrown for various error conditions.
 * 
 */
public class PinyinException extends Exception {

  /**
   * serialVersionUID
   */
  private static final long serialVersionUID = -8500822088036526862L;

  /**
   * Instantiates a new pinyin exception.
   * 
   * @param string the error message
   */
  public PinyinException(String string) {
    // Only a message is stored; no cause is chained.
    super(string);
  }
}
