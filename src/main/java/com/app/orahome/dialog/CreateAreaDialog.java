/*
 * Dialog that asks for an area name and a hub, then stores a new AreaModel in Realm. The
 * constructor records the type and listener, then initView binds the views, tracks the spinner
 * selection in currentPosition, and lets initData load all hubs sorted by id. On Add, saveArea
 * checks the input and creates the area inside a transaction linked to the selected hub. It then
 * notifies the listener and dismisses the dialog, while Cancel only dismisses.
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
import com.app.orahome.model.HubModel;
import com.app.orahome.util.DLog;
import com.app.orahome.util.Utils;
import com.nguyensbrotherjsc.orahome.R;

import io.realm.Realm;

import java.util.List;

public class CreateAreaDialog extends BaseEditTextDialog {

    @BindView(R.id.et_area_name)
    EditText et_area_name;
    @BindView(R.id.sp_hub)
    Spinner sp_hub;
    @BindView(R.id.btn_add)
    TextView btn_add;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    private List<HubModel> hubModelList;
    private HubAdapter hubAdapter;
    /**
     * Index into hubModelList of the selected hub; it starts at 0, which matches the spinner's
     * first item.
     */
    private int currentPosition;

    public CreateAreaDialog(Context context, EnumType enumType, BaseDialogListener baseDialogListener) {
        super(context);
        this.currentPosition = 0;
        this.enumType = enumType;
        setBaseDialogListener(baseDialogListener);
        initView();
    }

    public void initView() {
        setContentView(R.layout.layout_create_area);
        // Binding has to come before the listener below, because sp_hub is null until then.
        ButterKnife.bind(this);
        sp_hub.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                currentPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        initData();
    }

    public void initData() {
        et_area_name.requestFocus();
        // If no hubs are stored, no adapter is set and the spinner stays empty.
        hubModelList = realm.where(HubModel.class).findAllSorted("id");
        if (null != hubModelList && hubModelList.size() > 0) {
            hubAdapter = new HubAdapter(mContext, R.layout.layout_my_spinner_white, hubModelList);
            sp_hub.setAdapter(hubAdapter);
        }
    }

    @OnClick(R.id.btn_add)
    public void clickBtnAdd() {
        saveArea(et_area_name.getText().toString());
    }

    @OnClick(R.id.btn_cancel)
    public void clickBtnCancel() {
        dismiss();
    }

    private void saveArea(final String areaName) {
        // Saving needs at least one hub and a non-empty name, otherwise a toast is shown. The size
        // check also keeps get(currentPosition) in range for its starting value of 0.
        if (null != hubModelList && hubModelList.size() > 0 && !Utils.isEmpty(areaName)) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AreaModel areaTemp = realm.createObject(AreaModel.class);
                    // The id comes from Utils.getNextKeyAreaModel, which is read through the same
                    // transaction's realm.
                    areaTemp.setId(Utils.getNextKeyAreaModel(realm));
                    areaTemp.setTitle(areaName);
                    areaTemp.setHubId(hubModelList.get(currentPosition).getId());
                    // The listener is told through its cancel callback, with the dialog's enumType
                    // and no payload.
                    baseDialogListener.onBaseDialogListenerCancel(enumType, null, 0, null);
                    DLog.d(TAG, areaTemp.toString());
                    // Qualified this is required, because inside the anonymous Transaction a plain
                    // this refers to the transaction.
                    CreateAreaDialog.this.dismiss();
                }
            });
        } else {
            Utils.showToast(mContext, res.getString(R.string.error_msg_input));
        }
    }
}
