/*
 * Lists the hubs stored in Realm, sorted by id, and opens HubActivity to edit a tapped hub or,
 * once a GPS check passes, to create a new one. initView sets the layout, binds the views, builds
 * a Handler, queries the hubs and only then builds the adapter over that result. Whenever the
 * Realm changes, and on every resume, a TYPE_UPDATE message makes the handler call updateAdapter.
 * updateAdapter switches between the list and the no-data layout and refreshes the rows.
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

import com.app.orahome.adapter.HubsAdapter;
import com.app.orahome.base.BaseActivity;
import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.EnumType;
import com.app.orahome.model.HubModel;
import com.app.orahome.network.events.ErrorEvent;
import com.app.orahome.network.events.SuccessEvent;
import com.app.orahome.util.DLog;
import com.nguyensbrotherjsc.orahome.R;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.util.List;

public class HubsActivity extends BaseActivity implements AdapterView.OnItemClickListener, BaseDialogListener {
    @BindView(R.id.layout_nodata)
    View layout_nodata;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.btn_add_hub)
    View btn_add_hub;
    /**
     * Created in initView. onIResume and the Realm listener both post to it, so initView must have
     * run before either one.
     */
    private Handler handler;
    private HubsAdapter hubsAdapter;
    /**
     * The sorted query result that the adapter reads from; onItemClick indexes it by list
     * position.
     */
    private List<HubModel> hubModels;
    /**
     * Message code that makes the handler refresh the list and the empty-state switch.
     */
    private final int TYPE_UPDATE = 0;
    public static Intent createIntent(Context context) {
        return new Intent(context, HubsActivity.class);
    }


    public void initView() {
        setContentView(R.layout.activity_hubs);
        ButterKnife.bind(this);
        // Bound to the looper of the thread running initView. Refreshes are posted here rather
        // than run directly inside the Realm callback.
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
        showTitle(R.string.hubs_activity_title);
        showBackIcon();
        // Must come before initData, which hands hubModels to the adapter.
        loadData();
        // Any committed change to this Realm posts a refresh, not only changes to hubs.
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
        // The adapter is built over the sorted result from loadData, so the rows follow hub id
        // order.
        hubsAdapter = new HubsAdapter(this, R.layout.item_layout_area, hubModels);
        listView.setAdapter(hubsAdapter);
        listView.setOnItemClickListener(this);
        updateAdapter();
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
        // Re-checks the empty state and refreshes the rows on each return to this screen.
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

    @OnClick(R.id.btn_add_hub)
    public void clickBtnAdd(){
        // checkShowGPSLocation comes from the base class; the create screen opens only when it
        // returns true.
        if(checkShowGPSLocation()){
            showCreateHub();
        }
    }

    private void loadData() {
        // findAllSorted orders the hubs by the id field, ascending.
        hubModels = realm.where(HubModel.class).findAllSorted("id");
    }

    private void updateAdapter() {
        // The list shows only when the adapter exists and has at least one row; with zero rows,
        // layout_nodata shows instead.
        if (hubsAdapter != null && hubsAdapter.getCount() > 0) {
            layout_nodata.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            layout_nodata.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        hubsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position maps straight onto hubModels because the adapter was given that same list.
        HubModel hubModel = hubModels.get(position);
        DLog.d(TAG, hubModel.toString());
        showEditHub(hubModel);
    }

    private void showEditHub(HubModel hubModel) {
        // The edit screen receives only the hub id, not the model itself.
        startActivity(HubActivity.createIntent(this, hubModel.getId()));
    }

    private void showCreateHub(){
        startActivity(HubActivity.createIntent(this));
    }

    @Override
    public void onBaseDialogListenerShow(EnumType enumType, Dialog dialog, View view, int i, Object o) {

    }

    @Override
    public void onBaseDialogListenerOk(EnumType enumType, View view, int i, Object o) {

    }

    @Override
    public void onBaseDialogListenerCancel(EnumType enumType, View view, int i, Object o) {

    }

    @Override
    public void onBaseDialogListenerClick(EnumType enumType, View view, int i, Object o) {

    }

    @Override
    public void onBaseDialogListenerClickMulti(EnumType enumType, View view, int i, Object[] objects) {

    }

    @Override
    protected void onPermissionSuccess(int i) {

    }

    @Override
    protected void onPermissionFail(int i) {

    }

    @Override
    protected void onClickIcLeft(View view) {
        // The left title icon acts as the back button.
        onBackPressed();
    }

    @Override
    protected void onClickIcRight(View view) {

    }

    @Override
    protected void onChangeLanguage() {

    }

}
