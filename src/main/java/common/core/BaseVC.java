package common.core;

import android.app.Activity;

/**
 * Base of the app's screens.
 */
public abstract class BaseVC extends Activity {

	/**
	 * The screen's name.
	 */
	public abstract String getPageName();
}
