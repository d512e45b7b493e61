/*
 * Abstract activity that adds a header bar with a left icon, a title and a right icon on top of
 * the no-header base. The generated binder fills the three fields, so the helpers here can only be
 * called after binding. Clicks on the icons go through onClickLeft and onClickRight to the
 * abstract onClickIcLeft and onClickIcRight, which each subclass implements for its own header.
 */
package com.app.orahome.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nguyensbrotherjsc.orahome.R;

public abstract class BaseActivity extends BaseActivityNoHeader {

    //topbar banner
    @BindView(R.id.ivHeaderLeft)
    ImageView ivHeaderLeft;

    @BindView(R.id.tvHeaderTitle)
    TextView tvHeaderTitle;

    @BindView(R.id.ivHeaderRight)
    ImageView ivHeaderRight;

    //back 2 image, title
    protected void showTwoImage(int ivLeft, int ivRight) {
        ivHeaderLeft.setImageResource(ivLeft);
        ivHeaderRight.setImageResource(ivRight);
        ivHeaderLeft.setVisibility(View.VISIBLE);
        ivHeaderRight.setVisibility(View.VISIBLE);
    }

    //back 1 image, title
    protected void showLeftImage(int ivLeft) {
        // The right icon gets the same image but is made INVISIBLE rather than GONE, so it still
        // takes up its layout space.
        ivHeaderLeft.setImageResource(ivLeft);
        ivHeaderLeft.setVisibility(View.VISIBLE);
        ivHeaderRight.setImageResource(ivLeft);
        ivHeaderRight.setVisibility(View.INVISIBLE);
    }

    protected void showBackIcon()
    {
        // Shows the back drawable as the left icon and hides the right one.
        showLeftImage(R.drawable.ic_back);
    }

    protected void showTitle(int value) {
        // value is a string resource id resolved through the activity's getString.
        tvHeaderTitle.setText(getString(value));
    }

    protected void showTitle(String value) {
        tvHeaderTitle.setText(value);
    }

    @OnClick(R.id.ivHeaderLeft)
    protected void onClickLeft(View ic) {
        // Kept separate from the abstract hook so the @OnClick binding stays in this class.
        onClickIcLeft(ic);
    }

    protected abstract void onClickIcLeft(View ic);

    @OnClick(R.id.ivHeaderRight)
    protected void onClickRight(View ic) {
        onClickIcRight(ic);
    }

    protected abstract void onClickIcRight(View ic);

}
