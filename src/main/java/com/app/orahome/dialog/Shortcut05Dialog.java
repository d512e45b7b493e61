/*
 * Edits one shortcut device's timer and level in a dialog, with the level chosen from a spinner of
 * status labels. On open, the model's value is turned into a spinner position, and the spinner's
 * item listener keeps currentPosition in step with the user's choice. Update checks the timer text
 * and converts the position back to a value. In one Realm transaction it stores the timer, the
 * value and a status derived from it, then notifies the listener and closes; cancel only closes.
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

public class Shortcut05Dialog extends BaseEditTextDialog {

    @BindView(R.id.spStatus)
    Spinner spStatus;
    @BindView(R.id.etDeviceName)
    EditText etDeviceName;
    @BindView(R.id.etDeviceTimer)
    EditText etDeviceTimer;
    @BindView(R.id.btn_update)
    TextView btn_update;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;

    private ShortcutDeviceModel deviceModel;
    /**
     * Selected spinner index. It is seeded from the model's value before the listener exists, so
     * update still works if no selection event has fired.
     */
    private int currentPosition;
    private String[] deviceStatus;

    private BulbTypeAdapter bulbTypeAdapter;

    public Shortcut05Dialog(Context context, ShortcutDeviceModel deviceModel, EnumType enumType,
                            BaseDialogListener baseDialogListener) {
        super(context);
        this.deviceModel = deviceModel;
        this.enumType = enumType;
        setBaseDialogListener(baseDialogListener);
        initView();
    }

    public void initView() {
        setContentView(R.layout.layout_shortcut_05);
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        etDeviceName.setText(deviceModel.getTitle());
        etDeviceTimer.setText(String.valueOf(deviceModel.getTimer()));
        etDeviceTimer.setSelection(etDeviceTimer.getText().length());
        etDeviceTimer.requestFocus();

        // E.g. a stored value of 2 gives position 1, and a stored 0 gives position 4.
        currentPosition = convertValToPosition(deviceModel.getVal());

        deviceStatus = res.getStringArray(R.array.array_status_fan_dimmer);

        // The adapter is rebuilt from the resource array each time initData runs and uses the
        // white spinner row layout.
        bulbTypeAdapter = new BulbTypeAdapter(mContext, R.layout.layout_my_spinner_white, deviceStatus);
        spStatus.setAdapter(bulbTypeAdapter);
        spStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                currentPosition = position;
                DLog.d(TAG, "indexStatus=" + currentPosition);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The listener is attached before this call, so any callback for the seeded selection
        // writes the same position back into currentPosition.
        spStatus.setSelection(currentPosition);
    }

    @OnClick(R.id.btn_update)
    public void clickBtnUpdate(View v) {
        updateShortcut(etDeviceTimer.getText().toString().trim());
    }

    @OnClick(R.id.btn_cancel)
    public void clickBtnCancel(View v) {
        dismiss();
    }

    private void updateShortcut(final String strTimer) {
        // The text arrives trimmed, so blank input shows the error toast and leaves the model
        // unchanged.
        if (Utils.isEmpty(strTimer)) {
            Utils.showToast(mContext, res.getString(R.string.error_msg_input));
        } else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // convert the selected spinner position to the device value
                    int val = convertPositionToVal(currentPosition);
                    deviceModel.setTimer(Utils.parserInt(strTimer));
                    deviceModel.setVal(val);
                    // Status follows the value: any level above 0 is on, e.g. position 2 gives
                    // value 3 and status 1, while position 4 gives value 0 and status 0.
                    deviceModel.setStatus(val > 0 ? 1 : 0);
                    baseDialogListener.onBaseDialogListenerOk(enumType, null, 0, deviceModel);
                    dismiss();
                }
            });
        }
    }

    // value 0 (off) maps to the last position 4; values 1..4 map to positions 0..3
    private int convertValToPosition(int val) {

        int indexResult = 0;

        if (val <= 0) {
            indexResult = 4;
        } else {
            indexResult = val - 1;
        }


        // A value of 5 or more, past the last level, falls back to 0, e.g. 5 → 4 → 0. Negative
        // values take the off position 4.
        if (val >= 5) {
            indexResult = 0;
        }

        // Round trip with convertPositionToVal: 3 → 2 → 3 and 0 → 4 → 0, but 7 → 0 → 1, so an
        // out-of-range stored value becomes 1 if the user updates without touching the spinner.
        return indexResult;
    }

    // position 4 means off (value 0); positions 0..3 map to values 1..4
    private int convertPositionToVal(int position) {

        int valResult = 0;
        // Positions past 4 also give 0, e.g. 6 → 0, so every position from 4 up means off.
        if (position >= 4) {
            valResult = 0;
        } else {
            valResult = position + 1;
        }

        return valResult;
    }
}
