package campusserver;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs each test against a fresh CampusServer, with the app's server setting pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected Application app = RuntimeEnvironment.getApplication();
	protected CampusServer server;

	@Before
	public void startServer() throws Exception {
		Launcher.watchTasks();
		server = CampusServer.start(app);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Opens a screen as the host does, with extras given as name, value pairs, and lets it load. */
	protected <A extends Activity> A open(Class<A> type, String... extras) throws Exception {
		Intent intent = new Intent(app, type);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		A activity = Robolectric.buildActivity(type, intent).setup().get();
		Launcher.settle();
		return activity;
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
