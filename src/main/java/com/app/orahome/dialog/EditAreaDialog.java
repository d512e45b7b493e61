/*
 * Shows a dialog that creates a new area or edits or deletes an existing one, with a name field
 * and a spinner of every stored hub. initData loads the hubs and fills the form. A null area means
 * create mode, which also hides delete. Update writes the name and the chosen hub's id in one
 * Realm transaction. Delete removes the area together with its devices, shortcuts, device-shortcut
 * links and cameras in one transaction. Both then report through the listener's cancel callback.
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

import com.app.orahome.adapter.HubAdapter;
import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.BaseEditTextDialog;
import com.app.orahome.base.EnumType;
import com.app.orahome.model.AreaModel;
import com.app.orahome.model.CameraModel;
import com.app.orahome.model.DeviceModel;
import com.app.orahome.model.HubModel;
import com.app.orahome.model.ShortcutDeviceModel;
import com.app.orahome.model.ShortcutModel;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

import io.realm.Realm;

import java.util.List;

public class EditAreaDialog extends BaseEditTextDialog {

    @BindView(R.id.et_area_name)
    EditText et_area_name;

    @BindView(R.id.sp_hub)
    Spinner sp_hub;

    @BindView(R.id.btn_update)
    TextView btn_update;

    @BindView(R.id.btn_delete)
    TextView btn_delete;

    @BindView(R.id.btn_cancel)
    TextView btn_cancel;

    /**
     * Null when the dialog creates a new area. Otherwise it is the area to edit or delete, matched
     * again by id inside each transaction.
     */
    private AreaModel areaModel;
    /**
     * Index into hubModelList, kept up to date by the spinner listener. saveArea reads it to pick
     * the hub, so it defaults to the first hub.
     */
    private int currentPosition = 0;


    private HubAdapter hubAdapter;
    /**
     * Every stored hub, in the order the adapter shows them, so spinner positions and list indexes
     * match.
     */
    private List<HubModel> hubModelList;

    public EditAreaDialog(Context context, EnumType enumType,
                          AreaModel areaModel,
                          BaseDialogListener baseDialogListener) {
        super(context);
        this.enumType = enumType;
        this.areaModel = areaModel;
        setBaseDialogListener(baseDialogListener);
        initView();
    }
    public void initView() {
        setContentView(R.layout.layout_view_area);
        ButterKnife.bind(this);
        et_area_name.requestFocus();
        initData();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
    public void initData() {
        // The listener is set before the adapter so that selection changes made while filling the
        // form also update currentPosition.
        sp_hub.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                currentPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        this.hubModelList = realm.where(HubModel.class).findAll();
        // With no hubs the spinner gets no adapter, and saveArea later refuses to save.
        if (hubModelList != null && hubModelList.size() > 0) {
            hubAdapter = new HubAdapter(mContext, R.layout.layout_my_spinner_white, hubModelList);
            sp_hub.setAdapter(hubAdapter);
        }
        if (areaModel != null) {
            et_area_name.setText(areaModel.getTitle());
            // Moves the cursor to the end of the loaded name, e.g. after the 7-character name
            // Kitchen, the cursor sits at 7.
            et_area_name.setSelection(et_area_name.getText().length());
            if (hubAdapter != null) {
                // Preselects the area's current hub, so that saving without touching the spinner
                // keeps the same hub.
                sp_hub.setSelection(hubAdapter.getPosition(getCurrentHub()));
            }
        } else {
            btn_delete.setVisibility(View.GONE);
        }
    }

    /**
     * Scans the hubs in order and returns the first one whose id equals the area's hubId, or null
     * if none matches. For example, with hub ids 1, 3 and 5 and hubId 3, it returns the second
     * hub.
     */
    private HubModel getCurrentHub() {
        HubModel current = null;
        for (HubModel hb : hubModelList) {
            if (hb.getId() == areaModel.getHubId()) {
                current = hb;
                break;
            }
        }
        return current;
    }

    @OnClick(R.id.btn_update)
    public void clickBtnUpdate(View view) {
        saveArea(et_area_name.getText().toString());
    }

    @OnClick(R.id.btn_delete)
    public void clickBtnDelete() {
        // The whole cascade runs in one transaction, so Realm commits all the deletions together
        // or cancels them all if the body throws.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The area is looked up again by id inside this realm. The code expects it to
                // exist, since temp is dereferenced without a null check.
                AreaModel temp = realm.where(AreaModel.class).equalTo("id", areaModel.getId()).findFirst();
                // Empties the area's own device list first. The devices themselves are matched by
                // their areaId field below, so their shortcut links go with them.
                if (temp.getDeviceModels()!=null && temp.getDeviceModels().size()>0)
                {
                    temp.getDeviceModels().clear();
                }

                //delete device
                List<DeviceModel> deviceModels = realm.where(DeviceModel.class).equalTo("areaId", temp.getId()).findAll();
                // For each device in the area, its ShortcutDeviceModel links are deleted before
                // the device itself, so no link keeps a deviceId that no longer exists.
                for (DeviceModel dv : deviceModels) {
                    List<ShortcutDeviceModel> shortcutDeviceModels = realm.where(ShortcutDeviceModel.class).equalTo("deviceId", dv.getId()).findAll();
                    for (ShortcutDeviceModel sc : shortcutDeviceModels) {
                        sc.deleteFromRealm();
                    }
                    dv.deleteFromRealm();
                }

                //delete shortcut
                List<ShortcutModel> shortcutModels = realm.where(ShortcutModel.class).equalTo("areaId", temp.getId()).findAll();
                // Each shortcut in the area also loses its ShortcutDeviceModel links, matched here
                // by shortcutId rather than deviceId.
                for (ShortcutModel sc : shortcutModels) {

                    List<ShortcutDeviceModel> shortcutDeviceModels = realm.where(ShortcutDeviceModel.class).equalTo("shortcutId", sc.getId()).findAll();
                    for (ShortcutDeviceModel scd:shortcutDeviceModels) {
                        scd.deleteFromRealm();
                    }
                    sc.deleteFromRealm();
                }

                //delete camera
                List<CameraModel> cameraModels = realm.where(CameraModel.class).equalTo("areaId", temp.getId()).findAll();
                for (CameraModel c:cameraModels) {
                    c.deleteFromRealm();
                }

                // The area is deleted last because each query above reads temp.getId(), which
                // cannot be read once the object is removed.
                temp.deleteFromRealm();
                // Deletion is reported through the cancel callback, just as saveArea reports a
                // save.
                baseDialogListener.onBaseDialogListenerCancel(enumType, null, 0, null);
                dismiss();
            }
        });


    }

    @OnClick(R.id.btn_cancel)
    public void clickBtnCancel(View view) {
        dismiss();
    }

    private void saveArea(final String areaName) {
        // A save needs at least one hub and a non-empty name. Otherwise the else branch shows the
        // input-error toast and keeps the dialog open.
        if (hubModelList != null && hubModelList.size() > 0 && !Utils.isEmpty(areaName)) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AreaModel areaTemp;
                    // Create mode makes a new object with the next free key. Edit mode updates the
                    // stored record with the same id.
                    if (areaModel == null) {
                        areaTemp = realm.createObject(AreaModel.class);
                        areaTemp.setId(Utils.getNextKeyAreaModel(realm));
                    } else {
                        areaTemp = realm.where(AreaModel.class).equalTo("id", areaModel.getId()).findFirst();
                    }
                    areaTemp.setTitle(areaName);
                    // Looks up the hub by spinner position. For example, currentPosition 2 stores
                    // the id of the third hub in hubModelList.
                    areaTemp.setHubId(hubModelList.get(currentPosition).getId());
                    baseDialogListener.onBaseDialogListenerCancel(enumType, null, 0, null);

                }
            });
            // Unlike the delete path, the dialog is dismissed after executeTransaction returns
            // rather than inside the body.
            dismiss();
        } else {
            Utils.showToast(mContext, res.getString(R.string.error_msg_input));
        }
    }
}
