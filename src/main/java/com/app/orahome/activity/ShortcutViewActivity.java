/*
 * Shows the devices attached to one shortcut, read from Realm by shortcut id. Tapping a device
 * opens a control dialog chosen by its device type, and a long press opens a delete confirmation.
 * initView binds the views, creates a Handler, reads the id and title from the intent and calls
 * initData. initData reruns the query, drops the adapter and posts title and list updates.
 * updateAdapter builds a new adapter whenever the field is null, so each reload wraps the fresh
 * result list. Realm changes, returning from the add-device screen and confirmed deletions all
 * lead back to a TYPE_UPDATE message.
 */
package com.app.orahome.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.orahome.adapter.ShortcutViewAdapter;
import com.app.orahome.base.BaseActivity;
import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.EnumType;
import com.app.orahome.dialog.ConfirmDeleteDialog;
import com.app.orahome.dialog.Shortcut01Dialog;
import com.app.orahome.dialog.Shortcut02Dialog;
import com.app.orahome.dialog.Shortcut03Dialog;
import com.app.orahome.dialog.Shortcut04Dialog;
import com.app.orahome.dialog.Shortcut05Dialog;
import com.app.orahome.model.ShortcutDeviceModel;
import com.app.orahome.network.events.ErrorEvent;
import com.app.orahome.network.events.SuccessEvent;
import com.app.orahome.util.DLog;
import com.nguyensbrotherjsc.orahome.R;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.util.List;

public class ShortcutViewActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, BaseDialogListener {

    @BindView(R.id.btn_add_device)
    View btn_add_device;

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.layout_nodata)
    View layoutNodata;


    private int shortcutId;
    private String title;

    private ShortcutViewAdapter shortcutViewAdapter;


    /**
     * Message codes that handleMessage sends to updateAdapter and to showTitle.
     */
    private final int TYPE_UPDATE = 0;
    private final int TYPE_UPDATE_TITLE = 1;
    /**
     * The request code that onActivityResult checks to reload after the add-device screen returns.
     */
    private final int CONTROL_SHORTCUT_REQUEST = 1001;


    private Handler handler;

    private List<ShortcutDeviceModel> shortcutDeviceModels;
    /**
     * Stops initData from registering a second Realm listener when it runs again after a return or
     * a cancel.
     */
    private boolean isChangeListenerAdded = false;


    /**
     * The "_id" and "_title" keys are read back in initView.
     */
    public static Intent createIntent(Context context, int shortcutId, String title) {
        Intent intent = new Intent(context, ShortcutViewActivity.class);

        intent.putExtra("_id", shortcutId);
        intent.putExtra("_title", title);

        return intent;
    }

    @Override
    public void onIOnCreate(Bundle savedInstanceState) {

        initView();
    }

    @Override
    public void onIRestart() {

    }

    @Override
    public void onIStart() {

    }

    @Override
    public void onIResume() {
        handler.sendEmptyMessage(TYPE_UPDATE);

    }

    @Override
    public void onIPause() {

    }

    @Override
    public void onIStop() {

    }

    @Override
    public void onIDestroy() {

    }

    @Override
    public void onIActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onIBackPressed() {
    }

    @Override
    public void onErrorEvent(ErrorEvent event) {

    }

    @Override
    public void onSuccessEvent(SuccessEvent event) {

    }

    @Override
    public void onIConfigurationChanged(Configuration newConfig) {

    }

    public void initView() {

        setContentView(R.layout.activity_shortcut_view);
        ButterKnife.bind(this);
        showBackIcon();

        // Title and list updates both go through this handler, so direct reloads and Realm
        // listener callbacks share one path on the thread that created it.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case TYPE_UPDATE:
                        updateAdapter();
                        break;

                    case TYPE_UPDATE_TITLE:
                        showTitle(title);
                        break;
                }
                super.handleMessage(msg);
            }
        };


        // The item listeners are set before any adapter exists; updateAdapter attaches the adapter
        // later.
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);

        // The id falls back to 0 and the title to null when the extras are missing.
        shortcutId = getIntent().getIntExtra("_id", 0);
        title = getIntent().getStringExtra("_title");
        initData();
    }

    public void initView(View view) {

    }

    public void initData() {

        DLog.d(TAG, "initData");

        // Clearing the adapter makes updateAdapter build a new one over the new query result,
        // because the old adapter still wraps the previous list.
        shortcutViewAdapter = null;

        shortcutDeviceModels = realm.where(ShortcutDeviceModel.class)
                .equalTo("shortcutId", shortcutId)
                .findAllSorted("id");

        // Both messages are queued and handled after initData returns, in order: the title first,
        // then the list.
        handler.sendEmptyMessage(TYPE_UPDATE_TITLE);
        handler.sendEmptyMessage(TYPE_UPDATE);

        // The listener is added once; each reload reuses it.
        if (!isChangeListenerAdded) {
            isChangeListenerAdded = true;
            // The listener fires on any write to this Realm, including the deletions made in
            // onBaseDialogListenerOk.
            realm.addChangeListener(new RealmChangeListener<Realm>() {
                @Override
                public void onChange(Realm element) {
                    handler.sendEmptyMessage(TYPE_UPDATE);
                }
            });
        }
    }

    @Override
    protected void onPermissionSuccess(int request_code) {

    }

    @Override
    protected void onPermissionFail(int request_code) {

    }

    @Override
    protected void onChangeLanguage() {

    }

    private void updateAdapter() {
        // For example, after initData nulls the adapter, the next TYPE_UPDATE creates it and sets
        // it on listView; later updates reuse it until the next reload.
        if (shortcutViewAdapter == null) {
            shortcutViewAdapter = new ShortcutViewAdapter(mContext, R.layout.item_layout_shortcut_view, shortcutDeviceModels);
            listView.setAdapter(shortcutViewAdapter);
        }

        // For example, with three devices the list is shown; with zero, the no-data layout is
        // shown.
        if (shortcutViewAdapter != null && shortcutViewAdapter.getCount() > 0) {
            layoutNodata.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            layoutNodata.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        shortcutViewAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_add_device)
    public void addDevice(View view) {
        // The result is matched only by request code 1001 in onActivityResult.
        startActivityForResult(ControlShortcutAddDeviceActivity.createIntent(this, shortcutId), CONTROL_SHORTCUT_REQUEST);
    }


    @Override
    protected void onClickIcLeft(View view) {
        onBackPressed();
    }


    @Override
    protected void onClickIcRight(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancel, leads to a full reload.
        if (requestCode == CONTROL_SHORTCUT_REQUEST) {
            initData();
        }
    }

    @Override
    public void onBaseDialogListenerShow(EnumType eventType, Dialog baseDialog, View view, int position, Object object) {

    }

    @Override
    public void onBaseDialogListenerOk(EnumType eventType, View view, int position, Object object) {
        // Only the delete confirmation's OK acts; its object is the ShortcutDeviceModel that
        // onItemLongClick passed in.
        if (eventType == EnumType.SHORTCUT_DELETE_D) {
            final ShortcutDeviceModel deviceModel = (ShortcutDeviceModel) object;
            // Deleting a managed Realm object needs a write transaction; the registered change
            // listener then posts TYPE_UPDATE to refresh the list.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    deviceModel.deleteFromRealm();

                }
            });
        }
    }

    @Override
    public void onBaseDialogListenerCancel(EnumType eventType, View view, int position, Object object) {
        DLog.d(TAG, "onBaseDialogListenerCancel");

        // Cancelling the add-device dialog also reloads the data.
        if (eventType == EnumType.CONTROL_SHORTCUT_ADD_D) {
            initData();
        }
    }

    @Override
    public void onBaseDialogListenerClick(EnumType eventType, View view, int position, Object object) {

    }

    @Override
    public void onBaseDialogListenerClickMulti(EnumType eventType, View view, int position, Object[] object) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The index maps into the live results, which are in the same id order the adapter shows.
        ShortcutDeviceModel deviceModel = shortcutDeviceModels.get(i);
        if (deviceModel != null) {
            // The literals 01 to 07 are octal, equal to 1 to 7. Types 1 and 7 open dialog 04, 2
            // and 3 open 05, 4 to 6 open 03, 8 and 10 open 01, and 9 opens 02. Any other type id
            // opens nothing.
            switch (deviceModel.getDeviceTypeId()) {
                case 01:
                case 07:
                    showShortcut04Dialog(deviceModel);
                    break;
                case 02:
                case 03:
                    showShortcut05Dialog(deviceModel);
                    break;
                case 04:
                case 05:
                case 06:
                    showShortcut03Dialog(deviceModel);
                    break;
                case 8:
                case 10:
                    showShortcut01Dialog(deviceModel);
                    break;
                case 9:
                    showShortcut02Dialog(deviceModel);
                    break;

            }
        } else {
            DLog.d(TAG, getString(R.string.msg_not_found_data));
        }

    }

    /**
     * All five control dialogs use SHORTCUT_D with this activity as the listener, and none of the
     * listener callbacks here act on SHORTCUT_D.
     */
    private void showShortcut01Dialog(ShortcutDeviceModel deviceModel) {
        Shortcut01Dialog shortcut01Dialog = new Shortcut01Dialog(this, deviceModel, EnumType.SHORTCUT_D, this);
        shortcut01Dialog.show();
    }

    private void showShortcut02Dialog(ShortcutDeviceModel deviceModel) {
        Shortcut02Dialog shortcut02Dialog = new Shortcut02Dialog(this, deviceModel, EnumType.SHORTCUT_D, this);
        shortcut02Dialog.show();
    }

    private void showShortcut03Dialog(ShortcutDeviceModel deviceModel) {
        Shortcut03Dialog shortcut03Dialog = new Shortcut03Dialog(this, deviceModel, EnumType.SHORTCUT_D, this);
        shortcut03Dialog.show();
    }

    private void showShortcut04Dialog(ShortcutDeviceModel deviceModel) {
        Shortcut04Dialog shortcut04Dialog = new Shortcut04Dialog(this, deviceModel, EnumType.SHORTCUT_D, this);
        shortcut04Dialog.show();
    }

    private void showShortcut05Dialog(ShortcutDeviceModel deviceModel) {
        Shortcut05Dialog shortcut05Dialog = new Shortcut05Dialog(this, deviceModel, EnumType.SHORTCUT_D, this);
        shortcut05Dialog.show();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The model is passed as the dialog's object so that onBaseDialogListenerOk receives it to
        // delete; returning true consumes the long press.
        ConfirmDeleteDialog confirmDeleteDialog = new ConfirmDeleteDialog(this, EnumType.SHORTCUT_DELETE_D, shortcutDeviceModels.get(i), this);
        confirmDeleteDialog.show();
        return true;
    }
}
