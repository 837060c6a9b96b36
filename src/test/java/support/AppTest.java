package support;

import host.Device;

import java.io.File;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * Base of the app's tests: the stand-in server runs in-process on a free port, the server setting
 * (system property server.url, read by the app's Config) points at it, and a Device drives the app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StandInServer server;
    protected Device device;

    @Before
    public void startApp() throws Exception {
        if (server == null) {
            server = new StandInServer(0, new File("stubs/data")).start();
            System.setProperty("server.url", server.url());
            // what the boot work sets from that setting, before any screen copies it
            com.cysabex.sdk.data.SdkAppData.serverURL = server.url();
        }
        System.clearProperty("avos.data");
        device = new Device();
    }

    /** A new account on the stand-in server with this balance and no real-name data; password 123456. */
    protected String account(String balance) {
        String name = "u" + System.nanoTime() % 1000000000L;
        server.accounts.register(name, "123456").addProperty("balance", balance);
        return name;
    }

    /** On the app's login screen (the SDK's login gate hands over to it): logs in. */
    protected void login(String name) throws Exception {
        device.act("type:nameET=" + name).act("type:pwdET=123456").act("click:loginbtn");
    }

    /** The requests the server received for this path, in order. */
    protected java.util.List<StandInServer.Req> received(String path) {
        java.util.List<StandInServer.Req> out = new java.util.ArrayList<>();
        synchronized (server.received) {
            for (StandInServer.Req r : server.received) {
                if (r.path.equals(path)) {
                    out.add(r);
                }
            }
        }
        return out;
    }
}
