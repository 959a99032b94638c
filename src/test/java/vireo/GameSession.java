package vireo;

import example.StubGame;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** The game makes its one client before any mod class loads; so does the test run. */
public class GameSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        StubGame.newClient();
    }
}
