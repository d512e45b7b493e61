/*
 * Dialog for adding a device. The user enters a name and picks a device type and an area, and the
 * device gets a random numeric address not already stored, chosen when the dialog opens. initView
 * binds the views, installs selection listeners that copy the chosen area id and type id into
 * fields, generates the address, and calls initData to fill both spinners from Realm. On Add,
 * saveDevice checks the input, creates a DeviceModel in a transaction, and appends it to the
 * chosen area's device list. It then passes the area, its hub and the device to the listener
 * through sendDataOff before dismissing.
 */
package com.app.orahome.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.orahome.adapter.AreaTypeAdapter;
import com.app.orahome.adapter.DeviceTypeAdapter;
import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.BaseEditTextDialog;
import com.app.orahome.base.EnumType;
import com.app.orahome.model.AreaModel;
import com.app.orahome.model.AreaModelTemp;
import com.app.orahome.model.DeviceModel;
import com.app.orahome.model.DeviceModelTemp;
import com.app.orahome.model.DeviceTypeModel;
import com.app.orahome.model.DeviceTypeModelTemp;
import com.app.orahome.model.HubModel;
import com.app.orahome.model.HubModelTemp;
import com.app.orahome.util.DLog;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class CreateDeviceDialog extends BaseEditTextDialog {

    @BindView(R.id.et_device_name)
    EditText et_device_name;
    @BindView(R.id.sp_device_type)
    Spinner sp_device_type;
    @BindView(R.id.sp_device_area)
    Spinner sp_device_area;
    @BindView(R.id.btn_add)
    TextView btn_add;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    private List<DeviceTypeModelTemp> deviceTypeModels;
    private List<AreaModel> areaModels;
    private DeviceTypeAdapter deviceTypeAdapter;
    private AreaTypeAdapter areaTypeAdapter;
    /**
     * A value of -1 means no area has been reported yet, and saveDevice refuses to save while this
     * is negative.
     */
    private long areaId = -1;
    /**
     * Type id of the selected DeviceTypeModelTemp; it stays 0 until the type spinner reports a
     * selection.
     */
    private int deviceTypeId = 0;
    /**
     * Decimal string of the generated address, fixed for the life of the dialog.
     */
    private String deviceAddress;

    public CreateDeviceDialog(Context context, EnumType enumType, BaseDialogListener baseDialogListener) {
        super(context);
        this.enumType = enumType;
        setBaseDialogListener(baseDialogListener);
        initView();
    }

    public void initView() {
        setContentView(R.layout.layout_create_device);
        ButterKnife.bind(this);
        sp_device_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes areaModels, the same list the area adapter shows, so it maps
                // straight to that area's id.
                areaId = areaModels.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        sp_device_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                deviceTypeId = deviceTypeModels.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The address is picked once here, so Add clicks that fail the check keep the same
        // address.
        deviceAddress = String.valueOf(generateDeviceAddress());
        et_device_name.requestFocus();
        initData();
    }

    public void initData() {
        // Each stored type is wrapped in a DeviceTypeModelTemp, and the titles below are set on
        // these wrappers.
        List<DeviceTypeModel> temp = realm.where(DeviceTypeModel.class).findAllSorted("id");
        deviceTypeModels = new ArrayList<>();
        for (DeviceTypeModel d : temp) {
            deviceTypeModels.add(new DeviceTypeModelTemp(d));
        }
        if (null != deviceTypeModels) {
            // Titles are matched by position, so type i gets arrayTitle[i]. The array needs at
            // least as many entries as there are stored types; with 4 types and 3 titles, i = 3
            // goes out of bounds.
            String[] arrayTitle = res.getStringArray(R.array.array_device_type_create_edit);
            for (int i = 0; i < deviceTypeModels.size(); i++) {
                deviceTypeModels.get(i).setTitle(arrayTitle[i]);
            }
        }

        // The areas are sorted by id, and this same list backs the area spinner and its selection
        // listener.
        areaModels = realm.where(AreaModel.class).findAllSorted("id");
        updateAreaAdapter();
        updateDeviceTypeAdapter();
    }

    private void updateAreaAdapter() {
        // The adapter is created and attached only once, and later calls only refresh it.
        if (null == areaTypeAdapter) {
            areaTypeAdapter = new AreaTypeAdapter(mContext, R.layout.layout_my_spinner_white, areaModels);
            sp_device_area.setAdapter(areaTypeAdapter);
        }
        areaTypeAdapter.notifyDataSetChanged();
    }

    private void updateDeviceTypeAdapter() {
        if (null == deviceTypeAdapter) {
            deviceTypeAdapter = new DeviceTypeAdapter(mContext, R.layout.layout_my_spinner_white, deviceTypeModels);
            sp_device_type.setAdapter(deviceTypeAdapter);
        }
        deviceTypeAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_add)
    public void clickBtnAdd() {
        saveDevice(et_device_name.getText().toString(), deviceAddress);
    }

    @OnClick(R.id.btn_cancel)
    public void clickBtnCancel() {
        dismiss();
    }

    private void saveDevice(final String deviceName, final String deviceAddress) {
        // An empty name, an empty address or no selected area (areaId still -1) shows a toast and
        // writes nothing.
        if (Utils.isEmpty(deviceName) || Utils.isEmpty(deviceAddress) || areaId < 0) {
            Utils.showToast(mContext, res.getString(R.string.error_msg_input));
            return;
        }

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The area is looked up again by id inside the transaction, and its device list is
                // created first if it is null.
                AreaModel areaModel = realm.where(AreaModel.class).equalTo("id", Long.valueOf(areaId)).findFirst();
                if (null == areaModel.getDeviceModels()) {
                    areaModel.setDeviceModels(new RealmList<DeviceModel>());
                }
                DeviceModel deviceModel = realm.createObject(DeviceModel.class);
                deviceModel.setId(Utils.getNextKeyDeviceModel(realm));
                deviceModel.setTitle(deviceName);
                deviceModel.setAddress(deviceAddress);
                deviceModel.setAreaId(areaId);
                deviceModel.setDeviceTypeId(deviceTypeId);
                // The device is linked into the area's list, in addition to keeping areaId on the
                // device itself.
                areaModel.getDeviceModels().add(deviceModel);
                DLog.d(TAG, areaModel.toString());
                // sendDataOff runs inside the transaction, so its queries see the new device and
                // the area's updated list.
                sendDataOff(deviceModel);
                CreateDeviceDialog.this.dismiss();
            }
        });

    }

    // Picks a random address not yet used by any stored device
    private int generateDeviceAddress() {
        int value = Utils.randomInt(65535, 10000);
        DeviceModel temp = null;
        // Queries for a device with the same address string and draws again while one matches, so
        // the result is unused when this method returns.
        do {
            temp = realm.where(DeviceModel.class).equalTo("address", String.valueOf(value)).findFirst();
            if (null != temp) {
                value = Utils.randomInt(65535, 10000);
            }
        } while (null != temp);
        return value;
    }

    private void sendDataOff(DeviceModel deviceModel) {
        // The area is resolved from the device's areaId, and then the hub from that area's hubId.
        AreaModel areaModel = realm.where(AreaModel.class).equalTo("id", Long.valueOf(deviceModel.getAreaId())).findFirst();
        //get current hub
        HubModel hubModel = realm.where(HubModel.class).equalTo("id", Long.valueOf(areaModel.getHubId())).findFirst();
        // The listener receives a single Object array in the order area, hub, device, each wrapped
        // in its Temp class.
        baseDialogListener.onBaseDialogListenerClickMulti(enumType, null, 0,
                new Object[]{new AreaModelTemp(areaModel), new HubModelTemp(hubModel), new DeviceModelTemp(deviceModel)});

    }
}
