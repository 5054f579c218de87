/*
 * Hosts the shopping cart page full-screen. onCreate sets BaseApplication.isFragmentShow to false
 * and onDestroy sets it back to true, so the flag is false while this activity is alive. Between
 * those two points, a transparent status bar is applied, the title bar is hidden, and a
 * ShoppingCartPageFragment created with true is placed in the container.
 */
package com.zalbelia.homedoapp.activity.shoppingcart;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.fragment.shoppingcart.ShoppingCartPageFragment;

public class ShoppingCartActivity extends TitleActivity {

  @Override
  protected void initContent() {
    setTitleText(getString(R.string.shopping_cart));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    BaseApplication.isFragmentShow = false;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      if (getWindow() != null) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView()
            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
      }
    }
    super.initTitleActivity(savedInstanceState, R.layout.activity_shopping_cart);

    View rootView = findViewById(R.id.layout_title);
    // Hiding the base title bar lets the fragment's content fill the screen.
    rootView.setVisibility(View.GONE);
    ShoppingCartPageFragment fragment = ShoppingCartPageFragment.newInstance(true);
    addFragment2(R.id.container, fragment);
  }

  @Override
  protected void onDestroy() {
    // The flag is restored before super.onDestroy runs.
    BaseApplication.isFragmentShow = true;
    super.onDestroy();
  }
}
