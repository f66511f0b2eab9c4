/*
 * Callback with one no-argument method, login.
 */
package com.alnedex.library.piaxi.callback;

public interface LoginCallback{
    void login();
}
