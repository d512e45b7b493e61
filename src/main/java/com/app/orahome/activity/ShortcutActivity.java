/*
 * Lists the shortcuts stored in Realm for one area. Tapping a row opens that shortcut's device
 * screen, a long press opens an edit dialog, and the add button opens a create dialog. initView
 * binds the views, reads the area id from the intent, creates a Handler, runs the Realm query,
 * registers a change listener and then builds the adapter. That order matters because initData
 * wraps the list that loadData produces. Refreshes on resume and on Realm changes go through
 * TYPE_UPDATE messages, which call updateAdapter to switch between the empty-state layout and the
 * list.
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

import com.app.orahome.adapter.ShortcutAdapter;
import com.app.orahome.base.BaseActivityNoHeader;
import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.EnumType;
import com.app.orahome.dialog.CreateShortcutDialog;
import com.app.orahome.dialog.EditShortcutDialog;
import com.app.orahome.model.ShortcutModel;
import com.app.orahome.network.events.ErrorEvent;
import com.app.orahome.network.events.SuccessEvent;
import com.app.orahome.util.DLog;
import com.nguyensbrotherjsc.orahome.R;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.util.List;

public class ShortcutActivity extends BaseActivityNoHeader implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, BaseDialogListener {

    @BindView(R.id.btn_add_context)
    View btn_add_context;

    @BindView(R.id.layout_nodata)
    View layout_nodata;

    @BindView(R.id.listView)
    ListView listView;

    private ShortcutAdapter shortcutAdapter;
    private List<ShortcutModel> shortcutModels;

    /**
     * The only message code; handleMessage routes it to updateAdapter.
     */
    private final int TYPE_UPDATE = 0;


    private Handler handler;

    private long areaId;

    /**
     * The extra key "arg_id" must match the key read back in initView.
     */
    public static Intent createIntent(Context context, long areaId) {
        Intent intent = new Intent(context, ShortcutActivity.class);
        intent.putExtra("arg_id", areaId);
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
        // This refreshes the empty-state views each time the screen returns.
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
        setContentView(R.layout.activity_shortcut);
        ButterKnife.bind(this);

        // Falls back to 0 when the intent carries no "arg_id" extra.
        areaId = getIntent().getLongExtra("arg_id", 0);

        // The handler is created on the thread running initView, so updates posted from the Realm
        // listener run on that thread, not inside the listener call.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {

                    case TYPE_UPDATE:
                        updateAdapter();
                        break;
                }
                super.handleMessage(msg);
            }
        };



        // Must run before initData, which passes shortcutModels to the adapter.
        loadData();

        // The listener fires on any write to this Realm, not only shortcut rows. It is added on
        // each call to initView.
        realm.addChangeListener(new RealmChangeListener<Realm>() {
            @Override
            public void onChange(Realm element) {
                handler.sendEmptyMessage(TYPE_UPDATE);
            }
        });
        initData();
    }

    public void initView(View view) {

    }

    public void initData() {

        // The adapter wraps the query result itself, a live RealmResults, so notifyDataSetChanged
        // picks up rows added or removed later.
        shortcutAdapter = new ShortcutAdapter(ShortcutActivity.this, R.layout.item_layout_shortcut, shortcutModels);
        listView.setAdapter(shortcutAdapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);

        // Sets the first empty/list visibility directly instead of waiting for a handler message.
        updateAdapter();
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

    @OnClick(R.id.btn_add_context)
    public void clickBtnAdd() {
        showCreateShortcut();
    }

    private void loadData() {
        // Rows are filtered by areaId and sorted ascending by id; the click handlers use this
        // order to map list positions to models.
        shortcutModels = realm.where(ShortcutModel.class)
                .equalTo("areaId", areaId)
                .findAllSorted("id");

    }

    private void updateAdapter() {
        // For example, with zero shortcuts the count is 0, so the no-data layout is shown and the
        // list is hidden; with one or more, the reverse.
        if (shortcutAdapter != null && shortcutAdapter.getCount() > 0) {
            layout_nodata.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            layout_nodata.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }

        shortcutAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes shortcutModels directly, which relies on the adapter showing the
        // same list in the same order.
        ShortcutModel shortcutModel = shortcutModels.get(position);
        DLog.d(TAG, shortcutModel.toString());

        callShortcutView(shortcutModel.getId(), shortcutModel.getTitle());
    }


    private void callShortcutView(int id, String title) {
        // ShortcutViewActivity reads the id and title back from the "_id" and "_title" extras.
        startActivity(ShortcutViewActivity.createIntent(this, id, title));
    }


    private void showEditShortcut(ShortcutModel shortcutModel) {
        // This activity is passed as the listener, but its dialog callbacks are empty, so edits
        // show up through the Realm change listener instead.
        EditShortcutDialog editShortcutDialog = new EditShortcutDialog(this, shortcutModel, EnumType.SHORTCUT_EDIT_D, this);
        editShortcutDialog.show();
    }

    private void showCreateShortcut() {
        // Passing areaId lets the new shortcut match loadData's areaId filter, so it appears once
        // the Realm listener triggers a refresh.
        CreateShortcutDialog createShortcutDialog = new CreateShortcutDialog(this, EnumType.SHORTCUT_ADD_D, areaId,this);
        createShortcutDialog.show();
    }

    @Override
    public void onBaseDialogListenerShow(EnumType eventType, Dialog baseDialog, View view, int position, Object object) {

    }

    @Override
    public void onBaseDialogListenerOk(EnumType eventType, View view, int position, Object object) {

    }

    @Override
    public void onBaseDialogListenerCancel(EnumType eventType, View view, int position, Object object) {

    }

    @Override
    public void onBaseDialogListenerClick(EnumType eventType, View view, int position, Object object) {

    }

    @Override
    public void onBaseDialogListenerClickMulti(EnumType eventType, View view, int position, Object[] object) {

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        showEditShortcut(shortcutModels.get(i));
        // Returning true consumes the long press, so no item click is also delivered.
        return true;
    }
}
