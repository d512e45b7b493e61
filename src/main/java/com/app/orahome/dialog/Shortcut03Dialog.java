/*
 * Edit dialog for a shortcut whose status is picked from a spinner of array_device_status entries
 * shown through BulbTypeAdapter. The constructor stores model and listener, then initView fills
 * the spinner, binds the views and calls initData to show title, timer and status. The spinner
 * position is kept in indexStatus and saved as the status code. Update requires a timer entry,
 * then writes timer and status in a Realm transaction, calls the listener and closes.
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

import com.app.orahome.adapter.BulbTypeAdapter;
import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.BaseEditTextDialog;
import com.app.orahome.base.EnumType;
import com.app.orahome.model.ShortcutDeviceModel;
import com.app.orahome.util.DLog;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

import io.realm.Realm;

public class Shortcut03Dialog extends BaseEditTextDialog {

    @BindView(R.id.etDeviceName)
    EditText etDeviceName;
    @BindView(R.id.etDeviceTimer)
    EditText etDeviceTimer;
    @BindView(R.id.spStatus)
    Spinner  spStatus;

    @BindView(R.id.btn_update)
    TextView btn_update;

    @BindView(R.id.btn_cancel)
    TextView btn_cancel;

    private ShortcutDeviceModel deviceModel;
    /**
     * The status that will be saved. It starts as the stored status and is replaced by the spinner
     * position whenever the spinner reports a selection.
     */
    private int                 indexStatus;
    private BulbTypeAdapter     bulbTypeAdapter;
    private String[]            deviceStatus;

    public Shortcut03Dialog(Context context, ShortcutDeviceModel deviceModel, EnumType enumType, BaseDialogListener baseDialogListener) {
        super(context);
        this.deviceModel = deviceModel;
        this.enumType = enumType;
        setBaseDialogListener(baseDialogListener);
        initView();
    }

    public void initView() {
        setContentView(R.layout.layout_shortcut_03);
        ButterKnife.bind(this);
        // The entry at position p is saved as status p, so the order of this array defines the
        // stored status codes.
        deviceStatus = res.getStringArray(R.array.array_device_status);
        bulbTypeAdapter = new BulbTypeAdapter(mContext, R.layout.layout_my_spinner_white, deviceStatus);
        spStatus.setAdapter(bulbTypeAdapter);
        spStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions map directly to status codes, unlike the switch dialogs' 1/0 mapping.
                indexStatus = position;
                DLog.d(TAG, "indexStatus=" + indexStatus);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        initData();
    }

    public void initData() {
        DLog.d(TAG, deviceModel.toString());
        etDeviceName.setText(deviceModel.getTitle());
        etDeviceTimer.setText(String.valueOf(deviceModel.getTimer()));
        etDeviceTimer.setSelection(etDeviceTimer.getText().length());
        etDeviceTimer.requestFocus();
        // indexStatus takes the raw stored status, which may be outside the spinner's range.
        indexStatus = deviceModel.getStatus();
        // Only status 1 selects position 1; any other value, for example 0 or 2, shows position 0.
        spStatus.setSelection(indexStatus != 1 ? 0 : 1);
    }

    @OnClick({R.id.btn_update})
    public void clickBtnUpdate(View v) {
        updateShortcut(etDeviceTimer.getText().toString().trim());
    }

    @OnClick({R.id.btn_cancel})
    public void clickBtnCancel(View v) {
        dismiss();
    }

    private void updateShortcut(final String strTimer) {
        // The text was trimmed, so spaces alone do not count. On rejection the dialog stays open
        // and the model is not touched.
        if (Utils.isEmpty(strTimer)) {
            Utils.showToast(mContext, res.getString(R.string.error_msg_input));
        } else {
            // The setters, the listener call and dismiss run inside the transaction, which commits
            // only after they all return.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    deviceModel.setTimer(Utils.parserInt(strTimer));
                    // Stores the spinner position as the status.
                    deviceModel.setStatus(indexStatus);
                    baseDialogListener.onBaseDialogListenerOk(enumType, null, 0, deviceModel);
                    dismiss();
                }
            });
        }
    }
}
