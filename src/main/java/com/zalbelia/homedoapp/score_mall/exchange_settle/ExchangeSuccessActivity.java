/*
 * Shows the result of a completed exchange and serves as the view for ExchangeSuccessPresenter. It
 * reads the "exchange.no" extra set by the settle screen, hands it to the presenter, which draws
 * the result on this window, and carries out the presenter's actions: opening the dialer or moving
 * to the score mall home or the money screen.
 */
package com.zalbelia.homedoapp.score_mall.exchange_settle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.score_mall.exchange_settle.presenter.ExchangeSuccessPresenter;
import com.zalbelia.homedoapp.score_mall.homepage.ScoreMallHomePageActivity;
import com.zalbelia.homedoapp.activity.member.ZalbeLiaMoneyActivity;
import com.zalbelia.homedoapp.util.TitleBarUtil;

public class ExchangeSuccessActivity extends TitleActivity implements ExchangeSuccessPresenter.ExchangeSuccessView {

    private ExchangeSuccessPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_exchange_success);
        TitleBarUtil.init(this, "成功兑换");

        initPresenter();
    }

    private void initPresenter() {
        presenter = new ExchangeSuccessPresenter(getWindow(), this);

        String exchange_no = getIntent().getStringExtra("exchange.no");
        // The activity is attached before the number is set and showResult runs, so the presenter
        // can use both.
        presenter.attachActivity(this);
        presenter.setExchangeNo(exchange_no);
        presenter.showResult();
    }

    @Override
    protected void initContent() {
        setTitleText("成功兑换");
    }

    @Override
    public void dialPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in, which needs no permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public void goToScoreMall() {
        Intent intent = new Intent(ExchangeSuccessActivity.this, ScoreMallHomePageActivity.class);
        // CLEAR_TOP with REORDER_TO_FRONT brings an existing target forward, and finish removes
        // this screen, so back does not return to the success page.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }

    @Override
    public void goToZalbeLiaMoney() {
        Intent intent = new Intent(ExchangeSuccessActivity.this, ZalbeLiaMoneyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }
}
