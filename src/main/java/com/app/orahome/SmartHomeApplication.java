/*
 * Sets up shared services when the process starts: an OkHttp client with 5-second connect, read
 * and write timeouts, a Retrofit instance that parses JSON with Gson, and the default Realm
 * configuration at schema version 3 with its migration. The API objects are built next, and then
 * `initData` seeds the database on first launch. The Realm configuration must be installed before
 * `initData`, because seeding opens `Realm.getDefaultInstance()`. Other code reaches the API
 * objects and the default `EventBus` through the getters.
 */
package com.app.orahome;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.app.orahome.model.AreaModelTemp;
import com.app.orahome.model.DeviceModelTemp;
import com.app.orahome.model.DeviceTypeModel;
import com.app.orahome.model.HubModelTemp;
import com.app.orahome.model.PositionModel;
import com.app.orahome.network.OraApi;
import com.app.orahome.network.OraApiImpl;
import com.app.orahome.util.DLog;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SmartHomeApplication extends Application {

    private Retrofit retrofit;
    private OraApi oraApi;
    private OraApiImpl oraApiImpl;
    private final String TAG = "SmartHomeApplication";
    private EventBus eventBus = EventBus.getDefault();
    /**
     * Process-wide lists shared through static access; each one starts empty when the class loads.
     */
    public static List<DeviceModelTemp> deviceModels = new ArrayList<DeviceModelTemp>();
    public static List<AreaModelTemp> areaModels = new ArrayList<AreaModelTemp>();
    public static List<HubModelTemp> hubModels = new ArrayList<HubModelTemp>();
    @Override
    public void onCreate() {
        super.onCreate();

        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(5L, TimeUnit.SECONDS)
                .readTimeout(5L, TimeUnit.SECONDS)
                .writeTimeout(5L, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(HttpUrl.parse("http://dns.smarthome.example"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                // Callbacks run on the main thread, as Retrofit does by itself only on Dalvik.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        // Schema version 3 must match the last step in `veltraMigration`, so that older databases
        // are upgraded instead of rejected.
        RealmConfiguration realmConfig = new RealmConfiguration.Builder(this)
                .schemaVersion(3L)
                .migration(veltraMigration)
                .build();
        Realm.setDefaultConfiguration(realmConfig);

        oraApi = retrofit.create(OraApi.class);
        oraApiImpl = new OraApiImpl(this);

        initData();
    }

    /**
     * Steps are chained, and each one raises `oldVersion`, so an old database passes through every
     * later step. Example: from version 1, the first block only moves it to 2, and the second
     * block then drops `ipStatic` and `type` from `CameraModel`. From version 2, only the second
     * block runs.
     */
    RealmMigration veltraMigration = new RealmMigration() {
        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

            DLog.d(TAG, "oldVersion=" + oldVersion + " - newVersion=" + newVersion);
            RealmSchema schema = realm.getSchema();

            if (oldVersion == 1) {
                oldVersion++;
            }
            if (oldVersion == 2) {
                schema.get("CameraModel")
                        .removeField("ipStatic")
                        .removeField("type");

                oldVersion++;

            }
        }
    };

    /**
     * Both seeding transactions run synchronously on the calling thread, so the instance can be
     * closed right after them.
     */
    private void initData() {
        Realm realm = Realm.getDefaultInstance();
        initPositionModel(realm);
        initDeviceTypeModel(realm);
        realm.close();
    }

    /**
     * Writes positions only when the table has no rows, so later launches add no duplicates. On
     * the first run it creates ten rows: for i = 0 it writes id 1 and title "1", up to id 10 and
     * title "10". Each row has `add` false, so it shows on the add-position screen.
     */
    private void initPositionModel(Realm realm) {

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                PositionModel temp = realm.where(PositionModel.class).findFirst();
                if (temp == null) {
                    for (int i = 0; i < 10; i++) {

                        PositionModel positionModel = realm.createObject(PositionModel.class);
                        positionModel.setId(i + 1);
                        positionModel.setTitle(String.valueOf(i + 1));
                        positionModel.setAdd(false);
                    }

                }
            }
        });
    }

    /**
     * Creates one row per entry of the `array_device_type` resource, but only when the table is
     * empty. Each id comes from `Utils.getNextKeyDeviceTypeModel`, called inside the same
     * transaction after the object is created.
     */
    private void initDeviceTypeModel(Realm realm) {

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                DeviceTypeModel temp = realm.where(DeviceTypeModel.class).findFirst();
                if (temp == null) {
                    String[] arrayName = getResources().getStringArray(R.array.array_device_type);
                    for (int i = 0; i < arrayName.length; i++) {

                        DeviceTypeModel deviceTypeModel = realm.createObject(DeviceTypeModel.class);
                        deviceTypeModel.setId(Utils.getNextKeyDeviceTypeModel(realm));
                        deviceTypeModel.setTitle(arrayName[i]);
                    }

                }
            }
        });
    }

    public OraApi getOraApi() {
        return oraApi;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public OraApiImpl getOraApiImpl() {
        return oraApiImpl;
    }
}
