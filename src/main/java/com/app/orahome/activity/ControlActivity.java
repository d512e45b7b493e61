/*
 * Shows one ControlFragment per area in a pager, starting at the page index from the intent.
 * SuccessEvents aimed at the CONTROL screen switch swiping on or off. Back is offered first to the
 * current page if it is a BaseFragmentTab. When that page handles it and no longer shows an inner
 * fragment, an event tells F_CONTROL to hide the control icon.
 */
package com.app.orahome.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.orahome.adapter.ViewControlAdapter;
import com.app.orahome.base.BaseFragmentActivity;
import com.app.orahome.base.BaseFragmentTab;
import com.app.orahome.compoment.CustomViewPager;
import com.app.orahome.fragment.ControlFragment;
import com.app.orahome.model.AreaModel;
import com.app.orahome.network.events.BaseEvent;
import com.app.orahome.network.events.ErrorEvent;
import com.app.orahome.network.events.SuccessEvent;
import com.nguyensbrotherjsc.orahome.R;

import java.util.ArrayList;
import java.util.List;

public class ControlActivity extends BaseFragmentActivity {

    @BindView(R.id.container)
    CustomViewPager viewPager;

    private ViewControlAdapter viewControlAdapter;

    private List<Fragment> fragments;
    /**
     * Starts as the page from the intent, then follows the selected page.
     */
    private int index = 0;

    //--- activity override ---

    public static Intent createIntent(Context context, int index) {
        Intent intent = new Intent(context, ControlActivity.class);
        intent.putExtra("arg_index", index);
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
        // Events meant for other screens are ignored.
        if (event.getScreen() != BaseEvent.Screen.CONTROL) return;

        switch (event.getEventType()) {
            case CALL_SCROLL_VIEW_PAPER:
                // The event model must be a Boolean: true allows swiping between areas and false
                // locks the pager.
                viewPager.setPagingEnabled((Boolean) event.getModel());
                break;
        }
    }

    @Override
    public void onIConfigurationChanged(Configuration newConfig) {

    }

    public void initView() {
        setContentView(R.layout.activity_view_control);
        ButterKnife.bind(this);
        // Without the extra, the pager opens on the first page.
        index = getIntent().getIntExtra("arg_index", 0);
        initData();
    }

    public void initView(View v) {

    }

    public void initData(){
        fragments = getFragments();
        viewControlAdapter = new ViewControlAdapter(getSupportFragmentManager(), fragments);
        // The adapter must be attached before setCurrentItem, otherwise there is no page to
        // select.
        viewPager.setAdapter(viewControlAdapter);
        viewPager.setCurrentItem(index);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                index = position;
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });
    }

    private List<Fragment> getFragments(){
        // Pages follow area id order. Example: areas with ids 2, 5 and 9 become pages 0, 1 and 2.
        List<AreaModel> areaModels = realm.where(AreaModel.class).findAllSorted("id");

        List<Fragment> f = new ArrayList<>();
        for (AreaModel areaModel : areaModels){
            f.add(ControlFragment.newInstance(areaModel.getId()));
        }

        return f;
    }

    @Override
    public void onBackPressed() {
        int current = viewPager.getCurrentItem();
        // This guards against an empty pager when there are no areas. The fragment is then null
        // and the default back runs.
        Fragment f = current < fragments.size() ? fragments.get(current) : null;
        if (f != null && f instanceof BaseFragmentTab) {
            BaseFragmentTab tabChild = (BaseFragmentTab) f;
            // True means the page consumed back. The icon is hidden only once the page shows no
            // inner fragment.
            if (tabChild.onBackPressed()){
                if(!tabChild.isShowFragment()) hideControlIcon();
                return;
            }
        }

        super.onBackPressed();
    }

    public void hideControlIcon(){
        // The false model tells the F_CONTROL screen to hide its control icon.
        mApplication.getEventBus().post(new SuccessEvent(BaseEvent.Screen.F_CONTROL, BaseEvent.EventType.CALL_CONTROL_ICON, false));
    }
}
