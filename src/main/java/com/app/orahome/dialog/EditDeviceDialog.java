/*
 * Dialog that renames a device, changes its type or deletes it, writing through the shared Realm.
 * The constructor stores the model and listener, then initView inflates the layout, binds the
 * views, fills the name field and calls initData. initData loads every DeviceTypeModel sorted by
 * id, wraps each in a DeviceTypeModelTemp titled from a string array, shows them in the spinner
 * and preselects the device's current type. The spinner listener keeps deviceTypeId in step with
 * the selection. saveDevice copies the name and that id onto the stored device and its shortcut
 * entries, and clickBtnDelete removes the device and its shortcut entries; each runs in one
 * transaction that ends by dismissing the dialog.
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

import com.app.orahome.adapter.DeviceTypeAdapter;
import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.BaseEditTextDialog;
import com.app.orahome.base.EnumType;
import com.app.orahome.model.AreaModel;
import com.app.orahome.model.DeviceModel;
import com.app.orahome.model.DeviceTypeModel;
import com.app.orahome.model.DeviceTypeModelTemp;
import com.app.orahome.model.ShortcutDeviceModel;
import com.app.orahome.util.DLog;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class EditDeviceDialog extends BaseEditTextDialog {
    @BindView(R.id.btn_update)
    TextView btn_update;

    @BindView(R.id.btn_delete)
    TextView btn_delete;

    @BindView(R.id.btn_cancel)
    TextView btn_cancel;

    @BindView(R.id.et_device_name)
    EditText et_device_name;

    @BindView(R.id.sp_device_type)
    Spinner sp_device_type;

    @BindView(R.id.et_device_area)
    EditText et_device_area;

    /**
     * The device being edited; its area id and id locate the stored rows on save and delete.
     */
    private DeviceModel deviceModel;

    /**
     * Type id chosen in the spinner; it starts at 0 and is set by onItemSelected whenever the
     * spinner reports a selection.
     */
    private int deviceTypeId = 0;

    private List<DeviceTypeModelTemp> deviceTypeModels;

    private DeviceTypeAdapter deviceTypeAdapter;

    public EditDeviceDialog(Context context, DeviceModel deviceModel, String areaName, EnumType enumType, BaseDialogListener baseDialogListener) {
        super(context);
        this.enumType = enumType;
        this.deviceModel = deviceModel;
        setBaseDialogListener(baseDialogListener);
        initView();
        // Set after initView because the area field is only bound once ButterKnife.bind has run
        // inside it.
        this.et_device_area.setText(areaName);
    }

    public void initView() {
        setContentView(R.layout.layout_view_device);
        ButterKnife.bind(this);
        this.et_device_name.setText(deviceModel.getTitle());
        // Puts the cursor after the last character of the prefilled name.
        this.et_device_name.setSelection(et_device_name.getText().length());
        this.et_device_name.requestFocus();
        initData();
    }

    public void initData() {

        List<DeviceTypeModel> temp = realm.where(DeviceTypeModel.class).findAllSorted("id");

        // Each stored type is wrapped in the same id order, so a list index matches a spinner
        // position.
        deviceTypeModels = new ArrayList<DeviceTypeModelTemp>();
        for (DeviceTypeModel d : temp) {
            deviceTypeModels.add(new DeviceTypeModelTemp(d));
        }

        if (deviceTypeModels != null) {
            // Titles are assigned by position: the type at index i, which has the i-th smallest
            // id, gets arrayTitle[i], so the array order must follow the id order.
            String[] arrayTitle = res.getStringArray(R.array.array_device_type_create_edit);
            for (int i = 0; i < deviceTypeModels.size(); i++) {
                deviceTypeModels.get(i).setTitle(arrayTitle[i]);
            }
        }

        updateDeviceTypeAdapter();
        sp_device_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner positions map straight onto the list, so position 2 picks the third type
                // by id.
                deviceTypeId = deviceTypeModels.get(position).getId();
                DLog.d(TAG, "deviceTypeId=" + deviceTypeId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Preselection assumes type ids start at 1 and have no gaps; for example, a device with
        // type id 3 selects position 2.
        sp_device_type.setSelection(deviceModel.getDeviceTypeId() - 1);
    }

    private void updateDeviceTypeAdapter() {
        // The adapter is created and attached only on the first call; later calls just refresh it,
        // since it holds the same list object.
        if (deviceTypeAdapter == null) {
            deviceTypeAdapter = new DeviceTypeAdapter(mContext, android.R.layout.simple_spinner_item, deviceTypeModels);
            sp_device_type.setAdapter(deviceTypeAdapter);
        }
        deviceTypeAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_update)
    public void clickBtnUpdate() {
        saveDevice(et_device_name.getText().toString());
    }

    @OnClick(R.id.btn_delete)
    public void clickBtnDelete() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override public void execute(Realm realm) {
                // The device is detached from its area's device list, then its shortcut entries
                // and finally its own row are deleted, all in one transaction, so none of these
                // changes is kept on its own if a step throws.
                AreaModel areaModel = realm.where(AreaModel.class).equalTo("id", deviceModel.getAreaId()).findFirst();
                areaModel.getDeviceModels().remove(deviceModel);
                List<ShortcutDeviceModel> shortcutDeviceModels = realm.where(ShortcutDeviceModel.class).equalTo("deviceId", deviceModel.getId()).findAll();
                for (ShortcutDeviceModel sd : shortcutDeviceModels) {
                    sd.deleteFromRealm();
                }

                DeviceModel tempDeviceModel = realm.where(DeviceModel.class).equalTo("id", deviceModel.getId()).findFirst();
                tempDeviceModel.deleteFromRealm();
                dismiss();
            }
        });
    }

    @OnClick(R.id.btn_cancel)
    public void clickBtnCancel() {
        dismiss();
    }

    private void saveDevice(String deviceName) {
        // An empty name shows an error toast and leaves the dialog open with nothing written.
        if (Utils.isEmpty(deviceName)) {
            Utils.showToast(mContext, res.getString(R.string.error_msg_input));
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override public void execute(Realm realm) {
                    AreaModel areaModel = realm.where(AreaModel.class).equalTo("id", deviceModel.getAreaId()).findFirst();
                    // The device is found by id in its area's list. The same name and type are
                    // copied onto every shortcut entry pointing at it, so shortcut lists show the
                    // new values. The loop stops at the first match.
                    for (DeviceModel d : areaModel.getDeviceModels()) {
                        if (d.getId() == deviceModel.getId()) {
                            d.setTitle(deviceName);
                            d.setDeviceTypeId(deviceTypeId);
                            List<ShortcutDeviceModel> shortcutDeviceModels = realm.where(ShortcutDeviceModel.class).equalTo("deviceId", d.getId()).findAll();
                            for (ShortcutDeviceModel sd : shortcutDeviceModels) {
                                sd.setTitle(deviceName);
                                sd.setDeviceTypeId(deviceTypeId);
                            }
                            break;
                        }
                    }
                    DLog.d(TAG, areaModel.toString());
                    dismiss();
                }
            });
        }
    }

}
