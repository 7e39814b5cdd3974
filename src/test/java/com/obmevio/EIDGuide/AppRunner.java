package com.obmevio.EIDGuide;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

import stub.BackendStub;
import stub.TrustMeStub;

/**
 * Starts the app as Android does, the manifest's content providers installed before
 * GlobalVar.onCreate, with GlobalVar's URLs pointed at the backend stand-in and TrustMe's at its
 * HTTPS stand-in.
 */
public class AppRunner extends RobolectricTestRunner {
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        if (System.getProperty("eidguide.server") == null) {
            System.setProperty("eidguide.server", new BackendStub(0).url());
        }
        if (System.getProperty("eidguide.trustme") == null) {
            System.setProperty("eidguide.trustme", new TrustMeStub(0).url());
        }
        Object env = ((AndroidSandbox) sandbox).getTestEnvironment();
        env.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(env, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
