package com.obvadex.renrenplay.android.testsupport;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the stand-in server before the first test of the JVM, so that the property is set before
 * any host class loads in any sandbox (surefire property "listener").
 */
public class ServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        standin.StandInServer.shared();
    }
}
