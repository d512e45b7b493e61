package com.app.orahome;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;
import io.realm.RealmObject;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for runs and tests: Robolectric stands in for the phone. It starts activities as
 * the launcher and the system would, keeps the phone's stored data, and gives each run a fresh
 * process-wide EventBus and click debounce, as a new process would have.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    @After
    public void endProcess() throws Exception {
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
        // ButterKnife's click debounce is process-wide and re-armed by a posted task, which a test
        // that ends right after a click leaves unrun.
        field = DebouncingOnClickListener.class.getDeclaredField("enabled");
        field.setAccessible(true);
        field.set(null, true);
    }

    /**
     * Starts the activity that the manifest names as launcher and follows the activities it starts.
     */
    public static Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0).get(0);
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return start(intent);
    }

    /**
     * Starts the intent's activity, then each activity it starts in turn, and returns the last.
     */
    public static Activity start(Intent intent) {
        Activity activity = null;
        while (intent != null) {
            try {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                activity = Robolectric.buildActivity(cls, intent).setup().get();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
            ShadowLooper.idleMainLooper();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    /**
     * Starts what the activity has started since the last look, if anything, and returns the
     * screen now on top.
     */
    public static Activity next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? activity : start(intent);
    }

    /**
     * Runs the main looper, its clock moving on 100 ms a round, until the condition holds or 10 s
     * pass; returns the last result.
     */
    public static boolean waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return condition.call();
    }

    /**
     * Stores the objects in the phone's Realm, each in place of a stored one with its key.
     */
    public static void save(RealmObject... objects) {
        Realm.getDefaultInstance().executeTransaction(realm -> {
            for (RealmObject object : objects) {
                realm.copyToRealmOrUpdate(object);
            }
        });
    }
}
