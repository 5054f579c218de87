/*
 * Hosts the goods list as a full-screen page. startToGoods launches it from any non-null context.
 * onCreate makes the status bar transparent with content drawn beneath it, inflates the shared
 * cart layout through initTitleActivity, hides that layout's title bar and places a GoodsFragment
 * created with true into the container.
 */
package com.zalbelia.homedoapp.activity.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.fragment.GoodsFragment;

public class BrandSubActivity extends TitleActivity {
  public static void startToGoods(Context context) {
    // A null context returns silently and nothing is started.
    if (context == null) {
      return;
    }
    Intent intent = new Intent(context, BrandSubActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    BaseApplication.isFragmentShow = false;
    // A transparent status bar needs API 21 (LOLLIPOP); older devices keep the window's default
    // bar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      if (getWindow() != null) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView()
            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
      }
    }
    // Reuses the shopping cart layout; its title bar is hidden just below, so the fragment fills
    // the screen.
    super.initTitleActivity(savedInstanceState, R.layout.activity_shopping_cart);

    View rootView = findViewById(R.id.layout_title);
    rootView.setVisibility(View.GONE);
    GoodsFragment fragment = GoodsFragment.newInstance(true);
    addFragment2(R.id.container, fragment);
  }

  /**
   * Empty because the page content comes from the fragment added in onCreate.
   */
  @Override
  protected void initContent() {

  }
}
