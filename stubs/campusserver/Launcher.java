/*
 * Stand-in for the host, Android, which starts the app's screens: opens the activity named by
 * -Dactivity with the intent extras -DuserName, -Ddm and -Dmodule_name against CampusServer
 * (-Dserver=off stops it first), types -Dinput into the screen's text field, taps each view of
 * -Dtap (an id name or a shown text, comma-separated; pull-down and pull-up drag the screen's list
 * at its top or end) and opens what that starts, printing the
 * texts shown after each step and saving the window as target/<activity>.png.
 */
package campusserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	private static final AtomicInteger unfinished = new AtomicInteger();

	/** Runs the app's background tasks as Android does, counting those that have not finished. */
	public static void watchTasks() {
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			unfinished.incrementAndGet();
			AsyncTask.SERIAL_EXECUTOR.execute(() -> {
				try {
					task.run();
				} finally {
					unfinished.decrementAndGet();
				}
			});
		});
	}

	/** Runs the main looper until every background task has ended and its result is shown. */
	public static void settle() throws InterruptedException {
		for (int i = 0; i < 500 && unfinished.get() > 0; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Drags a finger from one height on the view to another and lets go, then settles. */
	public static void drag(View view, float fromY, float toY) throws InterruptedException {
		touch(view, fromY, toY);
		settle();
	}

	/** Drags a finger from one height on the view to another and lets go, leaving what that starts running. */
	public static void touch(View view, float fromY, float toY) {
		long time = SystemClock.uptimeMillis();
		float[] ys = { fromY, fromY + (toY - fromY) / 10, toY, toY };
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < ys.length; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(time, time, actions[i], view.getWidth() / 2f, ys[i], 0));
		}
	}

	@Test
	public void launch() throws Exception {
		watchTasks();
		Application app = RuntimeEnvironment.getApplication();
		CampusServer server = CampusServer.start(app);
		if ("off".equals(System.getProperty("server"))) {
			server.stop();
		}
		Intent intent = new Intent(app, Class.forName(System.getProperty("activity")));
		for (String extra : new String[] { "userName", "dm", "module_name" }) {
			intent.putExtra(extra, System.getProperty(extra));
		}
		Activity activity = open(intent);
		String input = System.getProperty("input");
		for (String tap : System.getProperty("tap", "").split(",")) {
			if (tap.isEmpty()) {
				continue;
			}
			View decor = activity.getWindow().getDecorView();
			EditText field = find(decor, EditText.class, null);
			if (input != null && field != null) {
				field.setText(input);
			}
			System.out.println("\n> " + tap);
			if (tap.startsWith("pull-")) {
				AbsListView list = find(decor, AbsListView.class, null);
				boolean up = tap.equals("pull-up");
				list.setSelection(up ? list.getCount() - 1 : 0);
				shadowOf(Looper.getMainLooper()).idle();
				float middle = decor.getHeight() / 2f;
				drag(decor, middle, up ? middle - 200 : middle + 200);
			} else {
				int id = activity.getResources().getIdentifier(tap, "id", app.getPackageName());
				click(id != 0 ? decor.findViewById(id) : find(decor, TextView.class, tap));
			}
			settle();
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next == null) {
				show(activity);
			} else {
				activity = open(next);
			}
		}
		server.stop();
	}

	private Activity open(Intent intent) throws Exception {
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		settle();
		show(activity);
		return activity;
	}

	/** Prints the texts that the window, a toast and a dialog over it show, and saves them as PNG files. */
	private void show(Activity activity) throws Exception {
		String name = activity.getClass().getSimpleName();
		System.out.println("\n== " + name);
		print(activity.getWindow().getDecorView(), "");
		save(activity.getWindow().getDecorView(), name);
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("== dialog");
			print(dialog.getWindow().getDecorView(), "");
			save(dialog.getWindow().getDecorView(), name + "-dialog");
		}
	}

	private void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + ((TextView) view).getText());
		}
		if (view instanceof AdapterView) {
			System.out.println(indent + "[list of " + ((AdapterView<?>) view).getCount() + " rows]");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), view instanceof AdapterView ? indent + "| " : indent);
			}
		}
	}

	private void save(View view, String name) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** The first view of that type, showing that text when one is given. */
	private static <V extends View> V find(View view, Class<V> type, String text) {
		if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			V found = find(((ViewGroup) view).getChildAt(i), type, text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Taps the view as a finger would: a row through its list, else its nearest clickable view. */
	private void click(View view) {
		while (!view.isClickable() && view.getParent() instanceof View) {
			View parent = (View) view.getParent();
			if (parent instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) parent;
				int position = list.getPositionForView(view);
				list.performItemClick(view, position, list.getItemIdAtPosition(position));
				return;
			}
			view = parent;
		}
		view.performClick();
	}
}
