/*
 * Lists the cameras of one area, which comes from the intent extras, using a Realm query sorted by
 * id. A tap opens CameraViewActivity, a long press opens the edit dialog, and the add button opens
 * the create dialog. Every refresh goes through the handler's TYPE_UPDATE message. That message is
 * sent on Realm changes, in initData and on each resume, and it toggles the empty state and
 * notifies the adapter. Opened with isClick and exactly one camera, the screen opens that camera's
 * viewer directly and backs out.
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

import com.app.orahome.adapter.CameraAdapter;
import com.app.orahome.base.BaseActivity;
import com.app.orahome.base.BaseDialogListener;
import com.app.orahome.base.EnumType;
import com.app.orahome.dialog.CreateCameraDialog;
import com.app.orahome.dialog.EditCameraDialog;
import com.app.orahome.model.CameraModel;
import com.app.orahome.network.events.ErrorEvent;
import com.app.orahome.network.events.SuccessEvent;
import com.app.orahome.util.DLog;
import com.nguyensbrotherjsc.orahome.R;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.util.List;

/**
 * The dialogs get this activity as their listener, but its callbacks below do nothing, so the list
 * refreshes only through the Realm change listener.
 */
public class CameraActivity extends BaseActivity implements BaseDialogListener {

    @BindView(R.id.layout_nodata)
    View layout_nodata;

    @BindView(R.id.listView)
    ListView listView;

    /**
     * This list is passed to the adapter and indexed by list positions in the click handlers, so
     * position n is the n-th camera in id order.
     */
    private List<CameraModel> cameraModels;
    private CameraAdapter cameraAdapter;
    private Handler handler;
    private long hubId;
    private long areaId;
    /**
     * Passed on to CameraViewActivity. When true and the area has exactly one camera, loadData
     * opens that camera at once.
     */
    private boolean isClick;

    private String ipDomain = "";
    /**
     * Message code that the handler maps to updateAdapter.
     */
    private final int TYPE_UPDATE = 0;

    /**
     * The extra keys must match the ones initView reads back.
     */
    public static Intent createIntent(Context context, long hubId, long areaId, boolean isClick) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("arg_hub_id", hubId);
        intent.putExtra("arg_area_id", areaId);
        intent.putExtra("arg_is_click", isClick);
        return intent;
    }

    //--- activity override ---

    public void initView() {
        // The content view must be set before ButterKnife binds, and the views must be bound
        // before the handler or the list is touched.
        setContentView(R.layout.activity_camera);
        ButterKnife.bind(this);
        showTitle(R.string.camera_title);
        showBackIcon();

        // The handler is created in onCreate on the main thread, so updateAdapter runs there. It
        // must exist before the Realm listener, initData or onIResume send to it.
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

        // The callback only posts a message, so the refresh runs later from the handler rather
        // than inside Realm's notification.
        realm.addChangeListener(new RealmChangeListener<Realm>() {
            @Override
            public void onChange(Realm element) {

                // Any change in this Realm refreshes the list.
                handler.sendEmptyMessage(TYPE_UPDATE);
            }
        });

        Bundle bundle = getIntent().getExtras();

        // Without extras the screen backs out. cameraModels and the adapter stay null, and
        // updateAdapter guards both, so the empty state shows.
        if(bundle == null){
            onBackPressed();
        }else{
            // Missing extras default to 0 for the ids and false for isClick.
            areaId = bundle.getLong("arg_area_id", 0);
            hubId = bundle.getLong("arg_hub_id", 0);
            isClick = bundle.getBoolean("arg_is_click");
            // loadData must run before initData, because the adapter is built around the list that
            // loadData assigns.
            loadData();
            initData();
        }
    }

    public void initView(View v) {

    }

    public void initData(){

        // The adapter shares the cameraModels list itself, so notifyDataSetChanged shows whatever
        // rows that list holds at that moment.
        cameraAdapter = new CameraAdapter(this, R.layout.item_layout_camera, cameraModels);
        listView.setAdapter(cameraAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DLog.d(TAG, "position=" + position);
                // From a tap, isBack is true. The position is used both to pick the model and as
                // the viewer's start index.
                callCameraView(true, position, cameraModels.get(position), isClick);
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                showEditCamera(cameraModels.get(position));

                // Returning true consumes the long press, so the ordinary item click does not also
                // fire.
                return true;
            }
        });

        handler.sendEmptyMessage(TYPE_UPDATE);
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
        // Visibility and rows are re-checked each time the screen returns to the foreground.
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

    @OnClick(R.id.btn_add_camera)
    public void clickBtnAdd(){
        showCreateCamera();
    }

    private void loadData(){
        // Example: with areaId 3, only cameras whose areaId is 3 are returned, in ascending id
        // order.
        cameraModels = realm.where(CameraModel.class).equalTo("areaId", areaId).findAllSorted("id");
        DLog.d(TAG, "size=" + cameraModels.size());

        // With one camera and isClick, the viewer opens at index 0 with isBack false and this
        // screen is left. initView still goes on to call initData afterwards.
        if(cameraModels != null && cameraModels.size() == 1 && isClick) {
            callCameraView(false, 0, cameraModels.get(0), isClick);
            onBackPressed();
        }
    }

    private void updateAdapter(){
        // An empty or missing list shows the no-data layout instead of the list.
        if(cameraModels != null && cameraModels.size() > 0){
            layout_nodata.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }else{
            layout_nodata.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }

        // The adapter is null when a message arrives before initData or when the extras were
        // missing.
        if (cameraAdapter != null) cameraAdapter.notifyDataSetChanged();
    }

    private void showCreateCamera(){
        // The dialog gets areaId for the new camera, and this activity as its listener.
        CreateCameraDialog createCameraDialog = new CreateCameraDialog(this, areaId, EnumType.CAMERA_ADD_D, this);
        createCameraDialog.show();
    }

    private void callCameraView(boolean isBack, int position, CameraModel cameraModel, boolean isClick){
        DLog.d(TAG, "callCameraView - isBack=" + isBack + " - cameraModel=" + cameraModel.toString());
        // hubId and areaId are passed along so the viewer can query the same cameras.
        startActivity(CameraViewActivity.newIntent(this, position, isBack, hubId, areaId, isClick));
    }

    private void showEditCamera(CameraModel cameraModel){
        EditCameraDialog editCameraDialog = new EditCameraDialog(this, cameraModel, EnumType.CAMERA_UPDATE_D, this);
        editCameraDialog.show();
    }

    //--- dialog ---

    @Override
    public void onBaseDialogListenerShow(EnumType enum_event, Dialog currentDialog, View v, int position, Object object) {

    }

    @Override
    public void onBaseDialogListenerOk(EnumType enum_event, View v, int position, Object object) {

    }

    @Override
    public void onBaseDialogListenerCancel(EnumType enum_event, View v, int position, Object object) {

    }

    @Override
    public void onBaseDialogListenerClick(EnumType enum_event, View v, int position, Object object) {

    }

    @Override
    public void onBaseDialogListenerClickMulti(EnumType enum_event, View v, int position, Object[] object) {

    }

    //--- header ---

    @Override
    protected void onClickIcLeft(View v) {
        // The header's left icon acts as the back button.
        onBackPressed();
    }

    @Override
    protected void onClickIcRight(View v) {

    }

    //--- setting ---

    @Override
    protected void onChangeLanguage() {

    }

    //--- permission ---

    @Override
    protected void onPermissionSuccess(int request_code) {

    }

    @Override
    protected void onPermissionFail(int request_code) {

    }
}
