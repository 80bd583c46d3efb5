/*
 * Base activity that gives its subclasses runtime permission requests, duplicate-free dialog
 * fragments and one-shot navigation. requestPermission either opens the system dialog or, for a
 * permission already stored as denied, sends a PermissionEvent. onRequestPermissionsResult turns
 * each system answer into a PermissionEvent as well. An AtomicBoolean blocks new requests while
 * one is pending, and it is saved and restored with the instance state. The resumed and navigating
 * flags, set in the lifecycle callbacks, decide whether startActivityAndFinish may run.
 */
package com.onegravity.sudoku;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.common.lib.fragment.FragmentTags;
import com.common.lib.util.ActivityUtils;
import com.common.lib.util.Logger;
import com.onegravity.sudoku.sudoku10kfree.R;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseActivity extends AppCompatActivity {

	/**
	 * Immutable message pairing the outcome of a permission request with the permission it
	 * concerns; only this class and BaseActivity construct it.
	 */
	public static class PermissionEvent {
		public enum PermissionResult {
			Granted,
			ShowRationale,
			ShowUltimateRationale
		}

		private final PermissionResult flag;
		private final String permission;

		private PermissionEvent(PermissionResult flag, String permission) {
			this.flag = flag;
			this.permission = permission;
		}

		public PermissionResult getResult() {
			return flag;
		}

		public String getPermission() {
			return permission;
		}

		static void post(PermissionResult flag, String permission) {
			EventBus.getDefault().c(new PermissionEvent(flag, permission));
		}
	}

	/**
	 * Shows a DialogFragment under a tag built from the given id.
	 */
	protected void showDialogFragmentById(int fragmentId, DialogFragment dialogFragment) {
		// Equal ids give equal tags, so a second call with the same id does nothing while the
		// first fragment is still attached.
		showDialogFragment(FragmentTags.makeTag("FRAGMENT", fragmentId), dialogFragment);
	}

	/**
	 * Show dialog fragment only if no fragment with that tag exists.
	 *
	 * @param tag            tag used to show the fragment
	 * @param dialogFragment dialog fragment to show
	 */
	protected void showDialogFragment(final String tag, DialogFragment dialogFragment) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		DialogFragment fragment = (DialogFragment) fragmentManager.findFragmentByTag(tag);
		if (fragment == null) {
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			// show commits a transaction; if that throws IllegalStateException, for example after
			// the activity state was saved, the error is logged and no dialog appears.
			try {
				dialogFragment.show(fragmentTransaction, tag);
			} catch (IllegalStateException ignore) {
				Logger.error("exampledev", "Dialog cannot be opened, nothing to worry about");
			}
		}
	}

	/**
	 * The check and set of navigating let only the first call per activity instance through, and
	 * calls made while not resumed are dropped. navigating is reset only in onCreate, so after one
	 * successful call every later call returns early.
	 */
	protected void startActivityAndFinish(final Class<? extends Activity> activityClass) {
		runOnUiThread(() -> {
			synchronized (activityClass) {
				if (navigating || !resumed) {
					return;
				}

				navigating = true;
			}
			Intent intent = new Intent(BaseActivity.this, activityClass);
			startActivity(intent);
			ActivityUtils.overrideTransition(BaseActivity.this, R.anim.zoom_enter, R.anim.zoom_exit);
			finish();
		});
	}

	protected boolean hasPermission(String permission) {
		return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, permission);
	}

	/**
	 * Returns true only when this call handled the request: checks are needed, the permission is
	 * missing, and getAndSet claims the in-progress flag. The flag stays set until
	 * clearPermissionRequest runs. Request code 662 is the one onRequestPermissionsResult matches.
	 */
	protected boolean requestPermission(String permission) {
		boolean requested = false;

		if (ActivityUtils.needsPermissionCheck() && !hasPermission(permission) && !requestingPermissions.getAndSet(true)) {
			if (!isPermissionDenied(permission)) {
				// the permission hasn't been denied before: show the standard dialog
				requestPermissions(new String[]{permission}, 662);
			} else {
				// the user denied the permission before: ask for the ultimate rationale
				EventBus.getDefault().c(new PermissionEvent(PermissionEvent.PermissionResult.ShowUltimateRationale, permission));
			}

			requested = true;
		}

		return requested;
	}

	/**
	 * Writes synchronously with commit under the prefix plus the permission name, e.g.
	 * PREFERENCE_PERMISSION_DENIED + "android.permission.CAMERA"; isPermissionDenied reads that
	 * key, defaulting to false.
	 */
	protected void setPermissionDenied(String permission) {
		getSharedPreferences("CloudSyncActivity.class", MODE_PRIVATE)
				.edit()
				.putBoolean(PREFERENCE_PERMISSION_DENIED + permission, true)
				.commit();
	}

	protected boolean isPermissionDenied(String permission) {
		return getSharedPreferences("CloudSyncActivity.class", MODE_PRIVATE)
				.getBoolean(PREFERENCE_PERMISSION_DENIED + permission, false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityUtils.prepareActivity(this);
		super.onCreate(savedInstanceState);
		navigating = false;
		ActivityUtils.configureWindow(this, true);

		// Restores the pending flag so a request started before recreation still blocks new ones.
		if (savedInstanceState != null) {
			boolean progressInProgress = savedInstanceState.getBoolean(KEY_REQUEST_PERMISSIONS_IN_PROGRESS, false);
			requestingPermissions.set(progressInProgress);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityUtils.releaseViews(this, R.id.root_layout);
	}

	@Override
	protected void onPause() {
		// Cleared before super.onPause so navigation requests from this point on are dropped.
		resumed = false;
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Walks permissions and grantResults in parallel. Only a grant clears the pending flag. A
		// denial yields ShowRationale when the system still offers a rationale and no denial is
		// stored, otherwise ShowUltimateRationale.
		if (requestCode == 662) {
			// request permission result
			for (int i = 0, len = permissions.length; i < len; i++) {
				switch (grantResults[i]) {
					case PackageManager.PERMISSION_GRANTED:
						clearPermissionRequest();
						PermissionEvent.post(PermissionEvent.PermissionResult.Granted, permissions[i]);
						break;

					case PackageManager.PERMISSION_DENIED:
						String permission = permissions[i];

						if (shouldShowRequestPermissionRationale(permission) && !isPermissionDenied(permission)) {
							// show standard rationale
							PermissionEvent.post(PermissionEvent.PermissionResult.ShowRationale, permission);
						} else {
							// no rationale possible or the permission was denied before: show ultimate rationale
							PermissionEvent.post(PermissionEvent.PermissionResult.ShowUltimateRationale, permission);
						}
						break;
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		EventBus.getDefault().b(subscriber);
		// Set last, so startActivityAndFinish works only once resuming has finished.
		resumed = true;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putBoolean(KEY_REQUEST_PERMISSIONS_IN_PROGRESS, requestingPermissions.get());
		super.onSaveInstanceState(outState);
	}

	protected void clearPermissionRequest() {
		requestingPermissions.set(false);
	}

	protected boolean isPermissionRequestInProgress() {
		return requestingPermissions.get();
	}

	private boolean resumed;

	private boolean navigating;

	private AtomicBoolean requestingPermissions = new AtomicBoolean();

	private static final String KEY_REQUEST_PERMISSIONS_IN_PROGRESS = "mRequestPermissionsInProcess";

	private static final String PREFERENCE_PERMISSION_DENIED = "PREFERENCE_PERMISSION_DENIED";

	/**
	 * One static instance shared by every BaseActivity subclass and passed to b in onResume.
	 */
	private static final EventSubscriber subscriber = new EventSubscriber();

	public static class EventSubscriber {
	}
}
